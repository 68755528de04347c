package nu.veldezo.sportid

import android.content.ComponentCallbacks
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import di.sportid.SportIdKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Koin lookups of the account screens, always in the module's own Koin application.
 */
object KoinHelper {
    fun koin(callbacks: ComponentCallbacks): Koin = SportIdKoin.getSportIdKoin()

    fun getKoin(callbacks: ComponentCallbacks): Koin = koin(callbacks)

    /**
     * The view model of [clazz] in the store ownerProducer gives, built by the module's factory.
     */
    fun <T : ViewModel> getViewModel(
        owner: LifecycleOwner,
        qualifier: Qualifier?,
        clazz: KClass<T>,
        ownerProducer: () -> ViewModelOwner,
        parameters: ParametersDefinition?,
    ): T = SportIdKoin.getSportIdKoin().getViewModel(qualifier, ownerProducer, clazz, parameters)
}

/** The same lookup as [KoinHelper.getViewModel]. */
object SportIdViewModels {
    fun <T : ViewModel> getViewModel(
        owner: LifecycleOwner,
        qualifier: Qualifier?,
        clazz: KClass<T>,
        ownerProducer: () -> ViewModelOwner,
        parameters: ParametersDefinition?,
    ): T = KoinHelper.getViewModel(owner, qualifier, clazz, ownerProducer, parameters)
}

/** A lazy lookup in the module's Koin application. */
inline fun <reified T : Any> inject(): Lazy<T> = lazy { SportIdKoin.getSportIdKoin().get<T>() }
