package com.dallalor.tapbutton

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

//Sound timer that lowers Music Player Volume
class SoundTrackVolDownTimer(private val minusVol:Ref.FloatRef, private val activity:MainActivity, interval:Long) : CountDownTimer(2000, interval){

    /**
     * Each tick lowers the volume by 0.05 through the shared ref. With interval 100, 2000 ms gives
     * about 20 ticks, roughly -1.0.
     */
    override fun onTick(millisUntilFinished:Long) {
        minusVol.element -= 0.05f
        activity.MPsoundtrack!!.setVolume(minusVol.element,minusVol.element)
    }

    //when reaches 0 starts timer to raise volume up
    override fun onFinish() {
        // Starts the raising timer, so the music dips and then comes back up.
        activity.volupTimer.start()
    }

}
