package nu.veldezo.shared.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** URLs of one image in several sizes; any size may be missing. Parcelable as part of Location. */
@JsonClass(generateAdapter = true)
@Parcelize
data class Images(
    val small: String? = null,
    val medium: String? = null,
    val large: String? = null
) : Parcelable
