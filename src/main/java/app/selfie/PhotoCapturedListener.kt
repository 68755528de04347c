/*
 * Function object that, for each non-null captured photo, starts processing in the view model's
 * scope using the overlay selected at that moment; a null photo is ignored.
 */
package app.selfie

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.selfie.SelfieFragment

class PhotoCapturedListener(
    private val fragment: SelfieFragment
) : (SelfieProcessingPhoto?) -> Unit {

    override fun invoke(bundle: SelfieProcessingPhoto?) {
        bundle?.let { safeBundle ->
            val model = fragment.viewModel
            // The context, camera and overlay are read before launch, so the coroutine uses the
            // values from the moment of capture.
            val context = fragment.requireContext()
            val camera = fragment.camera
            val overlay = model.selectedOverlay
            model.viewModelScope.launch {
                model.processPhoto(overlay, safeBundle, camera, context)
            }
        }
    }
}
