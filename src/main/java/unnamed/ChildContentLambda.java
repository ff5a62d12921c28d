/*
 * Composable body that renders one half of a ContentPair. The variant fixed at construction picks
 * pair.first or pair.second. That element is resolved with ContentResources.getChild against the
 * current composer and passed to ContentKt.Content with default arguments. The call always returns
 * Unit.
 */
package unnamed;

public final class ChildContentLambda implements SuspendFunction2 {
   public final int variant;
   public final ContentPair pair;

   public ChildContentLambda(ContentPair pair, int variant) {
      this.variant = variant;
      this.pair = pair;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      ContentPair pair = this.pair;
      // Any nonzero variant takes the second element; only 0 selects the first.
      if (variant != 0) {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // The low bit of changed, and whether its two lowest bits equal 2, let shouldExecute
         // decide whether to emit. When emitting is skipped, skipToGroupEnd keeps the composer's
         // group structure aligned.
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ContentKt.Content(ContentResources.getChild(pair.second, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
      } else {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ContentKt.Content(ContentResources.getChild(pair.first, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
      }

      return unit;
   }
}
