package app.event.model

/**
 * A unit the user can pick in the settings: UnitDistance, UnitSpeed or UnitTemperature.
 */
interface UnitValue
