/*
 * Shows filtered events as map markers and as a paged list in a bottom sheet, both fed by a
 * fragment-scoped view model. onCreate applies the navigation arguments: the filter preset and the
 * preselected event id. onViewCreated wires search, filter navigation, the sheet and the list,
 * then suspends in setupMap until the map has loaded before it draws markers. Moving the sheet
 * shifts and pads the map so that its visible centre stays above the sheet. A marker is never
 * restyled: replaceMarker swaps it for a new one, and selectedMarker tracks the selected one until
 * the "sheet_closed" result resets it.
 */
package nu.veldezo.event_core.feature.events_filter_map

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.events.list.EventsAdapter
import app.ext.onLaidOut
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.ui.lazyNavController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import eventmap.MapOverlays
import filtermap.EventOpenAction
import filtermap.EventSelectedAction
import filtermap.EventsFilterMapFragmentArgs
import filtermap.LoadNextPageAction
import filtermap.MapVisibilityAction
import filtermap.setFilter
import kotlin.coroutines.resume
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.databinding.FragmentEventsFilterMapBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import permissions.PermissionUtils

@AndroidEntryPoint
class EventsFilterMapFragment : Hilt_EventsFilterMapFragment(R.layout.fragment_events_filter_map) {
    /**
     * Scoped to this fragment, while mainViewModel is shared with every fragment of the hosting
     * activity.
     */
    val viewModel: EventsFilterMapViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    val navController by lazyNavController()
    /**
     * Stays null until setupMap finishes, so every earlier googleMap?. call, such as padding from
     * sheet callbacks, does nothing.
     */
    var googleMap: GoogleMap? = null

    /**
     * This cleanup block detaches the recycler's adapter and drops the adapter field, so the
     * adapter is not held past the binding.
     */
    val binding by viewBinding(FragmentEventsFilterMapBinding::bind) {
        filterBottomSheet.eventsRecycler.adapter = null
        adapter = null
    }
    /**
     * The selected marker paired with its event; it is set only by replaceMarker with selected =
     * true and cleared on each marker redraw or when the sheet closes.
     */
    private var selectedMarker: Pair<Marker, Event>? = null

