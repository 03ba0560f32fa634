package com.dallalor.tapbutton

import android.os.CountDownTimer
import android.widget.PopupWindow

//delay timer for popup counter to hide in specified time
class HidePopTimerCountdown(private val popupWindow: PopupWindow, millisInFuture:Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        //not used
    }

    override fun onFinish() {
        // Dismisses the popup once millisInFuture has elapsed. The 1000 ms ticks are ignored, so
        // only the total delay matters.
        popupWindow.dismiss()
    }


}
