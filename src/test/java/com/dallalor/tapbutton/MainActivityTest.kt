/*
 * Tests of the main game screen, opened through launch() as the launcher would open it. They cover
 * the start-up state (player names, music, the BOASett message and the update badge), the
 * first-run hint popups, and the timed two-player tap game. They also check where speeds are
 * stored: in SharedPrefs and in the database tables. The RBL, HB and WF modes are switched on in
 * SharedPrefs before launch. Name checks against registered names, media-player release and
 * navigation complete the set. Every timer is driven by advance on the main looper, so countdowns,
 * game ends and popups happen at exact, repeatable times.
 */
package com.dallalor.tapbutton

import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() = freshStart()

    /**
     * Returns null when no popup has been shown since the app started.
     */
    private fun latestPopup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    private fun popupText() = latestPopup().contentView.findViewById<TextView>(R.id.tV2S).text.toString()

    /**
     * Player 1's seven buttons; in the RBL and HB modes the tests expect exactly one of them to be
     * visible at a time.
     */
    private fun player1Buttons(a: MainActivity) = listOf(a.button1, a.g1_btn2, a.g1_btn3, a.g1_btn4, a.g1_btn5, a.g1_btn6, a.g1_btn7)

    // Start, then the 3 s countdown.
    private fun startGame(a: MainActivity) {
        a.start.performClick()
        advance(3000)
    }

    /**
     * Taps after the countdown, first all of player 1's taps, then all of player 2's. The 10 s
     * advance then ends a game at the default length. Speed comes out as taps over those 10 s: 3
     * taps give 0.3.
     */
    private fun play(a: MainActivity, taps1: Int, taps2: Int) {
        startGame(a)
        repeat(taps1) { a.button1.performClick() }
        repeat(taps2) { a.button2.performClick() }
        advance(10_000)
    }

    @Test
    fun startShowsNamesMusicHintsMessageAndUpdateBadge() {
        db("BOASett/tekst1").setValue("Welcome")
        db("BOASett/currentVer").setValue("1.2.0")
        val a = launch()
        assertEquals("Player 1", a.g1name.text.toString())
        assertEquals("Player 2", a.g2name.text.toString())
        assertTrue(a.MPsoundtrack!!.isPlaying)
        assertEquals("Welcome", a.mes1.text.toString())
        // Remote version 1.2.0 differs from the installed 1.1.1 that SettingsTest reads, so the
        // badge shows.
        assertEquals(View.VISIBLE, a.update_img.visibility)
        // The first hint appears 2 s after launch; the second appears 3 s after that.
        advance(2000)
        assertEquals(a.getString(R.string.change_name), popupText())
        advance(3000)
        assertEquals(a.getString(R.string.check_game_modes), popupText())
    }

    @Test
    fun afterTheFirstStartNoHintShowsScoresIsOnAndACurrentVersionHasNoBadge() {
        // StartClicked marks a later start: no hint appears within 6 s and scores is enabled; a
        // remote 1.1.1 matches the installed version, so no badge.
        prefs("SharedPrefs").edit().putBoolean("StartClicked", true).commit()
        db("BOASett/currentVer").setValue("1.1.1")
        val a = launch()
        advance(6000)
        assertNull(latestPopup())
        assertTrue(a.scores_btn.isEnabled)
        assertEquals(View.GONE, a.update_img.visibility)
    }

    @Test
    fun standardGameShowsAndSpeaksTheWinnerAndKeepsTheSpeeds() {
        val uid = signUp("ann.game@mail.example")
        val a = launch()
        a.g1name.setText("Ann")
        a.g2name.setText("Bob")
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The shadow engine does not call the init listener by itself; without this success report
        // the screen would have no engine to speak with.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        play(a, taps1 = 3, taps2 = 1)
        assertEquals("The winner is Ann !", a.timerTextView.text.toString())
        assertEquals("The winner is Ann", tts.lastSpokenText)
        assertTrue(prefs("SharedPrefs").getBoolean("StartClicked", false))
        // Local speeds are stored as strings, database speeds as numbers: 3 taps over 10 s give
        // 0.3 and 1 tap gives 0.1.
        assertEquals("0.3", prefs("Wyniki_Lokalne").getString("Ann", null))
        assertEquals("0.1", prefs("Wyniki_Lokalne").getString("Bob", null))
        assertEquals(0.3, valueOf("wyniki/Ann"))
        assertEquals(0.1, valueOf("wyniki/Bob"))
        // With a user signed in, the taps of both players, 3 + 1 = 4, are credited under player
        // 1's name and to that user's TotalTaps.
        assertEquals(4, valueOf("wyniki_TAPs/Ann"))
        assertEquals(4, valueOf("Users/$uid/TotalTaps"))
    }

    @Test
    fun aGameEndsInWinOrDrawAndTheSessionKeepsItsBestSpeed() {
        val a = launch()
        play(a, taps1 = 3, taps2 = 1)
        assertEquals("The winner is Player 1 !", a.timerTextView.text.toString())
        // With nobody signed in, no taps total is written.
        assertNull(valueOf("wyniki_TAPs/Player 1"))
        advance(2000)
        // The second game, 1 tap each, is a draw. Its 0.1 speed does not replace the session best
        // of 0.3 in Top1, in the local prefs or in the database.
        play(a, taps1 = 1, taps2 = 1)
        assertEquals(a.getString(R.string.draw), a.timerTextView.text.toString())
        assertEquals(0.3, a.Top1, 0.0)
        assertEquals("0.3", prefs("Wyniki_Lokalne").getString("Player 1", null))
        assertEquals(0.3, valueOf("wyniki/Player 1"))
    }

    @Test
    fun aNameWithNoStoredTopGetsItsSpeedStoredAfterANameWithAHigherTop() {
        // Kuba starts with a stored 0.9. His 4 taps (0.4) must leave it at 0.9, and Ala, who has
        // no entry yet, must still get her 0.8 stored after him.
        db("wyniki/Kuba").setValue(0.9)
        val a = launch()
        a.g2name.setText("Kuba")
        // Lets the name-change handling and its database lookup finish before the game starts.
        idle()
        play(a, taps1 = 0, taps2 = 4)
        advance(2000)
        a.g2name.setText("Ala")
        idle()
        play(a, taps1 = 0, taps2 = 8)
        assertEquals(0.9, valueOf("wyniki/Kuba"))
        assertEquals(0.8, valueOf("wyniki/Ala"))
    }

    @Test
    fun rblTapShowsOneOfSevenButtonsAndTheTopGoesToTheRblTable() {
        prefs("SharedPrefs").edit().putBoolean("RBLmode", true).commit()
        db("wyniki_RBL/Player 1").setValue(0.1)
        val a = launch()
        assertEquals(1, a.pbarg1.max)
        startGame(a)
        // The first tap on button1 reveals one of the seven buttons; tapping that one brings the
        // count to 2.
        a.button1.performClick()
        val shown = player1Buttons(a).filter { it.visibility == View.VISIBLE }
        assertEquals(1, shown.size)
        shown[0].performClick()
        assertEquals("2", a.counterTextView.text.toString())
        advance(10_000)
        // 2 taps in 10 s give 0.2, which replaces the stored 0.1 in the RBL table, and the
        // standard table gets nothing.
        assertEquals(0.2, valueOf("wyniki_RBL/Player 1"))
        assertNull(valueOf("wyniki/Player 1"))
    }

    @Test
    fun hbButtonsJumpDuringTheGame() {
        // HB mode with HBtime 2. Twenty checks 400 ms apart cover 8 s, inside the 10 s game. At
        // every check exactly one button is visible, and over the 8 s it must have moved at least
        // once.
        prefs("SharedPrefs").edit().putBoolean("HBmode", true).putInt("HBtime", 2).commit()
        val a = launch()
        startGame(a)
        val seen = mutableSetOf<Int>()
        repeat(20) {
            advance(400)
            val shown = player1Buttons(a).indices.filter { player1Buttons(a)[it].visibility == View.VISIBLE }
            assertEquals(1, shown.size)
            seen += shown
        }
        assertTrue(seen.size > 1)
    }

    @Test
    fun wfHasNoClockAndTheFirstToWfToTapsWins() {
        // WF mode with a goal of 3 taps: after two taps and 20 s the game is still running, so no
        // clock ended it, and the third tap wins and disables the button.
        prefs("SharedPrefs").edit().putBoolean("WFmode", true).putInt("WFto", 3).commit()
        val a = launch()
        startGame(a)
        repeat(2) { a.button2.performClick() }
        advance(20_000)
        assertEquals("START!", a.timerTextView.text.toString())
        a.button2.performClick()
        assertEquals("The winner is Player 2 !", a.timerTextView.text.toString())
        assertFalse(a.button2.isEnabled)
    }

    @Test
    fun registeredNamesAreLockedAndAnEmptyNameStopsTheStart() {
        val uid = signUp("ann.names@mail.example")
        // The signed-in user is named Ann, Bob is reserved by another account, and Ann's stored
        // top is 2.5.
        db("Users/$uid/Nazwa Gracza").setValue("Ann")
        db("NickNames/Bob").setValue("0")
        db("wyniki/Ann").setValue(2.5)
        val a = launch()
        assertEquals("Ann", a.g1name.text.toString())
        // The registered user's name fills player 1's field and can't be edited.
        assertFalse(a.g1name.isFocusable)
        assertEquals("Top: 2.5 taps/s", a.topspeed1.text.toString())
        a.g2name.setText("Bob")
        idle()
        assertFalse(a.start.isEnabled)
        assertEquals("This name is used by registered user!", a.g2name.error.toString())
        // An empty name also keeps start disabled, with its own error.
        a.g2name.setText("")
        assertFalse(a.start.isEnabled)
        assertEquals(a.getString(R.string.NameReq), a.g2name.error.toString())
        // Dots are removed from names as they are typed; spaces stay.
        a.g2name.setText("Dr. Who")
        idle()
        assertEquals("Dr Who", a.g2name.text.toString())
    }

    @Test
    fun leavingDuringAGameReleasesThePlayersThoughOnPauseStoppedTheMusic() {
        // Builds through the controller, not launch(), so the test can drive pause, stop and
        // destroy.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = main.get()
        // The players are captured before destroy, so their states can still be read afterwards.
        val players = listOf(a.MPsoundtrack!!, a.MPcounting!!, a.MPmetalbell!!, a.MPpop!!)
        startGame(a)
        main.pause().stop().destroy()
        // Advancing past the game's end runs any timer left from the started game; each player
        // must still end in the END state.
        advance(10_000)
        players.forEach { assertEquals(ShadowMediaPlayer.State.END, shadowOf(it).state) }
    }

    @Test
    fun settingsAndScoresOpenAndBackFromSettingsBringsItsSettings() {
        prefs("SharedPrefs").edit().putBoolean("StartClicked", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = main.get()
        a.sett_btn.performClick()
        // Builds Settings from the intent that main actually started, so the screen is the one the
        // button asked for.
        val settings = Robolectric.buildActivity(Settings::class.java, shadowOf(a).nextStartedActivity).setup().get()
        // Main is paused while Settings is in front, and its resume must read the RBL mode that
        // Settings saved on back.
        main.pause()
        settings.RBLswitch.performClick()
        settings.onBackPressed()
        main.resume()
        assertTrue(a.RBLmode)
        a.scores_btn.performClick()
        assertEquals(scores::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
