/*
 * Four touch outcomes; ordinals follow declaration order, from 0 for Up to 3 for Cancel.
 */
package unnamed;

public enum TouchAction {
    Up,
    Drag,
    Timeout,
    Cancel;

    TouchAction() {
    }
}
