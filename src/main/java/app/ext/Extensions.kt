package app.ext

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.mylaps.eventapp.fivekada.R
import com.squareup.moshi.Moshi
import event.EventLiveData
import event.MutableEventLiveData
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.util.FragmentViewBindingDelegate
import retrofit2.Response
import app.dialogs.TypefaceSpan
import timber.log.Timber

/**
 * Mirror a boolean liveData, and return the mirrored liveData.
 *
 * @param sourceLiveData the liveData to mirror
 * @return the mirrored liveData
 */
fun mirrorBoolean(sourceLiveData: LiveData<Boolean>): LiveData<Boolean?> {
    val mediatorLiveData = MediatorLiveData<Boolean?>()
    // MediatorLiveData observes its source only while it has an active observer, so nothing is
    // forwarded before that.
    mediatorLiveData.addSource(sourceLiveData) {
        mediatorLiveData.value = it
    }
    return mediatorLiveData
}

/**
 * Mirror a liveData, and return the mirrored liveData
 *
 * @param sourceLiveData the liveData to mirror
 * @return the mirrored liveData
 */
fun <T> mirror(sourceLiveData: LiveData<T>): LiveData<T> {
    val mediatorLiveData = MediatorLiveData<T>()
    mediatorLiveData.addSource(sourceLiveData) {
        mediatorLiveData.value = it
    }
    return mediatorLiveData
}

/**
 * Combines two liveData into one of pairs. It emits when either source changes, pairing the new
 * value with the other's latest value (null while that one has none).
 */
fun <A, B> LiveData<A>.combine(other: LiveData<B>): LiveData<Pair<A?, B?>> {
    val result = MediatorLiveData<Pair<A?, B?>>()
    result.addSource(this) { result.value = it to other.value }
    result.addSource(other) { result.value = this.value to it }
    return result
}

