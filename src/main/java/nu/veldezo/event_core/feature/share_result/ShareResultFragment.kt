/*
 * Shows a participant's shareable race result over a Google map, with share, selfie and back
 * buttons. onCreate passes the navigation argument's participant id to the view model before any
 * view exists. onViewCreated tints and wires the buttons, attaches observers for the loading,
 * sharing, participant, QR code and share text states, and starts map set-up in a coroutine tied
 * to the view's lifecycle. setupMap waits first for the map object and then for its first load,
 * configures it and only then stores it in mapWrapper, which the map getter exposes; clearing the
 * binding resets that field to null.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.event.EventSelection
import app.ext.observeNonNull
import app.ext.viewBinding
import app.share.MapCancelCallback
import app.share.MapReadyCallback
import app.share.ParticipantOverlayObserver
import app.share.ShareResultArgs
import app.share.ShareResultClickListener
import app.share.ShareResultObserver
import app.share.setupMapCoroutine
import kotlin.reflect.KProperty
import app.ui.lazyNavController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nu.veldezo.event_core.databinding.FragmentShareResultBinding

@AndroidEntryPoint
class ShareResultFragment : Hilt_ShareResultFragment(R.layout.fragment_share_result) {
    /**
     * The trailing lambda resets mapWrapper, so the map getter reports no map once the binding is
     * released.
     */
    val binding by viewBinding(FragmentShareResultBinding::bind) { mapWrapper = null }
    val viewModel by viewModels<ShareResultViewModel>()
    val navController by lazyNavController()
    private val args by navArgs<ShareResultArgs>()
    @JvmField var mapWrapper: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate rather than onViewCreated, so the id is handed over once per fragment
        // instance and not again each time the view is recreated.
        viewModel.participantId.value = args.participantId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The second argument tells the shared listener class which button it serves: 0 for back,
        // 1 for share and 2 for selfie.
        binding.back.setOnClickListener(ShareResultClickListener(this, 0))
        binding.raceLoader.indeterminateTintList = EventSelection.primaryColorStateList
        binding.shareButton.setOnClickListener(ShareResultClickListener(this, 1))
        binding.selfieButton.apply {
            iconTint = EventSelection.primaryColor
            setTextColor(EventSelection.primaryColor)
            setOnClickListener(ShareResultClickListener(this@ShareResultFragment, 2))
        }

        // As with the buttons, the second argument from 0 to 3 tells each ShareResultObserver
        // which state it is handling.
        viewModel.isLoading.observe(viewLifecycleOwner, ShareResultObserver(this, 0))
        viewModel.sharingState.observe(viewLifecycleOwner, ShareResultObserver(this, 1))
        viewModel.participant.observe(viewLifecycleOwner, ParticipantOverlayObserver(this))
        observeNonNull(viewModel.showQrCodeState, viewLifecycleOwner, ShareResultObserver(this, 2))
        observeNonNull(viewModel.showShareTextState, viewLifecycleOwner, ShareResultObserver(this, 3))

        // Launched in the view lifecycle's scope, so the suspended map waits are cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            setupMapCoroutine(this, this@ShareResultFragment)
        }
    }

    private suspend fun setupMap() {
        val mapFragment = binding.map.getFragment<SupportMapFragment>()

        // Suspends until the continuation handed to MapReadyCallback is resumed with the map.
        val map = suspendCancellableCoroutine<GoogleMap> { mapFragment.getMapAsync(MapReadyCallback(it)) }

        // The steps below run only after the callback resumes it; a cancelled scope ends the wait.
        suspendCancellableCoroutine<Unit> {
            map.setOnMapLoadedCallback(MapCancelCallback(it))
        }

        map.uiSettings.isMapToolbarEnabled = false
        val uiSettings = map.uiSettings
        // Remote delegate failures are rethrown unchecked
        try {
            // Zoom controls are switched off after the toolbar has been disabled.
            uiSettings.isZoomControlsEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        map.setOnMapClickListener { true }
        // Returning true from the marker listener consumes the click, so the map's default marker
        // behaviour, such as opening an info window or moving the camera, does not happen.
        map.setOnMarkerClickListener { true }

        // Assigned only after every set-up step has finished, so the map getter returns null until
        // the map has loaded and been configured.
        mapWrapper = map
    }

    /** The map once set up, as the race observer draws on it. */
    val map: GoogleMap? get() = mapWrapper

    /** The map's set-up, as setupMapCoroutine starts it before observing the race. */
    suspend fun initMap() = setupMap()

    companion object {
        /** The delegated properties, as the Java listeners of this screen read them. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(ShareResultFragment::binding)
    }
}
