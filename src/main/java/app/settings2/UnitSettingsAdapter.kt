package app.settings2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemHolder
import app.binding.EventButtonBinding
import app.binding.ItemSettingsUnitBinding
import app.event.model.ScreenItem
import app.event.model.UnitValue
import app.navigation.setChildClickListener
import app.preferences.AppPreferences
import com.mylaps.eventapp.fivekada.R
import java.util.Locale
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature

/**
 * Display UnitValues in Settings.
 *
 * Both as a main item, and it's expanded units.
 */
class UnitSettingsAdapter(private val onUnitSelected: (UnitValue) -> Unit) :
    RecyclerView.Adapter<ItemHolder>() {
    /**
     * Public because UnitDiffCallback reads it as the old list.
     */
    @JvmField val units = ArrayList<ScreenItem.SectionItem>()

    override fun getItemCount(): Int = units.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {

        // After a selection only this section is rebound, which redraws the check marks of its
        // children.
        return ItemHolder(
            EventButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onUnitSelected = { position, unit ->
                onUnitSelected(unit)

                // Only notify the change
                notifyItemChanged(position)
            }
        )
    }

    /**
     * Every bind rebuilds all child rows of the section from scratch.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val sectionItem = units[position]
        val context = holder.binding.root.context
        val inflater = LayoutInflater.from(context)

        // Set the title of the unit
        holder.binding.title.text = context.getString(sectionItem.title)

        // Remove any existing children
        holder.binding.unitContainer.removeAllViews()

        // Add the expanded children of this section
        sectionItem.items.forEachIndexed { index, unit ->
            // Inflate and add the expanded child to the container
            inflater
                .inflate(R.layout.item_settings_unit, holder.binding.unitContainer, false)
                .also {
                    // Children are inflated on each bind; the removeAllViews above keeps them from
                    // piling up.
                    holder.binding.unitContainer.addView(it)
                }.also {
                    // Bind the views of the expanded child
                    ItemSettingsUnitBinding.bind(it).also { expandedContainer ->
                        // Set the title of the unit
                        expandedContainer.title.text = context.getString(unit.nameRes)

                        // Only show divider if not last item
                        expandedContainer.divider.isVisible = index != sectionItem.items.lastIndex

                        // Set listener
                        holder.setChildClickListener(expandedContainer.root) {
                            // The position is read when the click happens, so it stays correct
                            // after items move. It is NO_POSITION if the holder is not bound.
                            holder.onUnitSelected(holder.bindingAdapterPosition, unit.type)
                        }

                        // Country code of the current locale
                        val countryCode = Locale.getDefault().country.lowercase()

                        // Country codes that default to imperial units
                        val countryCodesFahrenheitDefault = listOf("us", "bs", "lr", "ky", "pw", "fm", "mh")
                        // The country is lowercased to match these codes. Any country not in a
                        // list gets km/h or Celsius as its default.
                        val countryCodesMilesPerHourDefault = listOf("us", "gb", "lr", "mm")

                        // Figure out which unit is currently selected, and show a check mark
                        expandedContainer.check.isVisible = when (unit.type) {
                            // Speed: compare with the stored speed unit
                            is UnitSpeed -> {
                                // This picks the speed enum whose name matches the stored
                                // preference, or the locale default when none is stored. first()
                                // throws if the stored name matches no value.
                                UnitSpeed.values().first {
                                    // Get the default unit based on the locale's country
                                    val defaultSpeed =
                                        if (countryCode in countryCodesMilesPerHourDefault) UnitSpeed.MILES_PER_HOUR else UnitSpeed.KILOMETERS_PER_HOUR

                                    // Return the preferred unit, or the default one
                                    it.name == AppPreferences.defaultPreferences.getString(
                                        "unit_speed",
                                        defaultSpeed.name
                                    )
                                } == unit.type
                            }
                            // Distance: compare with the stored distance unit
                            is UnitDistance -> AppPreferences.unitDistance == unit.type

                            else -> {
                                // Any unit that is not speed or distance is treated as
                                // temperature. The lookup works the same way as for speed.
                                UnitTemperature.values().first {
                                    // Get the default unit based on the locale's country
                                    val defaultTemperature =
                                        if (countryCode in countryCodesFahrenheitDefault) UnitTemperature.FAHRENHEIT else UnitTemperature.CELSIUS

                                    // Return the preferred unit, or the default one
                                    it.name == AppPreferences.defaultPreferences.getString(
                                        "unit_temperature",
                                        defaultTemperature.name
                                    )
                                } == unit.type
                            }
                        }
                    }
                }
        }
    }
}
