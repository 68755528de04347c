package eventmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.d0_2

object ToggleState {
	
	/**
	 * Read-only view; only setFlag changes the value.
	 */
	val flag: LiveData<Boolean>
		get() = mutableFlag
	private val mutableFlag = d0_2<Boolean>()
	
	// True while the count is positive
	fun setFlag(flag: Int) {
		// Zero and negative counts both give false.
		mutableFlag.m(flag > 0)
	}
}
