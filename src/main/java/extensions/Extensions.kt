package extensions

import android.content.SharedPreferences
import androidx.core.content.edit as editShared
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ext.apiCall
import app.ext.dataOrNull
import resource.Result

/** The read-only view of a mutable LiveData. */
fun <T> MutableLiveData<T>.asReadOnly(): LiveData<T> = this

/** Applies [action] to an editor and commits it in the background. */
fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) = editShared(action = action)

/** Runs a suspending call, catching its failure into a Result. */
suspend fun <T> runSuspendCatching(block: suspend () -> T): Result<T> = apiCall(block)

/** The value of a successful Result, else null. */
fun <T> Result<T>.getOrNull(): T? = dataOrNull()
