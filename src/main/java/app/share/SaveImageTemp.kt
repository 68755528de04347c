/*
 * Writes a bitmap as a PNG into the app cache and turns the file into a FileProvider content Uri
 * under the package's fileprovider authority. It then hands the Uri to the callback on the main
 * thread, all between startLoading and stopLoading.
 */
package app.share

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.event.EventSelection as AppContext
import app.ext.toCompactString
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.feature.share_result.ShareResultViewModel
import timber.log.Timber

suspend fun ShareResultViewModel.saveImageTemp(image: Bitmap, callback: ((Uri) -> Unit)?) {
    startLoading()

    // Any exception is logged and swallowed. The callback then never runs, but stopLoading still
    // does.
    try {
        val currentDate = Date().toCompactString()

        val outputFile =
            File(AppContext.context.cacheDir, "IMG_$currentDate.png").apply {
                createNewFile()
            }

        val outputStream = FileOutputStream(outputFile)
        image.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.close()

        val uri = FileProvider.getUriForFile(
            AppContext.context,
            "${AppContext.context.packageName}.fileprovider",
            outputFile
        )

        withContext(Dispatchers.Main) {
            callback?.invoke(uri)
        }
    } catch (e: Exception) {
        Timber.d(e)
    }

    stopLoading()
}
