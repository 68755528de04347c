/*
 * Looks up the storage and activity system services from the holder's context once, at
 * construction; a RuntimeException during the storage lookup leaves that field null.
 */
package app.lazy

import android.app.ActivityManager
import android.content.Context
import android.os.storage.StorageManager
import e.a_2

class SystemServices(contextHolder: ContextHolder) : LazyRegistry() {
    val storageManager: StorageManager? = try {
        (contextHolder.context as Context).getSystemService("storage") as? StorageManager
    } catch (e: RuntimeException) {
        null
    }
    val activityManager: ActivityManager? = a_2.i(contextHolder.context as Context)
}
