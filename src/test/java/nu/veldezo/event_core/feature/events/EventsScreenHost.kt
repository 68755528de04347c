package nu.veldezo.event_core.feature.events

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * The activity a screen is shown in under test (events, participants, timeline), standing where ApplicationComponent's activity component
 * stands for a Hilt fragment: the fragment's injector ([inject] fills the fragment's @Inject fields), the screen's
 * view models ([viewModels]) and the activity's ([activityViewModels]), each built as the component's providers
 * build them.
 */
class EventsScreenHost : AppCompatActivity(), GeneratedComponentManager<Any> {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = activityViewModels.getValue(modelClass)() as T
        }

    // The activity component also answers Hilt's view-model factory of a navigation graph's scope (hiltNavGraphViewModels).
    override fun generatedComponent(): Any = component(FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint::class.java) { m, _ ->
        when (m.name) {
            "fragmentComponentBuilder" ->
                component(FragmentComponentBuilder::class.java) { b, _ -> if (b.name == "build") fragmentComponent() else null }
            "getViewModelKeys" -> viewModels.keys.map { c -> c.name }.toSet()
            "getViewModelComponentBuilder" -> viewModelBuilder()
            else -> null
        }
    }

    private fun fragmentComponent(): Any {
        val factory = DefaultViewModelFactories.InternalFactoryFactory::class.java.declaredConstructors.single().let {
            it.isAccessible = true
            it.newInstance(application as Application, viewModels.keys.map { c -> c.name }.toSet(), viewModelBuilder())
        }
        return Proxy.newProxyInstance(javaClass.classLoader,
            (listOf(Class.forName("dagger.hilt.android.components.FragmentComponent"), GeneratedComponent::class.java,
                DefaultViewModelFactories.FragmentEntryPoint::class.java) + injectors).toTypedArray()) { _, m, args ->
            when {
                m.name == "getHiltInternalFactoryFactory" -> factory
                args?.size == 1 -> inject(args[0]!!).let { null }
                else -> null
            }
        }
    }

    private fun viewModelBuilder(): ViewModelComponentBuilder = component(ViewModelComponentBuilder::class.java) { m, _ ->
        if (m.name == "build") {
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Class.forName("dagger.hilt.android.components.ViewModelComponent"),
                GeneratedComponent::class.java, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java)) { _, vm, _ ->
                if (vm.name == "getHiltViewModelMap") viewModels.entries.associate { (c, make) -> c.name to Provider<ViewModel> { make() } }
                else null
            }
        } else null
    }

    /**
     * A component or builder of [type] and [more] (a GeneratedComponent, as Hilt's entry-point lookup wants): [answer] gives what
     * it builds; a builder's setters return the builder.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> component(type: Class<T>, vararg more: Class<*>, answer: (Method, Array<Any?>?) -> Any?): T {
        var self: Any? = null
        self = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type, *more, GeneratedComponent::class.java)) { _, m, args ->
            answer(m, args) ?: if (m.returnType.isInstance(self)) self else null
        }
        return self as T
    }

    companion object {
        val viewModels = mutableMapOf<Class<out ViewModel>, () -> ViewModel>()
        val activityViewModels = mutableMapOf<Class<out ViewModel>, () -> ViewModel>()

        /** The injector interfaces the shown screen's Hilt base casts its component to, and what they inject. */
        val injectors = mutableListOf<Class<*>>()
        var inject: (Any) -> Unit = {}

        /** Forgets what an earlier screen test set up. */
        fun reset() {
            viewModels.clear()
            activityViewModels.clear()
            injectors.clear()
            inject = {}
        }
    }
}

/** The application a screen test runs in: it answers the application-level flag Hilt fragments read on attach. */
class EventsScreenApp : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java, GeneratedComponent::class.java)) { _, _, _ ->
        emptySet<Boolean>()
    }
}
