/*
 * Exposes app.tracking.TrackingHelper under the name LocationTracker in this package.
 */
package location

typealias LocationTracker = app.tracking.TrackingHelper
