package c.e.a.a.a;

/** Ads stand-in: the Play services object wrapper (obfuscated name): wraps an object and hands it back. */
public final class b_2 implements a_2 {
    private final Object wrapped;

    private b_2(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static a_2 b2(Object object) {
        return new b_2(object);
    }

    public static Object O1(a_2 wrapper) {
        return ((b_2) wrapper).wrapped;
    }
}
