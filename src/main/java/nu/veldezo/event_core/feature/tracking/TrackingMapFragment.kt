/*
 * Hosts the live tracking map and its controls. onCreate registers fragment-result listeners and
 * reads the navigation argument, and onViewCreated keeps the screen on, wires the controls, starts
 * loading and observes the data that needs no map. A view-scoped coroutine then waits for the
 * Google map to load, stores it in googleMap and registers the map-dependent observers. While the
 * view is resumed, it feeds viewModel.mapData through TrackingDataEmitter. Helper classes receive
 * the fragment itself and read its public fields, and the block given to viewBinding reverses what
 * onViewCreated set up.
 */
package nu.veldezo.event_core.feature.tracking

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import app.ext.observeNonNull
import app.ext.resolveThemeAttribute
import app.ext.viewBinding
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import navigation.navigateSafe
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.databinding.FragmentTrackingMapBinding
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import permissions.PermissionUtils
import app.event.EventSelection
import app.tracking2.BottomSheetStateCallback
import tracking.GpsTrackingTarget
import app.tracking2.InitMapContinuation
import tracking.LocalPlaceMapper
import tracking.ParticipantPagerAdapter
import tracking.SelectionCoordinator
import app.tracking2.TrackingMapActionHandler
import app.tracking2.TrackingMapClickListener
import app.tracking2.TrackingMapFragmentArgs
import tracking.TrackingSideEffects
import app.ui2.UiHelpers
import app.ui.lazyNavController

@AndroidEntryPoint
class TrackingMapFragment : Hilt_TrackingMapFragment(R.layout.fragment_tracking_map) {

    val binding by viewBinding(
        FragmentTrackingMapBinding::bind,
    ) {
        // This pairs with the addFlags call in onViewCreated.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Clean up ViewPager
        participantPager.unregisterOnPageChangeCallback(pagerPageChangeCallback)
        // The adapter is a fragment field reused by the next view, so it is detached from this
        // pager before the view goes away.
        participantPager.adapter = null

        // Clean up bottom sheet
        bottomSheetBehavior = null

        PermissionUtils.cleanUp(requireContext())
    }

    val viewModel by viewModels<TrackingViewModel>()

    val fragmentScope by lazyNavController()

    private val args by navArgs<TrackingMapFragmentArgs>()

    /**
     * Stays null until setupMap has waited for both getMapAsync and the map-loaded callback.
     * TrackingDataEmitter copies it into the location tracker on every emission that has passings
     * and a path.
     */
    @JvmField
    var googleMap: GoogleMap? = null
    @JvmField
    var initialParticipantId: Long? = null

    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<out View?>? = null

    @JvmField
    val participantPagerAdapter = ParticipantPagerAdapter { participant ->
        fragmentScope.navigateSafe(participant.directions())
    }

