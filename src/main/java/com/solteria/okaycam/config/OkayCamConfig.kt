package com.solteria.okaycam.config

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import androidx.core.content.ContextCompat
import com.solteria.okaycam.R
import java.util.LinkedList

/**
 * What OkayCamDoc shows and captures. Start from [init], change what differs, and pass it to
 * OkayCamDoc.start. frameSize gives the frame's width:height (0 x 0: the shape of idType);
 * width, when set, scales the images to that many pixels wide.
 */
class OkayCamConfig(
    var idType: IdType,
    var topLabel: OkayCamLabelConfig,
    var bottomLabel: OkayCamLabelConfig,
    var frameColor: Int,
    var frameSize: Size,
    var frameContent: Int?,
    var timer: OkayCamTimerConfig,
    var captureBtnColor: Int,
    var captureConfig: CaptureConfig,
    var crop: Boolean,
    var width: Int?
) : Parcelable {

    /** The shots of one run: first, then second when set. */
    class CaptureConfig(var first: OkayCamCaptureConfig, var second: OkayCamCaptureConfig?) {
        // A fresh queue on each read, so a repeated run takes every shot again.
        val queue: LinkedList<OkayCamCaptureConfig> get() = LinkedList(listOfNotNull(first, second))
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(idType.name)
        for (label in listOf(topLabel, bottomLabel)) {
            out.writeString(label.text); out.writeInt(label.textColor); out.writeFloat(label.textSize)
        }
        out.writeInt(frameColor)
        out.writeSize(frameSize)
        out.writeValue(frameContent)
        out.writeInt(timer.bgColor); out.writeInt(timer.textColor)
        out.writeInt(captureBtnColor)
        out.writeInt(if (captureConfig.second == null) 1 else 2)
        for (shot in captureConfig.queue) {
            out.writeInt(shot.delay); out.writeInt(if (shot.showBackground) 1 else 0); out.writeString(shot.path)
        }
        out.writeInt(if (crop) 1 else 0)
        out.writeValue(width)
    }

    companion object {
        /** The default look: white labels and frame, two shots at once, no crop, no scaling. */
        fun init(context: Context): OkayCamConfig {
            val light = ContextCompat.getColor(context, R.color.okaycam_light)
            val dark = ContextCompat.getColor(context, R.color.okaycam_dark)
            return OkayCamConfig(IdType.ID, OkayCamLabelConfig("", light, 18f),
                OkayCamLabelConfig("", light, 18f), light, Size(0, 0), null,
                OkayCamTimerConfig(dark, light), light,
                CaptureConfig(OkayCamCaptureConfig(0, false), OkayCamCaptureConfig(0, false)), false, null)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<OkayCamConfig> {
            override fun createFromParcel(p: Parcel): OkayCamConfig {
                val idType = IdType.valueOf(p.readString()!!)
                val labels = List(2) { OkayCamLabelConfig(p.readString()!!, p.readInt(), p.readFloat()) }
                val frameColor = p.readInt()
                val frameSize = p.readSize()
                val frameContent = p.readValue(null) as Int?
                val timer = OkayCamTimerConfig(p.readInt(), p.readInt())
                val captureBtnColor = p.readInt()
                val shots = List(p.readInt()) { OkayCamCaptureConfig(p.readInt(), p.readInt() == 1, p.readString()) }
                return OkayCamConfig(idType, labels[0], labels[1], frameColor, frameSize, frameContent, timer,
                    captureBtnColor, CaptureConfig(shots[0], shots.getOrNull(1)), p.readInt() == 1,
                    p.readValue(null) as Int?)
            }

            override fun newArray(size: Int) = arrayOfNulls<OkayCamConfig>(size)
        }
    }
}
