package nu.veldezo.event_core.feature.selfie

import android.content.ContentValues
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.article.bind.ArticleDataSource
import app.ext.combine
import app.ext.mirror
import app.ext.toCompactString
import app.event.EventSelection
import app.navigation.ViewUtils
import app.selfie.ChartStyle
import app.selfie.SelfieProcessingPhoto
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.repository.ParticipantsRepository
import app.repository.SelfieRepository
import app.event.EventSelection.context
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.SelfieOverlay
import timber.log.Timber
import viewmodel.BaseViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Date

class SelfieViewModel(
    private val repository: SelfieRepository,
    private val overlayRepository: ParticipantsRepository,
    val fileStore: ArticleDataSource,
) : BaseViewModel() {

    /**
     * Once set, saveImageTemp passes this Uri straight to its callback and ignores the bitmap, so
     * each processed photo is written at most once.
     */
    var tempImageUri: Uri? = null
    var overlay: SelfieOverlay? = null

    val bitmapData = MutableLiveData<Bitmap>()
    val bitmap: LiveData<Bitmap> = bitmapData

    private val uriData = MutableLiveData<Uri>()
    val uri = uriData.mirror()

    private val savedUriData = MutableLiveData<Uri>()
    val savedUri = savedUriData.mirror()

    private val participantIdData = MutableLiveData<Long>()
    val participant = participantIdData.switchMap {
        // A missing participant id is observed as -1.
        overlayRepository.observeParticipant(it ?: -1L)
    }

    val ready = MutableLiveData(true)

    private val overlaysData = MutableLiveData<List<SelfieOverlay>>()
    val overlaysAndParticipant = overlaysData.combine(participant)

    private val uploadingData = MutableLiveData<Boolean>()
    val uploading = uploadingData.mirror()

    init {
        viewModelScope.launch {
            // Overlays are fetched once, when the view model is created.
            overlaysData.value = repository.getOverlays()
        }
    }

    /**
     * Download the specified image url and return it as a [Bitmap]
     */
    suspend fun loadOverlayBitmap(context: Context, url: String): Bitmap? {
        val coil = Coil.imageLoader(context)

        val request = ImageRequest.Builder(context)
            .data(url)
            .build()

        // Returns null when the request yields no drawable.
        return coil.execute(request).drawable?.toBitmap()
    }

    /**
     * The callback runs on the main thread. A null bitmap with no saved Uri returns without
     * calling it.
     */
    fun saveImageTemp(bitmap: Bitmap?, callback: (Uri) -> Unit) {
        if (tempImageUri != null) {
            return callback(tempImageUri!!)
        }
        if (bitmap == null) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            startLoading()
            try {
                val filename = "IMG_${Date().toCompactString()}.jpg"
                val outputDir = context.cacheDir
                val file = File(outputDir, filename)
                file.createNewFile()

                FileOutputStream(file).apply {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, this)
                }.use {}

                // The authority must match the file provider declared for this package, or
                // getUriForFile throws.
                val imageUri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    file
                )
                // Stored before the callback runs, so a repeated call reuses this file instead of
                // writing another.
                tempImageUri = imageUri

                withContext(Dispatchers.Main) {
                    callback(imageUri)
                }
            } catch (t: Exception) {
                // On failure the error is only logged and the callback is never invoked.
                Timber.d(t)
            }
            // Runs after both a success and a logged failure.
            stopLoading()
        }
    }

    /** The overlay of the page shown, laid over the next photo. */
    var selectedOverlay: SelfieOverlay?
        get() = overlay
        set(value) {
            overlay = value
        }

    /** The confirmation's check box: the event may use the selfie as well. */
    @JvmField
    val switchChecked = MutableLiveData(false)

    /** The participant of the signed-in profile, whose result a dynamic overlay shows. */
    fun showParticipant(participantId: Long?) {
        participantIdData.value = participantId
    }

    /**
     * Turns the captured photo upright, crops it to the overlays' square and draws the overlay on it (and, on a
     * dynamic overlay, the participant's result); the confirmation then shows the result. The photo comes as the
     * [camera]'s lens took it, turned by its rotation.
     */
    suspend fun processPhoto(overlay: SelfieOverlay?, photo: SelfieProcessingPhoto, camera: ChartStyle, context: Context) {
        startLoading()
        val overlayImage = overlay?.let { loadOverlayBitmap(context, it.url) }
        val result = withContext(Dispatchers.Default) {
            val upright = ViewUtils.rotateBitmap(photo.bitmap, -photo.rotationDegrees.toFloat())
            val square = ViewUtils.centerCrop(upright, SIZE, SIZE)
            Canvas(square).apply {
                overlayImage?.let { drawBitmap(it, null, Rect(0, 0, SIZE, SIZE), null) }
            }
            square
        }
        val participant = participant.value
        if (overlay?.isDynamic == true && participant?.details != null) {
            val view = EventSelection.dynamicOverlayData().getOverlayView(context, participant)
            ViewUtils.measureAndLayout(view, SIZE, SIZE)
            Canvas(result).drawBitmap(ViewUtils.toBitmap(view), 0f, 0f, null)
        }
        tempImageUri = null
        bitmapData.value = result
        stopLoading()
    }

    /** Hands the photo to the share sheet through [uri]. */
    fun share() = saveImageTemp(bitmap.value) { uriData.value = it }

    /**
     * Posts the photo on the event's timeline and then stores it among the device's pictures; [savedUri] tells the
     * screen once both are done. A failure leaves the screen as it is, for another try.
     */
    fun upload() {
        val photo = bitmap.value ?: return
        viewModelScope.launch {
            uploadingData.value = true
            try {
                val jpeg = withContext(Dispatchers.IO) {
                    ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
                }
                repository.uploadSelfie(jpeg.toRequestBody("image/jpeg".toMediaType()), switchChecked.value == true)
                savedUriData.value = withContext(Dispatchers.IO) { savePicture(jpeg) }
            } catch (e: Exception) {
                Timber.d(e)
            }
            uploadingData.value = false
        }
    }

    /** Writes the JPEG to the shared Pictures folder (through MediaStore from Android 10 on). */
    private fun savePicture(jpeg: ByteArray): Uri {
        val name = "IMG_${Date().toCompactString()}.jpg"
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
            val file = File(dir, name).apply { writeBytes(jpeg) }
            return Uri.fromFile(file)
        }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("No picture could be stored")
        resolver.openOutputStream(uri)!!.use { it.write(jpeg) }
        return uri
    }

    private companion object {
        /** The side of the square overlays and of the finished selfie, in pixels. */
        const val SIZE = 1024
    }
}
