// Stand-in for firebase-crashlytics-ktx (not served): the Firebase.crashlytics helper over the served
// firebase-crashlytics 18.4.3.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()
