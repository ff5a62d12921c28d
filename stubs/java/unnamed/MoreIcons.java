// Stands for Jetpack Compose (Icons.AutoMirrored.Filled.ArrowBack, FiberManualRecord, Speed): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class MoreIcons {
    public static VectorIcon back() { return new VectorIcon("AutoMirrored.Filled.ArrowBack"); }

    public static VectorIcon recordIdle() { return new VectorIcon("Outlined.FiberManualRecord"); }

    public static VectorIcon tempo() { return new VectorIcon("Filled.Speed"); }

    /**
     * Never assigned here, so both stay null; Compose's icon getters never return null.
     */
    public static VectorIcon cloudDoneIcon;
    public static VectorIcon cloudDownloadIcon;
    public static VectorIcon premium() { return new VectorIcon("Filled.WorkspacePremium"); }
    public static VectorIcon placeholder() { return new VectorIcon("Filled.MusicNote"); }
    public static VectorIcon lock() { return new VectorIcon("Filled.Lock"); }
    private MoreIcons() {}
}
