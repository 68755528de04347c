/*
 * Dialog button handler that fills a prepared email Intent with a bug-report subject and body and
 * then opens a system app chooser for it. The constructor only captures the intent, context, app
 * name, EmailHelper and Profile. The body is built from the profile only when the button is
 * pressed.
 */
package eventmap;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.mylaps.eventapp.fivekada.R;

import app.helpers.EmailHelper;

import nu.veldezo.event_core.data.model.Profile;

public final class BugReportEmailClickListener implements DialogInterface.OnClickListener {
    public final Intent emailIntent;
    public final Context context;
    public final String appName;
    public final EmailHelper helper;
    public final Profile profile;

    public BugReportEmailClickListener(Intent intent, Context context, String str, EmailHelper emailHelper, Profile profile) {
        this.emailIntent = intent;
        this.context = context;
        this.appName = str;
        this.helper = emailHelper;
        this.profile = profile;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        Intent emailIntent = this.emailIntent;
        Context context = this.context;
        String appName = this.appName;
        EmailHelper feedbackHelper = this.helper;
        Profile profile = this.profile;
        // The subject string resource takes the app name as its format argument, and the standard
        // extra keys are written as literal strings.
        emailIntent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.feedback_report_bug_subject, appName));
        emailIntent.putExtra("android.intent.extra.TEXT", feedbackHelper.getBugReportBody(context, profile));
        // Each click writes to the same captured Intent, so repeated clicks overwrite the subject
        // and body rather than adding to them.
        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.general_select_app)));
    }
}
