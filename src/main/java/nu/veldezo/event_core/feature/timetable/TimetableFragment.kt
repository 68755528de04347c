/*
 * Shows one race's timetable. In onCreate it passes the race id from the navigation arguments to
 * the view model and starts loading the race and its timetable. In onViewCreated it wires the
 * buttons, the list adapter and the LiveData observers that drive the loading overlay, list, date
 * and title. A coroutine tied to the view's lifecycle sets up a map that cannot be interacted
 * with. Only after that map has loaded does the fragment observe mapData, whose first value hides
 * the map's loading overlay.
 */
package nu.veldezo.event_core.feature.timetable

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.event.EventSelection
import app.ext.observeOnce
import app.ext.viewBinding
import app.ui2.setFeatureVisibilityWithDefault
import app.navigation.ViewUtils
import app.ui.lazyNavController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.binding.FragmentTimetableBinding
import nu.veldezo.event_core.global.Feature
import timetable.RaceObserver
import timetable.TimetableAdapter
import timetable.TimetableFragmentArgs
import kotlin.coroutines.resume

@AndroidEntryPoint
class TimetableFragment : Hilt_TimetableFragment(R.layout.fragment_timetable) {

    internal val binding by viewBinding(FragmentTimetableBinding::bind) { googleMap = null }
    internal val viewModel by viewModels<TimetableViewModel>()
    private val helper by lazyNavController()
    private val navArgs by navArgs<TimetableFragmentArgs>()

    internal lateinit var adapter: TimetableAdapter
    private var googleMap: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in onCreate, so loading happens once per fragment instance and is not repeated
        // when the view is recreated. The id is set first, so the race and timetable switchMaps
        // have an id to observe.
        viewModel.run {
            val id = navArgs.raceId
            raceId.value = id
            // This retrieval and the timetable retrieval run concurrently in viewModelScope. Only
            // the timetable retrieval clears the loading flag.
            viewModelScope.launch { raceRepository.retrieveRace(id) }
            viewModelScope.launch {
                timingRepository.retrieveTimetable(id)
                mutableLoading.value = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LayoutTransition leaves CHANGING off by default. Enabling it also animates children
        // whose bounds change during layout, not only children that are added or removed.
        binding.content.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // Close button
        binding.close.setOnClickListener { helper.navigateUp() }

        // The lambda sets the button's click listener, which opens the map for the same race id.
        binding.showOnMapButton.setFeatureVisibilityWithDefault(Feature.LIVE_TRACKING) {
            setOnClickListener {
            helper.navigate(
                TimetableFragmentDirections.actionTimetableFragmentToMapFragment(navArgs.raceId)
            )
            }
        }

        // Share button
        binding.shareButton.run {
            iconTint = EventSelection.primaryColorStateList
            setTextColor(EventSelection.primaryColor)
            setOnClickListener {
                // While the title is null, because the race is not loaded or has no name, tapping
                // does nothing.
                val title = viewModel.title.value ?: return@setOnClickListener
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, title)
                // A null chooser title leaves the system chooser's default heading.
                startActivity(Intent.createChooser(intent, null))
            }
        }

        binding.loader.indeterminateTintList = EventSelection.primaryColorStateList

        // Adapter
        adapter = TimetableAdapter()
        binding.recycler.adapter = adapter

        binding.showOnMapButton.setTextColor(ViewUtils.createColorStateList(EventSelection.primaryColor))

        // Observe data
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loadingOverlay.isVisible = loading
        }
        // A null cache, or a cache whose timetable is null, leaves the current list unchanged.
        viewModel.timetable.observe(viewLifecycleOwner) { timetableCache ->
            val timetable = timetableCache?.timetable ?: return@observe

            adapter.submitList(timetable)
        }
        // The date stays hidden while no race has been emitted.
        viewModel.race.observe(viewLifecycleOwner) { race ->
            binding.raceDate.isVisible = race != null
            // The race's name and its date, written out in full.
            RaceObserver(this).onChanged(race)
        }
        viewModel.title.observeOnce(viewLifecycleOwner) { title ->
            binding.raceName.text = title
        }

        // This coroutine is cancelled when the view is destroyed, which also ends any suspension
        // still waiting inside setupMap.
        viewLifecycleOwner.lifecycleScope.launch {
            setupMap()
            // If the view was destroyed just as setupMap returned, this throws
            // CancellationException. That stops the observer below from being registered on a dead
            // view.
            ensureActive()

            viewModel.mapData.observe(viewLifecycleOwner) {
                binding.mapLoadingOverlay.isVisible = false
            }
        }
    }

    /**
     * Gets the SupportMapFragment held by binding.map, suspends until the map is ready and then
     * until it has loaded, styles it, turns off interaction and stores it.
     */
    private suspend fun setupMap() {
        val mapFragment = binding.map.getFragment<SupportMapFragment>()
        val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
            mapFragment.getMapAsync { continuation.resume(it) }
        }
        // Waits until the callback fires, or ends when the view's scope is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            map.setOnMapLoadedCallback { continuation.resume(Unit) }
        }

        // The context is null once the fragment is detached, and styling is then skipped.
        context?.let { context ->
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))
        }
        // Returning true consumes marker clicks, so the map's default marker reaction does not
        // run.
        map.setOnMarkerClickListener { true }
        // Each RemoteException is rethrown as the Maps library's unchecked RuntimeRemoteException.
        // It propagates out of setupMap and the launch.
        try {
            map.setOnMyLocationButtonClickListener { true }
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            map.uiSettings.isZoomControlsEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            // With all gestures off, the map works as a static picture.
            map.uiSettings.setAllGesturesEnabled(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        map.uiSettings.isMyLocationButtonEnabled = false

        // The map is stored only after every setup step has succeeded.
        googleMap = map
    }
}
