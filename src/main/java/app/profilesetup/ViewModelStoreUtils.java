/*
 * Returns a back stack entry's ViewModelStore. The entry and the store are each checked for null,
 * and the caller's message goes into the exception for whichever one is missing.
 */
package app.profilesetup;

import androidx.lifecycle.ViewModelStore;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreUtils {
    public static ViewModelStore requireViewModelStore(NavBackStackEntry entry, String entryMessage, String storeMessage) {
        Intrinsics.checkNotNullExpressionValue(entry, entryMessage);
        ViewModelStore store = entry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, storeMessage);
        return store;
    }
}
