package strings.codec.runtime;

/**
 * Stand-in for the string-protection runtime that the shipped app calls to reveal its hidden strings.
 * That runtime is not available; this one decodes nothing and hands each argument back as it is.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
