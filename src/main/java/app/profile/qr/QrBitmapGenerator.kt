/*
 * Encodes the given string as a QR code with ZXing and converts the module matrix into an ARGB
 * bitmap. It publishes that bitmap in the view model's mutableQrBitmap, or null when encoding
 * throws WriterException.
 */
package app.profile.qr

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import nu.veldezo.event_core.feature.profile.qr.ProfileQrViewModel

/**
 * Renders the QR code bitmap for the given data into the view model
 */
class QrBitmapGenerator(
    private val viewModel: ProfileQrViewModel,
    private val json: String
) {

    fun generate() {
        viewModel.mutableQrBitmap.value =
            try {
                val hashMap = HashMap<EncodeHintType, Any>()
                // Error correction level Q, with a quiet-zone margin of one module.
                hashMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.Q
                hashMap[EncodeHintType.MARGIN] = 1

                // This is only the requested size; the pixel loop below uses the matrix's own
                // width and height.
                val width = 400

                val bitMatrix =
                    QRCodeWriter().encode(
                        json,
                        BarcodeFormat.QR_CODE,
                        width,
                        width,
                        hashMap
                    )

                val matrixWidth = bitMatrix.width
                val matrixHeight = bitMatrix.height

                val pixels = IntArray(matrixWidth * matrixHeight)

                for (y in 0 until matrixHeight) {
                    // Pixels are laid out row by row. For example, with width 400, point (3, 2) is
                    // at index 2 * 400 + 3 = 803.
                    val offset = y * matrixWidth
                    for (x in 0 until matrixWidth) {
                        // -0x1000000 is opaque black (0xFF000000) for set modules; -0x1 is opaque
                        // white.
                        pixels[offset + x] = if (bitMatrix[x, y]) -0x1000000 else -0x1
                    }
                }

                Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888).apply {
                    // A stride of matrixWidth matches the row-by-row layout of the pixels array.
                    setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
                }
            } catch (e: WriterException) {
                // After a WriterException, the published bitmap value becomes null.
                e.printStackTrace()
                null
            }
    }
}
