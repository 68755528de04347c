/*
 * Genders as the API names them. The @Json names and key are the wire strings; translatedName is
 * the label resource.
 */
package nu.veldezo.shared.data.model

import androidx.annotation.StringRes
import com.mylaps.eventapp.fivekada.R
import com.squareup.moshi.Json

enum class Gender(val key: String, @StringRes val translatedName: Int) {
    @Json(name = "male") MALE("male", R.string.gender_male),
    @Json(name = "female") FEMALE("female", R.string.gender_female);

    /** [translatedName] under the name the gender picker reads. */
    val displayNameRes: Int
        get() = translatedName
}
