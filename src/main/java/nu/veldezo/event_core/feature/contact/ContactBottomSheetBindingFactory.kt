/*
 * Builds the contact bottom sheet's view binding from an already inflated root view. It looks up
 * sixteen child views by ID and checks them one by one, in declaration order. The first one
 * missing stops the build with a NullPointerException that names its resource. Only when all
 * sixteen exist is the root cast to NestedScrollView and wrapped with them in a
 * FragmentContactBottomSheetBinding. ContactBottomSheetFragment passes an instance to its
 * viewBinding delegate.
 */
package nu.veldezo.event_core.feature.contact

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentContactBottomSheetBinding

/**
 * Implementing the function type (View) -> FragmentContactBottomSheetBinding lets an instance be
 * passed wherever such a function is expected, as the fragment does with viewBinding.
 */
class ContactBottomSheetBindingFactory : (View) -> FragmentContactBottomSheetBinding {

    /**
     * All lookups run before any check, and each result is kept nullable, because findViewById
     * returns null when neither the view nor any descendant carries the ID.
     */
    override fun invoke(view: View): FragmentContactBottomSheetBinding {
        val actionButton: EventButton? = view.findViewById(R.id.actionButton)
        val addressHeader: TextView? = view.findViewById(R.id.addressHeader)
        val container: FrameLayout? = view.findViewById(R.id.container)
        val content: LinearLayout? = view.findViewById(R.id.content)
        val email: TextView? = view.findViewById(R.id.email)
        val emailContainer: RelativeLayout? = view.findViewById(R.id.emailContainer)
        val imageEmail: ImageView? = view.findViewById(R.id.imageEmail)
        val imagePhone: ImageView? = view.findViewById(R.id.imagePhone)
        val loader: ProgressBar? = view.findViewById(R.id.loader)
        val organization: TextView? = view.findViewById(R.id.organization)
        val phone: TextView? = view.findViewById(R.id.phone)
        val phoneContainer: RelativeLayout? = view.findViewById(R.id.phoneContainer)
        val postalcode: TextView? = view.findViewById(R.id.postalcode)
        val socialContainer: LinearLayout? = view.findViewById(R.id.socialContainer)
        val street: TextView? = view.findViewById(R.id.street)
        val text: TextView? = view.findViewById(R.id.text)
        // The branches test in the same order as the lookups, so only the first missing view is
        // reported: if both email and phone are absent, the message names email. Each throw has
        // type Nothing, so the whole if expression still has the binding's type and can be
        // returned.
        return if (actionButton == null) {
            // getResourceName turns the integer ID into its full resource name, so the message
            // shows which layout entry is missing rather than a raw number.
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.actionButton)}"
            )
        } else if (addressHeader == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.addressHeader)}"
            )
        } else if (container == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.container)}"
            )
        } else if (content == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.content)}"
            )
        } else if (email == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.email)}"
            )
        } else if (emailContainer == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.emailContainer)}"
            )
        } else if (imageEmail == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.imageEmail)}"
            )
        } else if (imagePhone == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.imagePhone)}"
            )
        } else if (loader == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.loader)}"
            )
        } else if (organization == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.organization)}"
            )
        } else if (phone == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.phone)}"
            )
        } else if (phoneContainer == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.phoneContainer)}"
            )
        } else if (postalcode == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.postalcode)}"
            )
        } else if (socialContainer == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.socialContainer)}"
            )
        } else if (street == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.street)}"
            )
        } else if (text == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.text)}"
            )
        } else {
            // This branch runs only when no lookup returned null, so smart casts hand over
            // non-null views. The root must really be a NestedScrollView, or the cast throws
            // ClassCastException. The arguments are positional, so swapping two of the same type,
            // such as email and phone, would still compile but bind the wrong views.
            FragmentContactBottomSheetBinding(
                view as NestedScrollView,
                actionButton,
                addressHeader,
                container,
                content,
                email,
                emailContainer,
                imageEmail,
                imagePhone,
                loader,
                organization,
                phone,
                phoneContainer,
                postalcode,
                socialContainer,
                street,
                text
            )
        }
    }
}
