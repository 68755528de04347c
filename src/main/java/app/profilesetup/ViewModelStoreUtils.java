package app.profilesetup;

import androidx.lifecycle.ViewModelStore;

import b1.i_2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreUtils {
    /**
     * Either null throws with its matching message instead of returning null.
     */
    public static s0_2 requireViewModelStore(i_2 entry, String entryMessage, String storeMessage) {
        Intrinsics.checkNotNullExpressionValue(entry, entryMessage);
        s0_2 store = entry.q();
        Intrinsics.checkNotNullExpressionValue(store, storeMessage);
        return store;
    }
}
