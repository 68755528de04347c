/*
 * Shows one event in a bottom-sheet dialog. onCreate hands the navigation event id to the view
 * model. onViewCreated wires click listeners, two recycler adapters and LiveData observers, then
 * starts a coroutine that builds a lite-mode map and only afterwards observes the races a second
 * time. The map and adapters sit in public fields so the listener and observer classes can reach
 * them, and the lambda passed to viewBinding releases them. animateViewHeight changes a text
 * view's height between a fade-out and a fade-in.
 */
package nu.veldezo.event_core.feature.event_detail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import eventdetail.CallbackWrapper
import eventdetail.CompletionWrapper
import app.eventdetail.EventDetailBottomSheetFragmentArgs
import app.eventdetail.EventDetailClickListener
import app.eventdetail.EventDetailObserver
import app.eventdetail.EventDetailObserver2
import app.eventdetail.MaxLinesResetListener
import app.eventdetail.RaceAdapter
import app.eventdetail.SpacingItemDecoration
import app.ext.viewBinding
import filter2.EventFilterState
import javax.inject.Inject
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nu.veldezo.event_core.databinding.FragmentEventDetailBottomSheetBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import app.participants2.ParticipantsAdapter
import app.ui.lazyNavController

/** The sheet's base under the name it extends: its Hilt base, a bottom-sheet dialog fragment. */
typealias BaseBottomSheetDialogFragment = Hilt_EventDetailBottomSheetFragment

@AndroidEntryPoint
class EventDetailBottomSheetFragment :
    BaseBottomSheetDialogFragment(R.layout.fragment_event_detail_bottom_sheet) {

    /**
     * The lambda cancels the participants adapter's timers before dropping it, and clears the
     * map's markers and shapes before nulling the field.
     */
    val binding by viewBinding(FragmentEventDetailBottomSheetBinding::bind) {
        followingAdapter?.cancelTimers()

        followingAdapter = null
        raceAdapter = null
        googleMap?.clear()
        googleMap = null
    }

    val eventViewModel: EventDetailViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    private val navArgs: EventDetailBottomSheetFragmentArgs by navArgs()
    private val args by lazyNavController()

    /** The activity view model and nav controller as the Java click listeners reach them. */
    @JvmField val mainViewModelDelegate = activityViewModels<MainViewModel>()
    @JvmField val argsDelegate = lazyNavController()

    /**
     * Stays null until setupMap has passed both of its waits, so anything reading it must handle
     * null.
     */
    @JvmField var googleMap: GoogleMap? = null
    @JvmField var followingAdapter: ParticipantsAdapter? = null
    @JvmField var raceAdapter: RaceAdapter? = null

    @Inject
    lateinit var factory: EventFilterState

    /** The injected filter state under the name the observers read. */
    val configBridge: EventFilterState get() = factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is set in onCreate, so it is pushed once per fragment instance and before any
        // observer is attached in onViewCreated.
        eventViewModel.eventId.setValue(navArgs.eventId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops layout-transition animations inside sportsContainer from also animating its parent
        // views.
        binding.sportsContainer.layoutTransition.setAnimateParentHierarchy(false)

        // The integer picks the action the shared listener runs: 0 here, 1 for favorite and 2 for
        // the map button.
        binding.share.setOnClickListener(EventDetailClickListener(this, 0))

        binding.favorite.setOnClickListener(EventDetailClickListener(this, 1))

        followingAdapter = ParticipantsAdapter(true)
        binding.followingRecycler.adapter = followingAdapter

        raceAdapter = RaceAdapter()
        binding.raceRecycler.adapter = raceAdapter

        // The decoration receives the fragment itself rather than a spacing value.
        binding.raceRecycler.addItemDecoration(SpacingItemDecoration(this))

        binding.showOnMapButton.setOnClickListener(EventDetailClickListener(this, 2))

        eventViewModel.event.observe(viewLifecycleOwner, EventDetailObserver2(this))

        // The integer picks the observer's handler; races are observed twice, with code 3 here and
        // code 0 once the map is ready.
        eventViewModel.sports.observe(
            viewLifecycleOwner,
            EventDetailObserver(this, 1)
        )

        eventViewModel.participants.observe(
            viewLifecycleOwner,
            EventDetailObserver(this, 2)
        )

        eventViewModel.races.observe(
            viewLifecycleOwner,
            EventDetailObserver(this, 3)
        )

        // The map is set up first; the races are observed again once it is ready
        viewLifecycleOwner.lifecycleScope.launch {
            setupMap()

            // The view may already be gone when setupMap returns; this stops before observing
            // on a dead view lifecycle.
            ensureActive()

            eventViewModel.races.observe(
                viewLifecycleOwner,
                EventDetailObserver(this@EventDetailBottomSheetFragment, 0)
            )
        }
    }

    /**
     * skipCollapsed makes a dragged-down sheet hide instead of stopping in the collapsed state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.skipCollapsed = true
        }

    companion object {
        /**
         * Declared as an extension inside the companion so it can use the fragment's
         * childFragmentManager, binding and googleMap. Nothing is stored until the map has loaded
         * and been styled.
         */
        private suspend fun EventDetailBottomSheetFragment.setupMap() {
            val options = GoogleMapOptions().apply {
                // Lite mode draws the map as a static image instead of an interactive map.
                liteMode(true)
            }
            val mapFragment = SupportMapFragment.newInstance(options)

            childFragmentManager.commit {
                // replace, not add, so a recreated view never stacks a second map fragment in the
                // container.
                replace(binding.mapContainer.id, mapFragment)
            }

            // The wrapper resumes this continuation with the map once getMapAsync delivers it.
            val map: GoogleMap = suspendCancellableCoroutine { continuation ->
                mapFragment.getMapAsync(CallbackWrapper(continuation))
            }

            // Like the map wait, this one ends if the view's scope is cancelled while waiting.
            suspendCancellableCoroutine { continuation ->
                map.setOnMapLoadedCallback(CompletionWrapper(continuation))
            }

            // A detached fragment has no context; the style is then skipped and the map keeps its
            // default look.
            context?.let { context ->
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style_no_icons))
            }
            map.isMyLocationEnabled = false

            map.uiSettings.isMapToolbarEnabled = false
            map.setOnMapClickListener { true }
            // Assigned last, so other code sees the map only once it is loaded and configured.
            googleMap = map
        }

        /**
         * Three animators of 200 ms each run one after another, 600 ms in all: alpha to 0, then
         * height to the given value, then alpha back to 1. Each animator gets only a target, so
         * the start value is read from the view at that moment. The listener on the height step
         * receives the view and the line count.
         */
        fun animateViewHeight(
            root: EventDetailBottomSheetFragment,
            view: TextView,
            lines: Int,
            height: Int
        ) {
            val animatorDuration = 200L

            val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 0f).apply {
                duration = animatorDuration
            }

            val heightAnim = ObjectAnimator.ofInt(view, "height", height).apply {
                duration = animatorDuration
                addListener(MaxLinesResetListener(view, lines))
            }

            val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 1f).apply {
                duration = animatorDuration
            }

            AnimatorSet().apply {
                playSequentially(fadeOut, heightAnim, fadeIn)
                start()
            }
        }
    }
}
