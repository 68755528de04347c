/*
 * Lists points of interest in a RecyclerView, rendering each in a PoiViewHolder with the shared
 * current location. Holders report only an adapter position on click, and the adapter turns that
 * into the Poi at that index before calling onPoiClick.
 */
package tracking.racedetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HorizontalPoiItemBinding
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.Poi

internal class PoiAdapter(
    private val onPoiClick: (Poi) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val pois: MutableList<Poi> = mutableListOf()
    var currentLocation: LatLng? = null

    override fun getItemCount(): Int = pois.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val poi = pois[position]

        // Only PoiViewHolder is bound; any other holder type is left as is.
        when (holder) {
            is PoiViewHolder -> holder.render(poi, currentLocation)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = PoiViewHolder(
        binding = HorizontalPoiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onClick = { onPoiClick(pois[it]) },
    )
}
