/*
 * Composable body that forwards its captured icon, title, subtitle, progress and action to
 * AppUtils.progressRow with a fixed flags value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final VectorIcon icon;
   public final String title;
   public final String subtitle;
   public final float progress;
   public final Function1 action;

   /**
    * The changed argument is accepted but not kept, so it never reaches progressRow.
    */
   public TextContentLambda(VectorIcon icon, String title, String subtitle, float progress, Function1 action, int changed) {
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
      this.progress = progress;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // 24577 already has its low bit set, so the OR leaves it at 24577, and the incoming changed
      // value is not folded in.
      int flags = 24577 | 1;
      AppUtils.progressRow(this.icon, this.title, this.subtitle, this.progress, this.action, composer, flags);
      return kotlin.Unit.INSTANCE;
   }
}
