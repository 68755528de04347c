/*
 * Pairs a unit value with the string resource that names it.
 */
package app.event.model

import androidx.annotation.StringRes

data class EventUnit(
    val type: UnitValue,
    @StringRes val nameRes: Int
)
