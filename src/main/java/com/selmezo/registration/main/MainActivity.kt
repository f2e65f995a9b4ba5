/*
 * Hosts the registration flow and answers its screens' requests. onCreate resolves the
 * registration type before super.onCreate, sets the start screen of the nav graph, then checks the
 * intent for a dynamic link. Screens ask for permissions through the ReadPhoneStateReceiver
 * callbacks and for a location through setListener. The activity keeps the latest receiver of each
 * kind and sends the permission result or the location fix back to it. A back press goes to the
 * current screen when that screen is a BaseFragment.
 */
package com.selmezo.registration.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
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
import com.selmezo.registration.ui.scanid.detail.LocationListener
import com.selmezo.registration.ui.scanid.detail.LocationReceiver
import my.com.maxis.registration.R

/** Hosts the registration flow; the type extra ("Registration Type") picks the standard or fibre flow. */
class MainActivity : AppCompatActivity(), FirebaseDynamicLinkListener, ReadPhoneStateListener, LocationListener {

    private var permissionReceiver: ReadPhoneStateReceiver? = null
    private var locationReceiver: LocationReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val registrationInterface = RegistrationTypeResolver().resolveRegistrationType(intent.getStringExtra(AppConstants.registrationTypeLabel))
        // The theme must be set before super.onCreate and setContentView, or the views are
        // inflated with the manifest theme.
        setTheme(registrationInterface.getThemeResId())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The graph starts at the intro of the flow the type resolves to.
        val navHost = supportFragmentManager.findFragmentById(R.id.main_container) as? NavHostFragment
            ?: NavHostFragment().also {
                // When the container has no NavHostFragment, one is added with commitNow, which
                // runs at once, so its navController is ready on the next lines.
                supportFragmentManager.beginTransaction().replace(R.id.main_container, it).setPrimaryNavigationFragment(it).commitNow()
            }
        // The start destination is changed before the graph is set, because setting the graph
        // navigates to its start right away.
        val graph = navHost.navController.navInflater.inflate(R.xml.nav_graph)
        graph.startDestination = if (registrationInterface.isFibreFlow()) R.id.registrationFibreIntro else R.id.registrationIntro
        navHost.navController.graph = graph
        checkFirebaseDynamicLinks(this, this, intent)
    }

    // A resolved deep link becomes the activity's intent; the registration type and other extras stay.
    override fun onReceive(intent: Intent, link: String?) {
        // A null or empty link means a plain intent, so nothing is replaced; an old extra with the
        // same key overwrites the link intent's value.
        if (!link.isNullOrEmpty()) setIntent(intent.putExtras(getIntent()))
    }

    override fun onBackPressed() {
        // The current screen is the nav host's primary navigation fragment, two fragment managers
        // deep; any other screen gets the system's back handling.
        val screen = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
        if (screen is BaseFragment) screen.onBackButtonPressed() else super.onBackPressed()
    }

    // The intro's permission chain: read storage, then write storage, then the camera.
    override fun bindView(view: ReadPhoneStateReceiver) = request(view, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_READ_STORAGE)

    override fun attachView(view: ReadPhoneStateReceiver) = request(view, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE)

    override fun detachView(view: ReadPhoneStateReceiver) = request(view, Manifest.permission.CAMERA, REQUEST_CAMERA)

    /**
     * Each request replaces the stored receiver, so results go to the receiver of the latest
     * request. A permission that is already granted is answered at once, with no system dialog.
     */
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
        // An empty result array, as when the request is interrupted, counts as denied.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (requestCode == REQUEST_LOCATION) locate(granted) else onPermissionResult(requestCode, granted)
    }

    // The details screen's location: the permission, then one fix (the last known one, else the next one).
    override fun setListener(listener: LocationReceiver) {
        locationReceiver = listener
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate(true)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION)
        }
    }

    @SuppressLint("MissingPermission")
    private fun locate(granted: Boolean) {
        // Nothing happens until a location receiver has been set.
        val receiver = locationReceiver ?: return
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Without the permission the list is empty, which leads to onLocationDenied; the passive
        // provider is left out.
        val providers = if (granted) manager.getProviders(true) - LocationManager.PASSIVE_PROVIDER else emptyList()
        // The newest last fix over all providers wins; for example, fixes at times 100 and 250
        // give the one at 250.
        val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        when {
            last != null -> receiver.onLocationGrated(last.latitude, last.longitude)
            // Enabled providers with no last fix lead to one update from the first provider,
            // delivered on the main looper.
            providers.isEmpty() -> receiver.onLocationDenied()
            else -> manager.requestSingleUpdate(providers[0], { receiver.onLocationGrated(it.latitude, it.longitude) }, mainLooper)
        }
    }

    private fun onPermissionResult(requestCode: Int, granted: Boolean) {
        val receiver = permissionReceiver ?: return
        when (requestCode) {
            REQUEST_READ_STORAGE -> if (granted) receiver.onReadExternalStorageGranted() else receiver.onReadExternalStorageDenied()
            REQUEST_WRITE_STORAGE -> if (granted) receiver.onWriteExternalStorageGranted() else receiver.onWriteExternalStorageDenied()
            REQUEST_CAMERA -> if (granted) receiver.onCameraGranted() else receiver.onCameraDenied()
        }
    }

    /**
     * The codes must all differ so that onRequestPermissionsResult can tell a location reply from
     * a storage or camera reply.
     */
    companion object {
        const val REQUEST_READ_STORAGE = 11
        const val REQUEST_WRITE_STORAGE = 12
        const val REQUEST_CAMERA = 13
        const val REQUEST_LOCATION = 14
    }
}
