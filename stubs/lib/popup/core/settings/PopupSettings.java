package lib.popup.core.settings;

/** Stand-in for the popup library's global settings (the library is not served). */
public final class PopupSettings {
    public enum Mode {
        DEFAULT
    }

    /** Text of a list popup's cancel row. */
    public static String modeText;
    /** Look of the popups; the stand-in has one. */
    public static Mode defaultMode = Mode.DEFAULT;

    private PopupSettings() {
    }
}
