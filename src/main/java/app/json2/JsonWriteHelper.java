package app.json2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public final class JsonWriteHelper {

  /**
   * Keeps the sink call strictly after the writer call, never before it.
   */
  public static void writeAndFlush(int code, JsonAdapter jsonWriter, JsonWriter sink) throws java.io.IOException {
    jsonWriter.toJson(sink, code);
    sink.endObject();
  }
}
