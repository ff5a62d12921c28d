/*
 * Base for placement scopes: subclasses report layout direction and width, and static helpers pack
 * an x,y offset into one long with x in the high 32 bits and y in the low 32, copy this scope's
 * reverseLayout onto LayoutPlaceable targets, optionally mirror x for right-to-left layout, and
 * then place the child through PlacementUtils.adjustOffset and placeAt. Every helper calls
 * applyClip before placeAt, so the reverse-layout setting is in place when the child is
 * positioned.
 */
package unnamed;

public abstract class PlaceableScope implements Density {
    public boolean reverseLayout;

    /**
     * Default for scopes that report no alignment line value.
     */
    public float getAlignmentLine(AlignmentLine line) {
        return Float.NaN;
    }

    public abstract LayoutDirection getLayoutDirection();

    public abstract int getWidthPx();

    /**
     * Only LayoutPlaceable instances receive the setting; other placeables are left untouched.
     */
    public static final void applyClip(PlaceableScope placeableScope, Placeable placeable) {
        placeableScope.getClass();
        if (placeable instanceof LayoutPlaceable) {
            ((LayoutPlaceable) placeable).setReverseLayout(placeableScope.reverseLayout);
        }
    }

    public static void placeIntOffset(PlaceableScope placeableScope, Placeable placeable, int x, int y) {
        placeableScope.getClass();
        applyClip(placeableScope, placeable);
        // y is masked to 32 bits before the OR so a negative y does not sign-extend into x's half;
        // without the mask, y = -1 would overwrite all of x. The layer argument is null here.
        placeable.placeAt(PlacementUtils.adjustOffset(y & 0xFFFFFFFFL | (long) x << 32, placeable.layerPosition), 0.0F, null);
    }

    public static void placeLongOffset(PlaceableScope placeableScope, Placeable placeable, long longOffset) {
        placeableScope.getClass();
        applyClip(placeableScope, placeable);
        placeable.placeAt(PlacementUtils.adjustOffset(longOffset, placeable.layerPosition), 0.0F, null);
    }

    /**
     * Mirroring is skipped when the direction is Ltr or the scope width is 0.
     */
    public static void placeRtlStart(PlaceableScope placeableScope, Placeable placeable, int x, int y) {
        long longOffset;
        long j = (long) x << 32 | y & 0xFFFFFFFFL;
        // Example: in Rtl with scope width 300, placeable width 100 and x = 20, the packed x
        // becomes 300 - 100 - 20 = 180, while y keeps its low 32 bits.
        if (placeableScope.getLayoutDirection() == LayoutDirection.Ltr || placeableScope.getWidthPx() == 0) {
            longOffset = j;
        } else {
            // mirror the x coordinate for right-to-left layouts
            longOffset = (long) (placeableScope.getWidthPx() - placeable.width - (int) (j >> 32)) << 32 | (int) (j & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        }
        applyClip(placeableScope, placeable);
        placeable.placeAt(PlacementUtils.adjustOffset(longOffset, placeable.layerPosition), 0.0F, null);
    }

    /**
     * Same mirroring as placeRtlStart, but placeAt receives LayerBlocks.NONE instead of null.
     */
    public static void placeRtlStartAnimated(PlaceableScope placeableScope, Placeable placeable, int x, int y) {
        long longOffset;
        int flags = PlacementDefaults.DEFAULT_FLAGS;
        LayerBlocks layerBlock = LayerBlocks.NONE;
        long j = (long) x << 32 | y & 0xFFFFFFFFL;
        if (placeableScope.getLayoutDirection() == LayoutDirection.Ltr || placeableScope.getWidthPx() == 0) {
            longOffset = j;
        } else {
            longOffset = (long) (placeableScope.getWidthPx() - placeable.width - (int) (j >> 32)) << 32 | (int) (j & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        }
        applyClip(placeableScope, placeable);
        placeable.placeAt(PlacementUtils.adjustOffset(longOffset, placeable.layerPosition), 0.0F, layerBlock);
    }

    /**
     * Takes an already packed offset; x is unpacked from the high half, mirrored the same way, and
     * recombined with the unchanged low half.
     */
    public static void placeRtlStartLong(PlaceableScope placeableScope, Placeable placeable, long j) {
        long longOffset;
        int flags = PlacementDefaults.DEFAULT_FLAGS;
        LayerBlocks layerBlock = LayerBlocks.NONE;
        if (placeableScope.getLayoutDirection() == LayoutDirection.Ltr || placeableScope.getWidthPx() == 0) {
            longOffset = j;
        } else {
            longOffset = (int) (j & 0xFFFFFFFFL) & 0xFFFFFFFFL | (long) (placeableScope.getWidthPx() - placeable.width - (int) (j >> 32)) << 32;
        }
        applyClip(placeableScope, placeable);
        placeable.placeAt(PlacementUtils.adjustOffset(longOffset, placeable.layerPosition), 0.0F, layerBlock);
    }

    public static void placeWithAlignment(PlaceableScope placeableScope, Placeable placeable, int x, int y, Function1Like function1, int mask) {
        // Bit 8 of mask replaces whatever function1 was passed with LayerBlocks.NONE; otherwise
        // the caller's block is used, even if it is null.
        if ((mask & 8) != 0) {
            int flags = PlacementDefaults.DEFAULT_FLAGS;
            function1 = LayerBlocks.NONE;
        }
        placeableScope.getClass();
        applyClip(placeableScope, placeable);
        placeable.placeAt(PlacementUtils.adjustOffset(y & 0xFFFFFFFFL | (long) x << 32, placeable.layerPosition), 0.0F, function1);
    }

    /**
     * Places an already packed offset without mirroring, with LayerBlocks.NONE as the layer block.
     */
    public static void placeWithDefaultAnimation(PlaceableScope placeableScope, Placeable placeable, long offset) {
        int flags = PlacementDefaults.DEFAULT_FLAGS;
        LayerBlocks layerBlock = LayerBlocks.NONE;
        placeableScope.getClass();
        applyClip(placeableScope, placeable);
        placeable.placeAt(PlacementUtils.adjustOffset(offset, placeable.layerPosition), 0.0F, layerBlock);
    }
}
