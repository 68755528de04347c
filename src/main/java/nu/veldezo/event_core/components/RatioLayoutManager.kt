package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R
import kotlin.math.max

class RatioLayoutManager(
    context: Context,
    orientation: Int,
    private val ratio: Float,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * The amount of pixels to subtract when determining the width of the items
     */
    private var spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_general)

    override fun generateDefaultLayoutParams() =
        applyRatio(RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

    override fun generateLayoutParams(context: Context?, attrs: AttributeSet?) =
        applyRatio(RecyclerView.LayoutParams(context, attrs))

    override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams?) =
        applyRatio(super.generateLayoutParams(layoutParams))

    /**
     * Apply the layout ratio to the params if needed
     * @param params The params to modify, if needed
     */
    private fun applyRatio(params: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // Leave the params untouched when there are more items than fit at this ratio
        if (itemCount > 1 / ratio) return params

        // Size the item based on the direction of the layout manager
        when (orientation) {
            // Spacing is subtracted only horizontally. For example, with a width of 1080, no
            // padding, spacing of 32 and ratio 0.5, each item gets a width of 524.
            HORIZONTAL -> params.width = ((width - paddingStart - paddingEnd - spacing) * ratio).toInt()
            VERTICAL -> params.height = ((height - paddingTop - paddingBottom) * ratio).toInt()
        }
        return params
    }

    /**
     * Updates the spacing subtracted from the item width, based on the number of items
     *
     * @param itemCount The amount of items in the recyclerview
     * @param spacing The spacing between two items
     */
    fun updateSpacing(itemCount: Int, spacing: Int) {
        // The gaps number one fewer than the items. For example, 3 items with 16 px spacing give
        // 32 px, and 0 items are clamped to 0.
        this.spacing = max(0, (itemCount - 1)) * spacing
    }

    /** [updateSpacing] under the name the overview's sport grid calls. */
    fun updateSpanCount(itemCount: Int, spacing: Int) = updateSpacing(itemCount, spacing)
}
