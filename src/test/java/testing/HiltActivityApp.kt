package testing

import android.app.Activity
import android.app.Application
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy

/**
 * Test application that lets a screen's Hilt base (Hilt_XActivity) inject it: the activity
 * component it builds is whatever [inject] returns for the activity (an object implementing the
 * screen's injector interface, e.g. CreationToolInputInjector, ActivityComponent and
 * GeneratedComponent). The application's component also answers the Hilt fragments' context flag.
 * Hilt's retained-component entry points sit in a package-private class, so they are proxied.
 */
class HiltActivityApp : Application(), GeneratedComponentManager<Any> {

    private fun entryPoint(name: String, vararg more: Class<*>, answer: (String) -> Any): Any {
        val type = Class.forName("dagger.hilt.android.internal.managers.ActivityRetainedComponentManager$$name")
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type, GeneratedComponent::class.java, *more)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> name
                else -> answer(method.name)
            }
        }
    }

    private val lifecycle = RetainedLifecycleImpl()

    private val retained = entryPoint(
        "ActivityRetainedLifecycleEntryPoint",
        ActivityRetainedComponent::class.java,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint::class.java
    ) { method ->
        if (method == "getActivityRetainedLifecycle") lifecycle
        else object : ActivityComponentBuilder {
            private lateinit var activity: Activity
            override fun activity(activity: Activity) = apply { this.activity = activity }
            override fun build(): ActivityComponent = inject!!(activity) as ActivityComponent
        }
    } as ActivityRetainedComponent

    private val root = entryPoint("ActivityRetainedComponentBuilderEntryPoint", FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java) { method ->
        if (method == "getDisableFragmentGetContextFix") emptySet<Boolean>()
        else object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = retained
        }
    }

    override fun generatedComponent(): Any = root

    companion object {
        /** Returns the activity component for the activity being created; set it before launch. */
        var inject: ((Activity) -> Any)? = null
    }
}
