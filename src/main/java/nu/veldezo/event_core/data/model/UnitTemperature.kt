/*
 * Temperature units, Celsius or Fahrenheit, typed as UnitValue.
 */
package nu.veldezo.event_core.data.model

import app.event.model.UnitValue

enum class UnitTemperature : UnitValue {
    CELSIUS,
    FAHRENHEIT
}
