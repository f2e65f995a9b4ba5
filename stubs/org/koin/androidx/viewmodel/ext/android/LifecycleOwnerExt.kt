// Stand-in for koin-androidx-viewmodel 1.0 (not served): the `by viewModel()` delegate of the fragments
// and viewModelByClass, its form for Java callers. The view model is kept in the owner's ViewModelStore
// and built from the started container.
package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(key: String? = null, name: String? = null): Lazy<T> =
    viewModelByClass(T::class, key, name)

@JvmOverloads
fun <T : ViewModel> LifecycleOwner.viewModelByClass(clazz: KClass<T>, key: String? = null, name: String? = null,
    from: (() -> ViewModelStoreOwner)? = null, parameters: ParameterDefinition = emptyParameterDefinition()): Lazy<T> = lazy {
    val storeOwner = from?.invoke() ?: this as ViewModelStoreOwner
    val factory = object : ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>): V =
            modelClass.cast(KoinContext.current.instanceRegistry.resolve(InstanceRequest(name ?: "", clazz, null, parameters)))!!
    }
    val provider = ViewModelProvider(storeOwner.viewModelStore, factory)
    if (key != null) provider.get(key, clazz.java) else provider.get(clazz.java)
}
