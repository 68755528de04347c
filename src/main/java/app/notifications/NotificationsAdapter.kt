package app.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.DualTextBinding
import app.binding.NotificationItemBinding
import app.binding.EmptyNotificationsBinding as SettingsItemBinding
import app.event.EventSelection
import coil.clear
import app.placeholder.PlaceholderViewHolders
import app.ui.formatTime
import app.ui.toRelativeTimeString
import app.viewholder.AnalyzeButtonViewHolder
import app.viewholder.ButtonViewHolder
import app.viewholder.EmptyNotificationsViewHolder
import app.viewholder.ImageTintViewHolder
import app.viewholder.LiveTrackingAltViewHolder
import app.viewholder.LiveTrackingViewHolder
import app.viewholder.PlainRowViewHolder
import app.viewholder.PlainViewHolder
import coil.load
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.feature.notifications.NotificationHeader

/**
 * onRetryClick fires when a placeholder row is bound. onLoadNextClick goes to the empty-state row.
 */
class NotificationsAdapter(
    onNotify: (Notification) -> Unit,
    onSettings: () -> Unit,
    onScrollEnd: (() -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The callbacks under the names the rows call them by: a notification's tap, the empty
    // state's settings button, and the load-next row reached at the end of the list.
    private val onNotificationClick = onNotify
    private val onLoadNextClick = onSettings
    private val onRetryClick = onScrollEnd

    @JvmField val items = mutableListOf<Any>()

    /** The rows as shown: headers, notifications and the load-next or empty marker. */
    val currentList: List<Any> get() = items

    override fun getItemCount() = items.size

    /**
     * These numbers are view types that onCreateViewHolder matches one to one. A value changed
     * here without its branch there falls through to a placeholder row.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = items[position]) {
            is NotificationHeader -> 1
            is Notification.OfficialResults -> 1677025954
            is Notification.ParticipantStarted -> -1451494539
            is Notification.ParticipantPassed -> -1535193348
            is Notification.ParticipantFinished -> 257846270
            is Notification.Article -> -732377866
            is Notification.General -> -80148248
            is String -> if (item == "load_next") 2 else 3
            else -> -1
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each holder type is created for exactly one item type. The casts below hold only while
        // getItemViewType and onCreateViewHolder agree.
        when (holder) {
            is PlainRowViewHolder -> {
                item as NotificationHeader

                holder.binding.secondaryText.setText(item.textRes)
            }

            is PlainViewHolder -> {
                item as Notification.General

                holder.binding.image.apply {
                    // A recycled holder may still have a request in flight for its previous item.
                    // Disposing it and clearing the drawable keeps that image from showing on this
                    // item.
                    clear()
                    setImageDrawable(null)

                    // When imageUrl is null, EventSelection.selectedEventName is loaded instead.
                    // The image and its container are hidden only when both are null.
                    val image = item.imageUrl ?: EventSelection.selectedEventName
                    image?.let {
                        // Load image
                        load(it)
                    }

                    isVisible = image != null

                    holder.binding.imageContainer.isVisible = image != null
                }

                (holder.binding.button as TextView).text = item.title
                holder.binding.firstText.text = item.message
                holder.binding.secondText.text = item.createdAt.toRelativeTimeString(holder.binding.root.context)

                // The unread indicator shows only while readAt is null.
                holder.binding.indicator.isVisible = item.readAt == null
            }

            is ButtonViewHolder -> {
                item as Notification.OfficialResults

                holder.binding.image.apply {
                    clear()
                    setImageDrawable(null)

                    val image = item.imageUrl ?: EventSelection.selectedEventName
                    image?.let {
                        // Load image
                        load(it)
                    }

                    isVisible = image != null

                    holder.binding.imageContainer.isVisible = image != null
                }

                holder.binding.secondText.text = item.title
                holder.binding.firstText.text = item.createdAt.formatTime()

                holder.binding.indicator.isVisible = item.readAt == null
            }

            is LiveTrackingAltViewHolder -> {
                item as Notification.ParticipantStarted

                holder.binding.image.apply {
                    clear()
                    setImageDrawable(null)

                    item.participant.profile?.imageUrl?.let { image ->
                        // Load image
                        load(image)
                    }
                }

                holder.binding.firstText.text = item.participant.name
                // The name shows only when there is no profile image, in place of the picture.
                holder.binding.firstText.isVisible = item.participant.profile?.imageUrl == null

                (holder.binding.button as TextView).text = item.title
                holder.binding.secondText.text = item.createdAt.toRelativeTimeString(holder.binding.root.context)

                holder.binding.indicator.isVisible = item.readAt == null
            }

            is LiveTrackingViewHolder -> {
                item as Notification.ParticipantPassed

                holder.binding.image.apply {
                    clear()
                    setImageDrawable(null)

                    item.participant.profile?.imageUrl?.let { image ->
                        // Load image
                        load(image)
                    }
                }

                holder.binding.firstText.text = item.participant.name
                holder.binding.firstText.isVisible = item.participant.profile?.imageUrl == null

                (holder.binding.button as TextView).text = item.title
                holder.binding.secondText.text = item.createdAt.toRelativeTimeString(holder.binding.root.context)

                holder.binding.indicator.isVisible = item.readAt == null
            }

            is AnalyzeButtonViewHolder -> {
                item as Notification.ParticipantFinished

                holder.binding.image.apply {
                    clear()
                    setImageDrawable(null)

                    item.participant.profile?.imageUrl?.let { image ->
                        // Load image
                        load(image)
                    }
                }

                holder.binding.firstText.text = item.participant.name
                holder.binding.firstText.isVisible = item.participant.profile?.imageUrl == null

                (holder.binding.button as TextView).text = item.title
                holder.binding.secondText.text = item.createdAt.toRelativeTimeString(holder.binding.root.context)

                holder.binding.indicator.isVisible = item.readAt == null
            }

            is ImageTintViewHolder -> {
                item as Notification.Article

                holder.binding.image.apply {
                    clear()
                    setImageDrawable(null)

                    val image = item.imageUrl ?: EventSelection.selectedEventName
                    image?.let {
                        // Load image
                        load(it)
                    }

                    isVisible = image != null

                    holder.binding.imageContainer.isVisible = image != null
                }

                (holder.binding.button as TextView).text = item.title
                holder.binding.firstText.text = item.message
                holder.binding.secondText.text = item.createdAt.toRelativeTimeString(holder.binding.root.context)

                holder.binding.indicator.isVisible = item.readAt == null
            }

            is PlaceholderViewHolders -> {
                // Runs on every bind of the placeholder, including after it scrolls back into
                // view.
                onRetryClick?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Click lambdas index items at the position passed when clicked, so that position must
        // point into the current list.
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_notification_header, parent, false)
                    ?: throw NullPointerException("rootView")
                // The header layout's root must itself be a TextView; it fills both text slots of
                // the binding.
                val textView = view as TextView
                PlainRowViewHolder(DualTextBinding(textView, textView, 0))
            }

            -1451494539 -> LiveTrackingAltViewHolder(
                NotificationItemBinding.inflateParticipant(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick = { onNotificationClick(items[it] as Notification.ParticipantStarted) }
            )

            -1535193348 -> LiveTrackingViewHolder(
                NotificationItemBinding.inflateParticipant(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick = { onNotificationClick(items[it] as Notification.ParticipantPassed) }
            )

            257846270 -> AnalyzeButtonViewHolder(
                NotificationItemBinding.inflateParticipant(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick = { onNotificationClick(items[it] as Notification.ParticipantFinished) }
            )

            -732377866 -> ImageTintViewHolder(
                NotificationItemBinding.inflateGeneral(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick = { onNotificationClick(items[it] as Notification.Article) }
            )

            1677025954 -> {
                val onButtonClick: (Int) -> Unit = { onNotificationClick(items[it] as Notification.OfficialResults) }
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_notification_official_results, parent, false)
                // Binds the layout's views; the first missing one is reported by its id
                var missingId = R.id.button
                // missingId is set before each lookup, so the exception below names the first view
                // the layout lacks.
                val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button)
                if (button != null) {
                    missingId = R.id.guideline70
                    val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline70)
                    if (guideline != null) {
                        missingId = R.id.image
                        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                        if (image != null) {
                            missingId = R.id.indicator
                            val indicator = ViewBindings.findChildViewById<ImageView>(view, R.id.indicator)
                            if (indicator != null) {
                                missingId = R.id.space
                                val space = ViewBindings.findChildViewById<Space>(view, R.id.space)
                                if (space != null) {
                                    missingId = R.id.time
                                    val time = ViewBindings.findChildViewById<TextView>(view, R.id.time)
                                    if (time != null) {
                                        missingId = R.id.title
                                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                        if (title != null) {
                                            // The layout's root must be a CardView.
                                            val binding = NotificationItemBinding(
                                                view as CardView,
                                                button,
                                                guideline,
                                                image,
                                                indicator,
                                                space,
                                                time,
                                                title
                                            )
                                            return ButtonViewHolder(binding, onClick = onButtonClick)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            -80148248 -> PlainViewHolder(
                NotificationItemBinding.inflateGeneral(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // Every string other than "load_next" lands here, and its retry action calls
            // onLoadNextClick.
            3 -> EmptyNotificationsViewHolder(
                binding = SettingsItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onRetryClick = onLoadNextClick,
            )

            else -> PlaceholderViewHolders.create(parent)
        }
    }
}
