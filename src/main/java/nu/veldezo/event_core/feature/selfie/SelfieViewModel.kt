package nu.veldezo.event_core.feature.selfie

import android.content.Context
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
import java.util.Date

class SelfieViewModel(
    private val repository: SelfieRepository,
    private val overlayRepository: ParticipantsRepository,
    private val fileStore: ArticleDataSource,
) : BaseViewModel() {

    /**
     * Once set, saveImageTemp passes this Uri straight to its callback and ignores the bitmap, so
     * each view model writes at most one file.
     */
    var tempImageUri: Uri? = null
    var overlay: SelfieOverlay? = null

    private val bitmapData = MutableLiveData<Bitmap>()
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
                val filename = "IMG_${Date().toCompactString()}.png"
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
}
