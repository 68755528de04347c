package app.ext

import androidx.lifecycle.LiveData

/**
 * Receiver form of [mirrorBoolean], as the view models call it.
 */
@JvmName("mirrorBooleanOf")
fun LiveData<Boolean>.mirrorBoolean(): LiveData<Boolean> = mirror(this)
