/*
 * Holds the state of the image upload screens and starts the upload. Each observable is a private
 * event LiveData with a public read-only view, and several public members return the same objects
 * under other names, so writing through one is seen through the others. uploadImage checks
 * selectedUri, reads the image bytes through the application content resolver and then launches
 * UploadImageLambda in viewModelScope with this view model and the bytes. Type gives the string
 * resources for each screen variant.
 */
package nu.veldezo.sportid.image

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import nu.veldezo.sportid.data.repository.SportIdRepository
import viewmodel.BaseViewModel
import com.mylaps.eventapp.fivekada.R
import kotlinx.coroutines.launch
import app.image.UploadImageLambda
import app.event.EventSelection
import event.EventLiveData
import event.MutableEventLiveData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class ImageViewModel(
    val sportIdRepository: SportIdRepository,
) : BaseViewModel() {
    /**
     * uploading also backs uploadingState, uploadSuccessful and uploadResult, so all four are one
     * stream.
     */
    private val uploading = MutableEventLiveData<Boolean>()
    val uploadingState: EventLiveData<Boolean> = uploading

    @JvmField
    val selectedUri = MutableLiveData<Uri?>(null)

    /**
     * progress is also returned as errorMessage, so progress values and message resource ids share
     * one stream.
     */
    private val progress = MutableEventLiveData<Int>()
    val progressState: EventLiveData<Int> = progress

    @JvmField val showNoImageError = MutableEventLiveData<Boolean>()
    val showNoImageErrorState: EventLiveData<Boolean> = showNoImageError

    @JvmField val showSkipWarning = MutableEventLiveData<Boolean>()
    val showSkipWarningState: EventLiveData<Boolean> = showSkipWarning

    /**
     * Must be assigned before it is read; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: Type

    var updatedAt = 0L

    /**
     * The bytes are read on the calling thread and only the upload runs in the coroutine. If
     * reading fails, nothing is launched and no event is raised.
     */
    fun uploadImage() {
        if (selectedUri.value == null) {
            showNoImageError.value = true
        } else {
            selectedUri.value?.run {
                readImageData(this)?.also {
                    viewModelScope.launch {
                        UploadImageLambda(this@ImageViewModel, it)()
                    }
                }
            }
        }
    }

    /**
     * Returns null when the provider gives no stream or when opening or reading throws; the
     * exception is logged.
     */
    private fun readImageData(uri: Uri): ByteArray? {
        return try {
            val stream = EventSelection.context.contentResolver.openInputStream(uri)
            val data = try {
                stream?.readBytes()
            } finally {
                // A failing close is only logged, the data read so far is kept
                if (stream != null) {
                    try {
                        stream.close()
                    } catch (ex: Exception) {
                        Timber.e(ex)
                    }
                }
            }
            data
        } catch (ex: Exception) {
            Timber.e(ex)
            null
        }
    }

    // The names the upload and the image screens use.

    /** Set once the image is uploaded; ImageActivity then hands back its result. */
    val uploadSuccessful: MutableEventLiveData<Boolean> get() = uploading

    /** A failed upload's message; ImageActivity shows it. */
    val errorMessage: MutableEventLiveData<Int> get() = progress

    val uploadResult: EventLiveData<Boolean> get() = uploadingState

    /** Asks for a photo: ImageActivity offers the camera and the gallery. */
    fun startGalleryPicker() {
        showNoImageError.value = true
    }

    fun startAnalyzer() = uploadImage()

    fun reset() = onSkipOrReset()

    fun onSkipTapped() = onSkipOrReset()

    /**
     * Example: with an image selected, the first tap clears it and the title switches back; a
     * second tap then raises the skip warning.
     */
    fun onSkipOrReset() {
        if (selectedUri.value == null) {
            showSkipWarning.value = true
        } else {
            selectedUri.value = null
        }
    }

    /**
     * The selected variants of the title and description are the ones shown once an image is
     * chosen.
     */
    enum class Type(
        @StringRes val title: Int,
        @StringRes val selectedTitle: Int,
        @StringRes val description: Int,
        @StringRes val selectedDescription: Int,
        @StringRes val submit: Int,
    ) {
        ACCOUNT(
            R.string.upload_avatar_title,
            R.string.upload_avatar_title_changed,
            R.string.upload_avatar_description,
            R.string.upload_avatar_description_changed,
            R.string.upload_avatar_submit
        ),
        LOCATION(
            R.string.location_update_image_title,
            R.string.location_update_image_selected_title,
            R.string.location_update_image_description,
            R.string.location_update_image_selected_description,
            R.string.location_update_image_submit
        )
    }
}
