package com.selmezo.registration.main

import android.app.Application
import app.di.AppModulesKt
import org.koin.android.ext.android.startKoin

/** The app: starts the dependency container with the modules of AppModulesKt. */
class RegistrationApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin(this, listOf(AppModulesKt.getViewModelModule(), AppModulesKt.getDatModule(), AppModulesKt.getApiModule()))
    }
}
