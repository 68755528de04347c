/*
 * Builds the pages of the overlay pager from overlays, choosing one of two layouts for each item
 * by isDynamic. A dynamic row also gets a participant-specific bitmap, rendered from a view laid
 * out at 1024 by 1024, next to the overlay image loaded with Coil. A static row only loads the
 * overlay image. participant is read at bind time, so setting it affects only rows bound
 * afterwards.
 */
package app.selfie

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemOverlayDynamicBinding
import app.binding.ItemOverlayImageBinding
import app.event.EventSelection
import app.navigation.ViewUtils
import coil.load
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SelfieOverlay

class SelfieOverlayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val overlays: MutableList<SelfieOverlay> = ArrayList()
    /**
     * When null or lacking details, no participant bitmap is drawn into dynamic rows.
     */
    var participant: Participant? = null

    override fun getItemCount(): Int =
        overlays.size

    /**
     * Type 0 is the dynamic layout and 1 the image layout; onCreateViewHolder tests only for 0, so
     * any other value would get the image layout.
     */
    override fun getItemViewType(position: Int): Int =
        overlays[position].let { if (it.isDynamic) 0 else 1 }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Starts as overlayImage because that id is the one still reported when every other lookup
        // succeeded but overlayImage itself was missing.
        var missingId = R.id.overlayImage
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_overlay_dynamic, parent, false)
            val dynamicOverlayImage = ViewBindings.findChildViewById<ImageView>(view, R.id.dynamicOverlayImage)
            if (dynamicOverlayImage != null) {
                val loader = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loader)
                if (loader != null) {
                    val loadingOverlay = ViewBindings.findChildViewById<FrameLayout>(view, R.id.loadingOverlay)
                    if (loadingOverlay != null) {
                        val overlayImage = ViewBindings.findChildViewById<ImageView>(view, R.id.overlayImage)
                        if (overlayImage != null) {
                            val root = view as FrameLayout
                            return DynamicOverlayHolder(
                                ItemOverlayDynamicBinding(root, dynamicOverlayImage, loader, loadingOverlay, overlayImage, root)
                            )
                        }
                    } else {
                        missingId = R.id.loadingOverlay
                    }
                } else {
                    missingId = R.id.loader
                }
            } else {
                missingId = R.id.dynamicOverlayImage
            }
            // Thrown for the dynamic layout after any failed lookup, naming the id that missingId
            // holds at that point.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_overlay_image, parent, false)
        val loader = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loader)
        if (loader != null) {
            val loadingOverlay = ViewBindings.findChildViewById<FrameLayout>(view, R.id.loadingOverlay)
            if (loadingOverlay != null) {
                val overlayImage = ViewBindings.findChildViewById<ImageView>(view, R.id.overlayImage)
                if (overlayImage != null) {
                    val root = view as FrameLayout
                    return ImageOverlayHolder(ItemOverlayImageBinding(root, loader, loadingOverlay, overlayImage, root))
                }
            } else {
                missingId = R.id.loadingOverlay
            }
        } else {
            missingId = R.id.loader
        }
        // Thrown for the image layout after a failed lookup; a missing overlayImage keeps the
        // initial R.id.overlayImage.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val overlay = overlays[position]
        if (holder is DynamicOverlayHolder) {
            val participant = participant
            // Recycling before binding cancels the previous Coil load on overlayImage, so a reused
            // holder starts empty.
            holder.recycle()
            if (participant != null && participant.details != null) {
                val view = EventSelection.dynamicOverlayData().getOverlayView(holder.binding.root.context, participant)
                // The overlay view is measured and laid out at 1024 by 1024 so it has a size when
                // toBitmap draws it.
                ViewUtils.measureAndLayout(view, 1024, 1024)
                holder.binding.dynamicOverlayImage.setImageBitmap(ViewUtils.toBitmap(view))
            }
            // A placeholder from ViewUtils shows while Coil loads the overlay url, in both row
            // types.
            holder.binding.overlayImage.load(overlay.url) {
                placeholder(ViewUtils.placeholderDrawable(holder.itemView.context))
            }
        } else if (holder is ImageOverlayHolder) {
            holder.binding.overlayImage.load(overlay.url) {
                placeholder(ViewUtils.placeholderDrawable(holder.itemView.context))
            }
        }
    }
}
