// Stand-in for koin-android 1.0 (not served): startKoin loads the modules' definitions into a new container.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.KoinContext
import org.koin.dsl.module.Module

fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>): KoinContext {
    val context = KoinContext(androidContext)
    modules.forEach { module -> module(context).definitions.forEach { context.instanceRegistry.add(it) } }
    KoinContext.current = context
    return context
}
