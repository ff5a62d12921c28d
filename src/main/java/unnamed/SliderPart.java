/*
 * Two constants naming the thumb and the track of a slider.
 */
package unnamed;

public enum SliderPart {
    THUMB,
    TRACK
}
