/*
 * Shows the selfie actions as a list in a bottom sheet and reacts to the one tapped. SHARE asks
 * the view model to prepare the image at args.imageUrl for sharing. REMOVE asks for confirmation
 * in a dialog. NEW closes the sheet and opens the selfie screen. Once the view exists, the view
 * model's loading and image LiveData are observed for as long as that view lives.
 */
package nu.veldezo.event_core.feature.selfie_action

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import app.dialog.DialogBuilder
import app.ext.observeNonNull
import app.ext.viewBinding
import app.ui.lazyNavController
import app.navigation.navigateTo
import app.theme.ThemeColors
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentZenmeVexBottomSheetBinding
import zenmevex.ZenmeVexAdapter
import zenmevex.ZenmeVexDiffCallback
import zenmevex.ZenmeVexObserver
import zenmevex.ZenmeVexSheetArgs
import zenmevex.SelfieRemoveListener

@AndroidEntryPoint
class ZenmeVexBottomSheetFragment :
    Hilt_ZenmeVexBottomSheetFragment(R.layout.fragment_selfie_action_bottom_sheet) {

    private val binding by viewBinding(FragmentZenmeVexBottomSheetBinding::bind)
    val viewModel by viewModels<ZenmeVexViewModel>()
    private val navController by lazyNavController()
    val args by navArgs<ZenmeVexSheetArgs>()

    /**
     * The lambda reads viewModel, args and the context only when an item is tapped, so creating
     * the adapter while the fragment is being constructed does not touch them early.
     */
    private val adapter: ZenmeVexAdapter = ZenmeVexAdapter {
        when (it) {
            ZenmeVex.SHARE -> viewModel.shareImage(requireContext(), args.imageUrl)
            ZenmeVex.REMOVE -> {
                val dialog = DialogBuilder(requireContext(), 0)
                dialog.setIcon(R.drawable.ic_trash, ThemeColors.iconColor())
                dialog.setTitle(R.string.selfie_action_remove_dialog_title)
                dialog.setMessage(R.string.selfie_action_remove_dialog_message)
                dialog.setPositiveButton(
                    R.string.general_yes,
                    SelfieRemoveListener(this)
                )
                dialog.setNegativeButton(R.string.general_no)
                dialog.show()
            }
            ZenmeVex.NEW -> {
                // Dismissing first closes the sheet, so it is not left showing on top of the
                // selfie screen after navigation.
                dismiss()
                navigateTo(R.id.action_global_selfie, navController)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every enum value is shown, in declaration order; the diff is calculated before the
        // adapter's items are replaced and is dispatched after.
        val list = ZenmeVex.values().toList()
        val diff = DiffUtil.calculateDiff(
            ZenmeVexDiffCallback(
                adapter,
                list
            )
        )
        adapter.items.clear()
        adapter.items.addAll(list)
        diff.dispatchUpdatesTo(adapter)

        binding.recycler.adapter = adapter

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment itself remains.
        viewModel.loading.observeNonNull(
            viewLifecycleOwner, ZenmeVexObserver(this, 0)
        )

        viewModel.image.observeNonNull(
            viewLifecycleOwner, ZenmeVexObserver(this, 1)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // With skipCollapsed the sheet skips its collapsed state, going straight from expanded to
        // hidden when dragged down.
        dialog.behavior.skipCollapsed = true

        return dialog
    }
}
