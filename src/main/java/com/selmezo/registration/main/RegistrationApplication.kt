package com.selmezo.registration.main

import android.app.Application
import app.di.AppModulesKt
import com.google.firebase.FirebaseApp
import org.koin.android.ext.android.startKoin

/** The app: starts the dependency container with the modules of AppModulesKt. */
class RegistrationApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Firebase reads its settings from the resources (google_app_id ...); no library manifest starts it here.
        FirebaseApp.initializeApp(this)
        startKoin(this, listOf(AppModulesKt.getViewModelModule(), AppModulesKt.getDatModule(), AppModulesKt.getApiModule()))
    }
}
