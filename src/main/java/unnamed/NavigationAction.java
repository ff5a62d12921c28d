package unnamed;

import android.content.Context;

import java.util.Iterator;

/**
 * Maps an action code to one step: dismiss, navigate to a named route, update the button, or build
 * a HomeScreen. Codes not listed fall to the default.
 */
public final class NavigationAction implements ActionBlock {
   public final int action;
   public final Analytics2 analytics;

   public NavigationAction(Analytics2 analytics, int action) {
      this.action = action;
      this.analytics = analytics;
   }

   @Override
   public final Object invoke() {
      int action = this.action;
      Unit unit = Unit.INSTANCE;
      Analytics2 analytics = this.analytics;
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
         Analytics2.navigate(analytics, "premium");
         return unit;
      case 4:
         Analytics2.navigate(analytics, "premium");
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
         Analytics2.navigate(analytics, "premium");
         return unit;
      case 9:
         analytics.dismiss();
         return unit;
      case 10:
         analytics.dismiss();
         return unit;
      case 11:
         Analytics2.navigate(analytics, "achievements");
         return unit;
      case 12:
         Analytics2.navigate(analytics, "lesson_ranks");
         return unit;
      case 13:
         Analytics2.navigate(analytics, "lesson_store");
         return unit;
      case 14:
         Analytics2.navigate(analytics, "premium");
         return unit;
      case 15:
         analytics.dismiss();
         return unit;
      case 16:
         Analytics2.navigate(analytics, "premium");
         return unit;
      case 17:
         analytics.dismiss();
         return unit;
      case 18:
         Analytics2.navigate(analytics, "premium");
         return unit;
      case 19:
         analytics.dismiss();
         return unit;
      case 20:
         Analytics2.navigate(analytics, "premium");
         return unit;
      case 21:
         analytics.dismiss();
         return unit;
      case 22:
         Analytics2.navigate(analytics, "premium");
         return unit;
      case 23:
         // Resets the editor state before navigating, so the kit editor opens from its initial
         // state.
         KitEditorFlag.state = KitEditorState.initial;
         Analytics2.navigate(analytics, "kit_editor");
         return unit;
      case 24:
         // The button is enabled only when analytics.enabled is set and more than one non-premium
         // item exists. For example, two plain items plus one premium item give a count of 2, so
         // it is enabled.
         ActionButton button = analytics.button;
         boolean canEnable = analytics.enabled;
         boolean enabled = false;
         if (canEnable) {
            ItemList items = analytics.state.items;
            int count;
            // An empty list counts as zero without iterating.
            if (items != null && items.isEmpty()) {
               count = 0;
            } else {
               Iterator iterator = items.iterator();
               count = 0;
               // counts the items that are not premium ones
               while(iterator.hasNext()) {
                  // ++count < 0 is true only when the count wraps past Integer.MAX_VALUE.
                  if (!(((ItemWrapper)iterator.next()).value instanceof PremiumItem) && ++count < 0) {
                     CollectionsKt.throwCountOverflow();
                     throw null;
                  }
               }
            }

            if (count > 1) {
               enabled = true;
            }
         }

         button.setEnabled(enabled);
         return unit;
      case 25:
         Context context = analytics.context;
         SessionWrapper session = analytics.state.session;
         context.getClass();
         session.getClass();
         // The only case that returns a value other than Unit. Context and session must be
         // non-null, or getClass throws NullPointerException.
         return new HomeScreen();
      case 26:
         Analytics2.navigate(analytics, "lessons");
         return unit;
      case 27:
         Analytics2.navigate(analytics, "premium");
         return unit;
      case 28:
         Analytics2.navigate(analytics, "premium");
         return unit;
      // Any code outside 0 to 28 navigates to settings.
      default:
         Analytics2.navigate(analytics, "settings");
         return unit;
      }
   }
}
