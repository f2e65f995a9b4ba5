package com.solteria.okaycam.cam

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.View
import androidx.core.content.ContextCompat
import com.solteria.okaycam.config.IdType
import com.solteria.okaycam.utils.OverlayListener
import com.solteria.okaycam.utils.dp

/**
 * The frame over the camera picture (camOverlay): the area around the box is dimmed, the box is
 * outlined in the frame colour and holds the frame content. The box spans 90 % of the width, is centred on the screen
 * height and has the shape of the custom frame size, else of the document type.
 */
class OverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var screenHeight = 0
    private var listener: OverlayListener? = null
    private var frameSize = Size(0, 0)
    private var frameContent: Int? = null
    private var documentType = IdType.ID
    private var notifiedBox: RectF? = null
    private val shade = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val outline = Paint().apply { color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = context.dp(3f) }

    val boxRect: RectF
        get() {
            val w = (if (width > 0) width else resources.displayMetrics.widthPixels).toFloat()
            val h = (if (screenHeight > 0) screenHeight else height).toFloat()
            val ratio = when {
                frameSize.width > 0 && frameSize.height > 0 -> frameSize.height / frameSize.width.toFloat()
                documentType == IdType.PASSPORT -> 88f / 125f // passport page, 125 x 88 mm
                else -> 54f / 85.6f // ID card, 85.6 x 54 mm
            }
            val boxWidth = w * 0.9f
            val boxHeight = boxWidth * ratio
            return RectF((w - boxWidth) / 2, (h - boxHeight) / 2, (w + boxWidth) / 2, (h + boxHeight) / 2)
        }
    val boxTop: Float get() = boxRect.top
    val boxBottom: Float get() = boxRect.bottom

    fun setScreenHeight(height: Int) { screenHeight = height; invalidate() }

    fun setOverlayListener(listener: OverlayListener) { this.listener = listener }

    fun setCustomFrameSize(size: Size) { frameSize = size; invalidate() }

    fun setFrameColor(color: Int) { outline.color = color; invalidate() }

    fun setFrameContent(drawableRes: Int) { frameContent = drawableRes; invalidate() }

    fun setDocumentType(type: IdType) { documentType = type; invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val box = boxRect
        val around = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(box, Path.Direction.CW)
        }
        canvas.drawPath(around, shade)
        canvas.drawRect(box, outline)
        frameContent?.let { ContextCompat.getDrawable(context, it) }?.let {
            it.setBounds(box.left.toInt(), box.top.toInt(), box.right.toInt(), box.bottom.toInt())
            it.draw(canvas)
        }
        // Told once per box, as placing the labels lays the screen out again.
        if (box != notifiedBox) {
            notifiedBox = box
            listener?.onDrawingComplete()
        }
    }
}
