package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.util.Locale
import nu.veldezo.shared.data.model.Gender

/**
 * The user's profile, also the single row of the Room `profile` table (ProfileDaoImpl reads and
 * writes the fields by name). country is the ISO alpha-2 code. eventSettings and participant are
 * those of the selected event, when the profile was loaded for one.
 */
@JsonClass(generateAdapter = true)
data class Profile(
    @JvmField val id: Long,
    @JvmField @Json(name = "first_name") val firstName: String,
    @JvmField @Json(name = "last_name") val lastName: String,
    @JvmField @Json(name = "date_of_birth") val dateOfBirth: LocalDate? = null,
    @JvmField val email: String? = null,
    @JvmField val country: String? = null,
    @JvmField val pincode: String? = null,
    @JvmField val gender: Gender? = null,
    @JvmField @Json(name = "avatar_url") val avatarUrl: String? = null,
    @JvmField @Json(name = "is_private") val isPrivate: Boolean = false,
    @JvmField @Json(name = "event_settings") val eventSettings: EventSettings? = null,
    @JvmField val participant: Participant? = null,
    @JvmField @Json(name = "following_count") val followingCount: Int = 0,
    @JvmField @Json(name = "followers_count") val followersCount: Int = 0
) {
    /** [dateOfBirth] and [country] under the names the main shell reports them by. */
    @JvmField
    val birthDate: LocalDate? = dateOfBirth

    @JvmField
    val nationality: String? = country

    /** The names as the edit-profile name screen reads them. */
    val first_name: String
        get() = firstName

    val last_name: String
        get() = lastName

    val profileEmail: String?
        get() = email

    /** The role taken at the selected event. */
    val role: ProfileRole?
        get() = eventSettings?.role

    /** [country] under the name edit profile reads it by. */
    val countryCode: String?
        get() = country

    /** True when a participant (start number) is linked to the profile for the event. */
    val isLinked: Boolean
        get() = participant != null

    fun hasParticipant() = participant != null

    // The names the profile screens read these by.
    val settings: EventSettings?
        get() = eventSettings

    val avatar: String?
        get() = avatarUrl

    /** The start number saved in the event settings. */
    val startNumber: String?
        get() = eventSettings?.startNumber

    val initials: String
        get() = initials()

    /** The avatar and the initials under the names the following carousel reads them by. */
    val imageUrl: String?
        get() = avatarUrl

    fun displayName() = initials

    val fullName: String
        get() = fullName()

    /** The follow counts under the names the profile screens read them by. */
    val following: Int
        get() = followingCount

    val followers: Int
        get() = followersCount

    val followerCount: Int
        get() = followersCount

    val name: String
        get() = fullName()

    /** What the QR code carries beside the participant: the pin code that lets a scanner follow a private profile. */
    val nickname: String?
        get() = pincode

    /** A profile with an e-mail address belongs to a signed-up account. */
    fun isVerified() = !email.isNullOrEmpty()

    fun fullName() = "$firstName $lastName".trim()

    /** The full name, or the e-mail address when both names are blank. */
    fun getDisplayName(): String = fullName().ifEmpty { email.orEmpty() }

    /** First letters of the first and last name, e.g. "Anna van Dijk" gives "AV". */
    fun initials() = "${firstName.trim().firstOrNull() ?: ""}${lastName.trim().split(" ").firstOrNull()?.firstOrNull() ?: ""}"
        .uppercase(Locale.ROOT)
}
