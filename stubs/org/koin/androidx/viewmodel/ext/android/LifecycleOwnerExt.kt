// Stand-in for koin-androidx-viewmodel 1.0 (not served): the `by viewModel()` delegate of the fragments.
package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(key: String? = null, name: String? = null): Lazy<T> =
    l.a.a.c.a.a.a_2.b(this, T::class, key, name, null, l.a.b.e.b_2.a())
