package app.ext

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope

/** The source's values, each passed on once [delayMillis] went by without a newer one. */
fun <T> LiveData<T>.mirrorBoolean(coroutineScope: CoroutineScope, delayMillis: Long): LiveData<T> =
    debounce(coroutineScope, delayMillis)
