/*
 * Tests of the registration screen create_acc, driven through its fields and buttons. The screen
 * filters names as they are typed, enables the register button only once a birth date is set, and
 * marks bad e-mail, short or unmatched passwords and taken nicknames. A used e-mail offers a
 * password reset, limited to one per fifteen minutes. After each click, idle lets the auth and
 * database callbacks finish before the assertions run. Reset times are stored under Users at a key
 * built from the e-mail, with each dot written as "(dot)", because no user is signed in at that
 * point.
 */
package com.dallalor.tapbutton

import android.app.DatePickerDialog
import android.content.DialogInterface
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CreateAccTest {

    @Before
    fun setUp() = freshStart()

    /**
     * Fills every field and registers in one step. The repeated password defaults to the password
     * itself, so only tests of a mismatch pass it. The birth date is written straight into
     * dataur_tv, bypassing the picker. The activity is returned so that its error texts and
     * buttons can be checked.
     */
    private fun register(name: String, email: String, password: String, repeat: String = password): create_acc {
        val c = open(create_acc::class.java)
        c.imie_et.setText(name)
        c.email_et.setText(email)
        c.haslo_et.setText(password)
        c.haslopowt_et.setText(repeat)
        c.dataur_tv.text = "5-3-2000"
        c.register_btn.performClick()
        idle()
        return c
    }

    @Test
    fun registerCreatesTheAccountWritesTheUserAndSendsTheVerification() {
        val c = open(create_acc::class.java)
        c.imie_et.setText("Ann.")
        // The name field drops the dot as it is typed, so "Ann." is stored as "Ann".
        assertEquals("Ann", c.imie_et.text.toString())
        c.email_et.setText("ann.new@mail.example")
        c.haslo_et.setText("secret1")
        c.haslopowt_et.setText("secret1")
        // All other fields are filled at this point, so the date alone decides whether the button
        // is enabled.
        assertFalse(c.register_btn.isEnabled)
        c.dataur_tv.text = "5-3-2000"
        assertTrue(c.register_btn.isEnabled)
        c.register_btn.performClick()
        idle()
        val uid = Firebase.auth.uid
        assertEquals("Ann", valueOf("Users/$uid/Nazwa Gracza"))
        assertEquals("ann.new@mail.example", valueOf("Users/$uid/E-mail"))
        assertEquals("5-3-2000", valueOf("Users/$uid/Data Urodzenia"))
        assertNotNull(valueOf("Users/$uid/Data Rejestracji"))
        assertNotNull(valueOf("Users/$uid/Ostatni Reset Hasla"))
        // The nickname is reserved under NickNames with the value "0".
        assertEquals("0", valueOf("NickNames/Ann"))
        assertTrue(ShadowToast.showedToast("Check Your email box!"))
        assertTrue(c.isFinishing)
    }

    @Test
    fun invalidInputIsMarkedAndNoAccountIsMade() {
        // The e-mail has no @, the password is three characters long and the repeat differs, so
        // all three errors must show at once. No account is made and no nickname is reserved.
        val c = register("Cid", "cid.mail.example", "abc", "abd")
        assertEquals(c.getString(R.string.wrongeemail), c.email_et.error.toString())
        assertEquals(c.getString(R.string.passtoshort), c.haslo_et.error.toString())
        assertEquals(c.getString(R.string.passnotmatch), c.haslopowt_et.error.toString())
        assertNull(Firebase.auth.currentUser)
        assertNull(valueOf("NickNames/Cid"))
        assertEquals(View.VISIBLE, c.register_btn.visibility)
        // Correcting the three fields and clicking again on the same screen succeeds, which shows
        // that the failed attempt left the screen usable.
        c.email_et.setText("cid@mail.example")
        c.haslo_et.setText("secret1")
        c.haslopowt_et.setText("secret1")
        c.register_btn.performClick()
        idle()
        assertEquals("cid@mail.example", Firebase.auth.currentUser!!.email)
    }

    @Test
    fun aTakenNicknameIsRefused() {
        // Reserving the nickname beforehand makes "Ann" taken before the form is sent.
        db("NickNames/Ann").setValue("0")
        val c = register("Ann", "ann.other@mail.example", "secret1")
        assertEquals("This name is used!", c.imie_et.error.toString())
        assertEquals(View.VISIBLE, c.register_btn.visibility)
        assertNull(Firebase.auth.currentUser)
    }

    @Test
    fun aUsedEmailOffersTheResetThatSendsTheEmailAndRecordsTheTime() {
        // Leaves an existing account with this e-mail and nobody signed in, which is the state in
        // which the screen offers the reset.
        signUp("ann.used@mail.example")
        Firebase.auth.signOut()
        val c = register("Ann2", "ann.used@mail.example", "secret1")
        assertEquals("This email is used!", c.email_et.error.toString())
        assertEquals(View.VISIBLE, c.passRst_btn.visibility)
        assertTrue(c.passRst_btn.isEnabled)
        c.passRst_btn.performClick()
        idle()
        assertTrue(ShadowToast.showedToast("Reset Email Sent!"))
        // The reset time is recorded under the e-mail-derived key, not under a uid.
        assertNotNull(valueOf("Users/ann(dot)used@mail(dot)example/Ostatni Reset Hasla"))
        assertTrue(c.isFinishing)
    }

    @Test
    fun aFailedResetBringsTheRegisterButtonBack() {
        signUp("ann.gone@mail.example")
        // No sign-out here, so the account stays the current user and can be deleted directly
        // below.
        val c = register("Ann3", "ann.gone@mail.example", "secret1")
        Firebase.auth.currentUser!!.delete()    // the account is gone before the reset is asked for
        idle()
        c.passRst_btn.performClick()
        idle()
        // When the reset fails, the screen goes back to the register button and hides the loading
        // image.
        assertEquals(View.VISIBLE, c.register_btn.visibility)
        assertEquals(View.GONE, c.iV_loading.visibility)
    }

    /**
     * Builds a signed-out account whose last reset was the given number of minutes ago, then
     * registers with its e-mail so that the reset is offered. The stamp has minute precision in
     * yyyy-MM-dd HH:mm; for example, minutes = 5 gives a stamp five minutes before now. The
     * minutes are part of the e-mail and the name, so two calls in one test do not collide.
     */
    private fun resetOfferedAfterALastResetMinutesAgo(minutes: Long): create_acc {
        signUp("ann.wait$minutes@mail.example")
        Firebase.auth.signOut()
        val stamp = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(System.currentTimeMillis() - minutes * 60_000))
        db("Users/ann(dot)wait$minutes@mail(dot)example/Ostatni Reset Hasla").setValue(stamp)
        val c = register("Ann$minutes", "ann.wait$minutes@mail.example", "secret1")
        assertEquals(View.VISIBLE, c.passRst_btn.visibility)
        return c
    }

    @Test
    fun onlyAResetInTheLastFifteenMinutesKeepsTheResetDisabled() {
        // Five minutes ago falls inside the fifteen-minute wait, so the button stays disabled and
        // a toast gives the time the reset becomes possible.
        assertFalse(resetOfferedAfterALastResetMinutesAgo(5).passRst_btn.isEnabled)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Reset is possible after"))
        // The day before, ten minutes later on the clock.
        assertTrue(resetOfferedAfterALastResetMinutesAgo(24 * 60 - 10).passRst_btn.isEnabled)
    }

    @Test
    fun theDateButtonPicksADayFrom1900ToToday() {
        val c = open(create_acc::class.java)
        c.data_btn.performClick()
        // The date button opens a DatePickerDialog, so the cast holds.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val min = Calendar.getInstance().apply { timeInMillis = picker.datePicker.minDate }
        // Calendar months start at 0, so the expected minimum is the first of January 1900.
        assertEquals(listOf(1900, 0, 1), listOf(min.get(Calendar.YEAR), min.get(Calendar.MONTH), min.get(Calendar.DAY_OF_MONTH)))
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().apply { timeInMillis = picker.datePicker.maxDate }.get(Calendar.YEAR))
        // Month 2 is March in DatePicker terms, so the screen writes day-month-year with the month
        // counted from 1: "5-3-2000".
        picker.updateDate(2000, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("5-3-2000", c.dataur_tv.text.toString())
    }
}
