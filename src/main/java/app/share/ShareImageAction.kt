package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import androidx.core.app.ShareCompat

class ShareImageAction(private val fragment: ShareResultFragment) : (Uri) -> Unit {
    override fun invoke(v: Uri) {
        val context: Context = fragment.requireActivity()
        // One image stream, sent with ACTION_SEND and EXTRA_STREAM, with the caller's package and
        // activity set on the intent.
        val chooserIntent = ShareCompat.IntentBuilder(context)
            .setType("image/*")
            .addStream(v)
            .setChooserTitle(R.string.general_select_app)
            .createChooserIntent()
        // Read permission is granted on the chooser so the chosen app can open the content URI.
        chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(chooserIntent)
    }
}
