/*
 * Hosts the settings list: a SettingsAdapter fed by SettingsViewModel.items, with button and
 * switch handlers that receive this fragment, plus a loading overlay driven by isBusy. The
 * handlers use the public launchers, navController, emailHelper and view models to start other
 * screens and flows. Coming back from a launched activity reloads either the preferences or the
 * shared MainViewModel. The adapter exists only from onViewCreated until the view is destroyed.
 */
package nu.veldezo.event_core.feature.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.event.EventSelection
import app.ext.observeEvent
import app.ext.viewBinding
import app.feature.ui.FragmentClickListener
import app.helpers.EmailHelper
import app.settings3.SettingsAdapter
import app.settings3.SettingsButtonHandler
import app.settings3.SettingsSwitchHandler
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nu.veldezo.event_core.databinding.FragmentSettingsBinding
import nu.veldezo.event_core.feature.main.MainViewModel

@AndroidEntryPoint()
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings) {

    private var settingsAdapter: SettingsAdapter? = null

    /**
     * On view destruction, the recycler's adapter and the field are both cleared, so no adapter
     * outlives the view it was built for.
     */
    val binding by viewBinding(
        viewBindingFactory = FragmentSettingsBinding::bind,
        onViewDestroyed = { val binding = this
            binding.recycler.adapter = null
            settingsAdapter = null
        }
    )

    val viewModel by viewModels<SettingsViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()
    private val tracker by lazyNavController()

    /** [tracker] under the name the click listeners and observers read. */
    val navController: androidx.navigation.NavController get() = tracker

    @Inject
    lateinit var emailHelper: EmailHelper

    /**
     * Both launchers are registered as fields, because registerForActivityResult must be called
     * before the fragment is created. This result callback reloads only the preferences data
     * source.
     */
    val pickLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult()
    ) {
        viewModel.preferences.refresh()
    }

    /**
     * This callback ignores the result code and refreshes the shared main state without a loading
     * indicator.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult()
    ) {
        mainViewModel.refresh(showLoadingIndicator = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Preferences are reloaded on every view creation, before any observer is attached.
        viewModel.preferences.refresh()

        binding.back.setOnClickListener(FragmentClickListener(this))

        binding.loadingIndicator.apply {
            indeterminateTintList = EventSelection.getPrimaryColorStateList()
        }

        settingsAdapter = SettingsAdapter(
            SettingsButtonHandler(this),
            SettingsSwitchHandler(this)
        )
        binding.recycler.apply {
            adapter = settingsAdapter
        }

        // Notification settings are pushed to the main view model only when an event is selected,
        // the same case in which the list shows the notification switches.
        if (EventSelection.hasSelectedEvent())
            mainViewModel.setNotificationSettings(NotificationManagerCompat.from(requireContext()))

        viewModel.isBusy.observe(viewLifecycleOwner) { busy ->
            binding.loadingOverlay.isVisible = busy
        }
        // A safe call is used because the adapter field is nullable and is set to null when the
        // view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            settingsAdapter?.submitList(items)
        }

        // refreshEvents is a one-shot event, so a refresh requested by a settings action runs once
        // rather than again after the view is recreated.
        viewModel.refreshEvents.observeEvent(viewLifecycleOwner) {
            mainViewModel.refresh(showLoadingIndicator = false)
        }
    }
}
