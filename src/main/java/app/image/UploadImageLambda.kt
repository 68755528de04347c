/*
 * Uploads image bytes according to the view model's type and records the outcome on the view
 * model. The work runs between beginLoading and endLoading. A LOCATION upload sends the bytes as
 * an image request body. An ACCOUNT upload sends the raw bytes and may replace the stored access
 * token from a response header. Success sets uploadSuccessful and failure sets the upload error
 * string; any other type does nothing between the two loading calls.
 */
package app.image

import config.AppConfig
import app.config.SaveAuthTokenAction
import app.ext.dataOrNull
import app.ext.editPreferences
import auth.UploadAccountCall
import auth.UploadLocationCall
import com.mylaps.eventapp.fivekada.R
import app.ext.apiCall as sportIdApiCall
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.image.ImageViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UploadImageLambda(
    private val viewModel: ImageViewModel,
    private val imageBytes: ByteArray,
) {

    suspend operator fun invoke() {
        viewModel.beginLoading()

        when (viewModel.type) {
            ImageViewModel.Type.LOCATION -> {
                val bytesRequestBody = imageBytes.toRequestBody("image/*".toMediaType())

                // A null result from dataOrNull counts as failure here; unlike the account branch,
                // no further success check is made on the response.
                val response =
                    sportIdApiCall(UploadLocationCall(viewModel.sportIdRepository, viewModel.updatedAt, bytesRequestBody, null)).dataOrNull()

                if (response != null) {
                    viewModel.uploadSuccessful.value = true
                } else {
                    viewModel.errorMessage.value = R.string.upload_image_error_failure
                }
            }

            ImageViewModel.Type.ACCOUNT -> {
                val response = sportIdApiCall(UploadAccountCall(imageBytes, viewModel.sportIdRepository, null)).dataOrNull()

                // An account upload that fails, or that the server refuses, sets an error message
                // before loading ends.
                if (response != null && response.isSuccessful) {
                    // The header value becomes the new access token. With no header, or no stored
                    // token to take the refresh token from, the stored token stays as it is, but
                    // the upload still counts as successful.
                    response.raw().headers["X-SPORT-ID"]?.let {
                        // Replace the stored access token, keeping the stored refresh token
                        val storedToken = AppConfig.defaultPreferences.getString("token", null)
                        // The stored token is JSON, so it is parsed back into an AuthToken to
                        // reuse its refresh token.
                        val oldToken = if (storedToken != null) {
                            AppConfig.moshi.adapter(AuthToken::class.java).fromJson(storedToken)
                        } else {
                            null
                        }
                        if (oldToken != null) {
                            val newToken = AuthToken(it, oldToken.refreshToken)
                            AppConfig.defaultPreferences.editPreferences(true, SaveAuthTokenAction(newToken))
                        }
                    }
                    viewModel.uploadSuccessful.value = true
                } else {
                    viewModel.errorMessage.value = R.string.upload_image_error_failure
                }
            }

            else -> {}
        }

        viewModel.endLoading()
    }
}
