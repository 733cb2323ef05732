package unnamed;

/**
 * Stands for the strings the code hides. It decodes nothing: every hidden string is the empty
 * string here, and no plain text takes its place.
 */
public final class StringDecoder {

    public static String decode(long id) {
        return "";
    }
}
