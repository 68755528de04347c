/*
 * Map geometry helpers: an accuracy radius for a fix, conversion of a LatLng to a Location,
 * spherical distance between two coordinates, and collection of a stretch of path points that
 * reaches a given distance from one index. collectPathPoints sums segment lengths with
 * distanceBetween and returns the points it touched in path order. boundsOf returns the bounding
 * box of a list of points.
 */
package nu.veldezo.event_core.util

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import kotlin.math.max
import kotlin.math.min

object LocationUtils {

    /**
     * The radius in metres within which a fix counts as at a point: its accuracy, or 250 m when the
     * fix has none.
     */
    fun accuracyRange(location: Location): Float = if (location.hasAccuracy()) location.accuracy else 250f

    /**
     * A map coordinate as a Location, for Location.distanceTo.
     */
    fun toLocation(latLng: LatLng): Location = Location("").apply {
        latitude = latLng.latitude
        longitude = latLng.longitude
    }

    /**
     * Returns the distance between [location1] and [location2] in meters
     */
    fun distanceBetween(location1: LatLng, location2: LatLng): Double {
        return SphericalUtil.computeDistanceBetween(location1, location2)
    }

    /**
     * Walks from passingIndex toward either end of the path, adding segment lengths until the
     * total reaches distance metres or the end is hit. passingIndex must be a valid index into
     * path. Example: four points 100 m apart with passingIndex 1 and distance 150. FORWARD sums
     * 100, then 200 ≥ 150, and returns points 1, 2 and 3. BACKWARD reaches index 0 after 100 m and
     * returns points 0 and 1.
     */
    fun collectPathPoints(
        distance: Int,
        passingIndex: Int,
        path: List<LatLng>,
        direction: Direction
    ): List<LatLng> {

        // Keying points by path index stores a point reached twice only once, and sorting by key
        // returns the points in path order for either direction.
        val points = mutableMapOf<Int, LatLng>()

        when (direction) {
            Direction.FORWARD -> {
                var calculatedDistance = 0.0
                points[passingIndex] = path[passingIndex]
                for (index in passingIndex..path.lastIndex) {
                    val coordinate1Index = index
                    // At the last index both ends are the same point, so a zero-length segment is
                    // added and the lastIndex check below ends the loop.
                    val coordinate2Index = min(index + 1, path.lastIndex)
                    val coordinate1 = path[coordinate1Index]
                    val coordinate2 = path[coordinate2Index]
                    calculatedDistance += distanceBetween(coordinate1, coordinate2)
                    points[coordinate1Index] = coordinate1
                    points[coordinate2Index] = coordinate2
                    if (calculatedDistance >= distance) {
                        break
                    }

                    if (coordinate2Index == path.lastIndex) {
                        break
                    }
                }
            }

            Direction.BACKWARD -> {
                var calculatedDistance = 0.0
                for (index in passingIndex downTo 0) {
                    // At index 0 both ends are path[0], so the segment adds nothing and the check
                    // below stops the walk.
                    val coordinate1Index = max(index - 1, 0)
                    val coordinate1 = path[index]
                    val coordinate2 = path[coordinate1Index]
                    calculatedDistance += distanceBetween(coordinate1, coordinate2)
                    points[index] = coordinate1
                    points[coordinate1Index] = coordinate2
                    if (calculatedDistance >= distance) {
                        break
                    }

                    if (coordinate1Index == 0) {
                        break
                    }
                }
            }
        }

        return points.toSortedMap().values.toList()
    }

    @Suppress("unused")
    fun boundsOf(latLngs: List<LatLng>): LatLngBounds? {
        // LatLngBounds.Builder.build throws when no point has been included, so an empty list
        // returns null instead.
        if (latLngs.isEmpty()) {
            return null
        }

        // LatLngBounds.Builder picks the narrower of the two longitude spans for each point.
        val builder = LatLngBounds.builder()
        for (point in latLngs) {
            builder.include(point)
        }
        return builder.build()
    }

    enum class Direction {
        FORWARD,
        BACKWARD,
    }
}
