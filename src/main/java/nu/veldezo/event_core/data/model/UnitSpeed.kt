/*
 * Speed units, kilometres or miles per hour, typed as UnitValue.
 */
package nu.veldezo.event_core.data.model

import app.event.model.UnitValue

enum class UnitSpeed : UnitValue {
    KILOMETERS_PER_HOUR,
    MILES_PER_HOUR
}
