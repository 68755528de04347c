package holders

/** The own profile's row in the following carousel: a progress row holder with its ticker handler. */
typealias ProfileProgressViewHolder = app.viewholders.DonutProgressViewHolder
