/*
 * Robolectric tests of the account details screen. Each test starts from freshStart, makes a
 * signed-in, verified account through registeredUser and opens acc_details. The tests then check
 * the profile fields, the back navigation and the delete flow through its confirmation dialog. A
 * delete is checked in three places: the Users node, the Firebase Auth session and a later sign-in
 * that must fail. The refused delete differs from the accepted one only by a six-minute clock
 * advance before the screen opens.
 */
package com.dallalor.tapbutton

import android.widget.Button
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccDetailsTest {

    @Before
    fun setUp() = freshStart()

    /**
     * signUp creates the account, signs it in and marks it verified, with the default password.
     * The three profile nodes are then written under Users/<uid>, which is the node the screen
     * reads. The uid is returned so that tests can check that node after a delete.
     */
    private fun registeredUser(email: String): String {
        val uid = signUp(email)
        db("Users/$uid/Nazwa Gracza").setValue("Ann")
        db("Users/$uid/E-mail").setValue(email)
        db("Users/$uid/Data Urodzenia").setValue("5-3-2000")
        return uid
    }

    @Test
    fun showsTheSignedInUsersDetailsAndBackGoesToScores() {
        registeredUser("ann.details@mail.example")
        val d = open(acc_details::class.java)
        // The expected list follows the order of the mapped views: name, e-mail, then birth date.
        assertEquals(listOf("Ann", "ann.details@mail.example", "5-3-2000"),
            listOf(d.name_et, d.email_et, d.dataur_tv).map { it.text.toString() })
        d.onBackPressed()
        // Back does more than finish the screen: it must start scores.
        assertEquals(scores::class.java.name, shadowOf(d).nextStartedActivity.component!!.className)
    }

    @Test
    fun deleteAsksFirstThenRemovesTheUserAndTheAccount() {
        val uid = registeredUser("ann.delete@mail.example")
        val d = open(acc_details::class.java)
        d.del_acc_btn.performClick()
        val question = ShadowDialog.getLatestDialog()
        assertEquals("Are you sure?", question.findViewById<TextView>(R.id.text_tv).text.toString())
        // Answering no must close the dialog and leave the Users node in place.
        question.findViewById<Button>(R.id.no_btn).performClick()
        assertFalse(question.isShowing)
        assertNotNull(valueOf("Users/$uid"))
        d.del_acc_btn.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.yes_btn).performClick()
        // Runs the queued auth and database callbacks of the delete before the toast and the data
        // are checked.
        idle()
        assertEquals("Account Deleted!", ShadowToast.getTextOfLatestToast())
        assertNull(valueOf("Users/$uid"))
        assertNull(Firebase.auth.currentUser)
        // Signs in with the password that signUp uses by default; a failure shows the auth account
        // itself was removed, not only signed out.
        val signIn = Firebase.auth.signInWithEmailAndPassword("ann.delete@mail.example", "secret1")
        idle()
        assertFalse(signIn.isSuccessful)
        assertTrue(d.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(d).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefusedDeleteKeepsTheUserAndTheScreen() {
        val uid = registeredUser("ann.stale@mail.example")
        // Six minutes on the looper clock pass between sign-up and delete; with that gap alone,
        // the test expects the delete to be refused.
        advance(6 * 60_000)
        val d = open(acc_details::class.java)
        d.del_acc_btn.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.yes_btn).performClick()
        idle()
        assertEquals("Error Account not Deleted!", ShadowToast.getTextOfLatestToast())
        // The profile data survives the refused delete, and the screen stays open.
        assertEquals("Ann", valueOf("Users/$uid/Nazwa Gracza"))
        assertFalse(d.isFinishing)
    }
}
