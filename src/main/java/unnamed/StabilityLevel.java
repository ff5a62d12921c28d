/*
 * Two-valued enum, STABLE then UNSTABLE, whose declaration order fixes their ordinals at 0 and 1.
 */
package unnamed;

public enum StabilityLevel {
    STABLE,
    UNSTABLE
}
