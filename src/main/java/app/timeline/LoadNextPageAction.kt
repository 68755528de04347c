package app.timeline

import db.CoroutineLauncher
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import viewmodel.ViewBindings

class LoadNextPageAction(val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        val model = fragment.timelineViewModel
        val next = model.pagination?.links?.next
        // Without a next link there is nothing more to load, so the call is a no-op.
        if (next != null) {
            CoroutineLauncher.launch(
                ViewBindings.scopeOf(model),
                null,
                null,
                LoadNextPageCoroutine(model, next, null),
                3,
                null
            )
        }
    }
}
