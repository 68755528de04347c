/*
 * Shows the selected event's contact details in a bottom sheet dialog. When the view is created,
 * the fragment starts the view model's contact loader and tints the text links, icons and progress
 * bar with the event's colors. It then hands every update of the stored contact info to a
 * ContactInfoObserver built with this fragment. The dialog is set up so that hiding skips the
 * collapsed state.
 */
package nu.veldezo.event_core.feature.contact

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.fivekada.R
import contact.ContactInfoObserver
import dagger.hilt.android.AndroidEntryPoint
import app.event.EventSelection
import app.ext.viewBinding

@AndroidEntryPoint
class ContactBottomSheetFragment :
    Hilt_ContactBottomSheetFragment(R.layout.fragment_contact_bottom_sheet) {

    /**
     * Built lazily from the layout given to the constructor, so it is only valid between
     * onViewCreated and the destruction of the view.
     */
    val binding by viewBinding(ContactBottomSheetBindingFactory())
    private val viewModel: ContactViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load starts before the observer is attached, and it runs again each time the view is
        // recreated.
        viewModel.contactLoader.load()

        // Switching this off keeps the container's layout-change animations from also animating
        // its parents. It relies on the container already having a LayoutTransition.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        binding.text.setLinkTextColor(EventSelection.secondaryColor)
        binding.imagePhone.imageTintList = EventSelection.primaryColorStateList
        binding.imageEmail.imageTintList = EventSelection.primaryColorStateList
        binding.loader.indeterminateTintList = EventSelection.primaryColorStateList

        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so no
        // update reaches a dead binding.
        viewModel.contactInfo.observe(viewLifecycleOwner, ContactInfoObserver(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Hide the sheet directly instead of passing through the collapsed state
        dialog.behavior.skipCollapsed = true

        return dialog
    }
}