    val pagerPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Paging changes the selection only while the pager container is shown. A position
            // with no participant selects -1.
            if (binding.participantPagerContainer.isVisible) {
                val participantId = participantPagerAdapter.participants
                    .getOrNull(position)?.id ?: -1L
                viewModel.selectParticipant(participantId)
            }
        }
    }

    /**
     * Both launchers are property initializers because registerForActivityResult must be called
     * before the fragment is created. Each sends its results to a TrackingMapActionHandler built
     * with a different integer.
     */
    val locationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            TrackingMapActionHandler(this, 1),
        )

    @JvmField
    val secondPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            TrackingMapActionHandler(this, 2),
        )

    private suspend fun setupMap() {
        // Get map
        val mapFragment: SupportMapFragment = binding.map.getFragment()
        // Bridges the getMapAsync callback into the coroutine, which resumes with the map.
        val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
            mapFragment.getMapAsync { continuation.resume(it) }
        }

        // Wait until the map has loaded
        suspendCancellableCoroutine<Unit> { continuation ->
            map.setOnMapLoadedCallback { continuation.resume(Unit) }
        }

        // googleMap is assigned only after the map has loaded, so code that reads it after
        // setupMap returns gets a ready map.
        googleMap = map.apply {
            // This context is the fragment's, so once the fragment is detached it is null and the
            // custom style is skipped.
            context?.let {
                setMapStyle(MapStyleOptions.loadRawResourceStyle(it, R.raw.map_style))
            }

            // The layout has its own myLocation button wired in onViewCreated.
            uiSettings.isMyLocationButtonEnabled = false

            setOnCameraIdleListener(TrackingMapActionHandler(this@TrackingMapFragment, 0))
        }

        // Enable location
        if (context == null) return
        // A detached fragment has already returned by this point. With permission, the location
        // layer is switched on at once. Otherwise both fine and coarse location are requested, and
        // the result goes to locationPermissionLauncher's handler.
        if (PermissionUtils.hasLocationPermission(requireContext())) {
            enableMyLocation(googleMap)
        } else {
            if (!PermissionUtils.hasLocationPermission(requireContext())) {
                locationPermissionLauncher.launch(
                    arrayOf(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    ),
                )
            }
        }
    }

    fun startGpsService(
        target: GpsTrackingTarget,
        type: GpsTrackingService.Type,
    ) {
        // Without location permission, nothing is started.
        if (PermissionUtils.hasLocationPermission(requireContext())) {
            val context = requireContext()
            val intent = Intent(context, GpsTrackingService::class.java).apply {
                putExtra("race_id", target.race.id)
                putExtra("participant_id", target.participantId)
                putExtra("service_type", type)
            }
            // From Android O, a service launched this way must be started with
            // startForegroundService and must then call startForeground itself within a short
            // time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register result listeners
        setFragmentResultListener("request_selected_race") { requestKey, bundle ->
            val id = bundle.getLong("key_selected_race", -1L)
            // A result without the key passes -1 to selectRace.
            viewModel.selectRace(id)
        }
        setFragmentResultListener("request_selected_poi") { requestKey, bundle ->
            val selectedPoi = bundle.getParcelable<Poi>("key_selected_poi")
            // A result without the parcelable sets selectedPoi to null.
            viewModel.selectedPoi.value = selectedPoi
        }
        // When a sheet reports closing, this resets the navigation to the item chosen in
        // onViewCreated. Results reach listeners only once the fragment is started, which is when
        // binding has a view.
        setFragmentResultListener("sheet_closed") { requestKey, bundle ->
            binding.trackingNav.selectedItemId = R.id.unchecked_default
        }

        initialParticipantId = args.participantId
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model can outlive this fragment across a configuration change. Emptying
        // livePassings here makes the next emitter treat every passing as changed and redraw every
        // marker on the new map.
        viewModel.locationTracker.clear()
        viewModel.livePassings.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set up session manager
        viewModel.sessionManager.start()

        // Keep screen on
        val window = requireActivity().window
        // The flag is cleared again in the viewBinding block.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.apply {
            close.setOnClickListener(TrackingMapClickListener(this@TrackingMapFragment, 0))

            myLocation.apply {
                imageTintList = EventSelection.primaryColorStateList
                setOnClickListener(TrackingMapClickListener(this@TrackingMapFragment, 2))
            }

            poiButton.setOnClickListener(TrackingMapClickListener(this@TrackingMapFragment, 3))

            favorites.setOnClickListener(TrackingMapClickListener(this@TrackingMapFragment, 1))

            participantIndicator.setSelectedDotColor(EventSelection.primaryColor)

            findParticipantsButton.setOnClickListener(TrackingMapClickListener(this@TrackingMapFragment, 4))

            trackingNav.apply {
                itemRippleColor = EventSelection.secondaryColorStateList
            }

            showPoiButton.backgroundTintList = EventSelection.primaryColorStateList

            // The same adapter instance is attached to each new view's pager.
            participantPager.adapter = participantPagerAdapter

            participantIndicator.attachToViewPager2(participantPager)

            participantPager.registerOnPageChangeCallback(pagerPageChangeCallback)

            // The sheet starts hidden, and BottomSheetStateCallback receives the fragment so it
            // can react to state changes.
            bottomSheetBehavior = BottomSheetBehavior.from(binding.poiBottomSheet.root).apply {
                addBottomSheetCallback(BottomSheetStateCallback(this@TrackingMapFragment))

                state = BottomSheetBehavior.STATE_HIDDEN
            }

            trackingNav.apply {
                UiHelpers.setNavigationColors(
                    this,
                    EventSelection.primaryColor,
                    requireContext().resolveThemeAttribute(R.attr.colorOnBackground),
                )

                setOnItemSelectedListener(TrackingMapActionHandler(this@TrackingMapFragment, 3))

                // Starts on unchecked_default, which is the same item the sheet_closed listener
                // returns to.
                selectedItemId = R.id.unchecked_default
            }

            gpsStartButton.apply {
                backgroundTintList = EventSelection.secondaryColorStateList

                setOnClickListener(TrackingMapClickListener(this@TrackingMapFragment, 5))
            }

            gpsStopButton.setOnClickListener(TrackingMapClickListener(this@TrackingMapFragment, 6))
        }

        // Loading starts before the map exists. Only observers that need no map are registered at
        // this point.
        viewModel.loadEvent()
        viewModel.loadRaces()
        viewModel.loadPassings()

        viewModel.apply {
            introVisible.observeNonNull(viewLifecycleOwner, SelectionCoordinator(this@TrackingMapFragment, 0))
            races.observe(viewLifecycleOwner, SelectionCoordinator(this@TrackingMapFragment, 1))
            participants.observe(viewLifecycleOwner, SelectionCoordinator(this@TrackingMapFragment, 2))
            participantsEmpty.observe(viewLifecycleOwner, SelectionCoordinator(this@TrackingMapFragment, 3))
            raceName.observe(viewLifecycleOwner, LocalPlaceMapper(this@TrackingMapFragment))

            gpsTrackingDataState.observe(viewLifecycleOwner, SelectionCoordinator(this@TrackingMapFragment, 4))
        }

        // The coroutine is scoped to the view lifecycle, so the map wait and the collection stop
        // when the view is destroyed. ensureActive stops before anything is observed if the scope
        // was cancelled during setupMap.
        viewLifecycleOwner.lifecycleScope.launch {
            setupMap()
            ensureActive()

            // These observers are registered only after setupMap returns, so they run with
            // googleMap already set.
            viewModel.selectedRace.observe(viewLifecycleOwner, InitMapContinuation(this@TrackingMapFragment))
            viewModel.selectedParticipantId.observe(viewLifecycleOwner, TrackingSideEffects(this@TrackingMapFragment))
            viewModel.route.observe(viewLifecycleOwner, SelectionCoordinator(this@TrackingMapFragment, 5))
            viewModel.pois.observe(viewLifecycleOwner, SelectionCoordinator(this@TrackingMapFragment, 6))
            viewModel.trackingEvent.observe(viewLifecycleOwner, SelectionCoordinator(this@TrackingMapFragment, 7))
            viewModel.cameraEvent.observe(viewLifecycleOwner, SelectionCoordinator(this@TrackingMapFragment, 8))

            // Collect flow when lifecycle is RESUMED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // repeatOnLifecycle starts collection with a new emitter on each resume and
                // cancels it on pause. It suspends until the view is destroyed, so nothing placed
                // after it in this block would run earlier.
                viewModel.mapData.collect(TrackingDataEmitter(this@TrackingMapFragment))
            }
        }
    }

    /**
     * setupMap calls this only after hasLocationPermission returns true. A null map is ignored.
     */
    @SuppressLint("MissingPermission")
    fun enableMyLocation(map: GoogleMap?) {
        map?.isMyLocationEnabled = true
    }

    companion object {
        /** The fragment's delegated properties, as the map's Java helpers name them; they read none. */
        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<*>> = emptyArray()
    }
}
