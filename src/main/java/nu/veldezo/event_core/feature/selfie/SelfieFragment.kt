/*
 * Shows a live camera preview with a pager of overlays, a matching list of overlay names and a
 * confirmation panel, and hands its controls and view model data to listener and observer classes
 * that receive the fragment itself. The camera is a CameraManager that is built lazily for each
 * view and driven through its job queue. onStart queues a start job, onStop cancels unfinished
 * futures and queues a stop job, and onDestroyView drops the instance. Both camera paths act only
 * once camera permission is granted. onViewCreated requests that permission, plus storage
 * permission on older Android versions, and the permission result simply retries startCamera.
 */
package nu.veldezo.event_core.feature.selfie

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.camera.CameraManager
import app.camera.StartCameraJob
import app.camera.StopCameraJob
import androidx.core.content.ContextCompat as Permissions
import app.event.EventSelection as AppContextHolder
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as RequestPermissions
import app.dialog.SwitchCheckListener
import app.event.EventSelection
import app.ext.observeNonNull
import app.ext.viewBinding
import app.selfie.OverlayNameAdapter
import app.selfie.OverlayPageCallback
import app.selfie.SelfieClickListener
import app.selfie.SelfieObserver
import app.selfie.SelfieOverlayAdapter
import app.selfie.ChartStyle as SelfieUIState
import app.tasks.TaskQueue
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import io.fotoapparat.parameter.ScaleType
import nu.veldezo.event_core.feature.main.MainViewModel

class SelfieFragment : Hilt_SelfieFragment(R.layout.fragment_selfie) {

    val binding by viewBinding(SelfieFragmentBinder)
    val viewModel: SelfieViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    val navController by lazyNavController()

    val pagerAdapter = SelfieOverlayAdapter()
    /**
     * Called with a list position. The pager is moved only when it is on a different page, so
     * picking the name that is already shown leaves the pager as it is.
     */
    val pageController = OverlayNameAdapter {
        if (it != binding.overlayPager.currentItem)
            binding.overlayPager.currentItem = it
    }

    var uiState: SelfieUIState = SelfieUIState.Default

    /**
     * Built on first access for each view, which needs a context and the view binding, so nothing
     * may touch it before the view exists. uiState's dataMapper and options are read only at that
     * moment, so later changes to uiState do not reach the camera.
     */
    private var cameraInstance: CameraManager? = null

    /**
     * requireContext throws if the fragment is not attached. onDestroyView clears the cache, so
     * the next access after a new view is created binds to that view's CameraView instead of the
     * destroyed one.
     */
    val cameraHelper: CameraManager
        get() = cameraInstance ?: CameraManager(
            context = requireContext(),
            cameraView = binding.cameraView,
            scaleType = ScaleType.CenterCrop,
            threshold = uiState.dataMapper,
            graphOverride = uiState.options
        ).also { cameraInstance = it }

