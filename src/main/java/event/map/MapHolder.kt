/*
 * Holds a map header row, wiring clicks to its button and creating the MapView as soon as the
 * holder exists. map starts as null, and TimingLoopDrawer skips its markers and camera move while
 * it is null.
 */
package event.map

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemExploreHeaderMapBinding
import com.google.android.gms.maps.GoogleMap as MapWrapper
import app.navigation.ViewUtils
import androidx.core.os.bundleOf
import com.google.android.gms.maps.MapView
import nu.veldezo.event_core.components.EventButton

class MapHolder(
    val binding: ItemExploreHeaderMapBinding,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    var map: MapWrapper? = null

    companion object {
        const val MAP_TYPE = 0

    }

    init {
        ViewUtils.setClickListener(this, binding.button, onItemClick)
        // onCreate receives an empty Bundle, so no saved map state is restored.
        binding.mapView.onCreate(bundleOf())
    }
}
