package timetable

import android.content.Intent
import android.view.View
import nu.veldezo.event_core.feature.timetable.TimetableFragment

/**
 * The timetable screen's clicks; code 2 shares the race's title as plain text, the others do nothing.
 */
class TimetableClickListener(private val fragment: TimetableFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (code != 2) return
        // Sharing does nothing until a race title has loaded.
        val title = fragment.viewModel.title.value ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, title)
        fragment.startActivity(Intent.createChooser(intent, null))
    }
}
