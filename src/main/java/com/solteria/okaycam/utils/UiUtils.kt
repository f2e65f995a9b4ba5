/*
 * Extension helpers for layout work: converting between dp and pixels, reading colours, moving a
 * guideline and making the status bar transparent with the layout drawn beneath it.
 */
package com.solteria.okaycam.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat

// Converts a dp value to pixels.
internal fun Context.dp(dp: Float): Float {
    // For example, 16 dp on a screen with density 2.0 gives 32 pixels.
    return (dp * resources.displayMetrics.density)
}

internal fun Context.getCompatColor(colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

internal fun Activity.makeStatusBarTransparent() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

        window.apply {

            // The translucent flag must be cleared and bar backgrounds enabled, or statusBarColor
            // below has no effect.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                // On API 23 and up, the light status bar flag makes the status bar icons dark so
                // they stay visible over light content.
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            else
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            statusBarColor = Color.TRANSPARENT
        }
    }
}

internal fun Guideline.changePercentage(percentage: Float) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.guidePercent = percentage
    // Assigning the params back is what makes the view apply the new percentage.
    layoutParams = params
}

internal fun Context.getDimension(dimenRes: Int) : Float {
    // Returns the dimension in dp rather than pixels: a 16 dp resource at density 3 reads as 48
    // px, and 48 divided by 3 gives back 16.
    return resources.getDimension(dimenRes) / resources.displayMetrics.density
}
