package com.selmezo.registration.main

import androidx.lifecycle.LiveData

/** What progress_view binds: whether the overlay shows, and its message. */
interface MainViewModel {
    fun getLoading(): LiveData<Boolean>

    fun getMessage(): LiveData<String?>
}
