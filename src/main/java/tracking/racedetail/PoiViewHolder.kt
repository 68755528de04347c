/*
 * Binds one Poi row: its name, an optional icon, and a distance from the current location. The
 * click listener is wired once, when the holder is constructed.
 */
package tracking.racedetail

import androidx.recyclerview.widget.RecyclerView
import app.binding.HorizontalPoiItemBinding
import app.navigation.setItemClickListenerOnHolder
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.Poi

internal class PoiViewHolder(
    private val binding: HorizontalPoiItemBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        setItemClickListenerOnHolder(onClick)
    }

    fun render(poi: Poi, currentLocation: LatLng?) {
        with(binding) {
            name.text = poi.name
            // Clearing the drawable when there is no icon keeps a recycled row from showing the
            // previous Poi's icon.
            poi.icon?.let { image.setImageResource(it.imageRes) } ?: image.setImageDrawable(null)

            currentLocation?.let {
                distance.text = poi.formatDistance(binding.root.context, it)
            }
        }
    }
}
