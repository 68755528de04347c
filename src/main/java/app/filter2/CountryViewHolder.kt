/*
 * Holds the country filter row's binding and selection callback, and stops its containers' layout
 * transitions from animating their parent views.
 */
package app.filter2

import androidx.recyclerview.widget.RecyclerView
import app.binding.CountryFilterBinding as StartNumberBinding
import country.Country
import app.ui2.CountryRegistry
import java.util.Locale

class CountryViewHolder(
    @JvmField val binding: StartNumberBinding,
    @JvmField val onCountrySelected: (Country?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every ISO country code, resolved through CountryRegistry and ordered by display name, built
     * anew for each holder.
     */
    @JvmField val sortedCountries = Locale.getISOCountries().toList()
        .map { CountryRegistry.findCountry(it) }
        .sortedWith(CountryComparator<Country>())

    init {
        (binding.iconContainer).layoutTransition.setAnimateParentHierarchy(false)
        (binding.startNumberInput).layoutTransition.setAnimateParentHierarchy(false)
    }
}
