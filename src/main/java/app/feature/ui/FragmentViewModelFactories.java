/*
 * Returns the hosting activity's default ViewModelProvider.Factory for a fragment, so view models
 * built with it are scoped to the activity.
 */
package app.feature.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewModelFactories {
    public static ViewModelProvider.Factory factoryOf(Fragment fragment, String str) {
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        // The str argument is the expression text reported if the factory comes back null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, str);
        return defaultViewModelProviderFactory;
    }
}
