package app.event.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class IntFieldWriter {
   // Writes the value through the adapter, then the next property name.
   public static void writeIntField(int it, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
      adapter.toJson(writer, it);
      // Must come after the value, so the name opens the following field.
      writer.name(name);
   }
}
