/*
 * Static wrappers over newer Android platform calls. They cover the package-info lookup with a
 * flags object, typed Bundle parcelable reads, the accessibility node's unique id and text
 * selectability, and registering or unregistering a back callback on an owner's
 * OnBackInvokedDispatcher.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

public abstract class CompatUtils {
   public static PackageInfo getPackageInfo(PackageManager manager, Context context) throws PackageManager.NameNotFoundException {
      // Looks up the context's own package with no extra flags; a missing package surfaces as
      // NameNotFoundException.
      return manager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
   }

   public static Object getParcelable(String key, Bundle bundle) {
      // Unlike getParcelableArrayList, the key comes first here, and the result is always read as
      // ParcelData.
      return bundle.getParcelable(key, ParcelData.class);
   }

   public static ArrayList getParcelableArrayList(Bundle bundle, String key, Class type) {
      return bundle.getParcelableArrayList(key, type);
   }

   public static String getNodeUniqueId(AccessibilityNodeInfo node) {
      return node.getUniqueId();
   }

   public static boolean isNodeTextSelectable(AccessibilityNodeInfo node) {
      return node.isTextSelectable();
   }

   public static void registerBackCallback(final BackDispatcherOwner owner, final BackCallback callback) {
      // A null callback, or an owner whose dispatcher is null, makes registration a no-op with no
      // error.
      if (callback != null) {
         OnBackInvokedDispatcher dispatcher = owner.findOnBackInvokedDispatcher();
         if (dispatcher != null) {
            dispatcher.registerOnBackInvokedCallback(1000000, callback);
         }
      }

   }

   public static void unregisterBackCallback(final BackDispatcherOwner owner, final BackCallback callback) {
      // Same null guards as registration, so unregistering a never-registered null callback does
      // nothing.
      if (callback != null) {
         OnBackInvokedDispatcher dispatcher = owner.findOnBackInvokedDispatcher();
         if (dispatcher != null) {
            dispatcher.unregisterOnBackInvokedCallback(callback);
         }
      }

   }
}
