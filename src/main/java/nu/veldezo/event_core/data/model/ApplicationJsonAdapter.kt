/*
 * Reads and writes Application as a JSON object through Moshi, with id required and
 * link_store_android optional; unknown keys are skipped, and when a key repeats the last value
 * wins.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationJsonAdapter(moshi: Moshi) : JsonAdapter<Application>() {

	private val options: JsonReader.Options = JsonReader.Options.of("id","link_store_android")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
			"id")

	private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "link_store_android")

	public override fun fromJson(reader: JsonReader): Application {
		var id: Long? = null
		var linkStoreAndroid: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> { reader.skipName()
					    reader.skipValue() }
				// An explicit null for id throws at once, while a missing id is caught only after
				// the whole object is read, at the constructor call below.
				0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
						reader)
				1 -> linkStoreAndroid = nullableStringAdapter.fromJson(reader)
				else -> {}  }  }
		reader.endObject()
		return Application(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				link_store_android = linkStoreAndroid)  }

	/**
	 * Null is refused here; wrapping the adapter with nullSafe() makes a null Application write as
	 * JSON null.
	 */
	public override fun toJson(writer: JsonWriter, value_: Application?) {
	    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("id")
		longAdapter.toJson(writer, value_.id)
		writer.name("link_store_android")
		nullableStringAdapter.toJson(writer, value_.link_store_android)
		writer.endObject()  }

	override fun toString(): String = "GeneratedJsonAdapter(Application)"

}
