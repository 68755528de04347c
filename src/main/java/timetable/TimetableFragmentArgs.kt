/*
 * Navigation arguments for the timetable screen, carrying one required race id; equality, hash
 * code and text depend on raceId alone.
 */
package timetable

import android.os.Bundle
import androidx.navigation.NavArgs

class TimetableFragmentArgs(
  val raceId: Long
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TimetableFragmentArgs) return false
    if (this.raceId != other.raceId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = raceId.hashCode()
    return result
  }

  override fun toString(): String = "TimetableFragmentArgs(raceId=$raceId)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TimetableFragmentArgs {
      // Setting the class loader lets the bundle unparcel its contents with this class's loader.
      bundle.classLoader = TimetableFragmentArgs::class.java.classLoader
      val __raceId : Long
      // A missing key throws instead of defaulting, since getLong would otherwise silently return
      // 0.
      if (bundle.containsKey("raceId")) {
        __raceId = bundle.getLong("raceId")
      } else {
        throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")
      }
      return TimetableFragmentArgs(__raceId)
    }
  }
}
