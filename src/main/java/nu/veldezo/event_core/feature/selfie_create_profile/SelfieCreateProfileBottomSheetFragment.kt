/*
 * Shows a bottom sheet that opens fully expanded, tints its description links and create-profile
 * button with the selected event's colors, and sends button clicks to a FragmentClickListener
 * bound to this fragment. It closes itself once the activity-scoped MainViewModel reports a
 * non-null profile, so a completed sign-up or login dismisses it without any direct call from the
 * profile screens.
 */
package nu.veldezo.event_core.feature.selfie_create_profile

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.event.EventSelection
import app.ext.viewBinding
import app.feature.ui.FragmentClickListener
import app.ui.lazyNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentSelfieCreateProfileBottomSheetBinding
import nu.veldezo.event_core.feature.main.MainViewModel

@AndroidEntryPoint()
class SelfieCreateProfileBottomSheetFragment :
    Hilt_SelfieCreateProfileBottomSheetFragment(R.layout.fragment_selfie_create_profile_bottom_sheet) {

    val binding by viewBinding(FragmentSelfieCreateProfileBottomSheetBinding::bind)

    private val mainViewModel by activityViewModels<MainViewModel>()
    @JvmField val `navController$delegate` = lazyNavController()
    /**
     * tracker returns the value held by the navigation-controller delegate, so the popBackStack
     * call below acts on that controller.
     */
    private val tracker get() = `navController$delegate`.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the container's layout transitions from animating its parent views as well.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        binding.description.apply {
            setLinkTextColor(EventSelection.getSecondaryColor())
        }

        binding.createProfileButton.apply {
            setTextColor(EventSelection.getPrimaryColor())
            setOnClickListener(FragmentClickListener(this@SelfieCreateProfileBottomSheetFragment))
        }

        // LiveData hands the current value to a new observer, so if a profile already exists when
        // the sheet opens, it closes at once.
        mainViewModel.profile.observe(viewLifecycleOwner) { profile ->
            if (profile != null) {
                tracker.popBackStack()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // skipCollapsed makes a downward drag hide the sheet instead of stopping at the peek
            // height, and STATE_EXPANDED opens it at full height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
