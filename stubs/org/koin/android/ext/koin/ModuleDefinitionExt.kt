// Stand-in for koin-android 1.0's androidContext() (Koin 1.0 is not served).
package org.koin.android.ext.koin

import android.content.Context
import org.koin.dsl.context.ModuleDefinition

fun ModuleDefinition.androidContext(): Context = koinContext.androidContext
