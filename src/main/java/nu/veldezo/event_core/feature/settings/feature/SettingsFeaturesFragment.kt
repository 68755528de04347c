/*
 * Shows a list of features and switches each tapped one on or off in two places: the stored
 * AppPreferences.enabledFeatures list and the in-memory FeatureFlagStore set. The list comes from
 * SettingsFeaturesViewModel as LiveData and goes to the adapter. The adapter's click callback
 * picks the direction from what FeatureFlagStore reports at that moment.
 */
package nu.veldezo.event_core.feature.settings.feature

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import app.ext.viewBinding
import app.ui.lazyNavController
import nu.veldezo.event_core.databinding.FragmentSettingsFeaturesBinding
import feature.settings.FeatureAdapter
import app.preferences.AppPreferences
import globalcache.FeatureFlagStore

@AndroidEntryPoint(Fragment::class)
class SettingsFeaturesFragment : Hilt_SettingsFeaturesFragment(R.layout.fragment_settings_features) {

    private val binding by viewBinding(FragmentSettingsFeaturesBinding::bind)
    private val viewModel by viewModels<SettingsFeaturesViewModel>()
    @JvmField val `navController$delegate` = lazyNavController()
    /**
     * Gets the navigation controller from the lazy delegate each time it is read; it is used only
     * to pop the back stack.
     */
    private val preferences get() = `navController$delegate`.value

    // Toggles a feature both in the stored preferences and in the in-memory set
    @JvmField val featureAdapter: FeatureAdapter = FeatureAdapter { feature ->
        if (FeatureFlagStore.isEnabled(feature)) {
            if (AppPreferences.enabledFeatures.contains(feature)) {
                // Assigning a new list, instead of changing the current one in place, makes the
                // property setter run. The contains check stops the feature from being removed
                // twice here, or added twice below.
                AppPreferences.enabledFeatures = AppPreferences.enabledFeatures.toMutableList()
                    .apply { remove(feature) }
            }

            FeatureFlagStore.enabledFeatures.remove(feature)
        } else {
            if (!AppPreferences.enabledFeatures.contains(feature)) {
                AppPreferences.enabledFeatures = AppPreferences.enabledFeatures.toMutableList()
                    .apply { add(feature) }
            }

            FeatureFlagStore.enabledFeatures.add(feature)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            back.setOnClickListener { preferences.popBackStack() }

            recycler.adapter = featureAdapter

            viewModel.features.observe(viewLifecycleOwner) { features ->
                featureAdapter.submitList(features)
            }
        }
    }
}
