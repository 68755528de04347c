/*
 * Builds and binds a picker filter row. The stored value is shown as the label of the matching
 * option. Taps on the field go to OptionClickListener with the option's answers, and the clear
 * icon routes to ViewClickListener. The picker icon and the clear icon swap visibility depending
 * on whether the field has text, both at bind time and on each change. create inflates the row and
 * looks up every required child view, so a missing one fails before any holder exists.
 */
package filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.mylaps.eventapp.fivekada.R
import contact.ViewClickListener
import app.binding.DateFilterBinding
import app.event.EventSelection
import app.ext.setOnTextChanged
import nu.veldezo.event_core.data.model.FilterOption
import androidx.viewbinding.ViewBindings

class FilterTextPickerViewHolder(
    @JvmField val binding: DateFilterBinding,
    @JvmField val onValueChanged: (String, String) -> Unit
) : FilterViewHolder<String?>(binding) {

    override fun bind(value: String?, option: FilterOption) {
        binding.titleTextView.text = option.title.orEmpty()
        binding.titleContainer.isVisible = option.title != null
        binding.editText.hint = option.hint.orEmpty()
        // Without options, this bind clears the click listener on the field.
        binding.editText.setOnClickListener(option.options?.let { answers ->
            OptionClickListener(this, answers, option)
        })
        binding.editText.apply {
            // A value that matches no answer, or a null answer list, shows empty text. For
            // example, value "5k" with an answer labelled "5 km" shows "5 km".
            val text = option.options?.find { it.value == value }?.label ?: ""
            setText(text)
            setOnTextChanged {
                // this.text reads the field's own current text, so the picker icon reappears once
                // the field is emptied.
                binding.iconImageView.isVisible = this.text.isEmpty()
                binding.clearIconImageView.isVisible = it.isNotEmpty()
            }
        }
        // Visibility is set again here because the text listener was attached after setText and
        // did not see that text.
        binding.iconImageView.isVisible = binding.editText.text.isEmpty()
        binding.clearIconImageView.apply {
            imageTintList = EventSelection.getSelectedEventColorStateList()
            isVisible = binding.editText.text.isNotEmpty()
            setOnClickListener(ViewClickListener(this@FilterTextPickerViewHolder, option))
        }
    }

    companion object {

        /** Read by OptionClickListener when it opens the picker; no flag is set. */
        const val DEFAULT_FLAG = 0

        /**
         * The inflated root is cast to LinearLayout, so a layout with another root type throws at
         * this point.
         */
        fun create(parent: ViewGroup, onValueChanged: (String, String) -> Unit): FilterTextPickerViewHolder {
            // attachToRoot is false, which leaves attaching the row to the RecyclerView.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_filter_text_picker, parent, false)

            // Names the first view the inflated layout lacks
            fun missingView(id: Int): NullPointerException =
                NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

            // Each lookup throws a NullPointerException naming the missing resource, so a layout
            // mismatch surfaces at creation rather than at bind.
            val clearIconImageView = ViewBindings.findChildViewById<View>(view, R.id.clear_icon_image_view) as ImageView?
                ?: throw missingView(R.id.clear_icon_image_view)
            val editText = ViewBindings.findChildViewById<View>(view, R.id.editText) as EditText?
                ?: throw missingView(R.id.editText)
            val iconImageView = ViewBindings.findChildViewById<View>(view, R.id.iconImageView) as ImageView?
                ?: throw missingView(R.id.iconImageView)
            val infoButton = ViewBindings.findChildViewById<View>(view, R.id.info_button) as ImageView?
                ?: throw missingView(R.id.info_button)
            val titleContainer = ViewBindings.findChildViewById<View>(view, R.id.titleContainer) as LinearLayout?
                ?: throw missingView(R.id.titleContainer)
            val titleTextView = ViewBindings.findChildViewById<View>(view, R.id.titleTextView) as TextView?
                ?: throw missingView(R.id.titleTextView)

            return FilterTextPickerViewHolder(
                binding = DateFilterBinding(
                    view as LinearLayout,
                    clearIconImageView = clearIconImageView,
                    editText = editText,
                    iconImageView = iconImageView,
                    infoButton = infoButton,
                    titleContainer = titleContainer,
                    titleTextView = titleTextView,
                ),
                onValueChanged = onValueChanged
            )
        }
    }
}
