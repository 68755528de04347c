/*
 * Reads and writes EventSettings as a JSON object with snake_case keys, in the style of a Moshi
 * generated adapter. fromJson notes in the bit mask mask0 which of the five defaulted constructor
 * parameters appeared. If all five appeared it calls the primary constructor. Otherwise it uses
 * the Kotlin synthetic defaults constructor, found by reflection once and kept in constructorRef,
 * so that absent keys get their declared defaults. next_ranking, general_updates and
 * live_tracking_updates have no default and must be present.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<EventSettings>() {
    /**
     * selectName returns a key's index in this list, or -1 for an unknown key, so this order must
     * match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_id", "role", "name", "start_number", "newsletter", "next_ranking", "general_updates", "live_tracking_updates", "latest_finish", "gps_enabled")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "eventId")

    private val nullableProfileRoleAdapter: JsonAdapter<ProfileRole?> = moshi.adapter(ProfileRole::class.java, emptySet(), "role")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * One Boolean adapter serves all six boolean keys; each branch rejects a null result with
     * unexpectedNull, so none of these keys may be null in the JSON.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "newsletter")

    @Volatile
    private var constructorRef: Constructor<EventSettings>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EventSettings)"

    override fun fromJson(reader: JsonReader): EventSettings {
        var eventId: Long? = null
        var role: ProfileRole? = null
        var name: String? = null
        var startNumber: String? = null
        // If newsletter is absent its bit stays set and the synthetic constructor puts in the
        // declared default, so this starting false never decides the result.
        var newsletter: Boolean? = false
        var nextRanking: Boolean? = null
        var general: Boolean? = null
        var liveTracking: Boolean? = null
        var latestFinish: Boolean? = false
        var gpsTrackingEnabled: Boolean? = false
        // All bits start set; reading a defaulted key clears its bit: eventId 0x1, startNumber
        // 0x8, newsletter 0x10, latestFinish 0x100, gpsTrackingEnabled 0x200, matching each
        // parameter's position.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                // role and name have no default value, so they clear no bit and stay null when
                // absent.
                1 -> role = nullableProfileRoleAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> {
                    startNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    newsletter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsletter", "newsletter", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                // A null value throws here, and a missing key throws missingProperty when the
                // object is built.
                5 -> nextRanking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextRanking", "next_ranking", reader)
                6 -> general = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("general", "general_updates", reader)
                7 -> liveTracking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveTracking", "live_tracking_updates", reader)
                8 -> {
                    latestFinish = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latestFinish", "latest_finish", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    gpsTrackingEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gpsTrackingEnabled", "gps_enabled", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -794 is -1 with 793 (0x1+0x8+0x10+0x100+0x200) cleared, so all five defaulted keys were
        // read. For example, JSON with only event_id and the three required keys gives -2, and
        // that goes to the reflective branch.
        if (mask0 == -794) {
            // All parameters with default values are present.
            return EventSettings(
                eventId = eventId,
                role = role,
                name = name,
                startNumber = startNumber,
                newsletter = newsletter as Boolean,
                nextRanking = nextRanking ?: throw Util.missingProperty("nextRanking", "next_ranking", reader),
                general = general ?: throw Util.missingProperty("general", "general_updates", reader),
                liveTracking = liveTracking ?: throw Util.missingProperty("liveTracking", "live_tracking_updates", reader),
                latestFinish = latestFinish as Boolean,
                gpsTrackingEnabled = gpsTrackingEnabled as Boolean
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EventSettings> = this.constructorRef ?: (EventSettings::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                ProfileRole::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<EventSettings>).also { this.constructorRef = it }
            // For each bit still set, the synthetic constructor ignores the passed value and uses
            // the default. A missing required key throws while the arguments are evaluated, before
            // the call.
            return localConstructor.newInstance(
                eventId,
                role,
                name,
                startNumber,
                newsletter,
                nextRanking ?: throw Util.missingProperty("nextRanking", "next_ranking", reader),
                general ?: throw Util.missingProperty("general", "general_updates", reader),
                liveTracking ?: throw Util.missingProperty("liveTracking", "live_tracking_updates", reader),
                latestFinish,
                gpsTrackingEnabled,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes the ten constructor values in parameter order; derived members such as generalUpdates
     * or trackingUpdates are not written.
     */
    override fun toJson(writer: JsonWriter, value_: EventSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        nullableLongAdapter.toJson(writer, value_.eventId)
        writer.name("role")
        nullableProfileRoleAdapter.toJson(writer, value_.role)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("start_number")
        nullableStringAdapter.toJson(writer, value_.startNumber)
        writer.name("newsletter")
        booleanAdapter.toJson(writer, value_.newsletter)
        writer.name("next_ranking")
        booleanAdapter.toJson(writer, value_.nextRanking)
        writer.name("general_updates")
        booleanAdapter.toJson(writer, value_.general)
        writer.name("live_tracking_updates")
        booleanAdapter.toJson(writer, value_.liveTracking)
        writer.name("latest_finish")
        booleanAdapter.toJson(writer, value_.latestFinish)
        writer.name("gps_enabled")
        booleanAdapter.toJson(writer, value_.gpsTrackingEnabled)
        writer.endObject()
    }
}
