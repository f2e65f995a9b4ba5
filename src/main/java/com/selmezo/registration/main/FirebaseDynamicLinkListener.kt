package com.selmezo.registration.main

import android.content.Intent

/** Receives an incoming intent once checkFirebaseDynamicLinks has resolved it ("" for a plain intent). */
interface FirebaseDynamicLinkListener {
    fun onReceive(intent: Intent, link: String?)
}
