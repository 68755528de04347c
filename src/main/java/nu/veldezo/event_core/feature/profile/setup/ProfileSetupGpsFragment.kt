/*
 * Keeps a setup page's GPS status current by feeding the device location setting and the location
 * permission into a page-local view model, whose state is rendered through a change observer. Each
 * resume re-reads both, so changes made while the page was in the background are picked up.
 * Results from the permission launcher go through the same view model method. The skip button
 * moves the navigation-graph-scoped setup view model, which the pager host observes, on to the
 * next page.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.viewModelScope
import app.article.bind.ChangeObserver
import app.event.EventSelection
import app.ext.viewBinding
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import permissions.PermissionUtils
import app.binding.FragmentProfileSetupGpsBinding

/**
 * Profile setup page that asks for GPS access and shows its status.
 */
@AndroidEntryPoint
class ProfileSetupGpsFragment : Hilt_ProfileSetupGpsFragment(R.layout.fragment_profile_setup_gps) {

    val binding by viewBinding(FragmentProfileSetupGpsBinding::bind)

    private val viewModel by viewModels<ProfileSetupGpsViewModel>()

    /** Shared ViewModel scoped to the profile setup navigation graph */
    @JvmField val `profileSetupViewModel$delegate` = hiltNavGraphViewModels<ProfileSetupViewModel>(R.id.profileSetup)
    private val profileSetupViewModel get() = `profileSetupViewModel$delegate`.value

    /**
     * Any single granted permission in the result counts as granted. An empty result map counts as
     * not granted.
     */
    @JvmField val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        viewModel.isPermissionGranted(permissions.values.any { it })
    }

    private val pageNumber by lazy {
        // Defaults to -1 when the fragment has no arguments.
        arguments?.getInt(EXTRA_PAGE_NUMBER) ?: -1
    }

    @JvmField val `isLastPage$delegate` = lazy {
        // False when there are no arguments or the flag was never set.
        arguments?.getBoolean(EXTRA_IS_LAST_PAGE, false) ?: false
    }

    override fun onResume() {
        super.onResume()

        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Reading the setting on each resume catches a toggle made in system settings while this
        // page was hidden.
        val isLocationEnabled = LocationManagerCompat.isLocationEnabled(locationManager)
        // Only update the view model when the location setting has changed
        if (isLocationEnabled != viewModel.locationEnabled.value) {
            viewModel.viewModelScope.launch {
                viewModel.locationEnabled.value = isLocationEnabled
            }
        }

        // Here fine or approximate location counts as granted.
        viewModel.isPermissionGranted(
            PermissionUtils.hasLocationPermission(requireContext())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For example, page 2 shows "2. " followed by the GPS title string.
        binding.title.text = String.format(
            "%d. %s", pageNumber, getString(
                R.string.profile_setup_gps_title
            )
        )

        binding.skipButton.setTextColor(EventSelection.primaryColor)
        binding.skipButton.setOnClickListener {
            // Page numbers start at 1, so this selects the following page
            profileSetupViewModel.setPage(pageNumber)
        }

        viewModel.state.observe(viewLifecycleOwner, ChangeObserver(this))
    }

    companion object {
        const val EXTRA_PAGE_NUMBER = "extra_page_number"
        const val EXTRA_IS_LAST_PAGE = "extra_is_last_page"
    }
}
