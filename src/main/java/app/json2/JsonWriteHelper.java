package app.json2;

import com.squareup.moshi.l_2;

public final class JsonWriteHelper {

  /**
   * Keeps the sink call strictly after the writer call, never before it.
   */
  public static void writeAndFlush(int code, l_2 jsonWriter, m8.l_2 sink) {
    jsonWriter.g(sink, code);
    sink.h();
  }
}
