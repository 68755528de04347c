package app.json2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public final class JsonWriteHelper {

  /**
   * Writes the value, then ends the object that the caller began; never the other way round.
   */
  public static void writeAndEndObject(int value, JsonAdapter adapter, JsonWriter writer) throws java.io.IOException {
    adapter.toJson(writer, value);
    writer.endObject();
  }
}
