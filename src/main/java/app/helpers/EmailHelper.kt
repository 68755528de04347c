package app.helpers

import android.content.Context
import android.os.Build
import com.mylaps.eventapp.fivekada.R
import filter2.EventFilterState
import nu.veldezo.event_core.data.model.Profile

/**
 * Writes the bodies of the feedback e-mails that the settings screen offers. [config] is the
 * build's settings object (app.config2.EventConfig): its query holds the version name and its
 * page size the version code.
 */
class EmailHelper(private val config: EventFilterState) {

    /** The app and device lines that every feedback mail ends with. */
    private fun deviceInfo(context: Context): String =
        context.getString(
            R.string.feedback_device_info,
            context.getString(R.string.app_name),
            config.query,
            config.pageSize,
            Build.MANUFACTURER,
            Build.MODEL,
            Build.VERSION.RELEASE,
        )

    fun getSuggestionBody(context: Context): String = "\n\n" + deviceInfo(context)

    /** A bug report also names the signed-in profile, when there is one. */
    fun getBugReportBody(context: Context, profile: Profile?): String {
        val profileLine = profile?.let {
            "\n" + context.getString(R.string.feedback_profile_info, it.id, it.email ?: "")
        } ?: ""
        return "\n\n" + deviceInfo(context) + profileLine
    }
}
