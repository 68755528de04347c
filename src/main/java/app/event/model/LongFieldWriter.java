package app.event.model;

import com.squareup.moshi.l_2;

public final class LongFieldWriter {
   // Writes the value through the adapter, then the next property name.
   public static void writeLongField(long it, l_2 adapter, m8.l_2 writer, String name) {
      adapter.g(writer, it);
      // Must come after the value, so the name opens the following field.
      writer.s(name);
   }
}
