/*
 * Shows a settings screen that lists unit choices and saves whichever value the user picks into
 * the default app preferences. The adapter's callback checks the picked value's type and hands it
 * to the matching save edit for distance, speed or temperature. onViewCreated wires the back
 * button, attaches that adapter to the recycler and observes the view model's unit sections, which
 * reach the screen through ChangeObserver.
 */
package nu.veldezo.event_core.feature.settings.units

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.article.bind.ChangeObserver
import app.ext.editPreferences
import app.ext.viewBinding
import app.feature.ui.FragmentClickListener
import app.preferences.AppPreferences
import app.preferences.SaveUnitDistanceEdit
import app.preferences.SaveUnitSpeedEdit
import app.preferences.SaveUnitTemperatureEdit
import app.settings2.UnitSettingsAdapter
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.databinding.FragmentSettingsUnitsBinding

@AndroidEntryPoint
class SettingsUnitsFragment : Hilt_SettingsUnitsFragment(R.layout.fragment_settings_units) {
    private val binding by viewBinding(FragmentSettingsUnitsBinding::bind)
    val viewModel by viewModels<SettingsUnitsViewModel>()
    /**
     * The delegate is kept as a public field, and the navController getter below reads its value
     * on every access, so the controller is resolved lazily on first use.
     */
    @JvmField val `navController$delegate` = lazyNavController()
    private val navController get() = `navController$delegate`.value
    @JvmField
    val adapter = UnitSettingsAdapter { value ->
        when (value) {
            is UnitDistance -> AppPreferences.defaultPreferences.editPreferences(action = SaveUnitDistanceEdit(value))
            is UnitSpeed -> AppPreferences.defaultPreferences.editPreferences(action = SaveUnitSpeedEdit(value))
            is UnitTemperature -> AppPreferences.defaultPreferences.editPreferences(action = SaveUnitTemperatureEdit(value))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(FragmentClickListener(this))

        binding.recycler.adapter = adapter

        // The unit sections are observed with the view's lifecycle owner, so updates stop reaching
        // the screen once its view is destroyed.
        viewModel.units.observe(viewLifecycleOwner, ChangeObserver(this))
    }
}
