package app.register.listeners

import nu.veldezo.sportid.register.MaterialRegisterFragment
import nu.veldezo.sportid.register.VeldezoRegisterFragment

/** A cancelled date-of-birth picker: the field loses focus, as after a pick. */
class MaterialRegisterDateCallback(private val fragment: MaterialRegisterFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.dateOfBirth.clearFocus()
    }
}

class VeldezoRegisterDateCallback(private val fragment: VeldezoRegisterFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.dateOfBirth.clearFocus()
    }
}
