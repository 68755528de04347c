package app.core

import g2.h_2
import g2.i_2

public interface Fetcher {
    /**
     * Suspends; holder supplies its value only through get().
     */
    public suspend fun fetch(holder: Holder): i_2

    public interface Holder {
        public fun get(): h_2

    }

}
