/*
 * Reads and writes EventCategoryCollection as a JSON object with category, count and items keys.
 * Reading gathers each key into a local and uses a bit mask to record whether items was seen. It
 * then builds the object with the plain constructor, or with a reflectively found defaults
 * constructor so that a missing items falls back to its declared empty list. Writing emits the
 * fields in the same order and passes count to IntFieldWriter.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import app.event.model.IntFieldWriter

class EventCategoryCollectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventCategoryCollection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category", "count", "items")

  private val categoryAdapter: JsonAdapter<EventCategory> = moshi.adapter(EventCategory::class.java,
      emptySet(), "category")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "count")

  private val itemsAdapter: JsonAdapter<List<Event>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(),
      "items")

  @Volatile
  private var constructorRef: Constructor<EventCategoryCollection>? = null

  override fun fromJson(reader: JsonReader): EventCategoryCollection {
    var category: EventCategory? = null
    var count: Int? = null
    var items: List<Event>? = null
    // All bits set means every parameter still takes its default; reading items clears bit 2
    // (value 4).
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the name in options, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> category = categoryAdapter.fromJson(reader)
            ?: throw unexpectedNull("category", "category", reader)
        1 -> count = countAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
        2 -> {
          // A JSON null for items throws instead of falling back to the empty-list default.
          items = itemsAdapter.fromJson(reader) ?: throw unexpectedNull("items", "items", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with items present, -1 and 0xfffffffb gives 0xfffffffb, so the plain constructor
    // runs; without items the mask stays -1 and the else branch is taken.
    return if (mask == 0xfffffffb.toInt()) {
      @Suppress("UNCHECKED_CAST")
      EventCategoryCollection(
          category = category ?: throw missingProperty("category", "category", reader),
          count = count ?: throw missingProperty("count", "count", reader),
          items = items as List<Event>
      )
    } else {
      // This constructor applies defaults for the set mask bits; it is looked up once and kept in
      // the volatile field.
      val localConstructor: Constructor<EventCategoryCollection> = this.constructorRef ?:
          EventCategoryCollection::class.java.getDeclaredConstructor(EventCategory::class.java,
          Integer.TYPE, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          category ?: throw missingProperty("category", "category", reader),
          count ?: throw missingProperty("count", "count", reader),
          items,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: EventCategoryCollection?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, `value`.category)
    writer.name("count")
    IntFieldWriter.writeIntField(`value`.count, countAdapter, writer, "items")
    itemsAdapter.toJson(writer, `value`.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("EventCategoryCollection").append(')')
  }
}
