// Stand-in for io.fotoapparat's BitmapPhoto (not served by Maven Central), under the name the app's build gave it:
// a captured picture and the degrees it must be turned by to stand upright.
package app.selfie

import android.graphics.Bitmap

class SelfieProcessingPhoto(val bitmap: Bitmap, val rotationDegrees: Int)
