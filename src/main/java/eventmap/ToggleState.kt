package eventmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object ToggleState {
	
	/**
	 * Read-only view; only setFlag changes the value.
	 */
	val flag: LiveData<Boolean>
		get() = mutableFlag
	private val mutableFlag = MutableLiveData<Boolean>()
	
	// True while the count is positive
	fun setFlag(flag: Int) {
		// Zero and negative counts both give false.
		mutableFlag.setValue(flag > 0)
	}
}
