package timeline

/** The timeline's app bar outline under the name the screen uses. */
typealias TimelineOutlineProvider = app.timeline.RoundedOutlineProvider
