package app.ext

/**
 * [dpToPx] read as a property, the form the explore page's outline uses.
 */
val Int.dpToPx: Int get() = dpToPx(this)
