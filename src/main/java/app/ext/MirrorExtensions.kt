package app.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Receiver form of [mirrorBoolean], as the view models call it for their click states: a true is handed on once
 * and cleared after its observers ran, so a view that attaches later does not act on it again.
 */
@JvmName("mirrorBooleanOf")
fun LiveData<Boolean>.mirrorBoolean(): LiveData<Boolean> = MediatorLiveData<Boolean>().also { mirrored ->
    mirrored.addSource(this) { if (it == true) { mirrored.value = true; mirrored.value = null } }
}
