/*
 * Backs progress_view for a view model: implementers hold two MutableLiveData that are exposed as
 * LiveData, showMessage sets the text and then shows the overlay, and dismissProgress hides it.
 */
package com.selmezo.registration.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** A screen view model that shows the progress_view overlay. */
interface Progress : MainViewModel {
    var showProgress: MutableLiveData<Boolean>
    var progressMessage: MutableLiveData<String?>

    override fun getLoading(): LiveData<Boolean> = showProgress

    override fun getMessage(): LiveData<String?> = progressMessage

    fun showMessage(message: String) {
        // The text is set first, so the overlay appears with the new message.
        progressMessage.value = message
        showProgress.value = true
    }

    fun dismissProgress() {
        showProgress.value = false
    }
}
