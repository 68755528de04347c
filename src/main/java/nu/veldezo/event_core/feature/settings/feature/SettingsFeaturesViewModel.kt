/*
 * Supplies every Feature constant except UNKNOWN, in declaration order, as a LiveData list that
 * never changes.
 */
package nu.veldezo.event_core.feature.settings.feature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.global.Feature
import viewmodel.BaseViewModel

class SettingsFeaturesViewModel : BaseViewModel() {
    val features: LiveData<List<Feature>> = MutableLiveData(Feature.values().filter { it != Feature.UNKNOWN })
}
