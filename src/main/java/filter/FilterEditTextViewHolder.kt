/*
 * Binds a free-text filter row. It shows the option's title and hint and fills the field with the
 * current value. Each edit is passed to onValueChanged with the option id, and the clear icon is
 * shown only while the field holds text.
 */
package filter

import androidx.core.view.isVisible
import contact.ViewClickListener
import app.binding.DateFilterBinding
import app.event.EventSelection
import app.ext.setOnTextChanged
import nu.veldezo.event_core.data.model.FilterOption

class FilterEditTextViewHolder(
    private val binding: DateFilterBinding,
    @JvmField val onValueChanged: (String, String) -> Unit
) : FilterViewHolder<String?>(binding) {

    override fun bind(value: String?, option: FilterOption) {
        binding.titleTextView.text = option.title.orEmpty()
        // The title row is hidden only when the title is null; an empty title still leaves the row
        // visible.
        binding.titleContainer.isVisible = option.title != null
        binding.editText.hint = option.hint.orEmpty()
        binding.editText.setText(value.orEmpty())
        binding.editText.setOnTextChanged {
            binding.clearIconImageView.isVisible = it.isNotEmpty()
            onValueChanged(option.id, it)
        }

        binding.clearIconImageView.apply {
            imageTintList = EventSelection.getSelectedEventColorStateList()
            setOnClickListener(ViewClickListener(this@FilterEditTextViewHolder, option))
            isVisible = !value.isNullOrEmpty()
        }
    }
}
