/*
 * Tests of the settings screen. Saved SharedPrefs values are shown and stored again on save and on
 * back. The screen strips the game time, keeps RBL and HB exclusive and keeps the bars above zero.
 * It shows the version and the signed-in user's taps, and offers an update when the remote version
 * differs. The update opens the store app or, failing that, the web page; contact opens a mail
 * app. Store and mail handlers are faked by registering resolve entries in the shadow package
 * manager.
 */
package com.dallalor.tapbutton

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() = freshStart()

    /**
     * A resolve entry naming an activity in the given package, so that intents registered with it
     * resolve to that package.
     */
    private fun app(packageName: String) = ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "$packageName.Main" }
    }

    @Test
    fun savedValuesShowAndSaveStoresTheChanges() {
        // RBLmode and MusicSwitch are not set here, so the switches below show their defaults: RBL
        // off, music on.
        prefs("SharedPrefs").edit().putString("CzasGry", "20").putBoolean("HBmode", true).putInt("HBtime", 3)
            .putBoolean("WFmode", true).putInt("WFto", 50).putBoolean("SoundSwitch", false).commit()
        val s = open(Settings::class.java)
        assertEquals("20", s.czasgry.text.toString())
        assertEquals(listOf(false, true, true, false, true),
            listOf(s.RBLswitch, s.HBswitch, s.WFswitch, s.SoundSwitch, s.MusicSwitch).map { it.isChecked })
        // Both bars show because HB and WF are on, and each starts at its saved value.
        assertEquals(View.VISIBLE, s.speedbar.visibility)
        assertEquals(3, s.speedbar.progress)
        assertEquals(View.VISIBLE, s.countbar.visibility)
        assertEquals(50, s.countbar.progress)
        s.czasgry.setText("15")
        s.countbar.progress = 120
        // Save stores the edited values, keeps the untouched ones and closes the screen.
        s.btn_save.performClick()
        val saved = prefs("SharedPrefs")
        assertEquals("15", saved.getString("CzasGry", null))
        assertEquals(120, saved.getInt("WFto", 0))
        assertTrue(saved.getBoolean("HBmode", false))
        assertFalse(saved.getBoolean("SoundSwitch", true))
        assertTrue(s.isFinishing)
    }

    @Test
    fun gameTimeLosesItsLeadingZerosAndAnEmptyTimeIsSavedAsTen() {
        val s = open(Settings::class.java)
        // Leading zeros are removed as typed, so "007" becomes "7" and "0" becomes empty. Back
        // saves an empty time as "10".
        s.czasgry.setText("007")
        assertEquals("7", s.czasgry.text.toString())
        s.czasgry.setText("0")
        assertEquals("", s.czasgry.text.toString())
        s.onBackPressed()
        assertEquals("10", prefs("SharedPrefs").getString("CzasGry", null))
    }

    @Test
    fun rblAndHbExcludeEachOtherAndTheBarsStayAboveZero() {
        val s = open(Settings::class.java)
        // Turning one of RBL and HB on turns the other off, and the HB speed bar is hidden while
        // RBL is on.
        s.HBswitch.performClick()
        assertEquals(View.VISIBLE, s.speedbar.visibility)
        s.RBLswitch.performClick()
        assertFalse(s.HBswitch.isChecked)
        assertEquals(View.GONE, s.speedbar.visibility)
        s.HBswitch.performClick()
        assertFalse(s.RBLswitch.isChecked)
        // Both bars at 0 are saved as 1.
        s.speedbar.progress = 0
        s.countbar.progress = 0
        s.onBackPressed()
        assertEquals(1, prefs("SharedPrefs").getInt("HBtime", 0))
        assertEquals(1, prefs("SharedPrefs").getInt("WFto", 0))
    }

    @Test
    fun versionUpdateButtonAndTheUsersTotalTapsShow() {
        val uid = signUp("ann.settings@mail.example")
        db("Users/$uid/TotalTaps").setValue(42)
        db("BOASett/currentVer").setValue("1.2.0")
        val s = open(Settings::class.java)
        // The installed version 1.1.1 differs from the remote 1.2.0, so the update button shows;
        // the taps count comes from the user's TotalTaps node.
        assertEquals("1.1.1", s.ver_Tv.text.toString())
        assertEquals("Taps from install: 42", s.CFI_Tv.text.toString())
        assertEquals(View.VISIBLE, s.btn_update.visibility)
        s.btn_update.performClick()
        // With no check on activities, the store link is started as is.
        assertEquals("market://details?id=com.dallalor.tapbutton", shadowOf(s).nextStartedActivity.dataString)
    }

    @Test
    fun updateOpensTheWebPageWhenNoStoreAppIsThere() {
        db("BOASett/currentVer").setValue("1.2.0")
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dallalor.tapbutton"))
        // With activity checking on, an intent that nothing resolves fails, so the store link
        // fails and only the registered web page can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(web, app("com.browser"))
        val s = open(Settings::class.java)
        s.btn_update.performClick()
        assertEquals(web.data, shadowOf(s).nextStartedActivity.data)
    }

    @Test
    fun contactSaysNoClientOrOpensTheMailApp() {
        val s = open(Settings::class.java)
        s.btn_send.performClick()
        // With no app registered for mail, the screen shows a toast instead of starting anything.
        assertEquals("NO CLIENT", ShadowToast.getTextOfLatestToast())
        val packages = shadowOf(s.packageManager)
        // Registers a handler for mailto links and a launcher entry in the same package; the click
        // must then start an activity in that package.
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@mail.example")), app("com.mail"))
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.mail"), app("com.mail"))
        s.btn_send.performClick()
        assertEquals("com.mail", shadowOf(s).nextStartedActivity.component!!.packageName)
    }
}
