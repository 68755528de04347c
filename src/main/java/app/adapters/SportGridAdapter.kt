package app.adapters

import nu.veldezo.event_core.data.model.Sport

/** The sports as a grid, used when there are too few of them to scroll: the same tiles as [SportListAdapter]. */
class SportGridAdapter(onSelect: (Sport) -> Unit) : SportListAdapter(onSelect)
