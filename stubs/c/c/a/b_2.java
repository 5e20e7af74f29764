package c.c.a;

/** Stand-in: the obfuscated name of the string-protection runtime; forwards to the pass-through decoder. */
public final class b_2 {
    private b_2() {
    }

    public static String a(String s) {
        return strings.codec.runtime.StringDecoder.decode(s);
    }
}
