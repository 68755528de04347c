package app.theme

import app.event.EventSelection

/** The selected event's colours, read under this name by the settings screens. */
typealias EventColors = EventSelection
