package c.e.a.a.a;

/** Ads stand-in: the Play services object wrapper interface (obfuscated name) that the seed native-ad views pass around. */
public interface a_2 {
}
