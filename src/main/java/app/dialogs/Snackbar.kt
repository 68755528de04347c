/*
 * Shows a banner inflated into a container, kept 500 dp up from its place and slid in and out with
 * 300 ms translationY animations. show() and dismiss() are gated by the isShowing and isDismissing
 * flags, so overlapping calls are dropped, and show() can start a 4 s coroutine on the MainScope
 * that dismisses the banner. When the root detaches from its window, the attach listener cancels
 * that scope and clears both flags. The setters return the Snackbar for chaining, and the
 * properties repeat them under JVM names for Java callers.
 */
package app.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.binding.ButtonBinding
import app.ext.dpToPx
import com.mylaps.eventapp.fivekada.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class Snackbar(
    @JvmField val parent: ViewGroup,
    private val binding: ButtonBinding
) {
    /**
     * Runs the auto-dismiss timer. Once a detach cancels this scope, later launches never run, so
     * auto-dismiss stops working for this instance.
     */
    private val scope = MainScope()

    var autoDismiss = false
    private var autoDismissJob: Job? = null

    /**
     * isShowing stays true until the dismiss animation ends, and isDismissing covers that
     * animation. So show() is ignored throughout, and a second dismiss() is ignored while one is
     * running.
     */
    private var isShowing = false
    private var isDismissing = false

    /**
     * The root is already in the container at this point, but it counts as attached only if the
     * container is in a window. If it is not, the scope is cancelled at once and no detach
     * listener is added.
     */
    init {
        with(binding.root) {
            if (!isAttachedToWindow) {
                Timber.d("DETACHED")
                scope.cancel()
                isShowing = false
                isDismissing = false
            } else {
                addOnAttachStateChangeListener(SnackbarAttachListener(this, this@Snackbar))
            }
        }

        // Starts off screen at hiddenOffset; show() animates it to 0.
        binding.root.translationY = hiddenOffset
        binding.closeImageButton.setOnClickListener { dismiss() }
    }

    /**
     * There is no isShowing check, so dismissing a hidden snackbar still runs the 300 ms animation
     * to the same offset.
     */
    fun dismiss() {
        if (!isDismissing) {
            isDismissing = true
            binding.root.animate().setDuration(300).translationY(hiddenOffset).withEndAction {
                isShowing = false
                isDismissing = false
            }
        }
    }

    /** The message, as a property. */
    var message: String
        /**
         * JvmName is needed because the default setter setMessage(String) would clash on the JVM
         * with the chained setMessage below, which takes the same parameters. The same holds for
         * title, icon and iconTintRes.
         */
        @JvmName("messageText") get() = binding.messageTextView.text.toString()
        @JvmName("message") set(value) {
            setMessage(value)
        }

    /** The title, icon, icon tint and root view under the property names MainActivity sets. */
    var title: String
        @JvmName("titleText") get() = binding.titleTextView.text.toString()
        @JvmName("title") set(value) {
            setTitle(value)
        }

    @DrawableRes
    var icon: Int = 0
        /**
         * The field keeps the last id set through this property; calling setIcon directly leaves
         * it unchanged.
         */
        @JvmName("icon") set(value) {
            field = value
            setIcon(value)
        }

    @ColorRes
    var iconTintRes: Int = 0
        @JvmName("iconTintRes") set(value) {
            field = value
            setIconTintRes(value)
        }

    val view: View get() = binding.root

    /** The views a caller styles itself. */
    val views: Views get() = Views(binding.iconImageButton)

    class Views(val icon: View)

    fun setIcon(@DrawableRes id: Int): Snackbar {
        binding.iconImageButton.setImageDrawable(
            ContextCompat.getDrawable(parent.context, id)
        )

        return this
    }

    fun setMessage(message: String): Snackbar {
        binding.messageTextView.visibility = View.VISIBLE
        binding.messageTextView.text = message

        return this
    }

    fun setIconTint(@ColorInt color: Int): Snackbar {
        binding.iconImageButton.setColorFilter(color)

        return this
    }

    fun setIconTintRes(@ColorRes id: Int): Snackbar {
        binding.iconImageButton.setColorFilter(ContextCompat.getColor(parent.context, id))

        return this
    }

    fun setTitle(title: String): Snackbar {
        binding.titleTextView.visibility = View.VISIBLE
        binding.titleTextView.text = title

        return this
    }

    /**
     * autoDismiss is read here, so it must be set before show(). With it true, dismiss() runs 4000
     * ms later and the flags reset 300 ms after that.
     */
    fun show() {
        if (!isShowing && !isDismissing) {
            isShowing = true

            autoDismissJob?.cancel()
            autoDismissJob = null

            binding.root.animate().setDuration(300).translationY(0F)

            if (autoDismiss) {
                autoDismissJob = scope.launch {
                    delay(4000L)
                    dismiss()
                }
            }
        }
    }

    companion object {
        private val NONE: Snackbar? = null
        /**
         * Negative, so the banner sits 500 dp up; it is converted to pixels once, when the
         * companion initializes.
         */
        private val hiddenOffset = -500.dpToPx().toFloat()

        fun make(container: ViewGroup): Snackbar = create(container)

        /**
         * Inflates without attaching so the layout params come from the container, then adds the
         * view itself; every call adds another view. The root must be a FrameLayout, or the cast
         * throws.
         */
        fun create(container: ViewGroup): Snackbar {
            LayoutInflater.from(container.context)
                .inflate(R.layout.snackbar, container, false)
                .also { container.addView(it) }
                .run {
                    val closeImageButton = findViewById<ImageView>(R.id.close_image_button)
                        ?: missingView(this, R.id.close_image_button)

                    val iconImageButton = findViewById<ImageView>(R.id.icon_image_button)
                        ?: missingView(this, R.id.icon_image_button)

                    val messageTextView = findViewById<TextView>(R.id.message_text_view)
                        ?: missingView(this, R.id.message_text_view)

                    val titleTextView = findViewById<TextView>(R.id.title_text_view)
                        ?: missingView(this, R.id.title_text_view)

                    return Snackbar(
                        container,
                        ButtonBinding(
                            this as FrameLayout,
                            closeImageButton,
                            iconImageButton,
                            messageTextView,
                            titleTextView
                        )
                    )
                }
        }

        /**
         * Returning Nothing lets each elvis yield a non-null view, and the message carries the
         * resource name of the missing id.
         */
        private fun missingView(view: View, resId: Int): Nothing {
            val resource = view.resources.getResourceName(resId)

            throw NullPointerException("Missing required view with ID: $resource")
        }
    }

    class SnackbarAttachListener(
        private val view: View,
        private val snackbar: Snackbar
    ) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(view: View) {
        }

        override fun onViewDetachedFromWindow(view: View) {
            // Removing itself makes the reset run only on the first detach. onViewAttachedToWindow
            // does nothing, so reattaching does not restore the scope.
            this.view.removeOnAttachStateChangeListener(this)

            Timber.d("DETACHED")
            snackbar.scope.cancel()
            snackbar.isShowing = false
            snackbar.isDismissing = false
        }
    }
}
