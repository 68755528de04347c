/*
 * Converts Event to and from a flat JSON object of 29 snake_case keys. fromJson reads each key
 * into a nullable local and records in mask0 which defaulted parameters were seen. After the
 * object ends it either calls the Event constructor directly or, when a defaulted key was absent,
 * calls Kotlin's synthetic defaults constructor, found by reflection and cached in constructorRef.
 * toJson writes every property in the same key order. The keys id, name, city, country and state
 * fail the parse when absent or null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import country.Country
import java.lang.reflect.Constructor
import java.time.ZonedDateTime
import nu.veldezo.event_core.global.Feature

class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
    /**
     * selectName returns a key's index in this list, so the branch numbers in fromJson follow this
     * order. The bit positions in mask0 follow Event's constructor parameter order, which this
     * list mirrors, so inserting a key shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image_url", "logo_url", "timeline_welcome_image_url", "timeline_welcome_title", "timeline_welcome_text", "tracking_image_url", "live_tracking_title", "live_tracking_text", "date_from", "color_primary", "color_secondary", "city", "country", "latitude", "longitude", "description", "all_sports", "state", "register_url", "website", "active_runner_count", "application", "is_favorite", "privacy_policy_url", "terms_conditions_url", "selfie_overlay_type", "features")

    /**
     * The long and boolean lookups use primitive classes, matching the primitive id and
     * is_favorite parameters of Event's constructor.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image_url")

    /**
     * Moshi.adapter throws when it has no adapter for a type, and Moshi has no built-in one for
     * ZonedDateTime. The Moshi passed in must already handle it, and a gap fails here, at
     * construction, rather than on the first parse.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "date_from")

    private val countryAdapter: JsonAdapter<Country> = moshi.adapter(Country::class.java, emptySet(), "country")

    /**
     * The boxed Double and Int lookups let a JSON null through as null for the optional
     * coordinates and runner count.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    /**
     * Types.newParameterizedType builds List<Sport> so each element is decoded as a Sport rather
     * than as an untyped map.
     */
    private val listOfSportAdapter: JsonAdapter<List<Sport>> = moshi.adapter(Types.newParameterizedType(List::class.java, Sport::class.java), emptySet(), "all_sports")

    private val raceStateAdapter: JsonAdapter<RaceState> = moshi.adapter(RaceState::class.java, emptySet(), "state")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "active_runner_count")

    private val nullableApplicationAdapter: JsonAdapter<Application?> = moshi.adapter(Application::class.java, emptySet(), "application")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_favorite")

    private val nullableDynamicOverlayTypeAdapter: JsonAdapter<DynamicOverlayType?> = moshi.adapter(DynamicOverlayType::class.java, emptySet(), "selfie_overlay_type")

    private val listOfFeatureAdapter: JsonAdapter<List<Feature>> = moshi.adapter(Types.newParameterizedType(List::class.java, Feature::class.java), emptySet(), "features")

    /**
     * Holds the synthetic constructor once reflection has found it; volatile so a value cached on
     * one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<Event>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Event)"

    override fun fromJson(reader: JsonReader): Event {
        // Every local starts unset so the code after the loop can tell which keys appeared; a key
        // given twice keeps its last value.
        var id: Long? = null
        var name: String? = null
        var imageUrl: String? = null
        var logoUrl: String? = null
        var timelineWelcomeImageUrl: String? = null
        var timelineWelcomeTitle: String? = null
        var timelineWelcomeText: String? = null
        var trackingImageUrl: String? = null
        var liveTrackingTitle: String? = null
        var liveTrackingText: String? = null
        var dateFrom: ZonedDateTime? = null
        var colorPrimary: String? = null
        var colorSecondary: String? = null
        var city: String? = null
        var country: Country? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var description: String? = null
        var allSports: List<Sport>? = null
        var state: RaceState? = null
        var registerUrl: String? = null
        var website: String? = null
        var activeRunnerCount: Int? = null
        var application: Application? = null
        // Starts as false rather than null because the defaults constructor takes a primitive
        // boolean. When is_favorite is absent this placeholder is passed and then replaced by
        // Event's own default.
        var isFavorite: Boolean? = false
        var privacyPolicyUrl: String? = null
        var termsConditionsUrl: String? = null
        var selfieOverlayType: DynamicOverlayType? = null
        var features: List<Feature>? = null
        // Holds one bit per constructor parameter, where a set bit means use the default. Starting
        // from -1 marks all 32 bits as defaulted. Reading all_sports, is_favorite or features
        // clears bit 18, 24 or 28, the positions of those three parameters.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name.
            when (reader.selectName(options)) {
                // Required keys throw unexpectedNull on an explicit null; absence is detected only
                // after the loop, through missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Nullable keys store whatever was read, so an explicit null and an absent key end
                // up the same.
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> logoUrl = nullableStringAdapter.fromJson(reader)
                4 -> timelineWelcomeImageUrl = nullableStringAdapter.fromJson(reader)
                5 -> timelineWelcomeTitle = nullableStringAdapter.fromJson(reader)
                6 -> timelineWelcomeText = nullableStringAdapter.fromJson(reader)
                7 -> trackingImageUrl = nullableStringAdapter.fromJson(reader)
                8 -> liveTrackingTitle = nullableStringAdapter.fromJson(reader)
                9 -> liveTrackingText = nullableStringAdapter.fromJson(reader)
                10 -> dateFrom = nullableZonedDateTimeAdapter.fromJson(reader)
                11 -> colorPrimary = nullableStringAdapter.fromJson(reader)
                12 -> colorSecondary = nullableStringAdapter.fromJson(reader)
                // city and country are required like id and name, unlike the nullable latitude and
                // longitude that follow.
                13 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                14 -> country = countryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                15 -> latitude = nullableDoubleAdapter.fromJson(reader)
                16 -> longitude = nullableDoubleAdapter.fromJson(reader)
                17 -> description = nullableStringAdapter.fromJson(reader)
                18 -> {
                    // Bit 18 is cleared only after a non-null list is read, so a cleared bit
                    // guarantees allSports is set.
                    allSports = listOfSportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("all_sports", "all_sports", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> state = raceStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                20 -> registerUrl = nullableStringAdapter.fromJson(reader)
                21 -> website = nullableStringAdapter.fromJson(reader)
                22 -> activeRunnerCount = nullableIntAdapter.fromJson(reader)
                23 -> application = nullableApplicationAdapter.fromJson(reader)
                24 -> {
                    // Reading a non-null is_favorite clears bit 24; an explicit null throws rather
                    // than falling back to the default.
                    isFavorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_favorite", "is_favorite", reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> privacyPolicyUrl = nullableStringAdapter.fromJson(reader)
                26 -> termsConditionsUrl = nullableStringAdapter.fromJson(reader)
                27 -> selfieOverlayType = nullableDynamicOverlayTypeAdapter.fromJson(reader)
                28 -> {
                    // Same rule for features and bit 28.
                    features = listOfFeatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features", "features", reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys outside options are skipped with their whole value, so extra fields do
                    // not fail the parse.
                    reader.skipValue()
                }
            }
        }
        // endObject needs the reader at the closing brace, which holds once the loop has consumed
        // every name.
        reader.endObject()
        // -285474817 is -1 with bits 18, 24 and 28 cleared (0x11040000 is 285474816), so this
        // holds exactly when all three defaulted keys were read, and the casts below cannot fail.
        // If only features were absent, mask0 would be -17039361 and the else branch runs.
        if (mask0 == -285474817) {
            // All parameters with default values are present.
            return Event(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                image_url = imageUrl,
                logo_url = logoUrl,
                timeline_welcome_image_url = timelineWelcomeImageUrl,
                timeline_welcome_title = timelineWelcomeTitle,
                timeline_welcome_text = timelineWelcomeText,
                tracking_image_url = trackingImageUrl,
                live_tracking_title = liveTrackingTitle,
                live_tracking_text = liveTrackingText,
                date_from = dateFrom,
                color_primary = colorPrimary,
                color_secondary = colorSecondary,
                city = city ?: throw Util.missingProperty("city", "city", reader),
                country = country ?: throw Util.missingProperty("country", "country", reader),
                latitude = latitude,
                longitude = longitude,
                description = description,
                all_sports = allSports as List<Sport>,
                state = state ?: throw Util.missingProperty("state", "state", reader),
                register_url = registerUrl,
                website = website,
                active_runner_count = activeRunnerCount,
                application = application,
                is_favorite = isFavorite as Boolean,
                privacy_policy_url = privacyPolicyUrl,
                terms_conditions_url = termsConditionsUrl,
                selfie_overlay_type = selfieOverlayType,
                features = features as List<Feature>
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Event> = this.constructorRef ?: (Event::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ZonedDateTime::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Country::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                List::class.java,
                RaceState::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Application::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                DynamicOverlayType::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Event>).also { this.constructorRef = it }
            // mask0 tells the synthetic constructor which parameters to compute from Event's
            // defaults, and the placeholders passed for them are ignored. The trailing null fills
            // the DefaultConstructorMarker slot. The looked-up parameter types mirror Event's 29
            // parameters plus the int mask and the marker, so a change to Event's constructor
            // needs the same change there. An exception from Event's init arrives wrapped in
            // InvocationTargetException on this path only.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl,
                logoUrl,
                timelineWelcomeImageUrl,
                timelineWelcomeTitle,
                timelineWelcomeText,
                trackingImageUrl,
                liveTrackingTitle,
                liveTrackingText,
                dateFrom,
                colorPrimary,
                colorSecondary,
                city ?: throw Util.missingProperty("city", "city", reader),
                country ?: throw Util.missingProperty("country", "country", reader),
                latitude,
                longitude,
                description,
                allSports,
                state ?: throw Util.missingProperty("state", "state", reader),
                registerUrl,
                website,
                activeRunnerCount,
                application,
                isFavorite,
                privacyPolicyUrl,
                termsConditionsUrl,
                selfieOverlayType,
                features,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null Event is refused outright; writing JSON null for it needs the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: Event?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 29 keys are written every time, in the order of options. Whether a null field
        // appears as null or is dropped is left to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.image_url)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value_.logo_url)
        writer.name("timeline_welcome_image_url")
        nullableStringAdapter.toJson(writer, value_.timeline_welcome_image_url)
        writer.name("timeline_welcome_title")
        nullableStringAdapter.toJson(writer, value_.timeline_welcome_title)
        writer.name("timeline_welcome_text")
        nullableStringAdapter.toJson(writer, value_.timeline_welcome_text)
        writer.name("tracking_image_url")
        nullableStringAdapter.toJson(writer, value_.tracking_image_url)
        writer.name("live_tracking_title")
        nullableStringAdapter.toJson(writer, value_.live_tracking_title)
        writer.name("live_tracking_text")
        nullableStringAdapter.toJson(writer, value_.live_tracking_text)
        writer.name("date_from")
        nullableZonedDateTimeAdapter.toJson(writer, value_.date_from)
        writer.name("color_primary")
        nullableStringAdapter.toJson(writer, value_.color_primary)
        writer.name("color_secondary")
        nullableStringAdapter.toJson(writer, value_.color_secondary)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("country")
        countryAdapter.toJson(writer, value_.country)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        // all_sports, is_favorite and features are non-null here and always written, so this
        // output read back by fromJson takes the direct constructor path.
        writer.name("all_sports")
        listOfSportAdapter.toJson(writer, value_.all_sports)
        writer.name("state")
        raceStateAdapter.toJson(writer, value_.state)
        writer.name("register_url")
        nullableStringAdapter.toJson(writer, value_.register_url)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value_.website)
        writer.name("active_runner_count")
        nullableIntAdapter.toJson(writer, value_.active_runner_count)
        writer.name("application")
        nullableApplicationAdapter.toJson(writer, value_.application)
        writer.name("is_favorite")
        // is_favorite is written as a JSON boolean even when it equals Event's default.
        booleanAdapter.toJson(writer, value_.is_favorite)
        writer.name("privacy_policy_url")
        nullableStringAdapter.toJson(writer, value_.privacy_policy_url)
        writer.name("terms_conditions_url")
        nullableStringAdapter.toJson(writer, value_.terms_conditions_url)
        writer.name("selfie_overlay_type")
        nullableDynamicOverlayTypeAdapter.toJson(writer, value_.selfie_overlay_type)
        writer.name("features")
        // features is written last, but fromJson matches keys by name, so key order in the input
        // does not matter to it.
        listOfFeatureAdapter.toJson(writer, value_.features)
        writer.endObject()
    }
}
