package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.fivekada.R
import app.event.EventSelection
import nu.veldezo.shared.components.VeldezoInput

class EventInput @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    VeldezoInput(context, attrs, 0) {

    init {
        // Disable all caps for the label
        binding.label.isAllCaps = false

        binding.editText.apply {
            // Set the text selection highlight color
            highlightColor = ColorUtils.setAlphaComponent(EventSelection.secondaryColor, 130)
        }

        // Set the icon tint
        binding.icon.imageTintList = EventSelection.primaryColorStateList

        // Label colors
        binding.hint.setTextColor(MaterialColors.getColor(this, R.attr.backgroundColor))
    }
}
