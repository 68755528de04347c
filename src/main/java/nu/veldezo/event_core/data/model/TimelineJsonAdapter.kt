/*
 * Converts Timeline to and from a JSON object with the keys id, pagination, header, shortcuts and
 * updates. id is required. The other four may be absent, and only pagination may also be null.
 * fromJson reads keys in any order, records in mask0 which optional keys appeared, and then calls
 * either the plain constructor or the cached default-argument constructor. toJson writes all five
 * keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import nu.veldezo.shared.data.model.Pagination

class TimelineJsonAdapter(moshi: Moshi) : JsonAdapter<Timeline>() {
    /**
     * selectName returns a name's index in this list, so the order decides which when branch
     * handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "pagination", "header", "shortcuts", "updates")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> = moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    /**
     * Each header element goes through the adapter the given Moshi returns for
     * TimelineHeaderComponent. If that adapter rejects any element, the whole timeline fails to
     * decode.
     */
    private val listOfTimelineHeaderComponentAdapter: JsonAdapter<List<TimelineHeaderComponent>> = moshi.adapter(Types.newParameterizedType(List::class.java, TimelineHeaderComponent::class.java), emptySet(), "header")

    private val listOfListShortcutAdapter: JsonAdapter<List<ListShortcut>> = moshi.adapter(Types.newParameterizedType(List::class.java, ListShortcut::class.java), emptySet(), "shortcuts")

    private val listOfListUpdateAdapter: JsonAdapter<List<ListUpdate>> = moshi.adapter(Types.newParameterizedType(List::class.java, ListUpdate::class.java), emptySet(), "updates")

    /**
     * Filled on the first decode that lacks an optional key and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<Timeline>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Timeline)"

    override fun fromJson(reader: JsonReader): Timeline {
        var id: Long? = null
        var pagination: Pagination? = null
        var header: List<TimelineHeaderComponent>? = null
        var shortcuts: List<ListShortcut>? = null
        var updates: List<ListUpdate>? = null
        // Bits 0x2 to 0x10 track pagination, header, shortcuts and updates. Bit 0x1 for id is
        // never cleared, because id has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id or for any of the three lists throws; only pagination accepts
                // null and still counts as present.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    header = listOfTimelineHeaderComponentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header", "header", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    shortcuts = listOfListShortcutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortcuts", "shortcuts", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    updates = listOfListUpdateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updates", "updates", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -31 is -1 with 0x2 through 0x10 cleared. The list casts hold because a list's bit is
        // cleared only after a non-null read. Example: {"id":1,"updates":[]} ends with mask0 = -1
        // & ~0x10 = -17, so the else branch gives null pagination and empty header and shortcuts.
        if (mask0 == -31) {
            // All parameters with default values are present.
            return Timeline(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                pagination = pagination,
                header = header as List<TimelineHeaderComponent>,
                shortcuts = shortcuts as List<ListShortcut>,
                updates = updates as List<ListUpdate>
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Timeline> = this.constructorRef ?: (Timeline::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Pagination::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Timeline>).also { this.constructorRef = it }
            // id is checked again on this path, which runs whenever an optional key is absent,
            // even if id is missing too.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                pagination,
                header,
                shortcuts,
                updates,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * The list is written under "updates", not under the items alias that Timeline also exposes,
     * so fromJson can read it back.
     */
    override fun toJson(writer: JsonWriter, value_: Timeline?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.name("header")
        listOfTimelineHeaderComponentAdapter.toJson(writer, value_.header)
        writer.name("shortcuts")
        listOfListShortcutAdapter.toJson(writer, value_.shortcuts)
        writer.name("updates")
        listOfListUpdateAdapter.toJson(writer, value_.updates)
        writer.endObject()
    }
}
