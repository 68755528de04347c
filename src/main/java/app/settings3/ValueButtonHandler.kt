package app.settings3

/** The value-button rows' tap handler ([ListItemChoiceHandler]) under the name the settings adapter builds. */
typealias ValueButtonHandler = ListItemChoiceHandler
