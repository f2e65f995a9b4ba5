/*
 * Runs a camera screen that takes a queued series of document photos, then optionally crops and
 * scales them and hands them to ImageActivity for review. The companion start stores the result
 * callback in CaptureResultHolder and launches the screen with the config and license as extras.
 * Once the camera starts, the capture button begins a chain: each queue entry waits out its
 * countdown, captures to a file and, when saved, starts the next entry. When the queue is empty,
 * the files are processed on IO and the review screen opens. An OK result from review, or any
 * capture failure, is reported through the holder and closes this screen.
 */
package com.solteria.okaycam.cam

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import com.solteria.okaycam.BaseCameraActivity
import com.solteria.okaycam.R
import com.solteria.okaycam.config.IdType
import com.solteria.okaycam.config.OkayCamCaptureConfig
import com.solteria.okaycam.config.OkayCamConfig
import com.solteria.okaycam.config.OkayCamLabelConfig
import com.solteria.okaycam.config.OkayCamTimerConfig
import com.solteria.okaycam.imageView.ImageActivity
import com.solteria.okaycam.utils.FileUtils
import com.solteria.okaycam.utils.ImageUtils
import com.solteria.okaycam.utils.OverlayListener
import com.solteria.okaycam.utils.PreciseCountdownTimer
import com.solteria.okaycam.utils.changePercentage
import java.io.File
import java.util.LinkedList
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OkayCamDoc : BaseCameraActivity(), OverlayListener {
    companion object {
        /**
         * The callback is stored before the activity starts, so it is already set when onError or
         * onActivityResult calls notifyResult. Both extras are read with !! in onCreate, so this
         * is the way to launch the screen.
         */
        fun start(
            activity: Activity,
            license: String,
            config: OkayCamConfig,
            callback: ((success: Boolean, images: List<String>?, exception: Exception?) -> Unit)?
        ) {
            CaptureResultHolder.instance.setCallback(callback)
            activity.startActivity(Intent(activity, OkayCamDoc::class.java).apply {
                putExtra("EXTRA_CONFIG", config)
                putExtra("EXTRA_LICENSE", license)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            })
        }
    }

    private lateinit var license: String
    private var screenHeight: Int = 0
    private lateinit var mConfig: OkayCamConfig
    private var mPhotos: MutableList<String> = mutableListOf()
    private var countdown: PreciseCountdownTimer? = null
    private val coroutineScope = CoroutineScope(EmptyCoroutineContext)
    private var job: Job? = null

    // The views of activity_okay_cam, by their ids.
    private val camOverlay get() = findViewById<OverlayView>(R.id.camOverlay)
    private val imgBack get() = findViewById<View>(R.id.imgBack)
    private val txtTopLabel get() = findViewById<TextView>(R.id.txtTopLabel)
    private val txtBottomLabel get() = findViewById<TextView>(R.id.txtBottomLabel)
    private val imgCapture get() = findViewById<ImageView>(R.id.imgCapture)
    private val imgCounterBg get() = findViewById<ImageView>(R.id.imgCounterBg)
    private val txtCount get() = findViewById<TextView>(R.id.txtCount)
    private val guidTop get() = findViewById<Guideline>(R.id.guidTop)
    private val guideBottom get() = findViewById<Guideline>(R.id.guideBottom)

    override fun layout(): Int? {
        return R.layout.activity_okay_cam
    }

    override fun focusEnabled(): Boolean {
        return true
    }

    override fun initialCameraFacing(): Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both reads fail with an exception if the screen is launched without the extras that
        // start puts in.
        mConfig = intent.getParcelableExtra("EXTRA_CONFIG")!!
        license = intent.getStringExtra("EXTRA_LICENSE")!!

        super.onCreate(savedInstanceState)

        setPreviewEnabled(false)
        configureViews()

        val width = resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.density
        Log.d("TAG", "width => $width")

        screenHeight = resources.displayMetrics.heightPixels
        camOverlay.setScreenHeight(screenHeight)
        camOverlay.setOverlayListener(this)

        imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()

        // Cancels pending processing and the countdown, so no capture or navigation fires after
        // the screen stops. The capture button is enabled again, so a fresh run can start on return.
        if (job?.isActive ?: false) job?.cancel()
        countdown?.stop()
        imgCapture.isEnabled = true
        updateCountText("")
        showCounterBg(false)
    }

    private fun configureViews() {
        Log.d("TAG", "config => $mConfig")

        configureIdType(mConfig.idType)
        configureLabel(mConfig.topLabel, txtTopLabel)
        configureLabel(mConfig.bottomLabel, txtBottomLabel)
        configureFrame(mConfig.frameColor, mConfig.frameSize)
        configureFrameContent(mConfig.frameContent)
        configureCountDownView(mConfig.timer)
        configureCaptureButton(mConfig.captureBtnColor)
    }

    private fun configureCaptureButton(color: Int) {
        imgCapture.setColorFilter(color)
    }

    override fun onCameraStarted() {
        // The listener is set only after the camera has started. Disabling the button keeps a
        // second chain from running over the first one. It is enabled again when the queue empties
        // or in onStop.
        imgCapture.setOnClickListener {
            imgCapture.isEnabled = false
            startCapturing() // chain capturing
        }
    }

    override fun onLicenseReceived(): String {
        return license
    }

    private fun startCapturing() {
        // Each read of the queue gives a fresh list of the shots; each step removes its entry.
        val queue = mConfig.captureConfig.queue

        mPhotos = mutableListOf()
        startCapturing(queue)
    }

    private fun updateLabelMargin() {
        // top label
        var txtParams = txtTopLabel.layoutParams as RelativeLayout.LayoutParams
        txtParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        txtParams.topMargin = (camOverlay.boxTop - (txtTopLabel.height + 50)).toInt()

        txtTopLabel.layoutParams = txtParams

        // bottom label
        txtParams = txtBottomLabel.layoutParams as RelativeLayout.LayoutParams
        txtParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        txtParams.topMargin = (camOverlay.boxBottom + (txtBottomLabel.height + 50)).toInt()

        txtBottomLabel.layoutParams = txtParams
    }

    override fun onDrawingComplete() {
        updateLabelMargin()
    }

    private fun cropImage(bitmap: Bitmap): Bitmap {
        val imageWidth = bitmap.width
        val imageHeight = bitmap.height

        val boxTopPx = camOverlay.boxTop * imageHeight / screenHeight

        // scale up extra 40%
        val extraPadding = 0.4 * (imageHeight * camOverlay.boxRect.height() / screenHeight)

        // Box coordinates are scaled from screen pixels to image rows by imageHeight/screenHeight,
        // then padded by 40% of the box height on each side. For example, an image height of 4000,
        // a screen height of 2000, a boxTop of 600 and a box height of 500 give boxTopPx 1200,
        // padding 400, offsetY 800 and height 1800. Full width is kept. The region is kept inside
        // the image: offsetY is at least 0 and the height ends at the image's bottom at most.
        val offsetY = (boxTopPx - extraPadding).roundToInt().coerceIn(0, imageHeight - 1)
        val height = ((imageHeight * camOverlay.boxRect.height() / screenHeight) + extraPadding * 2).roundToInt()
            .coerceAtMost(imageHeight - offsetY)

        // The crop starts at x 0 and keeps the full image width, so only rows are cut away.
        val cropped = Bitmap.createBitmap(bitmap, 0,
            offsetY,
            imageWidth, height)
        Log.d("TAG", "cropped =>")

        return cropped
    }

    private fun configureFrame(frameColor: Int, frameSize: Size) {
        camOverlay.setFrameColor(frameColor)
        camOverlay.setCustomFrameSize(frameSize)
    }

    private fun startCountdown(delaySeconds: Long, showBackground: Boolean, onFinished: () -> Unit) {

        // The total is delaySeconds in milliseconds with a tick each second. The field holds the
        // latest timer so that onStop can stop it.
        countdown = object : PreciseCountdownTimer(delaySeconds * 1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // The background is set again on every tick, following this entry's showBackground
                // flag.
                showCounterBg(showBackground)
                // Integer division truncates, so 2999 ms shows "2".
                updateCountText((millisUntilFinished / 1000).toInt().toString())
            }

            override fun onFinish() {
                updateCountText("0")
                onFinished()
            }
        }
        countdown?.start()
    }

    private fun configureFrameContent(vector: Int?) {
        vector?.let {
            camOverlay.setFrameContent(it)
        }
    }

    private fun processBitmap(path: String) {
        // When crop is off and no width is set, the file is left untouched. Otherwise it is
        // loaded, cropped first and then scaled, and written over the same path.
        if (mConfig.crop || mConfig.width != null) {
            var bitmap = ImageUtils.loadRotatedBitmap(path)
            if (mConfig.crop) bitmap = cropImage(bitmap)

            mConfig.width?.let { bitmap = ImageUtils.scaleBitmap(bitmap, it) }

            ImageUtils.saveBitmap(bitmap, path) // save back to same path
        }
    }

    private suspend fun processBitmapIfNecessary(photos: MutableList<String>) {
        showProgress("Processing image ...", true)
        // withContext returns only after all child coroutines finish. So every file is processed
        // before the progress is hidden and the review screen opens.
        withContext(Dispatchers.IO) {
            for (path in photos)
                launch {
                    processBitmap(path)
                }.start()
        }
        showProgress(show = false)

        // goto ImageActivity
        gotoImageActivity(photos as ArrayList<String>)
    }

    private fun gotoImageActivity(imgList: ArrayList<String>) {
        val intent = Intent(this, ImageActivity::class.java).apply {
            putStringArrayListExtra("EXTRA_IMG_LIST", imgList)
            putExtra("EXTRA_CROPPRED", true)
        }
        // The request code 103 is the only one that onActivityResult acts on.
        startActivityForResult(intent, 103)
    }

    private fun startCapturing(queue: LinkedList<OkayCamCaptureConfig>) {
        Log.d("TAG", "queue => $queue")
        // An empty queue ends the chain. This includes a queue that was empty from the start,
        // which goes on to processing with no photos.
        if (queue.isEmpty()) {
            imgCapture.isEnabled = true // re-enable button
            updateCountText("")
            showCounterBg(false)
            // Processing starts on Main, so showProgress and the navigation run on the UI thread,
            // while the file work moves to IO. The job is kept so that onStop can cancel it.
            job = coroutineScope.launch(Dispatchers.Main) {
                processBitmapIfNecessary(mPhotos)
            }
            return // end
        }

        val captureConfig = queue.remove()
        val delay = captureConfig.delay
        val showBackground = captureConfig.showBackground
        val filepath = captureConfig.path

        showCounterBg(showBackground)

        val existingFile = filepath?.let { File(filepath) }
        Log.d("TAG", "$existingFile => ${existingFile?.exists()}")

        // A configured path is reused only if it names an existing regular file. Otherwise a new
        // external file is created, so the entry's photo goes to a generated path.
        val file = if (existingFile != null && existingFile.isFile && existingFile.exists()) {
            existingFile // use existing file
        } else {
            FileUtils.createExternalFile(this, temporary = false) // create new file
        }

        // The path is added before capturing, so mPhotos keeps queue order.
        mPhotos.add(file.absolutePath)

        // On success, each capture recurses into the same queue, so entries run one after another.
        // For example, delays 0 then 3 mean an immediate shot, a three-second countdown, the
        // second shot, and then processing. A failure stops the chain.
        if (delay == 0) { // capture immediately
            captureImage(file,
                onFailed = ::onCapturingFailed,
                onImageSaved = { startCapturing(queue) })
        } else {
            startCountdown(delay.toLong(), showBackground) { // trigger after countdown
                captureImage(file,
                    onFailed = ::onCapturingFailed,
                    onImageSaved = { startCapturing(queue) })
            }
        }
    }

    private fun onCapturingFailed(e: Exception) {
        // The countdown views are cleared before onError finishes the screen.
        Log.d("TAG", "Photo capture failed: ${e.message}")
        updateCountText("")
        showCounterBg(false)
        onError(e)
    }

    override fun onError(exception: Exception) {
        // A failure is reported with no image list, and the screen closes.
        CaptureResultHolder.instance.notifyResult(false, null, exception)
        finish()
    }

    private fun updateCountText(text: String) {
        // These run through runOnUiThread so that callers such as timer callbacks and capture
        // callbacks can use them from any thread.
        runOnUiThread {
            txtCount.text = text
        }
    }

    private fun showCounterBg(show: Boolean) {
        runOnUiThread {
            imgCounterBg.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun configureCountDownView(timer: OkayCamTimerConfig) {
        imgCounterBg.setColorFilter(timer.bgColor)
        txtCount.setTextColor(timer.textColor)
    }

    private fun configureLabel(conf: OkayCamLabelConfig, txtLabel: TextView) {
        txtLabel.text = conf.text
        txtLabel.setTextColor(conf.textColor)
        txtLabel.textSize = conf.textSize
    }

    private fun configureIdType(idType: IdType) {
        camOverlay.setDocumentType(idType)

        // Only passports move the guidelines, to 10% and 90%. Other types keep the layout's
        // default positions.
        if (idType == IdType.PASSPORT) {
            guidTop.changePercentage(0.1f)
            guideBottom.changePercentage(0.9f)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode != 103) return
        // Only an OK result reports success, using the returned list or an empty one if it is
        // missing. Any other result leaves this screen open and sends no callback.
        if (resultCode == Activity.RESULT_OK) {
            val imgList = data?.getStringArrayListExtra("EXTRA_IMG_LIST") ?: listOf()
            CaptureResultHolder.instance.notifyResult(true, imgList, null)
            finish()
        }
    }
}
