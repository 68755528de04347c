/*
 * Runs CountryListFragment in a host activity, with its view model made from a CountryRepository
 * on the StubServer, and taps rows the way a user would. The adapter's item list is read again
 * after each tap, so its size shows when a continent has expanded or collapsed. A NavController
 * that records navigation shows where a country tap leads and with which arguments.
 */
package nu.veldezo.event_core.feature.events

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.CountryService
import app.countrylist.CountryListInjector
import app.repository.CountryRepository
import com.mylaps.eventapp.fivekada.R
import countrylist.ContinentItem
import nu.veldezo.event_core.data.model.Continent
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.country_list.CountryListViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The country list as the overview opens it: a tapped continent expands to its countries' event counts, and a
 * tapped country opens the events map filtered by that country, against the stand-in server.
 */
class CountryListScreenTest : HostedScreenTest(event = null) {

    @Test
    fun continentExpandsToItsCountriesAndACountryOpensTheMapFilteredByIt() {
        // The host builds the fragment's view model from this map entry instead of through the
        // app's injection.
        EventsScreenHost.viewModels[CountryListViewModel::class.java] =
            { CountryListViewModel(CountryRepository(graph.service<CountryService>())) }
        val fragment = CountryListFragment()
        val host = graph.startHost(CountryListInjector::class.java, main = false, screen = fragment)
        val navController = recordingNavController(host, fragment.requireView(), R.id.countryListFragment)
        val rows = fragment.adapter.items

        assertEquals(Continent.values().toList(), rows.map { (it as ContinentItem).continent })
        click(fragment, rows.indexOfFirst { (it as ContinentItem).continent == Continent.EUROPE })
        // Expanding Europe adds one row for each of its three countries.
        graph.idleUntil { rows.size == Continent.values().size + 3 }

        val europe = rows.indexOfFirst { it is ContinentItem && it.continent == Continent.EUROPE }
        // The three country rows sit directly below the Europe row.
        val countries = rows.subList(europe + 1, europe + 4).map { it as CountryCount }
        assertEquals(mapOf("NL" to 1, "BE" to 1, "DE" to 1), countries.associate { it.country.alpha2.uppercase() to it.count })

        val belgium = countries.first { it.country.alpha2.uppercase() == "BE" }
        click(fragment, rows.indexOf(belgium))

        assertEquals(R.id.eventsFilterMapFragment, navController.currentDestination!!.id)
        val arguments: Bundle = navController.currentBackStackEntry!!.arguments!!
        @Suppress("DEPRECATION")
        assertEquals(EventFilterPreset.Country(belgium.country.alpha2), arguments.getParcelable<EventFilterPreset>("filterPreset"))

        // Tapping Europe again collapses it back to one row per continent.
        click(fragment, europe)
        graph.idleUntil { rows.size == Continent.values().size }
    }

    /** Taps the list's row at [position], as a finger on the screen would. */
    private fun click(fragment: CountryListFragment, position: Int) {
        // A RecyclerView binds view holders only after measure and layout. The fixed 1080 by 4000
        // size lays the rows out so findViewHolderForAdapterPosition can return the tapped one,
        // and the !! fails the test if it cannot.
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 1080, 4000)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}
