/*
 * Shows each non-null race title as the label of the race-select item in the bottom navigation; a
 * null title leaves the label unchanged.
 */
package app.tracking2

import androidx.lifecycle.Observer
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class RaceTitleObserver(private val fragment: TrackingMapFragment) : Observer<String?> {
    override fun onChanged(it: String?) {
        it?.let {
            fragment.binding.bottomNavigation.menu.findItem(R.id.race_select).title = it
        }
    }
}
