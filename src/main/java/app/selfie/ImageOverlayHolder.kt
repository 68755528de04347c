/*
 * Holds the views of a static image overlay page; unlike the dynamic holder it has no recycle
 * step, so its image changes only with the next load.
 */
package app.selfie

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemOverlayImageBinding
import app.event.EventSelection

class ImageOverlayHolder(
    val binding: ItemOverlayImageBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.loadingOverlay.layoutTransition.setAnimateParentHierarchy(false)
        binding.loader.indeterminateTintList = EventSelection.primaryColorStateList()
    }
}
