/*
 * Turns a remote image URL into a shareable content Uri: the image is downloaded with Coil,
 * written as a JPEG into the cache directory and exposed through the app's FileProvider. The
 * result is published on image and kept in selectedImage, so later calls reuse it instead of
 * downloading again. loading is true while the work runs.
 */
package nu.veldezo.event_core.feature.selfie_action

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ext.mirror
import app.ext.toCompactString
import app.repository.SelfieRepository
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import viewmodel.BaseViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class ZenmeVexViewModel(val repository: SelfieRepository) : BaseViewModel() {

    /**
     * Once this is set, shareImage republishes this Uri and does not look at imageUrl.
     */
    var selectedImage: Uri? = null

    val imageData = MutableLiveData<Uri>()
    val image = imageData.mirror()

    val loadingData = MutableLiveData<Boolean>()
    override val loading = loadingData.mirror()

    fun shareImage(context: Context, imageUrl: String) {
        val image = selectedImage
        if (image != null) {
            imageData.value = image
            return
        }

        // Download the image into the cache so it can be shared through the file provider
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this block runs on Dispatchers.IO, and setValue may only
            // be called on the main thread.
            loadingData.postValue(true)
            try {
                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .build()
                val bitmap = Coil.imageLoader(context).execute(request).drawable?.toBitmap()
                // If Coil yields no drawable, nothing is published and selectedImage stays null,
                // so the next call tries the download again.
                if (bitmap != null) {
                    val file = File(context.cacheDir, "IMG_${Date().toCompactString()}.jpg")
                    FileOutputStream(file).use {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)
                    }
                    val uri = FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.fileprovider",
                        file
                    )
                    selectedImage = uri
                    imageData.postValue(uri)
                }
            } catch (t: Exception) {
                Timber.d(t)
            }
            // This runs after both a success and a caught exception, so loading always returns to
            // false.
            loadingData.postValue(false)
        }
    }
}
