/*
 * Routes intents that carry dynamic links and opens outside links. checkFirebaseDynamicLinks
 * resolves a link asynchronously and hands the listener either a view intent for the resolved link
 * or the original intent. launchSpecificActivityFromFirebase sends such an intent to the main
 * screen with a registration type. Both rely on isFirebaseDynamicLink, which accepts an intent by
 * its link-data extra or by its host.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.selmezo.registration.main.FirebaseDynamicLinkListener
import com.selmezo.registration.main.MainActivity

fun checkFirebaseDynamicLinks(activity: Activity, listener: FirebaseDynamicLinkListener, intent: Intent) {
    if (!isFirebaseDynamicLink(intent)) {
        // A non-link intent is reported at once with an empty string, while a resolved link that
        // has no URL is reported with null.
        listener.onReceive(intent, "")
        return
    }
    val task = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
    // These listeners are bound to the activity, so they are removed when it stops. On failure the
    // listener is never called.
    task.addOnSuccessListener(activity) { pendingDynamicLinkData: PendingDynamicLinkData ->
        val deepLink = pendingDynamicLinkData.link?.toString()
        // Without a resolved link, the original intent is passed along with a null link.
        listener.onReceive(if (deepLink != null) Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)) else intent, deepLink)
    }
    task.addOnFailureListener(activity) { ignore: Exception ->
        // Can't handle firebase intent
    }
}


fun launchRedAppDeeplink(context: Context?) {
    val browserIntent = Intent(Intent.ACTION_VIEW)
    browserIntent.data = Uri.parse(AppConstants.deepLinkUrl)
    context?.startActivity(browserIntent)
}

/**
 * A null context does nothing.
 */
fun launchURL(context: Context?, url: String) {
    context?.run {
        val internetIntent = Intent(Intent.ACTION_VIEW)
        internetIntent.data = Uri.parse(ensureScheme(url))
        startActivity(internetIntent)
    }
}

private fun ensureScheme(url: String): String {
    val uri = Uri.parse(url)
    return if (uri.scheme != null) {
        url
    } else "http://" + url
}

fun launchSpecificActivityFromFirebase(firebaseLinkPath: String, intent: Intent, context: Context) {
    if (isFirebaseDynamicLink(intent)) {
        var registrationType: String
        // Both branches target the same activity, and only the registration type extra depends on
        // whether the path contains the brand name. The caller's intent is changed in place and
        // then started.
        if (firebaseLinkPath.contains(AppConstants.brandName)) {
            intent.setClass(context, MainActivity::class.java)
            registrationType =  AppConstants.fibreType
        } else {
            intent.setClass(context, MainActivity::class.java)
            registrationType = AppConstants.hotlinkType
        }

        intent.putExtra(AppConstants.registrationTypeLabel, registrationType)

        context.startActivity(intent)
    }
}

/**
 * The JvmName gives Java callers the getter getFirebaseDynamicLinkData().
 */
@get:JvmName("getFirebaseDynamicLinkData")
val FIREBASE_DYNAMIC_LINK_DATA = "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA"
/**
 * Null data or a null host falls through to false, and the host comparison ignores case.
 */
private fun isFirebaseDynamicLink(intent: Intent): Boolean {
    // test by key
    if (intent.hasExtra(FIREBASE_DYNAMIC_LINK_DATA)) return true

    // test by url host
    val inboundUri: Uri? = intent.data
    inboundUri?.host?.equals(AppConstants.appLinkHost, true)?.let {
        return it
    }

    return false
}
