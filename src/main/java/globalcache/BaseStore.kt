package globalcache

import androidx.lifecycle.MutableLiveData

/**
 * An app-wide in-memory store whose value screens can observe.
 */
abstract class BaseStore<T> : MutableLiveData<T>()
