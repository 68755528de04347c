/*
 * Draws an event's timing loops and route onto a GoogleMap and positions the camera around the
 * route. drawTimelines clears the map, adds one marker per visible loop using bitmaps from the
 * marker factories, and draws the route as a polyline in the event's secondary colour. It then
 * either hands the camera fit to the map view's layout through CameraFitAction or fits at once
 * using the display size. Every map call is null-safe, so a null map still lets the completion
 * callback run.
 */
package eventmap

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.MarkerViewBinding
import app.event.EventSelection
import app.ext.dpToPx
import app.ext.onLaidOut
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.drawable.toBitmap
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.color.MaterialColors
import com.google.maps.android.ui.IconGenerator
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.util.LocationUtils

/**
 * Manages the overlays needed on the event map.
 */
object MapOverlays {
	
	/**
	 * Padding is in dp and is converted to pixels only when the camera is fitted. Loops marked
	 * hidden get no marker, and onComplete runs at the end of this method rather than from any
	 * camera listener.
	 */
	fun drawTimelines(
		context: Context,
		map: GoogleMap?,
		timelines: List<TimingLoop>,
		path: List<LatLng>,
		padding: Int = 24,
		mapView: View? = null,
		resetCamera: Boolean = true,
		animateCamera: Boolean = false,
		lightTheme: Boolean = false,
		onComplete: (() -> Unit)? = null,
	) {
		// Clear previous layers
		map?.clear()
		
		// Start, finish & split markers
		timelines
			.filterNot { it.hidden }
			.forEach { timeline ->
				if (map != null) {
					// Only the split factory can return null here, and a null icon keeps the
					// default pin.
					val markerIcon: BitmapDescriptor? = when (timeline.type) {
						TimingLoopType.START -> createStartMarker(context, lightTheme)
						TimingLoopType.SPLIT -> createSplitMarker(context, lightTheme)
						TimingLoopType.FINISH -> {
							// Wrapping the context makes the inflated layout resolve its
							// attributes from the light event theme.
							val ctx = if (lightTheme) ContextThemeWrapper(context, R.style.EventTheme_Light) else context
							val bubble = IconGenerator(ctx).apply {
								// Removing the generator's default bubble leaves the bitmap as
								// just the inflated view.
								setBackground(null)
							}
							val binding = MarkerViewBinding.bindStop(
								LayoutInflater.from(ctx).inflate(
									R.layout.marker_stop,
									null,
									false
								)
							)
							// Finish markers take the event's secondary colour, while start
							// markers take its primary one.
							binding.icon.imageTintList = EventSelection.getSecondaryColorStateList()
							bubble.setContentView(binding.root)
							BitmapDescriptorFactory.fromBitmap(bubble.makeIcon())
						}
					}
					
					map.addMarker(MarkerOptions().apply {
						markerIcon?.let { icon(it) }
						
						position(timeline.latLng())
						// The marker is centred on the loop position and kept below overlays with
						// a higher z-index.
						anchor(0.5f, 0.5f)
						zIndex(-10f)
						title(timeline.name)
					})?.also { marker ->
						marker.tag = timeline
					}
				}
			}
		
		// Event route
		if (path.isNotEmpty()) {
			map?.addPolyline(PolylineOptions().apply {
				// The route line is 3 dp wide, converted to pixels.
				width(dpToPx(3).toFloat())
				color(EventSelection.getSecondaryColor())
				
				path.forEach { add(it) }
			})
			
			// Fit the camera to the route
			if (resetCamera) {
				// The display size is used as the fitting size whenever the map view has no size
				// yet.
				val width = context.resources.displayMetrics.widthPixels
				val height = context.resources.displayMetrics.heightPixels
				
				if (mapView != null) {
					// CameraFitAction fits to the view's own size once it reports positive
					// dimensions, and to the display size otherwise.
					mapView.onLaidOut(CameraFitAction(map, path, padding, animateCamera, width, height))
				} else {
					fitCamera(
						map = map,
						route = path,
						width = width,
						height = height,
						padding = padding,
						animated = animateCamera
					)
				}
			}
		}
		
		// Report completion
		onComplete?.invoke()
	}
	
