/*
 * Builds a LibraryVersion on request. a(container) casts the container to q_2 and calls its a with
 * Context.class. It passes the returned Context to the stored extractor and pairs the extracted
 * string with the stored library name.
 */
package app.version;

import android.content.Context;

import j6.q_2;

public final class LibraryVersionComponent implements j6.f_2 {

  public final String libraryName;
  public final LibraryVersionComponents.VersionExtractor<Context> versionExtractor;

  public LibraryVersionComponent(String s, LibraryVersionComponents.VersionExtractor<Context> versionextractor) {
    libraryName = s;
    versionExtractor = versionextractor;
  }

  @Override
  public final Object a(j6.d_2 container) {
    return new LibraryVersion(libraryName, versionExtractor.extract((Context) ((q_2) container).a(Context.class)));
  }
}
