package app.share

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import z.u_2
import java.util.ArrayList

class ShareImageAction(private val fragment: ShareResultFragment) : (Uri) -> Unit {
    override fun invoke(v: Uri) {
        // Unwraps ContextWrapper layers until an Activity is found; returns null if the chain ends
        // first.
        fun getActivity(context: Context): Activity? {
            var context: Context = context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = (context as ContextWrapper).baseContext
            }
            return null
        }

        val context: Context = fragment.requireActivity()
        val intent = Intent().setAction("android.intent.action.SEND")
        // Both the androidx and the support-library keys are set, so a receiver reading either key
        // finds the caller.
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.packageName)
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.packageName)
        // The target opens as its own document task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        val callingActivity: Activity? = getActivity(context)
        if (callingActivity != null) {
            val n = callingActivity.componentName
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", n)
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", n)
        }
        val streams = ArrayList<Uri>()
        streams.add(v)
        val chooserTitle = context.getText(R.string.general_select_app)
        intent.setType("image/*")

        @Suppress("DEPRECATION") val hasMultipleUris = streams.size > 1
        // Exactly one URI was added above, so ACTION_SEND with EXTRA_STREAM is used.
        if (!hasMultipleUris) {
            intent.setAction(Intent.ACTION_SEND)
            if (!streams.isEmpty()) {
                intent.putExtra(Intent.EXTRA_STREAM, streams[0])
                u_2.a(intent, streams)
            } else {
                intent.removeExtra(Intent.EXTRA_STREAM)
                intent.setClipData(null)
                intent.setFlags(intent.getFlags() and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv())
            }
        } else {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE)
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams)
            u_2.a(intent, streams)
        }
        val chooserIntent = Intent.createChooser(intent, chooserTitle)
        // Read permission is granted on the chooser so the chosen app can open the content URI.
        chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(chooserIntent)
    }
}
