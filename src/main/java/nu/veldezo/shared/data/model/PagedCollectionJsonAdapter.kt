/*
 * Moshi adapter for PagedCollection of any item type. It requires a JSON array under "data" and
 * treats "pagination" as optional, which is tracked with a one-bit mask. When writing, it emits
 * both names.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * types holds the actual argument for T that Moshi resolved when it asked for this adapter.
 */
class PagedCollectionJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<PagedCollection<T>>() {
    init {
        // Exactly one type argument must be given, since T is the only type parameter.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "pagination")

    /**
     * The item adapter comes from types[0]. For a page of races it would parse List<Race>.
     */
    private val listOfTAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> = moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    @Volatile
    private var constructorRef: Constructor<PagedCollection<T>>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PagedCollection)"

    override fun fromJson(reader: JsonReader): PagedCollection<T> {
        // items has no default, so it gets no mask bit; only pagination uses bit 0x2.
        var items: List<T>? = null
        var pagination: Pagination? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null under "data" throws at once instead of producing an empty
                // page.
                0 -> items = listOfTAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "data", reader)
                1 -> {
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Pagination present gives -1 with 0x2 cleared, which is -3. If it is absent the mask
        // stays -1 and pagination defaults to null. A missing "data" throws on either path.
        if (mask0 == -3) {
            // All parameters with default values are present.
            return PagedCollection(
                items = items ?: throw Util.missingProperty("items", "data", reader),
                pagination = pagination
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PagedCollection<T>> = this.constructorRef ?: (PagedCollection::class.java.getDeclaredConstructor(
                List::class.java,
                Pagination::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<PagedCollection<T>>).also { this.constructorRef = it }
            // The constructor is found by reflection once and cached in constructorRef; the mask
            // picks which arguments take defaults.
            return localConstructor.newInstance(
                items ?: throw Util.missingProperty("items", "data", reader),
                pagination,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes items under "data", the JSON name, so the output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: PagedCollection<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfTAdapter.toJson(writer, value_.items)
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
