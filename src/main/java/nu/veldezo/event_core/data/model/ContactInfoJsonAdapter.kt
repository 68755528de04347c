/*
 * Reads and writes ContactInfo as a JSON object keyed by its snake_case property names. fromJson
 * matches each name against options, decodes the value with that field's adapter, and records in a
 * bit mask which defaulted parameters appeared. When all of them appeared it calls the constructor
 * directly; otherwise it reflectively calls the Kotlin default-arguments constructor with the
 * mask, so absent fields take their declared defaults. toJson writes all seven fields in a fixed
 * order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ContactInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContactInfo>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "description",
        "address",
        "phone_number",
        "email_address",
        "website",
        "social_links",
    )

    private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType,
        emptySet(),
        "id",
    )

    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "description",
    )

    private val addressAdapter: JsonAdapter<Address> = moshi.adapter<Address>(
        Address::class.java,
        emptySet(),
        "address",
    )

    /**
     * Shared by phone_number, email_address and website, which are all nullable strings; unlike
     * the other adapters' results, a null from it is kept rather than rejected.
     */
    private val phoneNumberAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "phone_number",
    )

    private val socialLinksAdapter: JsonAdapter<List<SocialLink>> = moshi.adapter<List<SocialLink>>(
        Types.newParameterizedType(List::class.java, SocialLink::class.java),
        emptySet(),
        "social_links",
    )

    /**
     * Caches the reflective default-arguments constructor after its first lookup; being volatile,
     * a value cached by one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ContactInfo>? = null

    override fun fromJson(reader: JsonReader): ContactInfo {
        // 0L is only a placeholder: if id never appears, bit 0 stays set and the default-arguments
        // constructor substitutes the selected event id instead.
        var id: Long? = 0L
        // Each set bit marks a parameter that falls back to its default value
        var mask0 = -1
        // description and address have no defaults, so they get no mask bits and must be present,
        // or fromJson throws after the object closes.
        var description: String? = null
        var address: Address? = null
        var phoneNumber: String? = null
        var emailAddress: String? = null
        var website: String? = null
        var socialLinks: List<SocialLink>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id throws instead of falling back to the default; clearing
                    // bit 0 marks id as supplied.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    description = descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader
                    )
                }

                2 -> {
                    address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address", "address", reader
                    )
                }

                3 -> {
                    // Null is accepted here, and clearing bit 3 still counts an explicit null as
                    // supplied, which matches the default of null.
                    phoneNumber = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    emailAddress = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    website = phoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    // An explicit null list throws; only an absent key yields the empty-list
                    // default.
                    socialLinks = socialLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "social_links", "social_links", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x1, 0x8, 0x10, 0x20 and 0x40 cleared is -1 - 121 = -122, so this branch
        // runs only when all five defaulted keys appeared; the casts hold because id and
        // social_links clear their bits only after a non-null read.
        if (mask0 == -122) {
            // All parameters with defaults are set, invoke the constructor directly
            return ContactInfo(
                id = id as Long,
                description = description ?: throw Util.missingProperty(
                    "description",
                    "description",
                    reader,
                ),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                phone_number = phoneNumber,
                email_address = emailAddress,
                website = website,
                social_links = socialLinks as List<SocialLink>,
            )
        } else {
            // The parameter types are the seven properties, then the Int mask and the marker that
            // the Kotlin default-arguments constructor takes. For example, without website the
            // mask is -1 - 89 = -90, so bit 0x20 stays set and website gets its default.
            val localConstructor: Constructor<ContactInfo> = this.constructorRef
                ?: ContactInfo::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Address::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                description ?: throw Util.missingProperty("description", "description", reader),
                address ?: throw Util.missingProperty("address", "address", reader),
                phoneNumber,
                emailAddress,
                website,
                socialLinks,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ContactInfo?) {
        // Null is rejected; callers that must write null wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("phone_number")
        phoneNumberAdapter.toJson(writer, value.phone_number)
        writer.name("email_address")
        phoneNumberAdapter.toJson(writer, value.email_address)
        writer.name("website")
        phoneNumberAdapter.toJson(writer, value.website)
        writer.name("social_links")
        socialLinksAdapter.toJson(writer, value.social_links)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContactInfo)"
}
