package app.dialog

/** The app's dialog builder under the name the selfie-actions sheet calls it by. */
typealias DialogBuilder = AlertDialogParams
