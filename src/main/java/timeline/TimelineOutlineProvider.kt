package timeline

/** The timeline's app bar outline: the rounded outline the explore header uses. */
typealias TimelineOutlineProvider = explore.RoundedOutlineProvider
