// Stand-in for koin-androidx-viewmodel 1.0 (not served): the `by viewModel()` delegate of the fragments
// and viewModelByClass, its form for Java callers.
package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(key: String? = null, name: String? = null): Lazy<T> =
    l.a.a.c.a.a.a_2.b(this, T::class, key, name, null, l.a.b.e.b_2.a())

@JvmOverloads
fun <T : ViewModel> LifecycleOwner.viewModelByClass(clazz: KClass<T>, key: String? = null, name: String? = null,
    from: (() -> ViewModelStoreOwner)? = null, parameters: () -> l.a.b.e.a_2 = l.a.b.e.b_2.a()): Lazy<T> =
    l.a.a.c.a.a.a_2.b(this, clazz, key, name, from, parameters)
