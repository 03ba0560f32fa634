/*
 * Inflates each generated view-binding class with the app's themed inflater and checks one known
 * view of each layout, by its text or its id. A passing test shows that every binding's fields
 * match the views in its XML. For the dialog layout it checks that the root is the linearLayout
 * view.
 */
package com.dallalor.tapbutton

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.dallalor.tapbutton.databinding.ActivityAccDetailsBinding
import com.dallalor.tapbutton.databinding.ActivityCreateAccBinding
import com.dallalor.tapbutton.databinding.ActivityScoresBinding
import com.dallalor.tapbutton.databinding.ActivitySettingsBinding
import com.dallalor.tapbutton.databinding.ChangenamepopupBinding
import com.dallalor.tapbutton.databinding.DialLayoutBinding
import com.dallalor.tapbutton.databinding.MainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        // Wrapping the application in the app theme lets layouts that use theme attributes inflate
        // as they would inside an activity.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_BulczasOpenAi))
        assertEquals("Start", MainBinding.inflate(inflater).startBtn.text.toString())
        assertEquals("Save", ActivitySettingsBinding.inflate(inflater).saveBtn.text.toString())
        assertEquals("Log in", ActivityScoresBinding.inflate(inflater).LinBtn.text.toString())
        assertEquals("Create account", ActivityCreateAccBinding.inflate(inflater).craccBtn.text.toString())
        assertEquals("Delete account", ActivityAccDetailsBinding.inflate(inflater).delAccBtn.text.toString())
        assertEquals(R.id.tV2S, ChangenamepopupBinding.inflate(inflater).tV2S.id)
        val dialog = DialLayoutBinding.inflate(inflater)
        // In the dialog layout the root view carries the linearLayout id, so the binding exposes
        // the same object under both names.
        assertSame(dialog.root, dialog.linearLayout)
    }
}
