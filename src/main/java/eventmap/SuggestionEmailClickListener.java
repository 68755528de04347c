/*
 * Dialog button handler that fills a prepared email Intent with a suggestion subject and an
 * EmailHelper-built body, then opens an app chooser. It works like the bug-report listener but
 * needs no profile, since getSuggestionBody takes only the context.
 */
package eventmap;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.mylaps.eventapp.fivekada.R;

import app.helpers.EmailHelper;

public final class SuggestionEmailClickListener implements DialogInterface.OnClickListener {
    public final Intent emailIntent;
    public final Context context;
    public final String appName;
    public final EmailHelper helper;

    public SuggestionEmailClickListener(Intent intent, Context context, String str, EmailHelper emailHelper) {
        this.emailIntent = intent;
        this.context = context;
        this.appName = str;
        this.helper = emailHelper;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        Intent emailIntent = this.emailIntent;
        Context context = this.context;
        String appName = this.appName;
        EmailHelper feedbackHelper = this.helper;
        // Writing the extras onto the captured Intent means that a second click overwrites the
        // same keys rather than adding new ones.
        emailIntent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.feedback_suggestion_subject, appName));
        emailIntent.putExtra("android.intent.extra.TEXT", feedbackHelper.getSuggestionBody(context));
        // Wrapping the intent in a chooser titled with general_select_app lets the user pick the
        // mail app each time.
        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.general_select_app)));
    }
}
