/*
 * Drives the events overview: a collapsing app bar, a search bar, a swipe-to-refresh recycler
 * filled by MireRiaAdapter, and two shape views that slide apart as the bar collapses. The adapter
 * is built from the injected filter state and given handlers that hold this fragment. Observers of
 * the main view model's event and of this view model's loading and overview state write back into
 * the fragment. The binding's teardown removes the offset listener and nulls the shape views and
 * the adapter, so these references last only as long as the view.
 */
package nu.veldezo.event_core.feature.events_overview

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.fivekada.R
import filter2.EventFilterState
import dagger.hilt.android.AndroidEntryPoint
import mireria.EventOrPresetClickHandler
import mireria.FavoriteEventHandler
import mireria.HeaderTransitionHandler
import mireria.MireRiaAdapter
import mireria.MireRiaObserver
import mireria.MireRiaObserver2
import mireria.ShowCountryListAction
import app.ext.onLaidOut
import app.ext.viewBinding
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import app.ui.lazyNavController
import nu.veldezo.event_core.databinding.FragmentMireRiaBinding
import nu.veldezo.event_core.feature.main.MainViewModel

@AndroidEntryPoint
class MireRiaFragment :
    Hilt_MireRiaFragment(R.layout.fragment_events_overview),
    AppBarLayout.OnOffsetChangedListener {

    val binding by viewBinding(FragmentMireRiaBinding::bind) {
        // Release the listener and view references when the binding is destroyed
        appBarLayout.removeOnOffsetChangedListener(this@MireRiaFragment)

        shapeLeftView = null
        shapeRightView = null

        recycler.adapter = null
        eventsAdapter = null
    }

    val viewModel by viewModels<MireRiaViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()

    val tracker by lazyNavController()

    private var eventsAdapter: MireRiaAdapter? = null
    var shapeLeftView: View? = null
    var shapeRightView: View? = null

    /** [eventsAdapter] under the name the overview's observer fills. */
    val adapter get() = eventsAdapter

    @Inject
    lateinit var configBridge: EventFilterState

    override fun onCreate(savedInstanceState: Bundle?) {
        // The sheet-result listener below is registered once per fragment instance, rather than on
        // every view creation.
        super.onCreate(savedInstanceState)

        // When the sheet is closed, refresh
        setFragmentResultListener("sheet_closed") { _, _ ->
            viewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // findViewWithTag returns null when no view carries the tag, which the nullable fields and
        // the ?.apply calls in onOffsetChanged allow for.
        shapeLeftView = binding.content.findViewWithTag("shapeLeft")
        shapeRightView = binding.content.findViewWithTag("shapeRight")

        // Setup SwipeRefresh
        binding.swipeRefresh.apply {
            setColorSchemeColors(MaterialColors.getColor(this, R.attr.colorPrimary))

            setOnRefreshListener {
                viewModel.refresh()
            }
        }

        binding.appBarLayout.addOnOffsetChangedListener(this)

        // Perform search action
        binding.searchBar.setOnClickListener {
            tracker.navigate(Uri.parse("zen://events/search"))
        }

        // Setup RecyclerView
        binding.recycler.apply {
            // compact is the inverse of isSortDescending, and supportSports falls back to an empty
            // list when no sports are set.
            eventsAdapter = MireRiaAdapter(
                compact = !configBridge.isSortDescending,
                supportSports = configBridge.sports.orEmpty(),
                onFilterClick = EventOrPresetClickHandler(this@MireRiaFragment),
                onAllCountriesClick = ShowCountryListAction(this@MireRiaFragment),
                onEventClick = FavoriteEventHandler(this@MireRiaFragment)
            )

            adapter = eventsAdapter
        }

        // Runs once the content view has been laid out: slides the shapes in, wires the header's buttons
        onLaidOut(binding.content, HeaderTransitionHandler(this))

        // Event changed
        mainViewModel.event.observe(viewLifecycleOwner, MireRiaObserver(this, 0))

        // Loading state changed
        viewModel.loading.observe(viewLifecycleOwner, MireRiaObserver(this, 1))

        // Overview updated
        viewModel.overview.observe(viewLifecycleOwner, MireRiaObserver2(this))
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and reaches -totalScrollRange when it is
     * fully collapsed.
     */
    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        // Only allow swipe to refresh while the AppBarLayout is fully expanded
        binding.swipeRefresh.isEnabled = verticalOffset >= 0

        // This gives the collapsed fraction from 0 to 1; an offset of -150 with a scroll range of
        // 300 gives 0.5.
        val offset = abs(verticalOffset) / layout.totalScrollRange.toFloat()

        // The right shape stays still until the bar is 40% collapsed; at an offset of 0.5,
        // floatingOffset is 0.1.
        val floatingOffset = max(offset - .4f, 0f)

        // Slide the shapes apart as the app bar collapses
        shapeLeftView?.apply { translationX = offset * measuredWidth * -1 }
        // For shapes 200 px wide at an offset of 0.5, the left one moves 100 px left and the right
        // one 20 px right. At full collapse they move 200 px and 120 px.
        shapeRightView?.apply { translationX = floatingOffset * measuredWidth }
    }

}
