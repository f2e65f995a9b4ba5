package com.solteria.okaycam.utils

// Told when the overlay has drawn its frame, so views can be placed around the box.
interface OverlayListener {
    fun onDrawingComplete()
}
