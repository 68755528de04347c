// Stand-in for io.fotoapparat (not served by Maven Central): the selectors a camera session is configured with.
package io.fotoapparat.configuration

import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.FocusModeSelector
import io.fotoapparat.selector.FpsRangeSelector
import io.fotoapparat.selector.ResolutionSelector

data class CameraConfiguration(
    val flashMode: FlashSelector,
    val focusMode: FocusModeSelector,
    val previewFpsRange: FpsRangeSelector,
    val pictureResolution: ResolutionSelector,
    val previewResolution: ResolutionSelector
)
