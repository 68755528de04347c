/*
 * Builds a FragmentImageOverlayBinding from an inflated view by looking up six required child
 * views in a fixed order and stopping at the first one that is missing. Each view that is found is
 * passed into the binding. If any lookup returns null, that view's id is turned into its resource
 * name and reported in a NullPointerException.
 */
package nu.veldezo.event_core.feature.image_overlay

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.components.EventButton
import app.binding.FragmentImageOverlayBinding

object Binder2 : (View) -> FragmentImageOverlayBinding {

    override fun invoke(view: View): FragmentImageOverlayBinding {
        // Id of the view that is looked up last, reported when it is missing
        var id = R.id.button
        val button = ViewBindings.findChildViewById<EventButton>(view, R.id.button)
        if (button != null) {
            id = R.id.image
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
            if (image != null) {
                id = R.id.progress
                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                if (progress != null) {
                    id = R.id.text
                    val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
                    if (text != null) {
                        id = R.id.title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                        if (title != null) {
                            id = R.id.topTitle
                            val top_title = ViewBindings.findChildViewById<TextView>(view, R.id.topTitle)
                            if (top_title != null) {
                                // The root view is cast to ConstraintLayout, so a root of another
                                // type throws ClassCastException instead of the missing-view
                                // error.
                                return FragmentImageOverlayBinding(view as ConstraintLayout, button, image, progress, text, title, top_title)
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returned null, and id still holds that view's id;
        // for example, a missing image leaves R.id.image.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
