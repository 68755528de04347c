/*
 * Downloads an image by URL with Coil, writes it as a JPEG into the app cache and puts a
 * FileProvider URI for it on the view model. Loading starts before the request and stops after it,
 * whether or not a bitmap was produced. Errors while writing are logged and swallowed, so
 * imageData then stays unchanged.
 */
package zenmevex

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import app.event.EventSelection as App
import coil.Coil
import coil.request.ImageRequest
import app.ext.toCompactString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexViewModel
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class SelfieSaveImageCoroutine(
    val viewModel: ZenmeVexViewModel,
    val context: Context,
    val imageUrl: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.startLoading()

        val loader = Coil.imageLoader(context)

        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .build()

        val result = loader.execute(request)
            .drawable

        // A null drawable skips the write and goes straight to stopLoading.
        result?.toBitmap()?.let { bitmap ->
            try {
                // The name comes from the current date, so two saves with the same compact date
                // string write to one file, the second overwriting the first.
                val file = File(
                    App.context.cacheDir,
                    "IMG_${Date().toCompactString()}.jpg"
                )

                file.createNewFile()

                val fileOutputStream = FileOutputStream(file)

                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream)

                fileOutputStream.close()

                // The authority is the package name plus .fileprovider; if no provider matches it,
                // getUriForFile throws and the catch below logs it.
                val uri = FileProvider.getUriForFile(
                    App.context,
                    App.context.packageName.toString() + ".fileprovider",
                    file
                )

                viewModel.selectedImage = uri

                // Update on the main thread
                withContext(Dispatchers.Main) {
                    viewModel.imageData.value = uri
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
        }

        viewModel.stopLoading()
    }

}
