/*
 * Shows the profile QR code in a bottom sheet. On view creation it asks the view model's
 * repository to refresh, tints the corner images, loader and scan button with the primary color
 * from Bus, and wires the scan and share buttons. It then hands the activity-wide profile and the
 * sheet's own QR bitmap to observers tied to the view lifecycle. The dialog opens expanded, with
 * the collapsed state skipped.
 */
package nu.veldezo.event_core.feature.profile.qr

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.article.bind.ChangeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import app.ext.viewBinding
import nu.veldezo.event_core.databinding.FragmentProfileQrBottomSheetBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import app.profile.qr.ProfileQrObserver
import app.profile.qr.ProfileQrClickListener
import app.event.EventSelection as Bus
import app.ui.lazyNavController

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ProfileQrBottomSheetFragment :
    Hilt_ProfileQrBottomSheetFragment(R.layout.fragment_profile_qr_bottom_sheet) {
    /**
     * Binds the layout passed to the constructor, and is read here only from onViewCreated on,
     * once the view exists.
     */
    val binding by viewBinding(FragmentProfileQrBottomSheetBinding::bind)
    /**
     * Scoped to this fragment, so the QR bitmap lives and dies with the sheet.
     */
    val viewModel: ProfileQrViewModel by viewModels()

    /**
     * Scoped to the host activity, so the profile is shared with it and outlives the sheet.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    val navController by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so reopening the sheet asks the repository again.
        viewModel.repository.refresh()

        // Animate layout changes inside the content only, not the sheet around it
        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        /**
         * Colors
         */
        binding.topLeft.imageTintList = Bus.getPrimaryColorStateList()
        binding.topRight.imageTintList = Bus.getPrimaryColorStateList()
        binding.bottomLeft.imageTintList = Bus.getPrimaryColorStateList()
        binding.bottomRight.imageTintList = Bus.getPrimaryColorStateList()
        binding.scanQrButton.apply {
            setIconTint(Bus.getPrimaryColor())
            setTextColor(Bus.getPrimaryColor())
            // Both buttons use the same listener type; the second argument, 0 here and 1 for
            // share, is what tells them apart.
            setOnClickListener(ProfileQrClickListener(this@ProfileQrBottomSheetFragment, 0))
        }
        binding.shareButton.setOnClickListener(ProfileQrClickListener(this, 1))
        binding.loader.indeterminateTintList = Bus.getPrimaryColorStateList()

        // Tied to viewLifecycleOwner, so observers drop when the view is destroyed and don't pile
        // up when it is recreated.
        mainViewModel.profile.observe(viewLifecycleOwner, ProfileQrObserver(this))

        // QR code bitmap
        viewModel.qrBitmap.observe(viewLifecycleOwner, ChangeObserver(this))
    }

    /**
     * Make sure that the bottom sheet is shown fully expanded
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Without this, dragging down would stop at the collapsed height instead of
            // dismissing.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
