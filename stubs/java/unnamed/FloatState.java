// Stands for Jetpack Compose (mutableFloatStateOf): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class FloatState extends ComposeState {
    public FloatState(float value) { super(value); }

    public float floatValue() { return ((Number) getValue()).floatValue(); }

    public void setFloatValue(float value) { setValue(value); }
}
