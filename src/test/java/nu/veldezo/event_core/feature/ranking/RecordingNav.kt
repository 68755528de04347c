package nu.veldezo.event_core.feature.ranking

import android.content.Context
import android.view.View
import nu.veldezo.event_core.feature.events.recordingNavController as recording

/** The screen tests' recording navigation (feature/events/ScreenTests.kt) under the import the area tests use. */
fun recordingNavController(context: Context, view: View) = recording(context, view)
