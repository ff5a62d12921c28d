/*
 * Zero-argument callback that turns an int action code, fixed at construction, into one step on a
 * Navigator. That step either dismisses the current screen or navigates to a named route such as
 * premium, achievements, lesson_ranks, lesson_store, kit_editor, lessons or settings. Callers
 * invoking it as a Function0 always get Unit back.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0<Object> {
   public final int action;
   /**
    * Despite its name, this field is the Navigator that receives every dismiss and navigate call.
    */
   public final Navigator analytics;

   public NavigationAction(Navigator analytics, int action) {
      this.action = action;
      this.analytics = analytics;
   }

   @Override
   public final Object invoke() {
      int action = this.action;
      Unit unit = Unit.INSTANCE;
      Navigator analytics = this.analytics;
      // Codes 0-2, 5-7, 9, 10, 15, 17, 19 and 21 dismiss. Codes 3, 4, 8, 14, 16, 18, 20, 22, 27
      // and 28 open premium. Codes 11, 12, 13, 23 and 26 have their own routes.
      switch(action) {
      case 0:
         analytics.dismiss();
         return unit;
      case 1:
         analytics.dismiss();
         return unit;
      case 2:
         analytics.dismiss();
         return unit;
      case 3:
         Navigator.navigate(analytics, "premium");
         return unit;
      case 4:
         Navigator.navigate(analytics, "premium");
         return unit;
      case 5:
         analytics.dismiss();
         return unit;
      case 6:
         analytics.dismiss();
         return unit;
      case 7:
         analytics.dismiss();
         return unit;
      case 8:
         Navigator.navigate(analytics, "premium");
         return unit;
      case 9:
         analytics.dismiss();
         return unit;
      case 10:
         analytics.dismiss();
         return unit;
      case 11:
         Navigator.navigate(analytics, "achievements");
         return unit;
      case 12:
         Navigator.navigate(analytics, "lesson_ranks");
         return unit;
      case 13:
         Navigator.navigate(analytics, "lesson_store");
         return unit;
      case 14:
         Navigator.navigate(analytics, "premium");
         return unit;
      case 15:
         analytics.dismiss();
         return unit;
      case 16:
         Navigator.navigate(analytics, "premium");
         return unit;
      case 17:
         analytics.dismiss();
         return unit;
      case 18:
         Navigator.navigate(analytics, "premium");
         return unit;
      case 19:
         analytics.dismiss();
         return unit;
      case 20:
         Navigator.navigate(analytics, "premium");
         return unit;
      case 21:
         analytics.dismiss();
         return unit;
      case 22:
         Navigator.navigate(analytics, "premium");
         return unit;
      case 23:
         // The shared editor state is reset before navigating, so kit_editor opens from its
         // initial state rather than whatever an earlier session left.
         KitEditorFlag.state = KitEditorState.initial;
         Navigator.navigate(analytics, "kit_editor");
         return unit;
      case 26:
         Navigator.navigate(analytics, "lessons");
         return unit;
      case 27:
         Navigator.navigate(analytics, "premium");
         return unit;
      case 28:
         Navigator.navigate(analytics, "premium");
         return unit;
      // Codes 24 and 25, negative codes and anything above 28 all land here; for example, action
      // 25 opens settings.
      default:
         Navigator.navigate(analytics, "settings");
         return unit;
      }
   }
}
