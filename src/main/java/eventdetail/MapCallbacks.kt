package eventdetail

/** The detail sheet's names for the map-ready and map-loaded forwarders in app.eventdetail. */
typealias CallbackWrapper = app.eventdetail.CallbackForwarder
typealias CompletionWrapper = app.eventdetail.CompletionForwarder
