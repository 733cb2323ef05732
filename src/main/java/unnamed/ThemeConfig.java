package unnamed;

/**
 * The app's theme, set when the app starts: the primary colours as hex text and the night mode
 * bits (0 when the night-mode setting is off).
 */
public final class ThemeConfig {
    public static String primaryColorHex;
    public static String primaryDarkColorHex;
    public static int nightMode;
}
