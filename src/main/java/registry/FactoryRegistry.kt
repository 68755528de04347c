package registry

import app.register.listeners.Definition
import app.register.listeners.Factory
import nu.veldezo.sportid.KoinHelper
import tags.Tag

internal class FactoryRegistry(val strict: Boolean = false) {
    var types = HashSet<Definition<*>>()
    val factories = HashMap<String, Factory<*>>()
    val tags = HashSet<Tag>()

    /**
     * Stores [factory] under [mapping]; an existing mapping is only replaced when [override] is set.
     */
    fun register(mapping: String, factory: Factory<*>, override: Boolean) {
        // Without override, a duplicate mapping keeps the first factory and the new one is only
        // reported, never stored.
        when {
            // check if definition is already loaded
            (!override && factories.containsKey(mapping)) -> {
                KoinHelper.reportDuplicate(factory, mapping)
            }
            else -> factories[mapping] = factory
        }
    }
}
