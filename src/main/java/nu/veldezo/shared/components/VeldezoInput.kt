/*
 * A compound text field. The init block inflates the veldezo_input layout into this vertical
 * LinearLayout and binds it. The XML constructor then applies styled attributes through the
 * setter-only properties below. Each of those properties forwards to a view in the binding: the
 * edit text, the icon, the clear icon, the title, the error text or the validation background. The
 * clear watcher and the delayed text watcher are each attached at most once, guarded by state
 * fields. The public editText and iconImageView fields are filled only in onFinishInflate.
 */
package nu.veldezo.shared.components

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.fivekada.R
import databinding.SportunityInputBinding
import app.ext.dpToPx
import listeners.DelayedTextWatcher
import app.feature.ui.FragmentClickListener

/**
 * Wraps the inflated veldezo_input layout. Several properties are write-only, and their getters
 * throw UnsupportedOperationException.
 */
open class VeldezoInput : LinearLayout {

    /**
     * Set by the first setOnDelayedAfterTextChangedListener call, so only one DelayedTextWatcher
     * is ever added.
     */
    private var delayedListenerAdded = false
    private var onDelayedAfterTextChanged: (() -> Unit)? = null
    /**
     * Becomes true on any text assignment, including an empty one from the clear icon or the text
     * attribute read in the constructor.
     */
    var initialized = false

