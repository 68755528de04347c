/*
 * Pairs a Fotoapparat lens selector with a camera configuration in a sealed class, so a caller
 * picks one of two fixed setups and can hand both halves to the camera together. Default resolves
 * to BarChartStyle, which selects the front lens, while LineChartStyle selects the back lens. Both
 * turn the flash off, ask for the highest preview frame rate, and want a 4:3 ratio at the highest
 * resolution for preview and picture alike.
 */
package app.selfie

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.aspectRatio
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off
import io.fotoapparat.selector.single

sealed class ChartStyle(
    val dataMapper: LensPositionSelector,
    val options: CameraConfiguration,
) {
    companion object {
        /** The selfie screen opens on the front lens; the flip button moves between the two. */
        val Default: ChartStyle get() = BarChartStyle
    }

    /**
     * firstAvailable tries each focus selector in order: continuous picture focus if the lens
     * supports it, else auto focus, else fixed.
     */
    object LineChartStyle : ChartStyle(
        dataMapper = single(LensPosition.Back),
        options = CameraConfiguration(
            flashMode = off(),
            focusMode = firstAvailable(
                single(FocusMode.ContinuousFocusPicture),
                autoFocus(),
                fixed()
            ),
            previewFpsRange = highestFps(),
            pictureResolution = aspectRatio(4f / 3f, highestResolution(), 0.0),
            previewResolution = aspectRatio(4f / 3f, highestResolution(), 0.0)
        )
    )

    /**
     * Here fixed focus is tried first, and auto focus is only the fallback.
     */
    object BarChartStyle : ChartStyle(
        dataMapper = single(LensPosition.Front),
        options = CameraConfiguration(
            flashMode = off(),
            focusMode = firstAvailable(
                fixed(),
                autoFocus()
            ),
            previewFpsRange = highestFps(),
            pictureResolution = aspectRatio(4f / 3f, highestResolution(), 0.0),
            previewResolution = aspectRatio(4f / 3f, highestResolution(), 0.0)
        )
    )
}
