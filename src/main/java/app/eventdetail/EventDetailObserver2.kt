/*
 * Binds the observed event onto the detail sheet's views on each change, covering images, texts,
 * flag, link buttons, a footer that depends on the race state, and the action button. Null updates
 * are ignored, so the last event stays on screen. Every update rebuilds the click listeners with
 * the current event.
 */
package app.eventdetail

import android.view.View
import androidx.lifecycle.Observer
import coil.load
import app.ext.onLaidOut
import com.mylaps.eventapp.fivekada.R
import java.time.Duration
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

class EventDetailObserver2<T> internal constructor(
    private val fragment: EventDetailBottomSheetFragment,
) : Observer<T> {
    override fun onChanged(value: T) {
        if (value == null) return
        // This is an unchecked cast: any value that is not an Event throws ClassCastException
        // here.
        val event = value as Event
        fragment.binding.apply {
            image.load(event.imageUrl)
            logo.load(event.logoUrl)
            avatar.setImageResource(if (event.isFavorite) R.drawable.ic_star else R.drawable.ic_star_line)
            description.text = event.description ?: ""
            bannerText.text = event.name
            titleText.text = event.formatDateFrom()
            status.text = event.city
            // The separator bullet shows only when both the formatted start date and the city are
            // non-empty.
            bullet.visibility = if (event.formatDateFrom().isNotEmpty() && event.city.isNotEmpty()) View.VISIBLE else View.GONE
            if (event.description != null) {
                description.visibility = View.VISIBLE
                // Fades the description to full opacity over 200 ms after a 100 ms delay.
                description.animate().alpha(1f)
                    .setDuration(200L)
                    .setStartDelay(100L)
                    .start()
            } else description.visibility = View.GONE
            // A TextView has a line count only after layout, so the three-line check waits for
            // layout.
            description.onLaidOut(ReadMoreToggler(fragment))
            badge.setImageResource(event.country.flagResource)
            websiteButton.setOnClickListener(
                EventDetailLinkClickListener(
                    fragment,
                    event,
                    0
                )
            )
            websiteButton.visibility = if (event.website != null) View.VISIBLE else View.GONE
            websiteDivider.visibility = if (event.website != null) View.VISIBLE else View.GONE
            registerButton.setOnClickListener(
                EventDetailLinkClickListener(
                    fragment,
                    event,
                    1
                )
            )
            registerButton.visibility = if (event.registerUrl != null) View.VISIBLE else View.GONE
            registerDivider.visibility = if (event.registerUrl != null) View.VISIBLE else View.GONE
            // A missing runner count shows as 0. The count is visible only during the race.
            footerParticipantsAmount.text = event.activeRunnerCount?.toString() ?: "0"
            when (event.state) {
                RaceState.BEFORE -> {
                    footerIcon.visibility = View.GONE
                    footerParticipantsAmount.visibility = View.GONE
                    // Days until the start, truncated and never below zero. A start 2.5 days ahead
                    // shows 2, and a past start shows 0.
                    var duration: Duration =
                        Duration.between(ZonedDateTime.now(), event.dateFrom ?: ZonedDateTime.now())
                    if (duration.isNegative) duration = Duration.ZERO
                    // This is written as this.value because plain value would mean the observed
                    // parameter. Here it is the binding's text view.
                    this.value.text = fragment.getString(
                        R.string.event_detail_footer_text_before,
                        duration.toDays()
                    )
                }
                RaceState.DURING -> {
                    footerIcon.visibility = View.GONE
                    footerParticipantsAmount.visibility = View.VISIBLE
                    this.value.setText(R.string.event_detail_footer_text_during)
                }
                RaceState.AFTER -> {
                    footerIcon.visibility = View.VISIBLE
                    footerParticipantsAmount.visibility = View.GONE
                    this.value.setText(R.string.event_detail_footer_text_after)
                }
            }

            actionButton.apply {
                // A matching application id offers joining, with no icon. Any other case,
                // including a null application when the configured id is not null, offers the Play
                // Store.
                if (event.application?.id == fragment.configBridge.applicationId) {
                    setIcon(null)
                    setText(R.string.event_detail_footer_button_join_event)
                    setOnClickListener(EventDetailLinkClickListener(fragment, event, 2))
                } else {
                    setIcon(R.drawable.ic_play_store)
                    setText(R.string.event_detail_footer_button_play_store)
                    setOnClickListener(EventDetailLinkClickListener(fragment, event, 3))
                }
            }

        }
    }
}
