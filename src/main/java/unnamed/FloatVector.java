/*
 * Abstract indexed float storage with a size, element get and set, copying and reset.
 */
package unnamed;

public abstract class FloatVector {
    public abstract float getFloat(int index);

    public abstract int getSize();

    public abstract FloatVector copy();

    public abstract void reset();

    public abstract void setFloat(int index, float value);
}
