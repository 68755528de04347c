/*
 * Holds a user profile as read from or written to JSON; id, both names and avatar are required,
 * and the other fields may be null.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonClass
import country.Country
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images
import java.util.Date

@JsonClass(generateAdapter = true)
data class User(
    val id: Long,
    val first_name: String,
    val last_name: String,
    val date_of_birth: Date?,
    val email: String?,
    val country: Country?,
    val gender: Gender?,
    var avatar: Images,
    val age: Int?
)
