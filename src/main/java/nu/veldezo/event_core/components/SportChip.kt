/*
 * A small chip showing a sport's icon and name, both tinted in the sport's color over a faint
 * background of that same color. setCollapsed swaps the name for a spacer so that only the icon
 * remains.
 */
package nu.veldezo.event_core.components

import android.content.res.ColorStateList
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.binding.EventButtonBinding
import app.ext.dpToPx
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Sport

class SportChip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ConstraintLayout(context, attrs, defStyle) {
    /**
     * Holds the icon, name and spacer as first, second and third; a missing view throws a
     * NullPointerException naming its ID during construction.
     */
    private val binding = run {
        LayoutInflater.from(context).inflate(R.layout.sport_chip, this)

        val icon = ViewBindings.findChildViewById<ImageView>(this, R.id.sportChipIcon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipIcon))
        val name = ViewBindings.findChildViewById<TextView>(this, R.id.sportChipName)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipName))
        val space = ViewBindings.findChildViewById<Space>(this, R.id.sportChipSpaceIconStart)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipSpaceIconStart))

        EventButtonBinding(this, icon, name, space)
    }

    init {
        // A chip created without an id gets a generated one, so every instance has an id.
        if (id == View.NO_ID)  {
            id = View.generateViewId()
        }

        // Keeps the chip at least 26dp in each direction, converted to pixels.
        minHeight = 26.dpToPx()
        minWidth = 26.dpToPx()

        setBackgroundResource(R.drawable.bg_event_type)
    }

    fun setSport(sport: Sport) {
        val color = sport.getColor(context)

        // An alpha of 30 out of 255 (about 12%) turns the sport color into a pale background tint;
        // for example, 0xFF336699 becomes 0x1E336699. The icon and the text use the full color.
        backgroundTintList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, 30))

        (binding.first as ImageView).apply {
            setImageResource(sport.iconRes)
            imageTintList = ColorStateList.valueOf(color)
        }

        (binding.second as TextView).apply {
            setText(sport.nameRes)
            setTextColor(color)
        }
    }

    /**
     * Collapsed makes the name gone, so it takes no space, and shows the spacer; not collapsed
     * does the reverse.
     */
    fun setCollapsed(collapsed: Boolean) {
        (binding.second as TextView).isGone = collapsed
        (binding.third as Space).isVisible = collapsed
    }

}
