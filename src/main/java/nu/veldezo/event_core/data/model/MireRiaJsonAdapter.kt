/*
 * Reads and writes MireRia as a JSON object with the keys id, sports, today, upcoming, finished
 * and countries. fromJson decodes each value through delegate adapters fetched from moshi once. It
 * records in mask0 which of the three defaulted properties (id, sports, countries) appeared. It
 * then calls either the plain constructor or a cached reflective default-argument constructor.
 * today, upcoming and finished must always be present and non-null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MireRiaJsonAdapter(moshi: Moshi) : JsonAdapter<MireRia>() {
    /**
     * Indices from this list drive the when in fromJson; 0, 1 and 5 are the keys whose constructor
     * parameters have defaults.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sports", "today", "upcoming", "finished", "countries")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Built from a parameterized List type so that moshi resolves an element adapter for
     * SportCount.
     */
    private val listOfSportCountAdapter: JsonAdapter<List<SportCount>> = moshi.adapter(Types.newParameterizedType(List::class.java, SportCount::class.java), emptySet(), "sports")

    /**
     * One adapter decodes and encodes today, upcoming and finished alike.
     */
    private val eventCategoryCollectionAdapter: JsonAdapter<EventCategoryCollection> = moshi.adapter(EventCategoryCollection::class.java, emptySet(), "today")

    private val listOfCountryCountAdapter: JsonAdapter<List<CountryCount>> = moshi.adapter(Types.newParameterizedType(List::class.java, CountryCount::class.java), emptySet(), "countries")

    /**
     * Caches the reflectively found default-argument constructor, so later fromJson calls skip the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MireRia>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MireRia)"

    override fun fromJson(reader: JsonReader): MireRia {
        // id starts at 0L rather than null because the reflective constructor takes a primitive
        // long. When the key is absent, bit 0 of the mask makes the constructor replace this
        // placeholder with the class default.
        var id: Long? = 0L
        var sports: List<SportCount>? = null
        var today: EventCategoryCollection? = null
        var upcoming: EventCategoryCollection? = null
        var finished: EventCategoryCollection? = null
        var countries: List<CountryCount>? = null
        // All bits start set; bits 0, 1 and 5 are cleared as id, sports and countries are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Bit 0 corresponds to parameter index 0, id.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    sports = listOfSportCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sports", "sports", reader)
                    // 0x2 is bit 1, the sports parameter; it is cleared only after a non-null list
                    // was read.
                    mask0 = mask0 and 0x2.inv()
                }
                // A JSON null for any of the three category collections fails immediately. A
                // missing one fails only after the whole object has been consumed.
                2 -> today = eventCategoryCollectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("today", "today", reader)
                3 -> upcoming = eventCategoryCollectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upcoming", "upcoming", reader)
                4 -> finished = eventCategoryCollectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finished", "finished", reader)
                5 -> {
                    countries = listOfCountryCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countries", "countries", reader)
                    // 0x20 is bit 5, the countries parameter.
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -36 is the inverse of 0x1 or 0x2 or 0x20 (35), so it means all three defaulted keys were
        // read. For example, input with id and countries but no sports gives mask0 = -1 and -2 and
        // -33 = -34. Bit 1 is still set, so the else branch gives sports its default.
        if (mask0 == -36) {
            // All parameters with default values are present.
            return MireRia(
                id = id as Long,
                sports = sports as List<SportCount>,
                today = today ?: throw Util.missingProperty("today", "today", reader),
                upcoming = upcoming ?: throw Util.missingProperty("upcoming", "upcoming", reader),
                finished = finished ?: throw Util.missingProperty("finished", "finished", reader),
                countries = countries as List<CountryCount>
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MireRia> = this.constructorRef ?: (MireRia::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                List::class.java,
                EventCategoryCollection::class.java,
                EventCategoryCollection::class.java,
                EventCategoryCollection::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<MireRia>).also { this.constructorRef = it }
            // sports and countries may still be null here. Their set mask bits make the
            // constructor use the defaults instead, so a missing key never leaves null in the
            // object.
            return localConstructor.newInstance(
                id,
                sports,
                today ?: throw Util.missingProperty("today", "today", reader),
                upcoming ?: throw Util.missingProperty("upcoming", "upcoming", reader),
                finished ?: throw Util.missingProperty("finished", "finished", reader),
                countries,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Null input throws rather than producing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MireRia?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys, the defaulted ones included, are written on every call, in options order.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("sports")
        listOfSportCountAdapter.toJson(writer, value_.sports)
        writer.name("today")
        eventCategoryCollectionAdapter.toJson(writer, value_.today)
        writer.name("upcoming")
        eventCategoryCollectionAdapter.toJson(writer, value_.upcoming)
        writer.name("finished")
        eventCategoryCollectionAdapter.toJson(writer, value_.finished)
        writer.name("countries")
        listOfCountryCountAdapter.toJson(writer, value_.countries)
        writer.endObject()
    }
}
