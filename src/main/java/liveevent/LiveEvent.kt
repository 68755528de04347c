/*
 * Re-exports the livedata single-shot LiveData pair under the liveevent package.
 */
package liveevent

typealias LiveEvent<T> = livedata.LiveEvent<T>

typealias MutableLiveEvent<T> = livedata.MutableLiveEvent<T>
