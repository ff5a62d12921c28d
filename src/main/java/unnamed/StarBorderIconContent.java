/*
 * Composable body run for one star slot inside a box scope. It chooses an icon and a tint, then
 * draws both through Icon.draw. The outline icon is built on first use and kept in the static
 * StarBorderIconCache.icon, so later slots and recompositions reuse it without rebuilding the
 * path. The filled icon comes from IconsKt.featureIcon on every call. The tint is resolved
 * afterwards, inside replaceable groups on the composer.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Draws one star slot of size 44. Slots whose index is below tracker.count get the filled star in
 * the starColor tint. The rest get the outlined star in the ambient content colour.
 */
public final class StarBorderIconContent implements Function3 {
   public final int index;
   public final SessionTracker state;

   public StarBorderIconContent(int index, SessionTracker state) {
      this.index = index;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      BoxContentScope scope = (BoxContentScope)scopeArg;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      scope.getClass();
      SessionTracker tracker = this.state;
      int itemIndex = this.index;
      VectorIcon icon;
      // Example: with tracker.count 3, slots 0-2 take the filled icon and slot 3 onward the
      // outline. The same test is repeated below to choose the tint.
      if (itemIndex < tracker.count) {
         icon = IconsKt.featureIcon();
      } else {
         icon = StarBorderIconCache.icon;
         if (icon == null) {
            // 24x24 viewport; every path coordinate below lies in that space.
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.StarBorder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathConstants.defaultFillType;
            SolidFill fill = new SolidFill(ColorBox.black);
            // The first closed subpath traces the outer star and the second an inner star. Both go
            // into one path with a black solid fill.
            PathCommands path = new PathCommands(3);
            path.moveTo(22.0F, 9.24F);
            path.lineToRelative(-7.19F, -0.62F);
            path.lineTo(12.0F, 2.0F);
            path.lineTo(9.19F, 8.63F);
            path.lineTo(2.0F, 9.24F);
            path.lineToRelative(5.46F, 4.73F);
            path.lineTo(5.82F, 21.0F);
            path.lineTo(12.0F, 17.27F);
            path.lineTo(18.18F, 21.0F);
            path.lineToRelative(-1.63F, -7.03F);
            path.lineTo(22.0F, 9.24F);
            path.close();
            path.moveTo(12.0F, 15.4F);
            path.lineToRelative(-3.76F, 2.27F);
            path.lineToRelative(1.0F, -4.28F);
            path.lineToRelative(-3.32F, -2.88F);
            path.lineToRelative(4.38F, -0.38F);
            path.lineTo(12.0F, 6.1F);
            path.lineToRelative(1.71F, 4.04F);
            path.lineToRelative(4.38F, 0.38F);
            path.lineToRelative(-3.32F, 2.88F);
            path.lineToRelative(1.0F, 4.28F);
            path.lineTo(12.0F, 15.4F);
            path.close();
            ImageVectorBuilder.addPath(builder, (ArrayList)path.nodes, fill);
            icon = builder.build();
            StarBorderIconCache.icon = icon;
         }
      }

      long color;
      if (itemIndex < tracker.count) {
         // Each branch has its own group key, so the composer can tell them apart when a slot
         // switches between filled and outlined. The filled branch reads nothing inside its group.
         composer.startReplaceableGroup(-2041302659);
         composer.endReplaceableGroup(false);
         color = ColorBox.gold;
      } else {
         composer.startReplaceableGroup(-2041301340);
         // The outline tint is read from LocalContentColor inside its group, so it follows the
         // surrounding content colour.
         color = ((ColorValue)composer.consume(LocalContentColor.local)).value;
         composer.endReplaceableGroup(false);
      }

      // Passes a null content description, and the modifier sets the icon to size 44.
      Icon.draw(icon, null, Modifiers.size(Modifier.INSTANCE, 44.0F), color, composer, 432, 0);
      return Unit.INSTANCE;
   }
}
