/*
 * Lists the selected event's shortcuts in a RecyclerView. onViewCreated first asks the view
 * model's settings to load, then tints the back button, loader, divider, FAQ image and share
 * button with the event's colours. Next it builds the adapter around a click handler bound to this
 * fragment and attaches it together with a spacing decoration. Data arrives through two observers:
 * one on the loading flag and one on the cached shortcut list, which ShortcutListViewModel starts
 * refreshing as soon as it is created.
 */
package nu.veldezo.event_core.feature.shortcut

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.article.bind.ChangeObserver
import app.event.EventSelection
import app.ext.viewBinding
import app.feature.ui.FragmentClickListener
import app.shortcut.ShortcutAdapter
import app.shortcut.ShortcutListClickHandler
import app.shortcut.ShortcutListObserver
import app.shortcut.ShortcutSpacingDecoration
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentShortcutListBinding

/** Shortcut list */
@AndroidEntryPoint
class ShortcutListFragment :
    Hilt_ShortcutListFragment(R.layout.fragment_shortcut_list) {

    val binding by viewBinding(FragmentShortcutListBinding::bind)

    val viewModel by viewModels<ShortcutListViewModel>()
    private val sharedState by lazyNavController()

    /** The navigation controller, unread until a shortcut is tapped; ShortcutListClickHandler navigates through it. */
    @JvmField val `navController$delegate` = lazyNavController()
    val navController get() = `navController$delegate`

    /**
     * Assigned in onViewCreated before the list observer attaches; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ShortcutAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.settings.load()

        binding.apply {
            back.setOnClickListener(FragmentClickListener(this@ShortcutListFragment))
            loader.indeterminateTintList = EventSelection.primaryColorStateList
            divider.backgroundTintList = EventSelection.secondaryColorStateList
            faqImage.imageTintList = EventSelection.secondaryColorStateList
            shareButton.apply {
                iconTint = EventSelection.buttonColorStateList
                setTextColor(EventSelection.buttonColorStateList)
            }
        }


        // A fresh adapter is built for each created view, so a recreated view never keeps the
        // adapter of a destroyed one.
        adapter = ShortcutAdapter(ShortcutListClickHandler(this))
        binding.recycler.addItemDecoration(ShortcutSpacingDecoration(this))
        binding.recycler.adapter = adapter

        // Both observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // even though the fragment and view model may live on.
        viewModel.loading.observe(viewLifecycleOwner, ChangeObserver(this))
        viewModel.shortcuts.observe(viewLifecycleOwner, ShortcutListObserver(this))
    }
}
