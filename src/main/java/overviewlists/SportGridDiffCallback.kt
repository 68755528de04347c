package overviewlists

import app.adapters.SportGridAdapter
import nu.veldezo.event_core.data.model.SportCount

/** [SportDiffCallback] for the sport grid. */
class SportGridDiffCallback(adapter: SportGridAdapter, newItems: List<SportCount>) : SportDiffCallback(adapter, newItems)
