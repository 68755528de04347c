/*
 * Scans a QR code with the camera, asking for the camera permission first when it is not yet held.
 * Loading, status and participant updates from ScanQrViewModel reach observers that are each given
 * this fragment. The scanner is paused and resumed along with the fragment. Several members are
 * public under alternate names so those observers and callbacks can reach them.
 */
package nu.veldezo.event_core.feature.qr

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.binding.FragmentScanQrBinding
import app.event.EventSelection
import app.ext.observeNonNull
import app.ext.viewBinding
import app.feature.ui.FragmentClickListener
import app.scanqr.QrResultCallback
import app.scanqr.ScanErrorObserver
import app.scanqr.ScanQrObserver
import app.ui.hasPermission
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KProperty

@AndroidEntryPoint
class ScanQrFragment : Hilt_ScanQrFragment(R.layout.fragment_scan_qr) {

    val binding by viewBinding(FragmentScanQrBinding::bind)
    val viewModel by viewModels<ScanQrViewModel>()
    val helper by lazyNavController()

    /** The navigation controller, under the name the back button's listener reads it by. */
    val navController get() = helper

    /**
     * Registered in a property initializer so the launcher exists before the fragment starts, as
     * registerForActivityResult requires; CameraPermissionResultCallback handles the user's
     * answer.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraPermissionResultCallback(this))

    override fun onPause() {
        super.onPause()

        binding.scanner.pause()
    }

    override fun onResume() {
        super.onResume()

        binding.scanner.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scanning starts here only when the permission is already granted; otherwise the launcher
        // asks for it and its result callback takes over.
        if (!hasPermission(Manifest.permission.CAMERA)) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            binding.scanner.decodeSingle(QrResultCallback(this))
        }

        binding.loadingIndicator.indeterminateTintList = EventSelection.getPrimaryColorStateList()
        binding.back.setOnClickListener(FragmentClickListener(this))

        // The same observer class handles both loading and participant updates, which are told
        // apart by the second argument, 0 or 1.
        viewModel.loading.observe(viewLifecycleOwner, ScanQrObserver(this, 0))
        viewModel.status.observe(viewLifecycleOwner, ScanErrorObserver(this))
        viewModel.participant.observeNonNull(viewLifecycleOwner, ScanQrObserver(this, 1))
    }

    companion object {
        /** The delegated properties, as the Java observers of this screen read them. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(ScanQrFragment::binding)
    }
}
