/*
 * Reads and writes BasicStatistics as a JSON object through Moshi; value and subtitle are both
 * required, unknown keys are skipped, and writing emits value and then subtitle.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasicStatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<BasicStatistics>() {

	private val options: JsonReader.Options = JsonReader.Options.of("value","subtitle")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
	        "value")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "subtitle")

	public override fun fromJson(reader: JsonReader): BasicStatistics {
		// Errors for this field report the property as "value__" and the JSON key as "value", so a
		// null value and a missing value are both reported under those names.
		var value_: Int? = null
		var subtitle: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> { reader.skipName()
					    reader.skipValue() }
				0 -> value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
			            "value", reader)
				1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
				        "subtitle", reader)
				else -> {}  }  }
		reader.endObject()
		// A missing key and an explicit null both throw, but at different points: a null throws
		// inside the loop, and an absent key throws here after endObject.
		return BasicStatistics(
				value = value_ ?: throw Util.missingProperty("value__", "value", reader),
				subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader))  }

	public override fun toJson(writer: JsonWriter, value_: BasicStatistics?) {
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("value")
		intAdapter.toJson(writer, value_.value)
		writer.name("subtitle")
		stringAdapter.toJson(writer, value_.subtitle)
		writer.endObject()  }

	override fun toString(): String = "GeneratedJsonAdapter(BasicStatistics)"

}
