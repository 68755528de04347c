/*
 * Builds j6.c_2 entries for LibraryVersionInfo in two ways, both setting builder.d to 1. create
 * wraps a fixed LibraryVersion in j6.b_2. createWithContext adds a k_2 for Context.class and uses
 * LibraryVersionComponent to derive the version from a Context.
 */
package app.version;

import android.content.Context;

import j6.k_2;

public class LibraryVersionComponents {

  public LibraryVersionComponents() {
  }

  public static j6.c_2<?> create(String s, String s1) {
    LibraryVersion libraryVersion = new LibraryVersion(s, s1);
    j6.c_2.b_2 builder = j6.c_2.a(LibraryVersionInfo.class);
    builder.d = 1;
    builder.e = new j6.b_2(libraryVersion, 0);
    return builder.b();
  }

  public static j6.c_2<?> createWithContext(String s, VersionExtractor<Context> versionextractor) {
    j6.c_2.b_2 builder = j6.c_2.a(LibraryVersionInfo.class);
    builder.d = 1;
    builder.a(new k_2(Context.class, 1, 0));
    builder.e = new LibraryVersionComponent(s, versionextractor);
    return builder.b();
  }

  /**
   * Turns an object into a version string; createWithContext uses it with a Context.
   */
  public interface VersionExtractor<T> {

    String extract(T obj);
  }
}
