package app.db

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import nu.veldezo.shared.data.model.Gender

/**
 * Stores a Gender as its JSON form through Moshi. Both databases (events and sport id) are given an
 * instance of this converter; a null input always gives a null result.
 */
@ProvidedTypeConverter
class GenderConverter(@JvmField val moshi: Moshi) {

    @TypeConverter
    fun fromGender(gender: Gender?): String? = gender?.let { moshi.adapter(Gender::class.java).toJson(it) }

    @TypeConverter
    fun toGender(json: String?): Gender? = json?.let { moshi.adapter(Gender::class.java).fromJson(it) }
}
