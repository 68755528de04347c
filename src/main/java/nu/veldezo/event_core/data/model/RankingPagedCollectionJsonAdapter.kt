/*
 * Reads and writes one RankingPagedCollection page: a participants list, an optional meta object
 * and an optional pagination object, each handled by an adapter Moshi resolves for its type.
 * fromJson records in mask0 which of the three keys appeared. Every constructor parameter has a
 * default, so any absent key sends construction through the reflective default-argument
 * constructor, cached in constructorRef after the first lookup. toJson writes the three keys in
 * the same order.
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

class RankingPagedCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<RankingPagedCollection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("participants", "meta", "pagination")

    /**
     * Built as List<Participant> through Types.newParameterizedType, so Moshi's collection adapter
     * decodes each element with the Participant adapter.
     */
    private val listOfParticipantAdapter: JsonAdapter<List<Participant>> = moshi.adapter(Types.newParameterizedType(List::class.java, Participant::class.java), emptySet(), "participants")

    private val nullableRankingPagedCollectionMetaAdapter: JsonAdapter<RankingPagedCollection.Meta?> = moshi.adapter(RankingPagedCollection.Meta::class.java, emptySet(), "meta")

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> = moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    @Volatile
    private var constructorRef: Constructor<RankingPagedCollection>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RankingPagedCollection)"

    override fun fromJson(reader: JsonReader): RankingPagedCollection {
        var participants: List<Participant>? = null
        var meta: RankingPagedCollection.Meta? = null
        var pagination: Pagination? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // participants may be absent but not null: a JSON null throws, while a missing
                    // key leaves bit 0 set.
                    participants = listOfParticipantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participants", "participants", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // meta and pagination accept JSON null, and null is also their default, so an
                    // explicit null and an absent key end the same.
                    meta = nullableRankingPagedCollectionMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with 0x1, 0x2 and 0x4 cleared. Example: {"participants":[]} alone gives mask0
        // -2, so meta and pagination come from their null defaults in the reflective branch.
        if (mask0 == -8) {
            // All parameters with default values are present.
            return RankingPagedCollection(
                participants = participants as List<Participant>,
                meta = meta,
                pagination = pagination
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RankingPagedCollection> = this.constructorRef ?: (RankingPagedCollection::class.java.getDeclaredConstructor(
                List::class.java,
                RankingPagedCollection.Meta::class.java,
                Pagination::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<RankingPagedCollection>).also { this.constructorRef = it }
            // When participants is absent it is passed as null, and the set bit 0 makes the
            // constructor replace it with emptyList().
            return localConstructor.newInstance(
                participants,
                meta,
                pagination,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RankingPagedCollection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("participants")
        // Null meta or pagination values go to the writer, and its serializeNulls setting decides
        // whether they appear as null or are dropped.
        listOfParticipantAdapter.toJson(writer, value_.participants)
        writer.name("meta")
        nullableRankingPagedCollectionMetaAdapter.toJson(writer, value_.meta)
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
