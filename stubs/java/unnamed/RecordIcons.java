// Stands for Jetpack Compose (Icons.Filled.FiberManualRecord): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class RecordIcons {
    public static VectorIcon record() { return new VectorIcon("Filled.FiberManualRecord"); }

    private RecordIcons() {}
}
