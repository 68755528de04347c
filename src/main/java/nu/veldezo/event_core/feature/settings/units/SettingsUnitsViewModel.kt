/*
 * Supplies the units settings screen with a fixed list of sections, built once when the view model
 * is created and never changed afterwards; only a distance section with kilometres and miles is
 * present.
 */
package nu.veldezo.event_core.feature.settings.units

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.event.model.EventUnit
import app.event.model.ScreenItem
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nu.veldezo.event_core.data.model.UnitDistance
import viewmodel.BaseViewModel

@HiltViewModel
class SettingsUnitsViewModel @Inject constructor() : BaseViewModel() {
    /**
     * A MutableLiveData created with an initial value is exposed as read-only LiveData, so each
     * observer receives the list as soon as it becomes active.
     */
    val units: LiveData<List<ScreenItem.SectionItem>> = MutableLiveData(listOf<ScreenItem.SectionItem>(ScreenItem.SectionItem(key = "unit_distance", title = R.string.settings_unit_distance, items = listOf(
        EventUnit(UnitDistance.KILOMETERS, R.string.settings_unit_distance_kilometers),
        EventUnit(UnitDistance.MILES, R.string.settings_unit_distance_miles),
    ))))
}
