/*
 * Returns the hosting activity's ViewModelStore for a fragment, so view models kept in it are
 * shared at activity scope; requireActivity throws when the fragment is detached.
 */
package app.feature.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewModels {
    public static ViewModelStore storeOf(Fragment fragment, String str) {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, str);
        return viewModelStore;
    }
}
