// Stand-in for io.fotoapparat's camera controller (Fotoapparat; not served by Maven Central), under the name the
// app's build gave it. No device camera is driven: the jobs on [jobs] open and close a session on the lens that
// the selector picks out of a front and a back lens, and a picture is the preview view as it is drawn.
package app.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import app.selfie.SelfieProcessingPhoto
import app.tasks.TaskQueue
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.view.CameraView
import timber.log.Timber

class CameraManager(
    val context: Context,
    private val cameraView: CameraView,
    val scaleType: ScaleType,
    threshold: LensPositionSelector,
    graphOverride: CameraConfiguration,
) {
    val logger = Logger()
    val jobs = TaskQueue()

    private var lensSelector = threshold
    var configuration = graphOverride
        private set

    /** The lens of the open session; null while the camera is stopped. */
    @Volatile
    var lens: LensPosition? = null
        private set

    fun start() {
        lens = lensSelector(LENSES)
    }

    fun stop() {
        lens = null
    }

    /** Moves an open session to the lens [lensPosition] picks. */
    fun switchTo(lensPosition: LensPositionSelector, cameraConfiguration: CameraConfiguration) {
        logger.log()
        lensSelector = lensPosition
        configuration = cameraConfiguration
        jobs.add(TaskQueue.Job(true) { if (lens != null) start() })
    }

    /** Hands the picture to [callback] on the main thread; null when no session is open. */
    fun takePicture(callback: (SelfieProcessingPhoto?) -> Unit) {
        logger.log()
        Handler(Looper.getMainLooper()).post {
            callback(if (lens == null) null else SelfieProcessingPhoto(preview(), 0))
        }
    }

    private fun preview(): Bitmap {
        val bitmap = Bitmap.createBitmap(cameraView.width.coerceAtLeast(1), cameraView.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        cameraView.draw(Canvas(bitmap))
        return bitmap
    }

    /** Records the camera calls made, as the library's logger does. */
    class Logger {
        fun log() = Timber.tag("Camera").d(Throwable().stackTrace.getOrNull(1)?.methodName)
    }

    private companion object {
        val LENSES = listOf(LensPosition.Front, LensPosition.Back)
    }
}

/** The job the camera is started by. */
class StartCameraJob(private val camera: CameraManager) : () -> Unit {
    override fun invoke() = camera.start()
}

/** The job the camera is stopped by. */
class StopCameraJob(private val camera: CameraManager) : () -> Unit {
    override fun invoke() = camera.stop()
}