    // The pager's and the name list's adapters and the camera under the names the page and photo callbacks read.
    val overlayAdapter get() = pagerAdapter
    val overlayNameAdapter get() = pageController
    /** The lens and configuration in use, which the photo's processing follows. */
    val camera get() = uiState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment as lifecycle owner, so the callback intercepts Back only
        // while the fragment is started and is removed when it is destroyed. It is always enabled,
        // so every Back press in that window goes through handleBackPress.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )
    }

    /**
     * While the confirmation panel is visible, Back clears bitmapData instead of leaving the
     * screen. postValue hands the null to observers later on the main thread, not during this
     * call.
     */
    fun handleBackPress() {
        if (binding.confirmationContainer.root.isVisible) {
            viewModel.bitmapData.postValue(null)
        } else {
            navController.navigateUp()
        }
    }

    override fun onStop() {
        super.onStop()
        cancelPendingCaptures()
    }

    /**
     * Without this reset the cached manager would keep pointing at the old view's CameraView after
     * the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cameraInstance = null
    }

    /**
     * Created in a field initializer because the launcher has to be registered before the fragment
     * is started. The result map is ignored: startCamera checks the permission again itself, so a
     * denial just leaves the camera off.
     */
    val permissionLauncher = registerForActivityResult(RequestPermissions()) {
        startCamera()
    }

    fun hasCameraPermission() = Permissions.checkSelfPermission(
        requireContext(), Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Does nothing without camera permission. The first cameraHelper access here builds the
     * manager. The start job is queued with false as its first argument, the same as the stop job.
     */
    fun startCamera() {
        if (hasCameraPermission()) {
            val camera = cameraHelper
            camera.logger.log()
            camera.jobs.add(TaskQueue.Job(false, StartCameraJob(camera)))
        }
    }

    /**
     * Also goes through cameraHelper, so if no manager exists yet it builds one just to queue the
     * stop. It needs the binding, which still exists at onStop because onDestroyView comes later.
     */
    fun cancelPendingCaptures() {
        if (hasCameraPermission()) {
            val camera = cameraHelper
            camera.logger.log()
            // Cancel the queued tasks that are still running, then queue the camera stop
            val queue = camera.jobs
            queue.futures
                .filter { !it.isCancelled && !it.isDone }
                .forEach { it.cancel(true) }
            // Emptying the list after cancelling means a later call does not visit these futures
            // again.
            queue.futures.clear()
            queue.add(TaskQueue.Job(false, StopCameraJob(camera)))
        }
    }

    /**
     * On the first start without permission this does nothing; the permission launcher's callback
     * starts the camera once the user answers.
     */
    override fun onStart() {
        super.onStart()
        startCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.fileStore.clear()

        val permissionsNeeded = mutableListOf<String>()

        if (!hasCameraPermission())
            permissionsNeeded.add(Manifest.permission.CAMERA)

        // Storage write permission is requested only below API 29 (Q). That check uses the context
        // held by AppContextHolder rather than the fragment's own.
        if (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            Permissions.checkSelfPermission(
                AppContextHolder.context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        )
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Asks only for what is missing. For example, with camera granted but storage not granted
        // on API 28, the launch carries WRITE_EXTERNAL_STORAGE alone.
        if (permissionsNeeded.isNotEmpty())
            permissionLauncher.launch(permissionsNeeded.toTypedArray())

        // Each control gets SelfieClickListener with the fragment and a different number, from 0
        // to 5 across this method.
        binding.back.setOnClickListener(SelfieClickListener(this, 0))

        binding.buttonShutter.setOnClickListener(SelfieClickListener(this, 1))

        binding.buttonFlipCamera.setOnClickListener(SelfieClickListener(this, 2))

        binding.loader.indeterminateTintList = EventSelection.getPrimaryColorStateList()

        binding.overlayRecycler.adapter = pageController

        // Keeps one page on each side of the current overlay laid out.
        binding.overlayPager.offscreenPageLimit = 1
        binding.overlayPager.registerOnPageChangeCallback(OverlayPageCallback(this))
        binding.overlayPager.adapter = pagerAdapter

        binding.confirmationContainer.run {
            // Inside run the receiver is the confirmation binding, so the fragment has to be named
            // as this@SelfieFragment.
            actionButton.setOnClickListener(SelfieClickListener(this@SelfieFragment, 3))

            checkBox.setOnCheckedChangeListener(SwitchCheckListener(this@SelfieFragment))

            footerButton.setOnClickListener(SelfieClickListener(this@SelfieFragment, 4))

            button.apply {
                setIconTint(EventSelection.getPrimaryColorStateList())
                setTextColor(EventSelection.getPrimaryColorStateList())
                setOnClickListener(SelfieClickListener(this@SelfieFragment, 5))
            }
        }

        // Bind view model
        mainViewModel.profile.observe(viewLifecycleOwner, SelfieObserver(this, 0))

        // The observers are tied to viewLifecycleOwner, so they stop with the view. savedUri, uri
        // and uploading go through observeNonNull, while loading, overlaysAndParticipant and
        // bitmap use plain observe.
        viewModel.run {
            loading.observe(viewLifecycleOwner, SelfieObserver(this@SelfieFragment, 1))

            overlaysAndParticipant.observe(viewLifecycleOwner, SelfieObserver(this@SelfieFragment, 2))

            bitmap.observe(viewLifecycleOwner, SelfieObserver(this@SelfieFragment, 3))

            observeNonNull(savedUri, viewLifecycleOwner, SelfieObserver(this@SelfieFragment, 4))

            observeNonNull(uri, viewLifecycleOwner, SelfieObserver(this@SelfieFragment, 5))

            observeNonNull(uploading, viewLifecycleOwner, SelfieObserver(this@SelfieFragment, 6))
        }
    }
}
