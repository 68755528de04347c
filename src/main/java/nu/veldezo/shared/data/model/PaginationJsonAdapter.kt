/*
 * Converts Pagination values to and from JSON objects with Moshi. fromJson walks the object's keys
 * once, matching each against a fixed option list. It parses the five Int fields with one shared
 * adapter and links with a Links adapter. The Pagination is built only after the object closes, so
 * presence of every field is checked at the end. toJson writes all six keys in a fixed order,
 * using snake_case names such as per_page for the camelCase properties.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
  /**
   * Option indexes 0 to 5 are the branch numbers matched in fromJson; reordering names here
   * without reordering those branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "count", "per_page",
      "current_page", "total_pages", "links")

  /**
   * One Int adapter serves total, count, per_page, current_page and total_pages; "total" only
   * labels the lookup.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(), "links")

  override fun toString(): String = "GeneratedJsonAdapter(Pagination)"

  override fun fromJson(reader: JsonReader): Pagination {
    var total: Int? = null
    var count: Int? = null
    var perPage: Int? = null
    var currentPage: Int? = null
    var totalPages: Int? = null
    var links: Links? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index -1 means a key not in options, whose name and value are both skipped; a repeated key
      // simply overwrites the value read earlier.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present with a JSON null fails here at once, before the missing-key checks
        // after endObject run.
        0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
        1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        2 -> perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("per_page", "per_page", reader)
        3 -> currentPage =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current_page", "current_page", reader)
        4 -> totalPages =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_pages", "total_pages", reader)
        5 -> links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
      }
    }
    reader.endObject()
    // Absent keys are checked in this order, so {"total":1} fails on count before any later field
    // is considered.
    return Pagination(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        perPage = perPage ?: throw Util.missingProperty("per_page", "per_page", reader),
        currentPage = currentPage ?: throw Util.missingProperty("current_page", "current_page", reader),
        totalPages = totalPages ?: throw Util.missingProperty("total_pages", "total_pages", reader),
        links = links ?: throw Util.missingProperty("links", "links", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Pagination?) {
    // A null Pagination is rejected rather than written as a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("per_page")
    intAdapter.toJson(writer, value.perPage)
    writer.name("current_page")
    intAdapter.toJson(writer, value.currentPage)
    writer.name("total_pages")
    intAdapter.toJson(writer, value.totalPages)
    writer.name("links")
    linksAdapter.toJson(writer, value.links)
    writer.endObject()
  }
}
