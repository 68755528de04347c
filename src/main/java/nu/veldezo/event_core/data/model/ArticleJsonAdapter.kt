/*
 * Reads and writes Article as a JSON object through Moshi. Each key is matched by index against
 * the option table and decoded by a type-specific adapter into a local, and the locals are then
 * checked and passed to the constructor. Eight fields are required and three (image_url, btn_text,
 * btn_url) may be absent or null; writing emits all eleven keys in constructor order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {

	/**
	 * Index order here is the branch number in fromJson, from id at 0 to sponsored at 10, so
	 * reordering or inserting a name shifts every branch after it.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id","type","image_url",
	        "title","subtitle","contents","btn_text","btn_url","published_from","featured",
			"sponsored")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
			"id")

	private val articleTypeAdapter: JsonAdapter<ArticleType> = moshi.adapter(
			ArticleType::class.java, emptySet(), "type")

	/**
	 * Two String adapters share one type: the result of the nullable one is used as is, while
	 * every stringAdapter result is followed by a null check that throws.
	 */
	private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "image_url")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"title")

	/**
	 * Resolved from the Moshi instance when this adapter is constructed, so that instance must
	 * already know how to handle ZonedDateTime.
	 */
	private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "published_from")

	/**
	 * Looked up for primitive boolean and shared by featured and sponsored.
	 */
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "featured")

	public override fun fromJson(reader: JsonReader): Article {
		var id: Long? = null
		var type: ArticleType? = null
		var imageUrl: String? = null
		var title: String? = null
		var subtitle: String? = null
		var contents: String? = null
		var btnText: String? = null
		var btnUrl: String? = null
		var publishedFrom: ZonedDateTime? = null
		var featured: Boolean? = null
		var sponsored: Boolean? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> { reader.skipName()
					    reader.skipValue() }
				0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
			            reader)
				// Decoded by the enum adapter, which matches the @Json names on ArticleType such
				// as "general" and "featured".
				1 -> type = articleTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
			            "type", reader)
				2 -> imageUrl = nullableStringAdapter.fromJson(reader)
				3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
			            "title", reader)
				4 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
				        "subtitle", reader)
				5 -> contents = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
				        "contents", reader)
				6 -> btnText = nullableStringAdapter.fromJson(reader)
				7 -> btnUrl = nullableStringAdapter.fromJson(reader)
				8 -> publishedFrom = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("published_from", "published_from", reader)
				9 -> featured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featured", "featured", reader)
                10 -> sponsored = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sponsored", "sponsored", reader)
				else -> {}  }  }
		reader.endObject()
		// Required fields are checked only here, after the object closes; for example, a body with
		// every key except sponsored gets through the loop and then throws missingProperty for
		// sponsored.
		return Article(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				type = type ?: throw Util.missingProperty("type", "type", reader),
				image_url = imageUrl,
				title = title ?: throw Util.missingProperty("title", "title", reader),
	            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
	            contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
				btn_text = btnText,
				btn_url = btnUrl,
		        published_from = publishedFrom ?: throw Util.missingProperty("published_from", "published_from", reader),
				featured = featured ?: throw Util.missingProperty("featured", "featured", reader),
		        sponsored = sponsored ?: throw Util.missingProperty("sponsored", "sponsored", reader))
	}

	/**
	 * Writes every key even when its value is null; whether a null is emitted or dropped is up to
	 * the writer's own null setting.
	 */
	public override fun toJson(writer: JsonWriter, value_: Article?) {
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("id")
		longAdapter.toJson(writer, value_.id)
		writer.name("type")
		articleTypeAdapter.toJson(writer, value_.type)
		writer.name("image_url")
		nullableStringAdapter.toJson(writer, value_.image_url)
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
	    writer.name("subtitle")
	    stringAdapter.toJson(writer, value_.subtitle)
	    writer.name("contents")
	    stringAdapter.toJson(writer, value_.contents)
	    writer.name("btn_text")
	    nullableStringAdapter.toJson(writer, value_.btn_text)
		writer.name("btn_url")
		nullableStringAdapter.toJson(writer, value_.btn_url)
	    writer.name("published_from")
	    zonedDateTimeAdapter.toJson(writer, value_.published_from)
	    writer.name("featured")
	    booleanAdapter.toJson(writer, value_.featured)
	    writer.name("sponsored")
	    booleanAdapter.toJson(writer, value_.sponsored)
		writer.endObject()  }

	override fun toString(): String = "GeneratedJsonAdapter(Article)"
}
