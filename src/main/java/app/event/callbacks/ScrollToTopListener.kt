/*
 * Shows or hides a scroll-to-top button on six list screens as their lists scroll. The typed
 * public constructors limit callers to the six supported fragments, and onScrollChange then
 * branches on the runtime type to reach that fragment's list and button bindings. Visibility
 * depends only on the list's first visible item position. The scroll offsets passed in are never
 * read.
 */
package app.event.callbacks

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * The fragment is held as Any so that one field can serve every screen. Only the typed
 * constructors below can reach this private one.
 */
class ScrollToTopListener private constructor(private val fragment: Any) : View.OnScrollChangeListener {

    constructor(fragment: SearchEventsFragment) : this(fragment as Any)

    constructor(fragment: FindParticipantsFragment) : this(fragment as Any)

    constructor(fragment: SearchParticipantsFragment) : this(fragment as Any)

    constructor(fragment: RankingListFragment) : this(fragment as Any)

    constructor(fragment: SearchRankingFragment) : this(fragment as Any)

    constructor(fragment: TimelineFragment) : this(fragment as Any)

    /**
     * Shows the fragment's scroll-to-top button once its list has scrolled past the
     * first items, and hides it otherwise.
     */
    override fun onScrollChange(
        view: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Each branch casts the list's layout manager to LinearLayoutManager. A list with another
        // manager type, or with none, therefore throws here. On an empty list
        // findFirstVisibleItemPosition returns -1, which hides the button.
        when (fragment) {
            is SearchEventsFragment -> {
                val layoutManager = fragment.binding.list.layoutManager as LinearLayoutManager
                // The events search uses a lower threshold than the other screens. A first visible
                // position of 2 shows the button, while a position of 1 hides it.
                if (layoutManager.findFirstVisibleItemPosition() > 1) {
                    fragment.binding.scrollToTopButton.visibility = View.VISIBLE
                } else {
                    fragment.binding.scrollToTopButton.visibility = View.GONE
                }
            }
            is FindParticipantsFragment -> {
                val layoutManager = fragment.binding.list.layoutManager as LinearLayoutManager
                // The other five screens show the button only from position 3 onward. At positions
                // 0 to 2 it is GONE, so it takes no layout space.
                if (layoutManager.findFirstVisibleItemPosition() > 2) {
                    fragment.binding.scrollToTopButton.visibility = View.VISIBLE
                } else {
                    fragment.binding.scrollToTopButton.visibility = View.GONE
                }
            }
            is SearchParticipantsFragment -> {
                // This screen and SearchRankingFragment both read a list binding named
                // participantsList.
                val layoutManager = fragment.binding.participantsList.layoutManager as LinearLayoutManager
                if (layoutManager.findFirstVisibleItemPosition() > 2) {
                    fragment.binding.scrollToTopButton.visibility = View.VISIBLE
                } else {
                    fragment.binding.scrollToTopButton.visibility = View.GONE
                }
            }
            is RankingListFragment -> {
                val layoutManager = fragment.binding.rankingList.layoutManager as LinearLayoutManager
                if (layoutManager.findFirstVisibleItemPosition() > 2) {
                    fragment.binding.scrollToTopButton.visibility = View.VISIBLE
                } else {
                    fragment.binding.scrollToTopButton.visibility = View.GONE
                }
            }
            is SearchRankingFragment -> {
                val layoutManager = fragment.binding.participantsList.layoutManager as LinearLayoutManager
                if (layoutManager.findFirstVisibleItemPosition() > 2) {
                    fragment.binding.scrollToTopButton.visibility = View.VISIBLE
                } else {
                    fragment.binding.scrollToTopButton.visibility = View.GONE
                }
            }
            is TimelineFragment -> {
                // On the timeline, the list binding is feedItems.
                val layoutManager = fragment.binding.feedItems.layoutManager as LinearLayoutManager
                if (layoutManager.findFirstVisibleItemPosition() > 2) {
                    fragment.binding.scrollToTopButton.visibility = View.VISIBLE
                } else {
                    fragment.binding.scrollToTopButton.visibility = View.GONE
                }
            }
        }
    }
}
