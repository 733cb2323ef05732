package unnamed;

public final class TextUtil {

    /**
     * The day number followed by the suffix, appended to builder; 5 and "日" give "5日".
     */
    public static String buildDayLabel(StringBuilder builder, int day, String suffix) {
        return builder.append(day).append(suffix).toString();
    }
}
