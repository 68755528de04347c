package app.gps

import nu.veldezo.event_core.data.model.Race

/** The race's timing loops, route and average speed under the names GpsTrackingStarter reads. */
val Race.timingLoops get() = timelines

fun Race.path() = coordinates()

val Race.speed get() = averageSpeed
