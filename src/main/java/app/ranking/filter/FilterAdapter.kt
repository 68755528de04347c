/*
 * Turns a list of filter options into a RecyclerView of editable rows, one row per option, each
 * built from the layout that matches its filter type. An option's type ordinal serves as the view
 * type. onCreateViewHolder uses it to pick the holder and layout, and onBindViewHolder gives each
 * holder the option plus its current value from the values map, looked up by the option's key.
 * Holders report edits through valueChangedListener. Button rows instead go through
 * buttonClickListener, which adds the key's current value and the screen type before calling
 * filterChangedListener. Rows appear only after submitList fills the option list.
 */
package app.ranking.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterButtonBinding as ButtonBinding
import app.binding.DateFilterBinding
import app.binding.DualSwitchBinding
import app.binding.SliderFilterBinding as SettingsItemBinding
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import com.mylaps.eventapp.fivekada.R
import androidx.viewbinding.ViewBindings
import filter.ButtonFilterViewHolder
import filter.DateFilterViewHolder
import filter.FilterEditTextViewHolder
import filter.FilterSliderViewHolder
import filter.FilterSwitchViewHolder
import filter.FilterTextPickerViewHolder
import filter.FilterViewHolder
import filter.RangeFilterViewHolder
import nu.veldezo.event_core.components.FilterButton
import nu.veldezo.event_core.components.SwitchItem
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.FilterType
import java.util.Objects

/**
 * Holds no row state beyond the public option list and value map, so callers that change either
 * directly must also notify the adapter for the rows to refresh.
 */