    private var clearable = false
    private var editTextStyled = false
    val binding: SportunityInputBinding
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        // Attached only while clearable: the icon shows when the field is empty and is swapped for
        // the clear icon once it holds text.
        override fun afterTextChanged(s: Editable?) {
            val isEmpty = text.isNullOrEmpty()
            binding.iconImageView.isVisible = isEmpty
            binding.clearIconImageView.isVisible = isEmpty.not()
        }
    }

    lateinit var editText: EditText
    lateinit var iconImageView: ImageView
    private val handler = Handler()

    /**
     * With no primary constructor, this block runs in every secondary constructor right after the
     * superclass call and before the body, so binding is ready when the attributes are applied.
     */
    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.veldezo_input,
            this,
            false
        )
        addView(view)

        binding = SportunityInputBinding.bind(view)
    }

    @SuppressLint("ClickableViewAccessibility", "Recycle")
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        orientation = VERTICAL

        // A generated id gives each instance's edit text its own id, so several inputs on one
        // screen don't share the layout's id.
        binding.editText.id = generateViewId()

        val attributes = context.theme
            .obtainStyledAttributes(attrs, R.styleable.VeldezoInput, 0, 0)

        // Indices below refer to attributes of R.styleable.VeldezoInput
        if (attributes.hasValue(11)) {
            title = attributes.getString(11)
        }

        if (attributes.hasValue(7)) {
            val value = attributes.getBoolean(7, false)
            binding.infoButton.isVisible = value
        }

        if (attributes.hasValue(2)) {
            error = attributes.getString(2) ?: ""
        }

        editTextStyle = attributes.getBoolean(9, true)

        if (attributes.hasValue(3)) {
            editTextFocusable = attributes.getBoolean(
                3,
                false
            )
        }

        if (attributes.hasValue(5)) {
            icon = attributes.getDrawable(5)
        }

        if (attributes.hasValue(4)) {
            hint = attributes.getString(4)
        }

        if (attributes.hasValue(10)) {
            text = attributes.getString(10)
        }

        if (attributes.hasValue(6)) {
            imeOptions = attributes.getInt(6, 0)
        }

        // Applied after the icon attribute, so a password input type replaces any icon set from
        // XML with the view icon.
        if (attributes.hasValue(8)) {
            inputType = attributes.getInt(8, 0)
        }

        if (attributes.hasValue(0)) {
            val dataType = attributes.getType(0)

            // A color resource reference is resolved through ContextCompat; any other value is
            // read as a color, falling back to the theme's inputTextColor.
            if (dataType == TypedValue.TYPE_REFERENCE) {
                textColor = ContextCompat.getColor(
                    context,
                    attributes.getResourceId(0, 0)
                )
            } else {
                val defaultColor = MaterialColors.getColor(this, R.attr.inputTextColor)
                textColor = attributes.getColor(0, defaultColor)
            }
        }

        // Comes after all the reads, since a recycled TypedArray must not be used again.
        attributes.recycle()

        // The selection highlight is the theme's inputTextColor at alpha 130 of 255, the same mix
        // that setHighlightColor applies to any color.
        binding.editText.highlightColor = ColorUtils.setAlphaComponent(MaterialColors.getColor(binding.root, R.attr.inputTextColor), 130)
    }

    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        DEFAULT_STYLE
    )

    var error: String?
        set(value) {
            // Null and empty both count as no error, and the background and the message are hidden
            // together.
            val hasError = value.isNullOrEmpty().not()
            binding.validationBackground.isVisible = hasError
            binding.errorTextView.isVisible = hasError
            binding.errorTextView.text = value
        }
        get() = throw UnsupportedOperationException()

    /**
     * A null id passes an empty string, which clears the error.
     */
    fun setError(@StringRes id: Int?) = run { error = id?.let { context.getString(it) } ?: "" }

    fun setErrorBackgroundColor(color: Int) {
        binding.validationBackground.imageTintList = ColorStateList.valueOf(color)
    }

    private var editTextStyle: Boolean
        get() = throw UnsupportedOperationException()
        set(value) = Unit

    private var editTextFocusable: Boolean
        set(value) {
            binding.editText.isFocusable = value
        }
        get() = throw UnsupportedOperationException()

    var hint: String?
        set(value) {
            binding.editText.hint = value
        }
        get() = binding.editText.hint?.toString().orEmpty()

    fun setHint(@StringRes id: Int) = run { hint = context.getString(id) }

    var text: String?
        set(value) {
            // Replacing the content fires every attached text watcher, including the clear-icon
            // watcher and the delayed watcher.
            binding.editText.setText(value)
            initialized = true
        }
        get() = binding.editText.text.toString()

    fun setText(@StringRes id: Int) = run { text = context.getString(id) }

    var icon: Drawable?
        set(value) {
            // Keeps 20 dp on the left and reserves 60 dp on the right for an icon, or 20 dp when
            // the drawable is null.
            binding.editText.setPadding(
                dpToPx(20),
                0,
                dpToPx(if (value == null) 20 else 60),
                0
            )

            binding.iconImageView.setImageDrawable(value)
        }
        get() = binding.iconImageView.drawable

    @Suppress("unused")
    var iconTint: Int
        set(value) {
            binding.iconImageView.imageTintList = ColorStateList.valueOf(value)
            binding.clearIconImageView.imageTintList = ColorStateList.valueOf(value)
        }
        get() = throw UnsupportedOperationException()

    fun setIcon(@DrawableRes id: Int) =
        run { icon = ContextCompat.getDrawable(context, id) }

    var title: String?
        set(value) {
            binding.titleTextView.text = value
            binding.titleContainer.isVisible = value.isNullOrEmpty().not()
        }
        get() = throw UnsupportedOperationException()

    fun setTitle(@StringRes id: Int) = run { title = context.getString(id) }

    @Suppress("unused")
    var textColor: Int
        set(value) {
            binding.editText.setTextColor(value)
        }
        get() = throw UnsupportedOperationException()

    @Suppress("unused")
    fun setTypeFace(value: Typeface) {
        binding.editText.typeface = value
    }

    @Suppress("unused")
    var imeOptions: Int
        set(value) {
            binding.editText.imeOptions = value
        }
        get() = throw UnsupportedOperationException()

    @Suppress("unused")
    var inputType: Int
        set(value) {
            // Infix and binds tighter than !=, so this tests the masked bit: a text password type
            // such as TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD takes the password branch.
            val isPassword = value and InputType.TYPE_TEXT_VARIATION_PASSWORD != 0

            if (isPassword) {
                // The visible-password type leaves masking to the transformation method alone,
                // which starts masked below.
                binding.editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                setIcon(R.drawable.ic_view)
                // Each click on the view icon swaps between masked and plain text.
                binding.iconImageView.setOnClickListener {
                    binding.editText.transformationMethod =
                        if (binding.editText.transformationMethod is PasswordTransformationMethod) {
                            HideReturnsTransformationMethod.getInstance()
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
                }
                binding.editText.setSingleLine(true)
                binding.editText.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                binding.editText.inputType = value
            }
        }
        get() = throw UnsupportedOperationException()

    /**
     * Make the edittext clearable
     */
    @Suppress("unused")
    fun setClearable(clearable: Boolean) {
        // Returning when the value is unchanged keeps textWatcher from being added twice or
        // removed when absent.
        if (this.clearable == clearable) return

        this.clearable = clearable
        if (clearable) {
            binding.clearIconImageView.setOnClickListener {
                text = ""
            }
            binding.editText.addTextChangedListener(textWatcher)
        } else {
            // An empty listener rather than null leaves the clear icon clickable but with no
            // effect.
            binding.clearIconImageView.setOnClickListener { }
            binding.editText.removeTextChangedListener(textWatcher)
        }
    }

    fun setOnDelayedAfterTextChangedListener(onDelayedAfterTextChanged: () -> Unit) {
        this.onDelayedAfterTextChanged = onDelayedAfterTextChanged

        // Later calls only replace the callback; the watcher added by the first call keeps
        // running.
        if (delayedListenerAdded) {
            return
        }

        delayedListenerAdded = true
        // Reads the field when it runs, so the most recently set callback is the one invoked.
        val runnable = Runnable { this.onDelayedAfterTextChanged?.invoke() }
        binding.editText.addTextChangedListener(DelayedTextWatcher(this, runnable))
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        binding.editText.setOnEditorActionListener(onEditorActionListener)
    }

    /**
     * The same listener is set on the container and on the edit text, so it can be called for
     * focus changes of either view.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        super.setOnFocusChangeListener(l)
        binding.editText.onFocusChangeListener = l
    }

    /**
     * All focus requests, including requestFocus() with no arguments, go straight to the edit
     * text.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return binding.editText.requestFocus(direction, previouslyFocusedRect)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // These lateinit fields are assigned only here, after inflation from XML; in an input
        // built in code they stay unset and reading them throws.
        editText = binding.editText
        iconImageView = binding.iconImageView

        // Animates size changes inside the validation container, such as the error text appearing
        // or hiding.
        binding.validationContainer.layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )
    }

    fun setSelection(position: Int) {
        binding.editText.setSelection(position)
    }

    fun setHighlightColor(color: Int) {
        binding.editText.highlightColor = ColorUtils.setAlphaComponent(color, 130)
    }

    /**
     * Set the maximum amount of characters
     */
    fun setMaxLength(maxLength: Int) {
        // Replaces every existing input filter on the edit text with this single length limit.
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Clicks are registered on the edit text only, not on this container.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.editText.setOnClickListener(l)
    }

    fun setInfoOnClickListener(onClick: () -> Unit) {
        binding.infoButton.setOnClickListener(FragmentClickListener(onClick))
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    // Function forms of the properties above, as the account screens call them.
    fun setText(value: CharSequence?) = run { text = value?.toString() }

    /**
     * The JVM name avoids a clash with the setIconTint(int) setter generated for iconTint.
     */
    @JvmName("applyIconTint")
    fun setIconTint(color: Int) = run { iconTint = color }

    /**
     * The JVM name avoids a clash with the setError(String) setter generated for the error
     * property.
     */
    @JvmName("applyError")
    fun setError(message: String?) = run { error = message }

    fun setErrorEnabled(enabled: Boolean) {
        // Disabling clears the message first; enabling only shows the validation background and
        // leaves any error text as it is.
        if (!enabled) error = null
        // As the Material field's error state: the error outline shows while enabled.
        binding.validationBackground.isVisible = enabled
    }
}
