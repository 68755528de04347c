package nu.veldezo.event_core.feature.participants

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * The activity a screen of this area is shown in under test. It stands where ApplicationComponent's activity
 * component stands for a Hilt fragment: the fragment's injector (its members are all delegates, so nothing is
 * injected) and the view models the fragment asks for, built by [viewModels] as the component's providers build them.
 */
class ScreenHost : AppCompatActivity(), GeneratedComponentManager<Any> {

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    /** The activity's own view models (MainViewModel), from [viewModels] as well. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModels.getValue(modelClass)() as T
        }

    override fun generatedComponent(): Any = component(FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java) { method, _ ->
        when (method.name) {
            "fragmentComponentBuilder" -> component(dagger.hilt.android.internal.builders.FragmentComponentBuilder::class.java) { m, _ ->
                if (m.name == "build") fragmentComponent() else null
            }
            else -> null
        }
    }

    private fun fragmentComponent(): Any {
        val factory = DefaultViewModelFactories.InternalFactoryFactory::class.java.declaredConstructors.single().let {
            it.isAccessible = true
            it.newInstance(application as Application, viewModels.keys.map { c -> c.name }.toSet(), viewModelBuilder())
        }
        val injectors = Class.forName("dagger.hilt.android.components.FragmentComponent")
        return Proxy.newProxyInstance(javaClass.classLoader,
            (listOf(injectors, GeneratedComponent::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java) + fragmentInjectors).toTypedArray()) { _, m, _ ->
            if (m.name == "getHiltInternalFactoryFactory") factory else null
        }
    }

    private fun viewModelBuilder(): ViewModelComponentBuilder = component(ViewModelComponentBuilder::class.java) { m, _ ->
        when (m.name) {
            "build" -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(
                Class.forName("dagger.hilt.android.components.ViewModelComponent"), GeneratedComponent::class.java,
                HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java)) { _, vm, _ ->
                if (vm.name == "getHiltViewModelMap") {
                    viewModels.entries.associate { (c, make) -> c.name to Provider<ViewModel> { make() } }
                } else null
            }
            else -> null
        }
    }

    /** A component or builder of [type]: [answer] gives what it builds; a builder's setters return the builder. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> component(type: Class<T>, answer: (java.lang.reflect.Method, Array<Any?>?) -> Any?): T {
        var self: Any? = null
        self = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type, GeneratedComponent::class.java)) { _, m, args ->
            answer(m, args) ?: if (m.returnType.isInstance(self)) self else null
        }
        return self as T
    }

    companion object {
        /** The view models the shown screen may ask for, by class. */
        val viewModels = mutableMapOf<Class<out ViewModel>, () -> ViewModel>()

        /** The injector interfaces the shown screens' Hilt bases cast their component to. */
        val fragmentInjectors = mutableListOf<Class<*>>()
    }
}

/** The application a [ScreenHost] runs in: the one application-level entry point a Hilt fragment reads on attach. */
class ScreenApp : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java,
            GeneratedComponent::class.java)) { _, _, _ ->
        emptySet<Boolean>()
    }
}
