/*
 * Creates ZoneOffset values from numeric parts or from text and wraps each one in an OffsetResult.
 * Errors from java.time are turned into this code's own exception types. Three shared formatters
 * cover the short, minimal and full offset patterns.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

public abstract class ZoneOffsets {

    public static final OffsetFormatter shortFormatter =
            new OffsetFormatter(OffsetPattern.SHORT);

    public static final OffsetFormatter minimalFormatter =
            new OffsetFormatter(OffsetPattern.MINIMAL);

    public static final OffsetFormatter fullFormatter =
            new OffsetFormatter(OffsetPattern.FULL);

    public static final OffsetResult fromParts(Integer hours, Integer minutes, Integer seconds) {
        try {
            int h = hours != null ? hours.intValue() : 0;
            if (hours != null) {
                // When hours are given, all three parts are used as they are, with a missing part
                // counted as zero.
                ZoneOffset offset = ZoneOffset.ofHoursMinutesSeconds(h, minutes != null ? minutes.intValue() : 0,
                        seconds != null ? seconds.intValue() : 0);
                return new OffsetResult(Objects.requireNonNull(offset));
            }

            // Without hours, minutes alone are split into hours and remaining minutes. For
            // example, 90 gives +01:30, and -90 becomes -1 and -30, giving -01:30. With neither
            // hours nor minutes, seconds are the total offset, and with no parts at all the offset
            // is zero.
            if (minutes != null) {
                int m = minutes.intValue();
                ZoneOffset offset = ZoneOffset.ofHoursMinutesSeconds(m / 60, m % 60, seconds != null ? seconds.intValue() : 0);
                return new OffsetResult(Objects.requireNonNull(offset));
            }

            ZoneOffset offset = ZoneOffset.ofTotalSeconds(seconds != null ? seconds.intValue() : 0);
            return new OffsetResult(Objects.requireNonNull(offset));
        } catch (DateTimeException e) {
            // Parts that are out of range or have mixed signs surface to callers as
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    public static final OffsetResult parse(String input, DateTimeFormatter pattern) {
        try {
            ZoneOffset value = (ZoneOffset) pattern.parse(input, new ZoneOffsetQuery());
            return new OffsetResult(value);
        } catch (DateTimeException e) {
            // Text that does not match the pattern is reported as OffsetParseException.
            throw new OffsetParseException(e);
        }
    }
}
