/*
 * Shows the empty state for notifications, made up of a notifications-off image, two texts and a
 * retry button whose click reaches onRetryClick.
 */
package app.viewholder

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyNotificationsBinding as SettingsItemBinding
import app.feature.ui.FragmentClickListener
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.components.EventButton

internal class EmptyNotificationsViewHolder(binding: SettingsItemBinding, onRetryClick: () -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /** The button's action, handed in as onRetryClick, under the name the click listener runs it by. */
    @JvmField val onClick: () -> Unit = onRetryClick

    companion object {
        /**
         * Constant zero, not read anywhere in this class.
         */
        const val emptyCount = 0
    }

    /**
     * The retry listener receives this holder rather than the lambda, so onClick must be set
     * first. It is, because the field initializer above runs before this init block. Each binding
     * field is cast to the view type it is used as, and a view of another type throws
     * ClassCastException here.
     */
    init {
        (binding.icon as EventButton).setOnClickListener(FragmentClickListener(this))
        (binding.control as ImageView).setImageResource(R.drawable.ic_notification_off)
        (binding.message as TextView).setText(R.string.notifications_empty_title)
        (binding.title as TextView).setText(R.string.notifications_empty_subtitle)
        (binding.icon as EventButton).setText(R.string.notifications_empty_button)
    }
}
