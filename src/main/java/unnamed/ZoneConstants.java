package unnamed;

import java.util.TimeZone;

public final class ZoneConstants {
    /**
     * China Standard Time, UTC+8.
     */
    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT+8");
}
