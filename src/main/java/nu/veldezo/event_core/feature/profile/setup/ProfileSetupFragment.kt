package nu.veldezo.event_core.feature.profile.setup

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import app.event.EventSelection
import app.ext.observeOnce
import app.profilesetup.ProfileSetupAdapter
import app.ext.viewBinding
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentProfileSetupBinding
import nu.veldezo.event_core.feature.main.MainViewModel

/**
 * Hosts the profile setup pages in a [ViewPager2].
 */
@AndroidEntryPoint
class ProfileSetupFragment : Hilt_ProfileSetupFragment(R.layout.fragment_profile_setup) {

    /**
     * The cleanup block unregisters the callback registered in onViewCreated, so a released pager
     * no longer reports page changes to the view model.
     */
    private val binding by viewBinding(FragmentProfileSetupBinding::bind) {
        pager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    /**
     * Prevent back press while [ProfileSetupFragment] is active
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and is enabled from the start, so
        // every system back press is consumed until the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Do nothing & block back press while ProfileSetupFragment is active
            }
        })
    }

    /** ViewModels */
    private val viewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profileSetup)
    private val mainViewModel by activityViewModels<MainViewModel>()

    /** Lazily resolved NavController */
    private val navigationHelper = lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /**
         * Navigation between pages only happens from code,
         * so user swipe input is disabled
         */
        binding.pager.isUserInputEnabled = false
        // Keeps up to three pages on each side of the current one alive, so their views and state
        // survive moving between pages from code.
        binding.pager.offscreenPageLimit = 3
        binding.pager.registerOnPageChangeCallback(pageChangeListener)

        binding.pagerIndicator.setSelectedColor(EventSelection.primaryColor)
        ContextCompat.getColor(requireContext(), R.color.color_on_background_40).let { color ->
            binding.pagerIndicator.setUnselectedColor(color)
        }
        // The on-screen back button still pops explicitly, even though the system back press is
        // blocked.
        binding.back.setOnClickListener {
            navigationHelper.value.popBackStack()
        }
        binding.startNumberInfo.setOnClickListener {
            navigationHelper.value.navigate(ProfileSetupFragmentDirections.actionProfileSetupToStartNumberInfo())
        }

        // Only the first profile value is used, so later profile updates do not change this
        // visibility.
        mainViewModel.profile.observeOnce(viewLifecycleOwner) { profile ->
            // The pages as the adapter orders them for this profile, with as many indicator dots.
            val adapter = ProfileSetupAdapter(this, profile)
            binding.pager.adapter = adapter
            binding.pagerIndicator.count = adapter.itemCount
            // Start number info is only offered to users without a start number
            binding.startNumberInfo.isVisible = profile?.startNumber == null
        }

        viewModel.page.observe(viewLifecycleOwner) { position ->
            // Past the last page the set-up is done (ProfileSetupObserver): push token, back to the profile.
            if (position >= (binding.pager.adapter?.itemCount ?: Int.MAX_VALUE)) {
                mainViewModel.updatePushToken()
                navigationHelper.value.popBackStack()
                return@observe
            }
            binding.pager.setCurrentItem(position, true)
            binding.pagerIndicator.selection = position
        }

        viewModel.permissionRequest.observe(viewLifecycleOwner) {
            // The notification permission exists only from API 33. Older versions have no runtime
            // permission for notifications, so nothing is requested there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(arrayOf(
                    Manifest.permission.POST_NOTIFICATIONS
                ), 0)
            }
        }
    }

    /** Listen for [ViewPager2] page changes to notify [viewModel] */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // With swiping disabled, this fires for page changes made from code, and the selected
        // position is kept in the view model.
        override fun onPageSelected(position: Int) {
            viewModel.setPage(position)
        }
    }
}
