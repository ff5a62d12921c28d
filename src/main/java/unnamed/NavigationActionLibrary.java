/*
 * Two switch cases that take their inputs from analytics. Case 24 enables a button from a flag and
 * a count of non-premium items. Case 25 checks a context and a session and returns a new
 * HomeScreen.
 */
package unnamed;

/**
 * Switch cases of NavigationAction.invoke that are library internals (Compose, ads SDK, Firebase
 * and other library code that R8 merged into one class); no app code reaches them. Moved here out
 * of the build, kept for good.
 */
final class NavigationActionLibrary {
    Object invoke() {
        switch (selector) {
      case 24:
         // The button is enabled only when analytics.enabled is set and more than one non-premium
         // item exists. For example, two plain items plus one premium item give a count of 2, so
         // it is enabled.
         ActionButton button = analytics.button;
         // Example: with the flag set, one plain item and three premium ones count as 1, so the
         // button stays disabled. With the flag unset, the list is never read.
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

         // Runs on every path, so the button is set to disabled whenever either condition fails.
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
        }
    }
}
