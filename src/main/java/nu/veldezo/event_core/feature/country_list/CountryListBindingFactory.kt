/*
 * Builds the country list screen's view binding from its root view. It finds the close button, the
 * recycler and the toolbar by ID, and throws a NullPointerException naming the first one missing.
 * It then casts the root to ConstraintLayout and wraps it with the three views in a
 * FragmentCountryListBinding.
 */
package nu.veldezo.event_core.feature.country_list

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.databinding.FragmentCountryListBinding

class CountryListBindingFactory : (View) -> FragmentCountryListBinding {

    override fun invoke(view: View): FragmentCountryListBinding {
        val close: EventActionButton? = view.findViewById(R.id.close)
        val recycler: RecyclerView? = view.findViewById(R.id.recycler)
        val toolbar: LinearLayout? = view.findViewById(R.id.toolbar)
        // The checks follow lookup order, so when several views are missing only the first one,
        // starting with close, appears in the message.
        return if (close == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.close)}"
            )
        } else if (recycler == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.recycler)}"
            )
        } else if (toolbar == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}"
            )
        } else {
            // This is reached only when all three views exist. The root must be a
            // ConstraintLayout, or the cast throws ClassCastException, and the arguments must stay
            // in the binding constructor's positional order.
            FragmentCountryListBinding(
                view as ConstraintLayout,
                close,
                recycler,
                toolbar
            )
        }
    }
}
