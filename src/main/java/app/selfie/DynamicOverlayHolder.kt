/*
 * Holds the views of a dynamic overlay page and tints its loader with the event's primary color.
 * Through recycle it empties the overlay image, so a reused row shows no stale picture.
 */
package app.selfie

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemOverlayDynamicBinding
import app.dialog.Recyclable
import app.event.EventSelection
import coil.clear

class DynamicOverlayHolder(
    val binding: ItemOverlayDynamicBinding
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    init {
        binding.loadingOverlay.layoutTransition.setAnimateParentHierarchy(false)
        binding.loader.indeterminateTintList = EventSelection.primaryColorStateList()
    }

    override fun recycle() {
        // Cancels any pending Coil request first, so a late load cannot refill the image after it
        // is emptied.
        binding.overlayImage.clear()
        binding.overlayImage.setImageDrawable(null)
    }
}
