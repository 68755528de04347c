package app.article.bind

import android.os.Bundle

/**
 * Reads Safe Args bundles as the generated fromBundle code does.
 */
object NavArgsParser {
    /**
     * Whether the bundle holds the argument; the bundle is first given the class loader of the args class, so
     * that it unparcels with this app's classes. bundleName names the bundle in messages only.
     */
    fun hasArgument(bundle: Bundle, bundleName: String, argsClass: Class<*>, argumentName: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(argumentName)
    }
}