    private var adapter: EventsAdapter? = null

    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment is created. The callback ignores the grant map and checks the permission again.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        if (PermissionUtils.hasLocationPermission(requireContext())) {
            googleMap?.isMyLocationEnabled = true
        }
    }

    private val args: EventsFilterMapFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Deselects by swapping the selected marker for a plain one; viewModel.selectedEventId is
        // left unchanged.
        setFragmentResultListener("sheet_closed") { _, _ ->
            selectedMarker?.let { replaceMarker(it.first, it.second, selected = false) }
            selectedMarker = null
        }

        // The filter is null when no preset was passed, and setFilter still runs with that null.
        val filter = args.filterPreset?.getFilter()
        viewModel.viewModelScope.launch {
            viewModel.setFilter(filter)
        }

        // -1 is the argument's "no event" value, so it becomes null and nothing is preselected.
        viewModel.selectedEventId = args.eventId.takeIf { it != -1L }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            back.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            // Clears any active search query before the filter sheet opens.
            filterButton.setOnClickListener {
                viewModel.search(null)
                navController.navigate(R.id.eventFilterBottomSheetFragment)
            }
            // A blank query is passed on as null rather than as empty text.
            searchBarInput.setOnTextChanged { query ->
                viewModel.search(query.takeIf { it.isNotBlank() })
            }

            BottomSheetBehavior.from(filterBottomSheet.root).apply {
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                // Both dragging and settling call applyBottomSheetOffset, so the map follows the
                // sheet during and after a move.
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        applyBottomSheetOffset(binding.root.height, bottomSheet.y)
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        applyBottomSheetOffset(binding.root.height, bottomSheet.y)
                    }
                })
            }

            // A card opens its event, its star toggles the favourite, the last row loads the next page.
            adapter = EventsAdapter(true, EventSelectedAction(this@EventsFilterMapFragment),
                EventOpenAction(this@EventsFilterMapFragment), LoadNextPageAction(this@EventsFilterMapFragment))
            filterBottomSheet.eventsRecycler.adapter = adapter

            map.onLaidOut(MapVisibilityAction(this@EventsFilterMapFragment))

            mainViewModel.event.observe(viewLifecycleOwner) { event ->
                binding.filterBottomSheet.title.text = event?.toString()
            }

            // The second argument is true only when the pagination response has a next link.
            viewModel.events.observe(viewLifecycleOwner) { events ->
                adapter?.submitList(events, viewModel.pagination?.links?.next != null)
            }

            // The count is converted to Int both to pick the plural form and to fill its
            // placeholder.
            viewModel.resultCount.observe(viewLifecycleOwner) { count ->
                binding.filterBottomSheet.eventsAmount.text =
                    resources.getQuantityString(R.plurals.events_amount, count.toInt(), count.toInt())
            }

            viewLifecycleOwner.lifecycleScope.launch {
                setupMap()
                // setupMap can suspend for a long time; this stops here if the view's scope was
                // cancelled meanwhile.
                ensureActive()

                // Markers are placed once the map is ready
                viewModel.events.observe(viewLifecycleOwner) { events ->
                    googleMap?.clear()
                    selectedMarker = null
                    // Each event first gets a bare marker at its location, which replaceMarker
                    // swaps for the styled, event-tagged one, selected if its id matches
                    // selectedEventId.
                    events.forEach { event ->
                        googleMap?.addMarker(
                            MarkerOptions()
                                .position(event.getEventLocation())
                        )?.let { marker ->
                            replaceMarker(marker, event, selected = event.id == viewModel.selectedEventId)
                        }
                    }
                }
            }
        }
    }

    private fun applyBottomSheetOffset(height: Int, bottomSheetY: Float) {
        // Half of the area the sheet leaves uncovered, e.g. a root height of 2000 and sheet top at
        // 1200 give 400.
        val offset = (height - bottomSheetY) / 2
        // Moves the map up by the offset (y = -400 in the example), centring it in the uncovered
        // area.
        binding.map.y = 0 - offset

        // Equal top and bottom padding keeps the map's logical centre on the moved view's visual
        // centre.
        googleMap?.setPadding(0, offset.toInt(), 0, offset.toInt())
    }

    private suspend fun setupMap() {
        val mapFragment = binding.map.getFragment<SupportMapFragment>()
        // Waits first for the GoogleMap object, then for its first full load, before any styling
        // or markers.
        val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
            mapFragment.getMapAsync { continuation.resume(it) }
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            map.setOnMapLoadedCallback { continuation.resume(Unit) }
        }
        // The fragment may have detached during the waits, in which case styling is skipped.
        context?.let {
            map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(it, R.raw.map_style)
            )
        }
        map.uiSettings.isMyLocationButtonEnabled = false

        // Only markers tagged with an Event by replaceMarker react. Returning true consumes the
        // click, so the map's default camera move and info window do not happen.
        map.setOnMarkerClickListener { marker ->
            val event = marker.tag as? Event
            if (event != null) {
                // The previous selection is reset only if it is a different marker; tapping the
                // selected marker just replaces it with a fresh selected one.
                selectedMarker?.takeIf { it.first != marker }?.let {
                    replaceMarker(it.first, it.second, selected = false)
                }
                replaceMarker(marker, event, selected = true)
            }
            true
        }
        // Assigned only once setup is complete, which also lets resultLauncher's callback enable
        // the location layer.
        googleMap = map

        // requireContext would throw if the fragment detached while setupMap was suspended.
        if (context == null) return
        if (PermissionUtils.hasLocationPermission(requireContext())) {
            val currentMap = googleMap
            if (PermissionUtils.hasLocationPermission(requireContext()) && currentMap != null) {
                currentMap.isMyLocationEnabled = true
            }
        } else {
            val context = requireContext()
            if (!PermissionUtils.hasLocationPermission(context)) {
                // Asks for both fine and coarse location; the grant is handled in resultLauncher's
                // callback.
                resultLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                )
            }
        }
    }

    /**
     * Adds a new marker at the old one's position and then removes the old one. The new marker
     * uses the selected or plain icon for the event's first sport, or Sport.UNKNOWN if it has
     * none. If the map is null, only the removal happens.
     */
    private fun replaceMarker(replaceTarget: Marker, event: Event, selected: Boolean) {
        googleMap?.addMarker(
            MarkerOptions()
                .position(replaceTarget.position)
                .zIndex(if (selected) 20f else 0f)
                .apply {
                    // zIndex 20 draws the selected marker above unselected ones at 0, and anchor
                    // (0.5, 1) puts the icon's bottom centre on the location.
                    icon(
                        MapOverlays.createSportMarker(
                            requireContext(),
                            event.allSports.firstOrNull()
                                ?: Sport.UNKNOWN,
                            selected
                        )
                    )
                }
                .anchor(.5f, 1f)
        )?.apply {
            // The tag lets the marker click listener recover the event.
            tag = event

            if (selected) {
                selectedMarker = this to event
            }
        }
        replaceTarget.remove()
    }

    /**
     * Forwards to the private instance method with an explicit fragment.
     */
    companion object {
        /** [applyBottomSheetOffset] as the sheet's slide listener and the map's layout callback call it. */
        @JvmStatic
        fun applyBottomSheetOffset(fragment: EventsFilterMapFragment, height: Int, bottomSheetY: Float) =
            fragment.applyBottomSheetOffset(height, bottomSheetY)
    }
}
