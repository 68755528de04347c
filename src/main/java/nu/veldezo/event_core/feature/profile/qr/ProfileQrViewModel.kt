/*
 * Holds the profile QR bitmap next to the injected Moshi and the article data source, which the
 * sheet refreshes.
 */
package nu.veldezo.event_core.feature.profile.qr

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.article.bind.ArticleDataSource
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import viewmodel.BaseViewModel

@HiltViewModel
class ProfileQrViewModel @Inject constructor(
    val moshi: Moshi,
    val repository: ArticleDataSource,
) : BaseViewModel() {

    /** [repository] under the name the sheet's click listener logs through. */
    @JvmField val tracker = repository

    /**
     * Internal, so only this module can post a bitmap; observers get the read-only qrBitmap.
     */
    internal val mutableQrBitmap = MutableLiveData<Bitmap>()
    val qrBitmap: LiveData<Bitmap> = mutableQrBitmap
}