	/** [drawTimelines] in the form the live map calls it: its race's loops and route, the camera fitted to them. */
	fun drawTimelines(
		context: Context,
		googleMap: GoogleMap?,
		loops: List<TimingLoop>,
		route: List<LatLng>,
		mapView: View?,
		cameraIdleCallback: () -> Unit,
	) = drawTimelines(context, googleMap, loops, route, mapView = mapView, onComplete = cameraIdleCallback)

	/**
	 * Returns null when the split drawable cannot be loaded.
	 */
	fun createSplitMarker(context: Context, lightTheme: Boolean): BitmapDescriptor? {
		val backgroundRes = if (lightTheme) R.drawable.ic_marker_split_light else R.drawable.ic_marker_split
		return AppCompatResources.getDrawable(context, backgroundRes)?.let { it.toBitmap() }?.let { bitmap ->
			BitmapDescriptorFactory.fromBitmap(bitmap)
		}
	}
	
	fun createSportMarker(context: Context, sport: Sport, lightTheme: Boolean): BitmapDescriptor {
		val bubble = IconGenerator(context).apply {
			setBackground(null)
		}
		val view = LayoutInflater.from(context).inflate(R.layout.marker_sport, null, false)
		val root = view as FrameLayout
		// The icon view is looked up by hand, and a missing one throws with the resource name of
		// the id.
		val icon: ImageView? = ViewBindings.findChildViewById(view, R.id.icon)
		if (icon == null) {
			val resourceName = view.resources.getResourceName(R.id.icon)
			throw NullPointerException("Missing required view with ID: $resourceName")
		}
		val color = sport.getColor(context)
		icon.setImageResource(sport.iconRes)
		
		// The light theme inverts the colours: a bubble in the theme background colour with a
		// sport-coloured icon, versus a sport-coloured bubble with an icon in the theme background
		// colour.
		if (lightTheme) {
			root.backgroundTintList = ColorStateList.valueOf(MaterialColors.getColor(root, R.attr.backgroundColor))
			icon.imageTintList = ColorStateList.valueOf(color)
		} else {
			root.backgroundTintList = ColorStateList.valueOf(color)
			icon.imageTintList = ColorStateList.valueOf(MaterialColors.getColor(root, R.attr.backgroundColor))
		}
		
		bubble.setContentView(root)
		return BitmapDescriptorFactory.fromBitmap(bubble.makeIcon())
	}
	
	fun createStartMarker(context: Context, lightTheme: Boolean): BitmapDescriptor {
		val ctx = if (lightTheme) ContextThemeWrapper(context, R.style.EventTheme_Light) else context
		val bubble = IconGenerator(ctx).apply {
			setBackground(null)
		}
		val binding = MarkerViewBinding.bindStart(
			LayoutInflater.from(ctx).inflate(
				R.layout.marker_start,
				null,
				false
			)
		)
		binding.icon.imageTintList = EventSelection.getPrimaryColorStateList()
		bubble.setContentView(binding.root)
		return BitmapDescriptorFactory.fromBitmap(bubble.makeIcon())
	}
	
	fun fitCamera(
		map: GoogleMap?,
		route: List<LatLng>,
		width: Int,
		height: Int,
		padding: Int,
		animated: Boolean
	) {
		// If the route yields no bounds, the camera is left untouched; animated chooses a smooth
		// move over an instant jump.
		LocationUtils.boundsOf(route)?.let { bounds ->
			val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
				bounds,
				width,
				height,
				dpToPx(padding)
			)
			
			if (animated) {
				map?.animateCamera(cameraUpdate)
			} else {
				map?.moveCamera(cameraUpdate)
			}
		}
	}
	
}
