/*
 * The side a pad is stored with in PadSpec.side: exactly one of three values.
 */
package unnamed;

/** Which hand's layout a pad belongs to: both, the right-handed one only, the left-handed one only. */
public enum PadSide {
    BOTH,
    RIGHT_ONLY,
    LEFT_ONLY
}
