// Stand-in for Koin 1.0 (not served): a module is a function from the container to its definitions.
package org.koin.dsl.module

import org.koin.core.KoinContext
import org.koin.dsl.context.ModuleDefinition

typealias Module = (KoinContext) -> ModuleDefinition

fun module(path: String? = null, createOnStart: Boolean = false, override: Boolean = false,
    definition: ModuleDefinition.() -> Unit): Module = { context -> ModuleDefinition(context).apply(definition) }
