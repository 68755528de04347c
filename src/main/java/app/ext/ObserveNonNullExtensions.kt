package app.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * [observeNonNull] in the argument form the selfie and share screens call it by, with their observers typed for
 * any value.
 */
fun <T> observeNonNull(data: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) =
    data.observe(owner) { it?.let(observer::onChanged) }
