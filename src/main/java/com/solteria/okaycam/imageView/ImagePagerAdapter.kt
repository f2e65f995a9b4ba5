/*
 * Shows image files as swipeable pages. The adapter makes one ImagePageFragment per path and
 * passes the path and the crop flag in its arguments bundle. Each fragment decodes its file
 * upright with ImageUtils.loadRotatedBitmap into a plain ImageView. Because the values travel in
 * the arguments, the system can re-create a page from the bundle alone.
 */
package com.solteria.okaycam.imageView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.solteria.okaycam.utils.ImageUtils

/** One page per image file; cropped images are shown whole, others fill the page. */
class ImagePagerAdapter(fm: FragmentManager, private val images: List<String>, private val cropped: Boolean) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * An empty list gives a pager with no pages.
     */
    override fun getCount() = images.size

    override fun getItem(position: Int): Fragment = ImagePageFragment().apply {
        arguments = Bundle().apply {
            putString("path", images[position])
            putBoolean("cropped", cropped)
        }
    }
}

class ImagePageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(requireContext()).apply {
            // Cropped images show whole, letterboxed if the shape differs; others fill the page
            // with their edges cut off.
            scaleType = if (requireArguments().getBoolean("cropped")) ImageView.ScaleType.FIT_CENTER
                else ImageView.ScaleType.CENTER_CROP
            // A missing path, an unreadable file or a failed decode leaves the page empty instead
            // of crashing.
            setImageBitmap(runCatching { ImageUtils.loadRotatedBitmap(requireArguments().getString("path")!!) }.getOrNull())
        }
}
