/*
 * Defines a fixed layout of drum pads and picks which of them to show. allPads holds 16 specs,
 * each with a name, a PadSide, three numbers and a flag; floor, open_hh and close_hh each appear
 * twice with different sides. padOrder lists the 13 distinct pad names once each, and cymbalPads
 * holds the four names crash_l, crash_r, splash and ride. All three collections are built once
 * when the class initialises and are shared by every caller.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class DrumPadLayout {
    public static final List allPads;
    public static final List padOrder;
    public static final Set cymbalPads;

    static {
        PadSide rightOnly = PadSide.RIGHT_ONLY;
        PadSide leftOnly = PadSide.LEFT_ONLY;
        PadSide both = PadSide.BOTH;
        allPads = ListUtils.listOf(new PadSpec[]{new PadSpec("floor", rightOnly, 11.0f, 78.0f, 23.0f, false), new PadSpec("floor", leftOnly, 94.0f, 78.3f, 24.0f, true), new PadSpec("kick_l", both, 38.0f, 92.0f, 29.0f, false), new PadSpec("kick_r", both, 68.0f, 92.0f, 29.0f, false), new PadSpec("snare", both, 53.0f, 67.0f, 24.0f, false), new PadSpec("open_hh", rightOnly, 92.8f, 88.0f, 19.0f, false), new PadSpec("open_hh", leftOnly, 13.0f, 87.0f, 19.0f, true), new PadSpec("close_hh", rightOnly, 90.0f, 61.0f, 19.0f, false), new PadSpec("close_hh", leftOnly, 15.5f, 61.0f, 19.0f, true), new PadSpec("tom_1", both, 36.0f, 51.1f, 17.8f, false), new PadSpec("tom_2", both, 53.0f, 37.0f, 18.0f, false), new PadSpec("tom_3", both, 71.0f, 52.0f, 20.0f, false), new PadSpec("crash_l", both, 20.0f, 31.0f, 24.0f, false), new PadSpec("splash", both, 40.1f, 23.0f, 15.0f, false), new PadSpec("crash_r", both, 64.5f, 22.0f, 19.0f, false), new PadSpec("ride", both, 86.0f, 31.0f, 26.0f, false)});
        padOrder = ListUtils.listOf(new String[]{"kick_l", "kick_r", "snare", "close_hh", "open_hh", "tom_1", "tom_2", "tom_3", "floor", "crash_l", "crash_r", "ride", "splash"});
        cymbalPads = kotlin.collections.ArraysKt.toSet(new String[]{"crash_l", "crash_r", "splash", "ride"});
    }

    /**
     * Filters allPads by the ordinal of each pad's side. Ordinal 0 is always kept, ordinal 1 only
     * when mirrored is false, and ordinal 2 only when mirrored is true. For example, with mirrored
     * true an ordinal 1 pad is skipped, while ordinal 0 and 2 pads come back in allPads order.
     * Each call builds and returns a new list.
     */
    public static ArrayList visiblePads(boolean mirrored) {
        Iterable iterable = (Iterable) allPads;
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : iterable) {
            int ordinal = ((PadSpec) obj).side.ordinal();
            boolean include = true;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Any other ordinal goes to Errors.noWhenBranch instead of being
                        // skipped.
                        Errors.noWhenBranch();
                        return null;
                    }
                    include = mirrored;
                } else if (mirrored) {
                    include = false;
                }
            }
            if (include) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }
}
