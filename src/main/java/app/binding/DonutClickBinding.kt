package app.binding

/** The add-participant row's binding, under the name ClickableViewHolder reads it by. */
typealias DonutClickBinding = databinding.PlaceholderItemBinding
