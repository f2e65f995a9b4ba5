/*
 * Callbacks for the SIM-pack code step: start the scan, show a message (optionally titled), or go
 * on to the ID scan.
 */
package com.selmezo.registration.ui.scancode

import com.selmezo.registration.model.BaseRegistrationModel

/** Implemented by ScanCodeFragment, called by ScanCodeViewModel. */
interface ScanCodeNavigator {
    fun launchScanIdFragment(baseRegistrationModel: BaseRegistrationModel)

    fun showInfo(msg: String?, title: String?)

    fun showInfo(msg: String?)

    fun scanSimPackCode()
}
