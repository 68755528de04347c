/*
 * Immutable pair of a library name and a version string, both required to be non-null by the
 * constructor. equals compares both strings against any LibraryVersionInfo, and hashCode mixes the
 * same two strings.
 */
package app.version;

import java.util.Objects;

public final class LibraryVersion extends LibraryVersionInfo {

  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    Objects.requireNonNull(libraryName, "Null libraryName");
    this.libraryName = libraryName;
    Objects.requireNonNull(version, "Null version");
    this.version = version;
  }

  @Override
  public String getLibraryName() {
    return libraryName;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object obj) {
    boolean flag = true;
    if (obj == this) {
      return true;
    }
    // Any LibraryVersionInfo with the same name and version is equal, not only a LibraryVersion;
    // the other object's values are read through its getters.
    if (obj instanceof LibraryVersionInfo) {
      obj = (LibraryVersionInfo) obj;
      if (libraryName.equals(((LibraryVersionInfo) obj).getLibraryName())) {
        if (version.equals(((LibraryVersionInfo) obj).getVersion())) {
          return flag;
        }
      }
    } else {
      return false;
    }
    flag = false;
    return flag;
  }

  @Override
  public int hashCode() {
    // Mixes the name and version hashes with the constant 1000003, reading only the two fields
    // that equals compares.
    return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
  }

  @Override
  public String toString() {
    // Produces text such as LibraryVersion{libraryName=core, version=1.0}.
    StringBuilder stringbuilder = new StringBuilder("LibraryVersion{libraryName=");
    stringbuilder.append(libraryName);
    stringbuilder.append(", version=");
    stringbuilder.append(version);
    stringbuilder.append("}");
    return stringbuilder.toString();
  }
}
