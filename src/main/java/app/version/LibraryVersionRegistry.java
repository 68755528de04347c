package app.version;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class LibraryVersionRegistry {

  /**
   * Volatile, so a registry assigned on one thread is seen whole on the others.
   */
  public static volatile LibraryVersionRegistry instance;

  /**
   * Entries are LibraryVersionInfo, so duplicates are judged by their equals and hashCode.
   */
  public final Set<LibraryVersionInfo> libraryVersions;

  // Type 1 keeps insertion order, any other type uses a plain hash set.
  public LibraryVersionRegistry(int type) {
    if (type != 1) {
      libraryVersions = new HashSet<>();
      return;
    }
    libraryVersions = new LinkedHashSet<>();
  }
}
