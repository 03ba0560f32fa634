/*
 * Tests of the scores screen and its two tabs. The local tab ranks the Wyniki_Lokalne prefs. The
 * global tab shows a login form until a verified user signs in, then shows the database tables
 * with podium colours on the first three rows. Sign-in failures are explained by toasts and offer
 * a password reset, which is stored under the e-mail-derived key and held back for fifteen
 * minutes. The rows helper collapses the whitespace in each row so that rows can be compared as
 * plain text.
 */
package com.dallalor.tapbutton

import android.graphics.Color
import android.view.View
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScoresTest {

    @Before
    fun setUp() = freshStart()

    // Rows after the first keep the space that their table's text had after a comma.
    private fun rows(s: scores) = listOf(s.top1, s.top2, s.top3, s.top4, s.top5, s.top6, s.top7, s.top8, s.top9, s.top10)
        .map { it.text.toString().replace(Regex("\\s+"), " ").trim() }

    /**
     * Switches to the global tab and idles, so its auth state and database reads are in place
     * before any check.
     */
    private fun openGlobal(): scores = open(scores::class.java).also { it.btn_glob.performClick(); idle() }

    private fun signIn(s: scores, email: String, password: String) {
        s.login_et.setText(email)
        s.pass_et.setText(password)
        s.lin_btn.performClick()
        idle()
    }

    @Test
    fun localTabShowsTheTopTenBestFirst() {
        val local = prefs("Wyniki_Lokalne").edit()
        // Twelve players with speeds 1.5 to 12.5. Only the best ten show, from 12.5 down to 3.5,
        // so the first row reads "1. P12: 12.5". The order is numeric: a text sort would put 9.5
        // above 12.5.
        for (i in 1..12) local.putString("P$i", "$i.5")
        local.commit()
        val s = open(scores::class.java)
        assertEquals((12 downTo 3).mapIndexed { row, i -> "${row + 1}. P$i: $i.5" }, rows(s))
    }

    @Test
    fun globalTabSignsInAVerifiedUserAndLogoutClearsIt() {
        signUp("ann.global@mail.example")
        Firebase.auth.signOut()
        db("wyniki/Ann").setValue(2.5)
        val s = openGlobal()
        assertEquals(View.VISIBLE, s.login_et.visibility)
        // While signed out, the first row holds the login form's label instead of a score.
        assertEquals("E-mail:", s.top1.text.toString())
        signIn(s, "ann.global@mail.example", "secret1")
        assertEquals(View.GONE, s.login_et.visibility)
        assertEquals("1. Ann: 2.5", s.top1.text.toString())
        s.lout_btn.performClick()
        assertNull(Firebase.auth.currentUser)
        assertEquals(View.VISIBLE, s.login_et.visibility)
        // Logging out blanks the table rows again and brings the login form back.
        assertEquals(" ", s.top2.text.toString())
    }

    @Test
    fun signInFailuresSayWhyAndOfferTheReset() {
        // An unverified account can't get past the login: two toasts ask for verification, and no
        // reset button shows because the password was right.
        signUp("bob.unverified@mail.example", verified = false)
        Firebase.auth.signOut()
        val s = openGlobal()
        signIn(s, "bob.unverified@mail.example", "secret1")
        assertTrue(ShadowToast.showedToast(s.getString(R.string.verify_email)))
        assertTrue(ShadowToast.showedToast(s.getString(R.string.check_email_box)))
        assertEquals(View.VISIBLE, s.login_et.visibility)
        assertEquals(View.GONE, s.rst_pas_btn.visibility)
        // A wrong password and an unknown e-mail get the same message, and both show the reset
        // button.
        for (email in listOf("bob.unverified@mail.example", "nobody@mail.example")) {
            ShadowToast.reset()
            signIn(s, email, "wrong12")
            assertEquals(s.getString(R.string.wrong_e_or_p), ShadowToast.getTextOfLatestToast())
            assertEquals(View.VISIBLE, s.rst_pas_btn.visibility)
        }
    }

    @Test
    fun globalTablesShowTheirTopTenWithPodiumColours() {
        signUp("ann.tables@mail.example")
        db("wyniki/Ann").setValue(2.5)
        db("wyniki/Bob").setValue(3.1)
        db("wyniki_RBL/Cid").setValue(1.5)
        db("wyniki_TAPs/Ann").setValue(120)
        val s = openGlobal()
        // Bob's 3.1 ranks above Ann's 2.5 and the third row is empty; the other tables are shown
        // with their own buttons.
        assertEquals(listOf("1. Bob: 3.1", "2. Ann: 2.5", ""), rows(s).take(3))
        assertEquals(Color.rgb(255, 215, 0), s.top1.currentTextColor)
        assertEquals(Color.rgb(192, 192, 192), s.top2.currentTextColor)
        assertEquals(Color.rgb(205, 127, 50), s.top3.currentTextColor)
        s.btn_rbl_mode.performClick()
        idle()
        assertEquals("1. Cid: 1.5", s.top1.text.toString())
        s.btn_totalTaps.performClick()
        idle()
        assertEquals("1. Ann: 120", s.top1.text.toString())
    }

    @Test
    fun passwordResetSendsTheEmailRecordsItAndWaitsFifteenMinutes() {
        signUp("ann.reset@mail.example")
        Firebase.auth.signOut()
        val s = openGlobal()
        signIn(s, "ann.reset@mail.example", "wrong12")
        s.rst_pas_btn.performClick()
        idle()
        assertTrue(ShadowToast.showedToast(s.getString(R.string.res_email_sent)))
        assertNotNull(valueOf("Users/ann(dot)reset@mail(dot)example/Ostatni Reset Hasla"))
        // One minute after the reset, the wait shows 15 − 1 = 14 minutes and the button is
        // disabled until those 14 minutes pass.
        advance(60_000)
        signIn(s, "ann.reset@mail.example", "wrong13")
        assertEquals("Next reset possible in 14 min.", ShadowToast.getTextOfLatestToast())
        assertFalse(s.rst_pas_btn.isEnabled)
        advance(14 * 60_000)
        assertTrue(s.rst_pas_btn.isEnabled)
    }

    @Test
    fun createAccountAndAccountDetailsOpenAndBackGoesToTheMainScreen() {
        val s = openGlobal()
        s.cr_acc_btn.performClick()
        assertEquals(create_acc::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
        // Back from scores opens the main screen.
        s.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
        // signUp leaves the new user signed in, so the next global screen offers account details.
        signUp("ann.nav@mail.example")
        val signedIn = openGlobal()
        signedIn.acc_details_btn.performClick()
        assertEquals(acc_details::class.java.name, shadowOf(signedIn).nextStartedActivity.component!!.className)
    }
}
