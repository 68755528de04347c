/*
 * Shows one shortcut in a bottom sheet that opens fully expanded. onCreate gives the navigation
 * argument id to ShortcutViewModel, which observes the stored shortcut for that id, and starts a
 * fetch of the same id. The fetch's return value is not read here, so the screen changes only
 * through the observed shortcut. onViewCreated then tints views with the selected event's colours,
 * wires the action and share buttons to one listener type told apart by an int, and attaches
 * observers for the shortcut and its name.
 */
package nu.veldezo.event_core.feature.shortcut

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.article.bind.ChangeObserver
import app.event.EventSelection
import app.ext.apiCall
import app.ext.observeOnce
import app.ext.viewBinding
import app.shortcut.ShortcutDetailBottomSheetFragmentArgs
import app.shortcut.ShortcutDetailClickListener
import app.shortcut.ShortcutDetailObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import nu.veldezo.event_core.databinding.FragmentShortcutDetailBottomSheetBinding

/** Shortcut detail bottom sheet */
@AndroidEntryPoint
class ShortcutDetailBottomSheetFragment :
    Hilt_ShortcutDetailBottomSheetFragment(R.layout.fragment_shortcut_detail_bottom_sheet) {

    val binding by viewBinding(FragmentShortcutDetailBottomSheetBinding::bind)

    val args by navArgs<ShortcutDetailBottomSheetFragmentArgs>()
    val viewModel by viewModels<ShortcutViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any observer attaches, so the switchMap in ShortcutViewModel already has its
        // source when onViewCreated subscribes; on recreation the same id is simply set again.
        viewModel.shortcutId.value = args.id
        // Launched in the view model's scope, not the fragment's, so the fetch keeps running
        // across configuration changes and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch {
            apiCall { viewModel.shortcutRepository.fetchShortcut(args.id) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // By default a LayoutTransition also animates the container's ancestors; turning that off
        // keeps size changes inside the container from animating the sheet around it.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        binding.text.setLinkTextColor(EventSelection.secondaryColor)
        binding.actionButton.setOnClickListener(ShortcutDetailClickListener(this, 0))

        binding.shareButton.apply {
            iconTint = EventSelection.buttonColorStateList
            setTextColor(EventSelection.buttonColorStateList)
            setOnClickListener(ShortcutDetailClickListener(this@ShortcutDetailBottomSheetFragment, 1))
        }

        binding.loader.indeterminateTintList = EventSelection.primaryColorStateList

        viewModel.shortcutName.observeOnce(viewLifecycleOwner, ChangeObserver(this))
        viewModel.shortcut.observe(viewLifecycleOwner, ShortcutDetailObserver(this))
    }

    /**
     * skipCollapsed together with STATE_EXPANDED opens the sheet at full height, and a drag down
     * dismisses it instead of stopping at a peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
}
