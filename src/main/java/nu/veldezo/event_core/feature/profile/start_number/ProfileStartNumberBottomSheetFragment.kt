/*
 * Shows a bottom sheet where the user types a start number and links it to, or unlinks it from,
 * their profile. Text changes go to a StartNumberTextListener built with this fragment, while the
 * connect button asks the per-fragment ProfileStartNumberViewModel to save the number and the
 * disconnect button goes to the activity-scoped MainViewModel. LiveData from the view model drives
 * the connect button, the title, the input icon and a shake animation, and each profile that
 * MainViewModel emits recomputes the link state. The shake animation is loaded in onViewCreated
 * before the observer that plays it is registered.
 */
package nu.veldezo.event_core.feature.profile.start_number

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.event.EventSelection
import app.ext.observeNonNull
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.ui.lazyNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.fivekada.R
import feature.startnumber.ProfileStartNumberBottomSheetFragmentArgs as ProfileStartNumberFragmentArgs
import feature.startnumber.StartNumberTextListener
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.databinding.FragmentProfileStartNumberBottomSheetBinding
import nu.veldezo.event_core.feature.main.MainViewModel

internal class ProfileStartNumberBottomSheetFragment : Hilt_ProfileStartNumberBottomSheetFragment(R.layout.fragment_profile_start_number_bottom_sheet) {
    private val binding by viewBinding(FragmentProfileStartNumberBottomSheetBinding::bind)

    private val startNumberViewModel: ProfileStartNumberViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    private val dialogHelper by lazyNavController()

    private val args: ProfileStartNumberFragmentArgs by navArgs()

    /**
     * Assigned near the start of onViewCreated, ahead of the formError observer, so showFormError
     * always finds it initialised.
     */
    private lateinit var shakeAnimation: Animation

    /** The view model, as the text listener reaches it. */
    @JvmName("startNumberViewModelOf")
    fun getStartNumberViewModel() = startNumberViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view logs the page view again.
        startNumberViewModel.analytics.viewPageBanner()

        /**
         * Disable animating parent layout transitions
         */
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        binding.content.layoutTransition.setAnimateParentHierarchy(false)
        binding.startNumberLayout.description.layoutTransition.setAnimateParentHierarchy(false)

        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        binding.apply {
            // The spinner takes the selected event's primary colour, as the disconnect button's
            // text does below.
            loader.indeterminateTintList = EventSelection.getPrimaryColorStateList()

            // Input
            binding.startNumberLayout.startNumberInput.apply {
                setOnTextChanged(StartNumberTextListener(this@ProfileStartNumberBottomSheetFragment))
            }

            // Buttons
            connectButton.setOnClickListener {
                // A null inputValid (never set) counts as invalid, so taps before the first text
                // change do nothing, even though canSubmit may already have enabled the button.
                if (startNumberViewModel.inputValid.value == true) {
                    // Save to profile
                    startNumberViewModel.updateStartNumber()
                }
            }

            disconnectButton.apply {
                setTextColor(EventSelection.getPrimaryColor())
                setOnClickListener {
                    // Unlink profile
                    mainViewModel.toggleStartNumberLink(false)
                }
            }

            // States
            loader.isVisible = false
            // The loader is hidden at once; this screen has no loading phase of its own.
            content.isVisible = true
        }

        // Null profiles are dropped in updateProfile, so the link state keeps its last value until
        // a real profile arrives.
        mainViewModel.profile.observe(viewLifecycleOwner, ::updateProfile)

        // formError only triggers a shake when it carries true; a false value changes nothing.
        startNumberViewModel.formError.observeNonNull(viewLifecycleOwner) { it?.let(::showFormError) }
        startNumberViewModel.startNumber.observe(viewLifecycleOwner) {
            // Writing only when the text differs keeps setText from re-firing the text listener
            // and moving the cursor each time the user's own typing comes back through the view
            // model.
            binding.startNumberLayout.startNumberInput.apply { if (text?.toString() != it) setText(it) }
            // A typed number can be sent once the profile takes part in the event.
            startNumberViewModel.setInputValid(mainViewModel.profile.value?.eventSettings?.eventId != null)
        }

        startNumberViewModel.canSubmit.observe(viewLifecycleOwner, ::updateButtonState)
        startNumberViewModel.linkState.observe(viewLifecycleOwner, ::updateLinkState)
        startNumberViewModel.inputValid.observe(viewLifecycleOwner, ::updateActionIcon)
    }

    private fun updateProfile(profile: Profile?) {
        profile?.let { startNumberViewModel.updateLinkState(it) }
    }

    private fun showFormError(show: Boolean) {
        if (show) binding.startNumberLayout.startNumberInput.startAnimation(shakeAnimation)
    }

    private fun updateButtonState(enabled: Boolean?) {
        // A null value, before canSubmit has emitted, leaves the button disabled.
        binding.connectButton.isEnabled = enabled == true
    }

    private fun updateLinkState(state: ProfileStartNumberViewModel.LinkState?) {
        // The disconnect button is shown only for Linked; Available, NotConnected, Unknown and
        // null hide it.
        binding.disconnectButton.isVisible = state is ProfileStartNumberViewModel.LinkState.Linked
        // The answer in words: the linked race, or a taken (409) or unknown (422) number.
        binding.titleView.text = when (state) {
            is ProfileStartNumberViewModel.LinkState.Linked ->
                getString(R.string.profile_setup_start_number_connected_description, state.participant.race?.name.orEmpty())
            is ProfileStartNumberViewModel.LinkState.Invalid -> getString(
                if (state.code == 409) R.string.profile_setup_start_number_already_claimed_description
                else R.string.profile_setup_start_number_invalid_title
            )
            else -> ""
        }
        // An Invalid result also sets the form-error trigger, so a 422 reply, for example, shows
        // the invalid title and shakes the input.
        if (state is ProfileStartNumberViewModel.LinkState.Invalid) startNumberViewModel.showFormError()
    }

    private fun updateActionIcon(valid: Boolean?) {
        // The activated state lets state-based drawables on the input show whether the typed
        // number can be sent.
        binding.startNumberLayout.startNumberInput.isActivated = valid == true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            (it as BottomSheetDialog).apply {
                // The sheet opens fully expanded, and dragging it down dismisses it instead of
                // stopping at the peek height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
