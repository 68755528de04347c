package start

import android.graphics.ImageDecoder
import android.os.Build
import java.io.FileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.GraphicsShadowPicker
import org.robolectric.shadows.ShadowImageDecoder
import org.robolectric.shadows.ShadowNativeImageDecoder

/**
 * The host's image decoder for the start command where Robolectric has no native graphics (Arm): its legacy decoder
 * lacks the file-descriptor form of Android 12 and later and answers null, so `ImageView.setImageURI` of a picked photo
 * failed; this one reads the file as a stream, as the legacy decoder does. Native graphics keep their own decoder.
 */
@Implements(value = ImageDecoder::class, isInAndroidSdk = false, shadowPicker = HostImageDecoder.Picker::class)
class HostImageDecoder : ShadowImageDecoder() {

    class Picker : GraphicsShadowPicker<Any>(HostImageDecoder::class.java, ShadowNativeImageDecoder::class.java)

    companion object {
        @JvmStatic
        @Implementation(minSdk = Build.VERSION_CODES.S)
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, source: ImageDecoder.Source): ImageDecoder =
            nCreate(FileInputStream(fd), ByteArray(16 * 1024), preferAnimation, source)
    }
}
