/*
 * For 1800 ms, each tick adds 0.05 to the float holder and applies it to both channels of the
 * activity's player, so the volume rises step by step.
 */
package com.dallalor.tapbutton

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

//Sound timer that raises Music Player Volume
class SoundTrackVolUpTimer(private val minusVol:Ref.FloatRef, private val activity:MainActivity, interval:Long) : CountDownTimer(1800, interval){

    override fun onTick(millisUntilFinished:Long) {
        minusVol.element += 0.05f
        activity.MPsoundtrack!!.setVolume(minusVol.element,minusVol.element)
    }

    override fun onFinish() {
        //not used
    }

}
