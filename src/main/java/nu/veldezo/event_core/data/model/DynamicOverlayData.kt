/*
 * Defines two overlay variants, each with a button label resource, a method that inflates and
 * fills an overlay view for a participant, and the navigation target the button leads to. Both
 * methods read only the participant passed in, so they share no state and can be called in either
 * order.
 */
package nu.veldezo.event_core.data.model

import app.navigation.ShareResultDirections

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.viewbinding.ViewBindings

import com.mylaps.eventapp.fivekada.R

@Keep
sealed class DynamicOverlayData(@StringRes val buttonTextRes: Int) {
    abstract fun getOverlayView(context: Context, participant: Participant): View
    abstract fun getNavDirections(participant: Participant): NavDirections

    object TracxOverlay : DynamicOverlayData(R.string.general_share_result) {
        override fun getOverlayView(context: Context, participant: Participant): View {
            // Inflating with a null parent drops the root's XML layout params; the caller places
            // the returned view.
            val inflater = LayoutInflater.from(context).inflate(R.layout.overlay_selfie, null, false)

            // Every child view is required; a missing one fails with its resource name
            val distanceView = ViewBindings.findChildViewById<TextView>(inflater, R.id.distance)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflater.resources.getResourceName(R.id.distance)
                )
            // The divider is only checked for existence and is never written to.
            ViewBindings.findChildViewById<View>(inflater, R.id.divider)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflater.resources.getResourceName(R.id.divider)
                )
            val participantInfoView = ViewBindings.findChildViewById<TextView>(inflater, R.id.text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflater.resources.getResourceName(R.id.text)
                )
            val timeView = ViewBindings.findChildViewById<TextView>(inflater, R.id.time)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflater.resources.getResourceName(R.id.time)
                )

            // The layout root must be a FrameLayout, otherwise this cast throws
            // ClassCastException.
            val rootView = inflater as FrameLayout

            val participantFullName = participant.fullName
            // A participant with no race gets an empty race name in the title rather than null.
            val raceName = participant.race?.name.orEmpty()

            participantInfoView.text = context.getString(
                R.string.dynamic_overlay_title,
                participantFullName,
                raceName,
            )

            distanceView.text = participant.getFormattedDistance(context)
            // The finish time is assigned as returned, so a null clears the text, unlike the
            // Juichmoment overlay, which substitutes a fallback.
            timeView.text = participant.getFormattedFinishTime()

            return rootView
        }

        override fun getNavDirections(participant: Participant): NavDirections {
            // Passes only the participant id to the share destination.
            return ShareResultDirections(participant.id)
        }
    }

    object JuichmomentOverlay : DynamicOverlayData(R.string.general_juichmoment) {
        override fun getOverlayView(context: Context, participant: Participant): View {
            val inflater = LayoutInflater.from(context)
                .inflate(R.layout.overlay_selfie_juichmoment, null, false)

            // Every child view is required; a missing one fails with its resource name
            val participantInfoView = ViewBindings.findChildViewById<TextView>(inflater, R.id.text)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflater.resources.getResourceName(R.id.text)
                )
            val timeView = ViewBindings.findChildViewById<TextView>(inflater, R.id.time)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflater.resources.getResourceName(R.id.time)
                )

            val rootView = inflater as FrameLayout

            // Shows only the first name, not the full name used by the Tracx overlay.
            val participantFirstName = participant.first_name
            participantInfoView.text = participantFirstName

            // A missing finish time shows as 00:00:00, giving text such as 00:00:00 - followed by
            // the distance.
            val finishTime = participant.getFormattedFinishTime() ?: "00:00:00"
            val formattedDistance = participant.getFormattedDistance(context)

            timeView.text = "$finishTime - $formattedDistance"

            return rootView
        }

        override fun getNavDirections(participant: Participant): NavDirections {
            // Linked participants go straight to the selfie destination; others are sent to the
            // create-profile bottom sheet.
            return if (participant.is_linked_participant) {
                ActionOnlyNavDirections(R.id.action_global_selfie)
            } else {
                ActionOnlyNavDirections(R.id.action_global_selfieCreateProfileBottomSheetFragment)
            }
        }
    }
}
