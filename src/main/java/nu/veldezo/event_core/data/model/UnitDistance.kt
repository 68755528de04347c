package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import app.event.model.UnitValue
import com.mylaps.eventapp.fivekada.R

/**
 * Distance units: length is the unit in metres, unitResId its label, and paceFactor turns a pace
 * per kilometre into a pace per unit.
 */
enum class UnitDistance(val length: Int, @StringRes val unitResId: Int, val paceFactor: Double) : UnitValue {
    KILOMETERS(1000, R.string.unit_kilometers_short, 1.0),
    MILES(1609, R.string.unit_miles_short, 1.609344)
}
