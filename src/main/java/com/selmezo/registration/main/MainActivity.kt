package com.selmezo.registration.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import my.com.maxis.registration.R

/** Hosts the registration flow; the type extra ("Registration Type") picks the standard or fibre flow. */
class MainActivity : AppCompatActivity(), FirebaseDynamicLinkListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun onReceive(intent: Intent, link: String?) {
    }
}