@JvmName("combineOf")
fun <A, B> combine(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> = first.combine(second)

/**
 * Debounce a liveData, and return the debounced liveData. This will only emit the value of the debounced liveData if it has not
 * been updated in the last [delayMillis] milliseconds.
 *
 * @param sourceLiveData the liveData to debounce
 * @param coroutineScope the scope in which the delay runs
 * @param delayMillis the delay in milliseconds
 * @return the debounced liveData
 */
fun <T> debounce(
    sourceLiveData: LiveData<T>,
    coroutineScope: CoroutineScope,
    delayMillis: Long
): LiveData<T> {
    val result = MediatorLiveData<T>()

    var debounce: Job? = null

    // Each source change cancels the pending job, so only a value that stays unchanged for
    // delayMillis is emitted. For example, with a delay of 300, changes at 0 and 200 ms emit once,
    // at 500 ms.
    result.addSource(sourceLiveData) {
        debounce?.cancel()

        debounce = coroutineScope.launch {
            delay(delayMillis)
            // This reads the source's current value when the job fires, not the captured one, so
            // the latest value wins. Setting value needs the main thread, so coroutineScope must
            // dispatch there.
            result.value = sourceLiveData.value
        }
    }

    return result
}

/** The receiver form of [debounce], as in `list.debounce(viewModelScope, 200L)`. */
@JvmName("debounceOf")
fun <T> LiveData<T>.debounce(coroutineScope: CoroutineScope, delayMillis: Long): LiveData<T> =
    debounce(this, coroutineScope, delayMillis)

/** The receiver form of [mirror]. */
@JvmName("mirrorOf")
fun <T> LiveData<T>.mirror(): MediatorLiveData<T> = mirror(this) as MediatorLiveData<T>

fun dpToPx(dp: Int): Int {
    // This uses the system display density, not a context's, and the result is truncated. For
    // example, 10 dp at density 2.75 gives 27 px.
    val density = Resources.getSystem().displayMetrics.density
    return (dp * density).toInt()
}

/**
 * The receiver form of [dpToPx], as in `26.dpToPx()`.
 */
@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = dpToPx(this)

/**
 * Edit the [SharedPreferences]
 *
 * @param commit if true the preference is applied using [SharedPreferences.Editor.commit], else with [SharedPreferences.Editor.apply]
 * @param action operation that will be executed inside the shared preferences
 */
@SuppressLint("ApplySharedPref")
fun SharedPreferences.editPreferences(
    commit: Boolean = false,
    action: SharedPreferences.Editor.() -> Unit
) {
    val editor = edit()
    action(editor)
    // commit writes synchronously and blocks the calling thread; apply returns at once and writes
    // in the background.
    if (commit) {
        editor.commit()
    } else {
        editor.apply()
    }
}

/**
 * [editPreferences] with the preferences and the edit passed as arguments.
 */
fun editPreferences(name: SharedPreferences, callback: (SharedPreferences.Editor) -> Unit) =
    name.editPreferences(action = callback)

/**
 * Formats a date in the system default time zone
 *
 * @param format the desired pattern format of the new date
 * @return the formatted date
 */
fun Date.formatDate(format: String): String =
    toInstant().atZone(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern(format))

/**
 * Gets the attribute data from the resolved theme.
 *
 * You will only get the ID if resolveRefs is set to false, which might be not what you need in some cases.
 *
 * @param resid the ID of the attribute you are requesting
 * @param resolveRefs if set to true, always returns resolved value
 *
 * @return the resolved theme data
 */
fun Context.resolveThemeAttribute(resid: Int, resolveRefs: Boolean = true): Int {
    val typedValue = TypedValue()
    // With resolveRefs false, data may hold a reference ID rather than the final value.
    theme.resolveAttribute(resid, typedValue, resolveRefs)
    return typedValue.data
}

/**
 * Parses the error body of a response into a NetworkError
 *
 * @param moshi the moshi instance to use
 * @return the NetworkError or null if the error body could not be parsed
 */
fun <T> Response<T>.parseNetworkError(moshi: Moshi): NetworkError? {
    // string() consumes the error body, so it can be read only once. A missing body gives null.
    val errorBody = errorBody()?.string() ?: return null
    return try {
        // statusCode is overwritten with the raw HTTP code, so the error carries it even if the
        // body lacks one. A parse failure is logged and gives null, letting apiCall fall back to
        // the status code.
        moshi.adapter(NetworkError::class.java).nullSafe().fromJson(errorBody)?.copy(statusCode = raw().code)
    } catch (e: Exception) {
        Timber.d(e)
        null
    }
}

/**
 * Set the font of a string
 *
 * @param context the context to use
 * @param string the string to set the font for
 * @param font the font to use
 * @param size the size of the font
 * @return the string with the font set
 */
fun styledText(
    context: Context,
    string: String,
    @FontRes font: Int,
    @DimenRes size: Int
): Spannable {
    return SpannableStringBuilder().apply {
        append(string)
        // Both spans cover the whole string. EXCLUSIVE_EXCLUSIVE keeps any text appended later
        // unstyled.
        setSpan(
            TypefaceSpan(ResourcesCompat.getFont(context, font)),
            0,
            string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(
            AbsoluteSizeSpan(context.resources.getDimensionPixelSize(size)),
            0,
            string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * requireActivity throws if the fragment is not attached.
 */
fun Fragment.hideKeyboard(view: View) {
    (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(
            view.windowToken,
            0
        )
}

/**
 * Checks if the string matches the email pattern
 *
 * @return true if the string is not null and matches the pattern
 */
fun String?.isValidEmail(): Boolean =
    this != null && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Observe a boolean liveData only when the value is not null
 */
fun LiveData<Boolean>.observeBoolean(owner: LifecycleOwner, observer: Observer<in Boolean>) =
    observe(owner) { it?.run(observer::onChanged) }

/**
 * Observe a liveData only once, and then remove the observer
 * @param owner the lifecycle owner
 * @param observer the observer to run once
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<in T?>) {
    // The observer is removed after the first emission, even if that value is null.
    observe(owner, object : Observer<T?> {
        override fun onChanged(value: T?) {
            observer.onChanged(value)
            removeObserver(this)
        }
    })
}

/**
 * Observe a liveData only when the value is not null,
 * @param owner the lifecycle owner
 * @param observer the observer to run when the value is not null
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: Observer<in T>) =
    observe(owner) { it?.run(observer::onChanged) }

/**
 * Observe an event liveData
 *
 * @param owner the lifecycle owner
 * @param observer the observer to run
 */
fun <T> EventLiveData<T>.observeEvent(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner, observer)
}

/**
 * Opens a url in the default browser of the user
 *
 * @param url the url to open
 */
fun Fragment.openUrl(url: String?) {
    // A null or malformed url shows the invalid-URL toast instead of launching anything.
    if (URLUtil.isValidUrl(url)) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getString(R.string.error_url_no_app_found), Toast.LENGTH_SHORT).show()
        }
    } else {
        Toast.makeText(requireContext(), getString(R.string.error_url_invalid), Toast.LENGTH_SHORT).show()
    }
}

/**
 * Simplified the process of storing a value behind a key inside the SharedPreferences..
 * Only works with primitive types!
 *
 * @param pair the pair (key to value) to be stored
 */
fun SharedPreferences.Editor.putValue(pair: Pair<String, Any?>) {
    val key = pair.first
    // Only String, Int, Boolean, Long and Float are stored. Null and every other type, such as
    // Double, throw IllegalStateException.
    when (val value = pair.second) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Boolean -> putBoolean(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        else -> throw IllegalStateException("Only primitive types can be stored in SharedPreferences")
    }
}

/**
 * Creates a Bundle based on a map of key value pairs
 *
 * @return the Bundle
 */
fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())

/**
 * Sets the value to true
 */
fun EventLiveData<Boolean>.postTrueEvent() {
    setValue(true)
}

/**
 * Converts a date to a compact string representation, following the pattern:
 * `yyyyMMddHHmmss`
 */
fun Date.toCompactString(): String {
    // The result depends on the device time zone and is always 14 digits, with seconds precision.
    val date = LocalDateTime.ofInstant(this.toInstant(), ZoneId.systemDefault())
    return date.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
}

/**
 * Sets the value to true
 */
fun MutableLiveData<Boolean>.postTrue() {
    // This assigns value directly rather than posting, so it must be called on the main thread.
    value = true
}

/** [postTrue] under the name the Java click listeners call. */
fun MutableLiveData<Boolean>.trigger() = postTrue()

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
    onViewDestroyed: (T.() -> Unit)? = null
) = FragmentViewBindingDelegate(
    this,
    viewBindingFactory,
    onViewDestroyed
)

/**
 * Receiver form of [styledText].
 */
@JvmName("styledTextOf")
fun Context.styledText(string: String, @FontRes font: Int, @DimenRes size: Int): Spannable =
    styledText(this, string, font, size)

/** Emits on a signal-only LiveData (one that carries no value). */
fun call(signal: MutableLiveData<Unit>) {
    signal.value = Unit
}
