/*
 * Shows a list of image paths received through the launching intent in a ViewPager and lets the
 * user accept or reject them. The select button returns the same list with RESULT_OK. The repeat
 * and back controls close the screen without setting a result. The cropped flag from the intent is
 * passed on to the pager adapter.
 */
package com.solteria.okaycam.imageView

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.solteria.okaycam.R
import com.solteria.okaycam.utils.makeStatusBarTransparent

internal class ImageActivity : AppCompatActivity() {
    private var imgList: List<String>? = null
    private var isCropped: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_image)
        makeStatusBarTransparent()



        imgList = intent?.getStringArrayListExtra("EXTRA_IMG_LIST")

        // A missing extra yields false; the key must match exactly what the caller puts in.
        isCropped = intent?.getBooleanExtra("EXTRA_CROPPRED", false)

        // Without a list the screen closes before any listener or adapter is set, which is what
        // makes the later imgList!! hold.
        if (imgList == null) {
            Toast.makeText(this, "Images not found", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // The instruction dialog appears only when there are at least two images to page through.
        if ((imgList?.size ?: 0) > 1) {
            val dialog = InstructionDialogFragment()
            dialog.show(supportFragmentManager, "DIALOG")
        }

        findViewById<FloatingActionButton>(R.id.fabSelect).setOnClickListener {
            val resultIntent = Intent()
            if (imgList != null) {
                // The cast holds because the list came from getStringArrayListExtra, which gives
                // an ArrayList.
                resultIntent.putStringArrayListExtra("EXTRA_IMG_LIST", imgList as ArrayList<String>)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        // Finishing without setResult leaves the result as cancelled, so the caller can tell a
        // retake from a selection.
        findViewById<FloatingActionButton>(R.id.fabRepeat).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            Log.d("TAG", "clicking =>")
            finish()
        }

        findViewById<ViewPager>(R.id.viewPager).apply {
            adapter = ImagePagerAdapter(supportFragmentManager, imgList!!, isCropped ?: false)
        }
    }
}
