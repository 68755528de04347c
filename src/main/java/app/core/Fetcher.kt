/*
 * Declares a suspending fetch that turns a holder's ImageRequest into a Coil ImageResult.
 */
package app.core

import coil.request.ImageRequest
import coil.request.ImageResult

public interface Fetcher {
    public suspend fun fetch(holder: Holder): ImageResult

    public interface Holder {
        public fun get(): ImageRequest

    }

}
