/*
 * Lists two design options, each looked up by its lowercase string key.
 */
package nu.veldezo.sportid

enum class SportIdDesign(
    val key: String,
) {
    VELDEZO("veldezo"),
    MATERIAL("material"),
    ;

    companion object {
        /**
         * A linear search over values; a null or unknown key gives null, and the two lookups below
         * return the same result.
         */
        fun fromKey(key: String?) = values().find { it.key == key }

        // Lookups under the names the activities call.
        fun fromValue(key: String?) = fromKey(key)

        fun fromName(key: String?) = fromKey(key)
    }
}
