/*
 * Converts Participant to and from a JSON object with 23 snake_case keys. fromJson reads keys in
 * any order through selectName and decodes each value with a delegate adapter fetched from moshi
 * once. mask0 records which of the three defaulted parameters (current_position, splits, order)
 * appeared. When all three did, it calls the ordinary constructor; otherwise it calls a reflective
 * default-argument constructor cached in constructorRef. Eleven properties are required non-null,
 * nine others accept null or absence, and toJson writes all 23 keys back in options order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime
import nu.veldezo.shared.data.model.Gender

class ParticipantJsonAdapter(moshi: Moshi) : JsonAdapter<Participant>() {
    /**
     * A name's position here is the index selectName returns and fromJson matches on. Indices 10,
     * 17 and 22 also serve as mask bits, because they equal the constructor parameter positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "first_name", "last_name", "chip_code", "start_number", "start", "ranking_start", "finish_time", "race_id", "race_distance", "current_position", "gender", "state", "positions", "speed", "is_following", "is_linked_participant", "splits", "profile", "event", "race", "last_passing", "order")

    /**
     * Reused for both id and race_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Reused for first_name and last_name; null values are rejected by the checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "first_name")

    /**
     * Serves chip_code and start_number, both of which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "chip_code")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

    /**
     * Serves ranking_start and finish_time.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "ranking_start")

    /**
     * Shared by race_distance and speed.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "race_distance")

    /**
     * Built on the boxed Integer type so it can return null; shared by current_position and order.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "current_position")

    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")

    private val participantStateAdapter: JsonAdapter<ParticipantState> = moshi.adapter(ParticipantState::class.java, emptySet(), "state")

    private val positionsAdapter: JsonAdapter<Positions> = moshi.adapter(Positions::class.java, emptySet(), "positions")

    /**
     * Shared by is_following and is_linked_participant.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_following")

    /**
     * A parameterized List type, so moshi resolves an element adapter for Split.
     */
    private val listOfSplitAdapter: JsonAdapter<List<Split>> = moshi.adapter(Types.newParameterizedType(List::class.java, Split::class.java), emptySet(), "splits")

    private val nullableParticipantProfileAdapter: JsonAdapter<ParticipantProfile?> = moshi.adapter(ParticipantProfile::class.java, emptySet(), "profile")

    private val nullableParticipantEventAdapter: JsonAdapter<ParticipantEvent?> = moshi.adapter(ParticipantEvent::class.java, emptySet(), "event")

    private val nullableRaceAdapter: JsonAdapter<Race?> = moshi.adapter(Race::class.java, emptySet(), "race")

    private val nullableLastPassingAdapter: JsonAdapter<LastPassing?> = moshi.adapter(LastPassing::class.java, emptySet(), "last_passing")

    /**
     * Caches the default-argument constructor after its first reflective lookup. Concurrent first
     * calls at worst store equivalent constructors.
     */
    @Volatile
    private var constructorRef: Constructor<Participant>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Participant)"

    /**
     * Later duplicates of a key overwrite earlier ones, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): Participant {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var chipCode: String? = null
        var startNumber: String? = null
        var start: ZonedDateTime? = null
        var rankingStart: ZonedDateTime? = null
        var finishTime: ZonedDateTime? = null
        var raceId: Long? = null
        var raceDistance: Double? = null
        // currentPosition and order can be passed to the reflective constructor as null. Their
        // parameters are boxed Integer, so no placeholder value is needed as it would be for a
        // primitive.
        var currentPosition: Int? = null
        var gender: Gender? = null
        var state: ParticipantState? = null
        var positions: Positions? = null
        var speed: Double? = null
        var isFollowing: Boolean? = null
        var isLinkedParticipant: Boolean? = null
        var splits: List<Split>? = null
        var profile: ParticipantProfile? = null
        var event: ParticipantEvent? = null
        var race: Race? = null
        var lastPassing: LastPassing? = null
        var order: Int? = null
        // All bits start set; only bits 10, 17 and 22 are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A JSON null for a required key fails here; an absent one fails at construction
                // via missingProperty.
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first_name", "first_name", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_name", "last_name", reader)
                // chip_code and start_number skip the null check, so null and absence both leave
                // the local null.
                3 -> chipCode = nullableStringAdapter.fromJson(reader)
                4 -> startNumber = nullableStringAdapter.fromJson(reader)
                5 -> start = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                6 -> rankingStart = nullableZonedDateTimeAdapter.fromJson(reader)
                7 -> finishTime = nullableZonedDateTimeAdapter.fromJson(reader)
                8 -> raceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("race_id", "race_id", reader)
                9 -> raceDistance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("race_distance", "race_distance", reader)
                10 -> {
                    currentPosition = nullableIntAdapter.fromJson(reader)
                    // 0x400 is 1 shl 10, the current_position parameter. An explicit JSON null
                    // still clears the bit, so null overrides the default; only a missing key
                    // keeps the default.
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> gender = nullableGenderAdapter.fromJson(reader)
                // state and positions are required objects; a JSON null for either fails
                // immediately.
                12 -> state = participantStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                13 -> positions = positionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positions", "positions", reader)
                14 -> speed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed", reader)
                15 -> isFollowing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_following", "is_following", reader)
                16 -> isLinkedParticipant = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_linked_participant", "is_linked_participant", reader)
                17 -> {
                    splits = listOfSplitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("splits", "splits", reader)
                    // 0x20000 is 1 shl 17, the splits parameter. A null list throws before the bit
                    // is cleared.
                    mask0 = mask0 and 0x20000.inv()
                }
                // profile, event, race and last_passing have no defaults, so null and absence both
                // leave them null.
                18 -> profile = nullableParticipantProfileAdapter.fromJson(reader)
                19 -> event = nullableParticipantEventAdapter.fromJson(reader)
                20 -> race = nullableRaceAdapter.fromJson(reader)
                21 -> lastPassing = nullableLastPassingAdapter.fromJson(reader)
                22 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    // 0x400000 is 1 shl 22, the order parameter. As with current_position, an
                    // explicit null replaces the default.
                    mask0 = mask0 and 0x400000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4326401 is the inverse of 0x400 + 0x20000 + 0x400000 = 4326400, so all three defaulted
        // keys were read. For example, input with current_position but without splits or order
        // gives mask0 = -1025. Bits 17 and 22 are still set, so the else branch gives splits and
        // order their defaults.
        if (mask0 == -4326401) {
            // All parameters with default values are present.
            return Participant(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                first_name = firstName ?: throw Util.missingProperty("first_name", "first_name", reader),
                last_name = lastName ?: throw Util.missingProperty("last_name", "last_name", reader),
                chip_code = chipCode,
                start_number = startNumber,
                start = start ?: throw Util.missingProperty("start", "start", reader),
                ranking_start = rankingStart,
                finish_time = finishTime,
                race_id = raceId ?: throw Util.missingProperty("race_id", "race_id", reader),
                race_distance = raceDistance ?: throw Util.missingProperty("race_distance", "race_distance", reader),
                current_position = currentPosition,
                gender = gender,
                state = state ?: throw Util.missingProperty("state", "state", reader),
                positions = positions ?: throw Util.missingProperty("positions", "positions", reader),
                speed = speed ?: throw Util.missingProperty("speed", "speed", reader),
                is_following = isFollowing ?: throw Util.missingProperty("is_following", "is_following", reader),
                is_linked_participant = isLinkedParticipant ?: throw Util.missingProperty("is_linked_participant", "is_linked_participant", reader),
                splits = splits as List<Split>,
                profile = profile,
                event = event,
                race = race,
                last_passing = lastPassing,
                order = order
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Participant> = this.constructorRef ?: (Participant::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ZonedDateTime::class.java,
                ZonedDateTime::class.java,
                ZonedDateTime::class.java,
                Long::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Gender::class.java,
                ParticipantState::class.java,
                Positions::class.java,
                Double::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                ParticipantProfile::class.java,
                ParticipantEvent::class.java,
                Race::class.java,
                LastPassing::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Participant>).also { this.constructorRef = it }
            // splits, currentPosition and order may be null here when their keys were absent.
            // Their set bits in mask0 make the constructor use the defaults, and the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                firstName ?: throw Util.missingProperty("first_name", "first_name", reader),
                lastName ?: throw Util.missingProperty("last_name", "last_name", reader),
                chipCode,
                startNumber,
                start ?: throw Util.missingProperty("start", "start", reader),
                rankingStart,
                finishTime,
                raceId ?: throw Util.missingProperty("race_id", "race_id", reader),
                raceDistance ?: throw Util.missingProperty("race_distance", "race_distance", reader),
                currentPosition,
                gender,
                state ?: throw Util.missingProperty("state", "state", reader),
                positions ?: throw Util.missingProperty("positions", "positions", reader),
                speed ?: throw Util.missingProperty("speed", "speed", reader),
                isFollowing ?: throw Util.missingProperty("is_following", "is_following", reader),
                isLinkedParticipant ?: throw Util.missingProperty("is_linked_participant", "is_linked_participant", reader),
                splits,
                profile,
                event,
                race,
                lastPassing,
                order,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Refuses null instead of writing a JSON null; nullSafe() covers that use.
     */
    override fun toJson(writer: JsonWriter, value_: Participant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 23 keys, defaulted ones included, in options order. Null nullable fields go
        // to the writer, whose serializeNulls setting decides whether they are emitted.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.first_name)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.last_name)
        writer.name("chip_code")
        nullableStringAdapter.toJson(writer, value_.chip_code)
        writer.name("start_number")
        nullableStringAdapter.toJson(writer, value_.start_number)
        writer.name("start")
        zonedDateTimeAdapter.toJson(writer, value_.start)
        writer.name("ranking_start")
        nullableZonedDateTimeAdapter.toJson(writer, value_.ranking_start)
        writer.name("finish_time")
        nullableZonedDateTimeAdapter.toJson(writer, value_.finish_time)
        writer.name("race_id")
        longAdapter.toJson(writer, value_.race_id)
        writer.name("race_distance")
        doubleAdapter.toJson(writer, value_.race_distance)
        writer.name("current_position")
        nullableIntAdapter.toJson(writer, value_.current_position)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value_.gender)
        writer.name("state")
        participantStateAdapter.toJson(writer, value_.state)
        writer.name("positions")
        positionsAdapter.toJson(writer, value_.positions)
        writer.name("speed")
        doubleAdapter.toJson(writer, value_.speed)
        writer.name("is_following")
        booleanAdapter.toJson(writer, value_.is_following)
        writer.name("is_linked_participant")
        booleanAdapter.toJson(writer, value_.is_linked_participant)
        writer.name("splits")
        listOfSplitAdapter.toJson(writer, value_.splits)
        writer.name("profile")
        nullableParticipantProfileAdapter.toJson(writer, value_.profile)
        writer.name("event")
        nullableParticipantEventAdapter.toJson(writer, value_.event)
        writer.name("race")
        nullableRaceAdapter.toJson(writer, value_.race)
        writer.name("last_passing")
        nullableLastPassingAdapter.toJson(writer, value_.last_passing)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.endObject()
    }
}