class FilterAdapter(
    val valueChangedListener: (key: String, value: String?) -> Unit,
    val filterChangedListener: (String, String?, FilterScreenType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; adapter positions index straight into this list, and submitList is
     * the only method here that changes it.
     */
    val options = mutableListOf<FilterOption>()
    /**
     * Current value per option key. Nothing in this class writes it, so it is filled from outside,
     * and a key with no entry binds as null.
     */
    val values = mutableMapOf<String, String?>()

    /**
     * Reads the value at click time rather than bind time, so a value stored after binding is
     * still sent. For example, with values["sort"] = "time", a click on key "sort" calls
     * filterChangedListener("sort", "time", type).
     */
    val buttonClickListener: (String, FilterScreenType) -> Unit = { key, type ->
        filterChangedListener(key, values[key], type)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    /**
     * The enum ordinal is the view type, and onCreateViewHolder matches against the same ordinals,
     * so reordering FilterType constants changes both sides together.
     */
    override fun getItemViewType(position: Int): Int {
        return this.options[position].type.ordinal
    }

    /**
     * The cast assumes every holder from onCreateViewHolder is a FilterViewHolder of String?. A
     * holder of any other type fails here with ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterViewHolder<String?>).bind(this.values[this.options[position].key], this.options[position])
    }

    // Same failure as a generated view binding when a required child view is absent
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Most branches inflate a layout and look up each child by ID. A missing child throws through
     * missingView, and a child of the wrong class throws ClassCastException from the nullable
     * cast.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Text input rows reuse the date filter binding class on their own layout, with 1 as
            // its final argument where the date branch passes 0.
            FilterType.TEXT_INPUT.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_filter_text_input, parent, false)
                val clearIconImageView = ViewBindings.findChildViewById(view, R.id.clear_icon_image_view) as ImageView?
                    ?: throw missingView(view, R.id.clear_icon_image_view)
                val editText = ViewBindings.findChildViewById(view, R.id.editText) as EditText?
                    ?: throw missingView(view, R.id.editText)
                val iconImageView = ViewBindings.findChildViewById(view, R.id.iconImageView) as ImageView?
                    ?: throw missingView(view, R.id.iconImageView)
                val infoButton = ViewBindings.findChildViewById(view, R.id.info_button) as ImageView?
                    ?: throw missingView(view, R.id.info_button)
                val titleContainer = ViewBindings.findChildViewById(view, R.id.titleContainer) as LinearLayout?
                    ?: throw missingView(view, R.id.titleContainer)
                val titleTextView = ViewBindings.findChildViewById(view, R.id.titleTextView) as TextView?
                    ?: throw missingView(view, R.id.titleTextView)
                // The layout's root must be a LinearLayout, or the cast in the binding arguments
                // throws.
                FilterEditTextViewHolder(
                    DateFilterBinding(
                        rootView = view as LinearLayout,
                        clearIconImageView = clearIconImageView,
                        editText = editText,
                        iconImageView = iconImageView,
                        infoButton = infoButton,
                        titleContainer = titleContainer,
                        titleTextView = titleTextView,
                        1
                    ),
                    valueChangedListener
                )
            }

            // Built by the holder's own factory, which receives the parent and the value listener.
            FilterType.TEXT_PICKER.ordinal -> {
                FilterTextPickerViewHolder.create(parent, valueChangedListener)
            }

            // Same child lookups as the text input branch, on the date picker layout.
            FilterType.DATE_PICKER.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_filter_date_picker, parent, false)
                val clearIconImageView = ViewBindings.findChildViewById(view, R.id.clear_icon_image_view) as ImageView?
                    ?: throw missingView(view, R.id.clear_icon_image_view)
                val editText = ViewBindings.findChildViewById(view, R.id.editText) as EditText?
                    ?: throw missingView(view, R.id.editText)
                val iconImageView = ViewBindings.findChildViewById(view, R.id.iconImageView) as ImageView?
                    ?: throw missingView(view, R.id.iconImageView)
                val infoButton = ViewBindings.findChildViewById(view, R.id.info_button) as ImageView?
                    ?: throw missingView(view, R.id.info_button)
                val titleContainer = ViewBindings.findChildViewById(view, R.id.titleContainer) as LinearLayout?
                    ?: throw missingView(view, R.id.titleContainer)
                val titleTextView = ViewBindings.findChildViewById(view, R.id.titleTextView) as TextView?
                    ?: throw missingView(view, R.id.titleTextView)
                DateFilterViewHolder(
                    DateFilterBinding(
                        rootView = view as LinearLayout,
                        clearIconImageView = clearIconImageView,
                        editText = editText,
                        iconImageView = iconImageView,
                        infoButton = infoButton,
                        titleContainer = titleContainer,
                        titleTextView = titleTextView,
                        0
                    ),
                    valueChangedListener
                )
            }

            // The button row has no edit text or icons, and its child with ID button must be a
            // FilterButton.
            FilterType.BUTTON.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_filter_button, parent, false)
                val button = ViewBindings.findChildViewById(view, R.id.button) as FilterButton?
                    ?: throw missingView(view, R.id.button)
                val infoButton = ViewBindings.findChildViewById(view, R.id.info_button) as ImageView?
                    ?: throw missingView(view, R.id.info_button)
                val titleContainer = ViewBindings.findChildViewById(view, R.id.titleContainer) as LinearLayout?
                    ?: throw missingView(view, R.id.titleContainer)
                val titleTextView = ViewBindings.findChildViewById(view, R.id.titleTextView) as TextView?
                    ?: throw missingView(view, R.id.titleTextView)
                // Gets buttonClickListener rather than valueChangedListener, so a click reaches
                // filterChangedListener together with the key's stored value.
                ButtonFilterViewHolder(
                    ButtonBinding(
                        rootView = view as LinearLayout,
                        button = button,
                        infoButton = infoButton,
                        titleContainer = titleContainer,
                        titleTextView = titleTextView
                    ),
                    buttonClickListener
                )
            }

            // The single-value slider row; its slider child must be a material Slider.
            FilterType.SLIDER.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_filter_slider, parent, false)
                val infoButton = ViewBindings.findChildViewById(view, R.id.info_button) as ImageView?
                    ?: throw missingView(view, R.id.info_button)
                val slider = ViewBindings.findChildViewById(view, R.id.slider) as Slider?
                    ?: throw missingView(view, R.id.slider)
                val titleContainer = ViewBindings.findChildViewById(view, R.id.titleContainer) as LinearLayout?
                    ?: throw missingView(view, R.id.titleContainer)
                val titleTextView = ViewBindings.findChildViewById(view, R.id.titleTextView) as TextView?
                    ?: throw missingView(view, R.id.titleTextView)
                val valueTextView = ViewBindings.findChildViewById(view, R.id.valueTextView) as TextView?
                    ?: throw missingView(view, R.id.valueTextView)
                FilterSliderViewHolder(
                    SettingsItemBinding(
                        rootView = view as LinearLayout,
                        infoButton = infoButton,
                        slider = slider,
                        titleContainer = titleContainer,
                        titleTextView = titleTextView,
                        valueTextView = valueTextView
                    ),
                    valueChangedListener
                )
            }

            // Same layout shape as the slider branch, but the slider child must be a RangeSlider,
            // and both branches use the same binding class.
            FilterType.RANGE_SLIDER.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_filter_range_slider, parent, false)
                val infoButton = ViewBindings.findChildViewById(view, R.id.info_button) as ImageView?
                    ?: throw missingView(view, R.id.info_button)
                val slider = ViewBindings.findChildViewById(view, R.id.slider) as RangeSlider?
                    ?: throw missingView(view, R.id.slider)
                val titleContainer = ViewBindings.findChildViewById(view, R.id.titleContainer) as LinearLayout?
                    ?: throw missingView(view, R.id.titleContainer)
                val titleTextView = ViewBindings.findChildViewById(view, R.id.titleTextView) as TextView?
                    ?: throw missingView(view, R.id.titleTextView)
                val valueTextView = ViewBindings.findChildViewById(view, R.id.valueTextView) as TextView?
                    ?: throw missingView(view, R.id.valueTextView)
                RangeFilterViewHolder(
                    SettingsItemBinding(
                        rootView = view as LinearLayout,
                        infoButton = infoButton,
                        slider = slider,
                        titleContainer = titleContainer,
                        titleTextView = titleTextView,
                        valueTextView = valueTextView
                    ),
                    valueChangedListener
                )
            }

            // The toggle layout has no child lookups, because its root view itself must be a
            // SwitchItem.
            FilterType.TOGGLE.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_filter_toggle, parent, false)
                // Throws NullPointerException with the message rootView if inflation returns null,
                // before the cast below.
                Objects.requireNonNull(view, "rootView")
                val switchItem = view as SwitchItem
                // The same SwitchItem is passed as both of the binding's view arguments.
                FilterSwitchViewHolder(
                    DualSwitchBinding(switchItem, switchItem, 1),
                    valueChangedListener
                )
            }

            else -> {
                // Any view type not matched above, such as the ordinal of a FilterType with no
                // branch, falls back to a text picker row.
                FilterTextPickerViewHolder.create(parent, valueChangedListener)
            }
        }
    }

    /** Shows these options, ordered by their position on the screen. */
    fun submitList(list: List<FilterOption>?) {
        // Clearing first makes the new list fully replace the old one. The values map is left
        // untouched, so values for keys that are no longer shown stay in it.
        options.clear()
        // A null list becomes empty. sortedBy is stable, so options A, B, C with positions 3, 1, 1
        // end up in the order B, C, A.
        options.addAll(list.orEmpty().sortedBy { it.position })
        // Rebinds every row, since no per-item change is computed.
        notifyDataSetChanged()
    }
}
