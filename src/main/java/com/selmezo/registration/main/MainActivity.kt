package com.selmezo.registration.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.registration.header.BaseFragment
import app.util.AppConstants
import app.util.checkFirebaseDynamicLinks
import com.selmezo.registration.ui.intro.ReadPhoneStateListener
import com.selmezo.registration.ui.intro.ReadPhoneStateReceiver
import com.selmezo.registration.ui.intro.RegistrationTypeResolver
import my.com.maxis.registration.R

/** Hosts the registration flow; the type extra ("Registration Type") picks the standard or fibre flow. */
class MainActivity : AppCompatActivity(), FirebaseDynamicLinkListener, ReadPhoneStateListener {

    private var permissionReceiver: ReadPhoneStateReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val registrationInterface = RegistrationTypeResolver().resolveRegistrationType(intent.getStringExtra(AppConstants.registrationTypeLabel))
        setTheme(registrationInterface.getThemeResId())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The graph starts at the intro of the flow the type resolves to.
        val navHost = supportFragmentManager.findFragmentById(R.id.main_container) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction().replace(R.id.main_container, it).setPrimaryNavigationFragment(it).commitNow()
            }
        val graph = navHost.navController.navInflater.inflate(R.xml.nav_graph)
        graph.startDestination = if (registrationInterface.isFibreFlow()) R.id.registrationFibreIntro else R.id.registrationIntro
        navHost.navController.graph = graph
        checkFirebaseDynamicLinks(this, this, intent)
    }

    // A resolved deep link becomes the activity's intent; the registration type and other extras stay.
    override fun onReceive(intent: Intent, link: String?) {
        if (!link.isNullOrEmpty()) setIntent(intent.putExtras(getIntent()))
    }

    override fun onBackPressed() {
        val screen = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
        if (screen is BaseFragment) screen.onBackButtonPressed() else super.onBackPressed()
    }

    // The intro's permission chain: read storage, then write storage, then the camera.
    override fun bindView(view: ReadPhoneStateReceiver) = request(view, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_READ_STORAGE)

    override fun attachView(view: ReadPhoneStateReceiver) = request(view, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE)

    override fun detachView(view: ReadPhoneStateReceiver) = request(view, Manifest.permission.CAMERA, REQUEST_CAMERA)

    private fun request(receiver: ReadPhoneStateReceiver, permission: String, requestCode: Int) {
        permissionReceiver = receiver
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissionResult(requestCode, true)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onPermissionResult(requestCode, grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
    }

    private fun onPermissionResult(requestCode: Int, granted: Boolean) {
        val receiver = permissionReceiver ?: return
        when (requestCode) {
            REQUEST_READ_STORAGE -> if (granted) receiver.onReadExternalStorageGranted() else receiver.onReadExternalStorageDenied()
            REQUEST_WRITE_STORAGE -> if (granted) receiver.onWriteExternalStorageGranted() else receiver.onWriteExternalStorageDenied()
            REQUEST_CAMERA -> if (granted) receiver.onCameraGranted() else receiver.onCameraDenied()
        }
    }

    companion object {
        const val REQUEST_READ_STORAGE = 11
        const val REQUEST_WRITE_STORAGE = 12
        const val REQUEST_CAMERA = 13
    }
}
