package zenmevex

import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment

/**
 * The selfie-actions sheet's observers: kind 0 follows the loading flag (the sheet cannot be swiped away while the
 * image is fetched or removed), kind 1 shares the downloaded image's Uri through the chooser.
 */
class ZenmeVexObserver<T>(private val fragment: ZenmeVexBottomSheetFragment, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> fragment.isCancelable = value != true
            else -> {
                val chooser = ShareCompat.IntentBuilder(fragment.requireContext())
                    .setType("image/*")
                    .addStream(value as Uri)
                    .setChooserTitle(R.string.general_select_app)
                    .createChooserIntent()
                chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                fragment.startActivity(chooser)
            }
        }
    }
}
