package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/**
 * The one-field input of the edit-profile screens: an [editText] after a tinted marker, with an
 * error text from a string resource shown under them. The fields that open a picker (gender, country, date of
 * birth) pass taps on to the input's own click listener.
 */
class ProfileInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val editText: EditText = EditText(context)

    /** The field itself, enabled and disabled with the screen's loading state. */
    val input: View
        get() = editText

    private val marker = View(context).apply {
        background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
    }

    private val errorText = TextView(context).apply {
        setTextColor(Color.RED)
        visibility = GONE
    }

    init {
        orientation = VERTICAL
        val row = LinearLayout(context)
        val size = (8 * resources.displayMetrics.density).toInt()
        row.addView(marker, LayoutParams(size, size).apply { gravity = android.view.Gravity.CENTER_VERTICAL; marginEnd = size })
        row.addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(row)
        addView(errorText)
    }

    /** A string resource, or null for no error. */
    var error: Int?
        get() = errorRes
        @JvmName("setErrorValue") set(value) = setError(value)

    private var errorRes: Int? = null

    fun setError(@StringRes error: Int?) {
        errorRes = error
        errorText.text = error?.let { context.getString(it) }
        errorText.visibility = if (error == null) GONE else VISIBLE
    }

    var iconTint: Int
        @ColorInt get() = tint
        @JvmName("setIconTintValue") set(value) = setIconTint(value)

    private var tint = 0

    fun setIconTint(@ColorInt color: Int) {
        tint = color
        (marker.background as GradientDrawable).color = ColorStateList.valueOf(color)
    }

    var text: String?
        get() = editText.text?.toString()
        @JvmName("setTextValue") set(value) = setText(value)

    fun setText(value: String?) = editText.setText(value)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // A picker field is not typed in: a tap on the text opens the picker.
        if (l != null) {
            editText.isFocusable = false
            editText.setOnClickListener { performClick() }
        }
    }
}
