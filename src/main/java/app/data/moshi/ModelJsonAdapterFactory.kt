/*
 * Answers Moshi's adapter requests for the GeoJSON classes and returns null for anything else, so
 * Moshi falls back to its other factories. Each request builds a fresh tree of adapters around one
 * shared position adapter. The geometry adapters wrap it directly, and the geometry collection
 * adapter wraps one adapter for each of the six geometry kinds. The feature adapter adds that
 * collection adapter plus Moshi's own adapter for Any, and the feature collection adapter wraps a
 * feature adapter.
 */
package app.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import geojson.Feature
import geojson.FeatureCollection
import geojson.GeometryCollection
import geojson.LineString
import geojson.MultiLineString
import geojson.MultiPoint
import geojson.MultiPolygon
import geojson.Point
import geojson.Polygon
import geojson.Position
import java.lang.reflect.Type
import nu.veldezo.event_core.data.moshi.FeatureCollectionJsonAdapter
import nu.veldezo.event_core.data.moshi.FeatureJsonAdapter
import nu.veldezo.event_core.data.moshi.GeometryCollectionJsonAdapter
import nu.veldezo.event_core.data.moshi.LineStringJsonAdapter
import nu.veldezo.event_core.data.moshi.MultiLineStringJsonAdapter
import nu.veldezo.event_core.data.moshi.MultiPointJsonAdapter
import nu.veldezo.event_core.data.moshi.MultiPolygonJsonAdapter
import nu.veldezo.event_core.data.moshi.PointJsonAdapter
import nu.veldezo.event_core.data.moshi.PolygonJsonAdapter
import nu.veldezo.event_core.data.moshi.PositionJsonAdapter

/**
 * Serves the GeoJSON adapters (race routes are FeatureCollections). Each geometry adapter gets
 * the position adapter; Feature and GeometryCollection get the geometry adapters.
 */
class ModelJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Requests that carry qualifier annotations are left to other factories.
        if (annotations.isNotEmpty()) return null

        val position = PositionJsonAdapter()
        // getRawType drops type arguments, so a class is matched whatever its parameters are.
        return when (Types.getRawType(type)) {
            Position::class.java -> position
            Point::class.java -> PointJsonAdapter(position)
            LineString::class.java -> LineStringJsonAdapter(position)
            Polygon::class.java -> PolygonJsonAdapter(position)
            MultiPoint::class.java -> MultiPointJsonAdapter(position)
            MultiLineString::class.java -> MultiLineStringJsonAdapter(position)
            MultiPolygon::class.java -> MultiPolygonJsonAdapter(position)
            GeometryCollection::class.java -> geometryCollectionAdapter(position)
            Feature::class.java -> featureAdapter(moshi, position)
            // A collection's features are read with the same adapter tree that a single Feature
            // request gets.
            FeatureCollection::class.java -> FeatureCollectionJsonAdapter(featureAdapter(moshi, position))
            else -> null
        }
    }

    private fun geometryCollectionAdapter(position: JsonAdapter<Position>) = GeometryCollectionJsonAdapter(
        PointJsonAdapter(position),
        LineStringJsonAdapter(position),
        PolygonJsonAdapter(position),
        MultiPointJsonAdapter(position),
        MultiLineStringJsonAdapter(position),
        MultiPolygonJsonAdapter(position)
    )

    /**
     * Moshi's adapter for Any reads JSON into maps, lists, strings, doubles, booleans or null.
     */
    private fun featureAdapter(moshi: Moshi, position: JsonAdapter<Position>) = FeatureJsonAdapter(
        moshi.adapter(Any::class.java),
        PointJsonAdapter(position),
        LineStringJsonAdapter(position),
        PolygonJsonAdapter(position),
        MultiPointJsonAdapter(position),
        MultiLineStringJsonAdapter(position),
        MultiPolygonJsonAdapter(position),
        geometryCollectionAdapter(position)
    )
}
