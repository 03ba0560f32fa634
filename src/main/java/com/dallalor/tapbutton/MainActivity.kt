/*
 * Runs a two-player tapping duel on one screen: after a three-second countdown each player taps
 * their own button, and the tap counts decide the winner. The start button leads through
 * minusTimer to either startTimer, a timed game whose taps per second become each player's score,
 * or WhoFirstMode, where the first to reach a tap target wins; naviTimer restores the controls two
 * seconds after any finish. Names, game length, mode flags and sound switches come from
 * SharedPreferences in loadnames. Best scores, the account name, total taps, the banner switch and
 * the message text come from the Firebase Realtime Database through one-shot or live listeners
 * that update views when they reply. The RBL and HB flags move each player's tap target among
 * seven buttons, after each tap or on a timer, while bell, music fade and spoken results run
 * beside the game.
 */
package com.dallalor.tapbutton

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Bundle
import android.os.CountDownTimer
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.ktx.Firebase
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt

// A player name is a database key: . # $ [ ] can't stand in one, / would nest it, and the score
// tables split on , and =. create_acc's name field, a registered player name, takes it too.
val nameKeyFilter = InputFilter { source, start, end, dest, dstart, dend -> source.filter { it !in ".#$[]/,=" } }

/**
 * State lives in mutable fields shared by click listeners, CountDownTimers and database callbacks,
 * all of which run on the main thread; the activity also receives the text-to-speech engine's
 * start-up result through onInit.
 */
class MainActivity : AppCompatActivity(), TextToSpeech.OnInitListener{
    /**
     * Built once and reused for both banners each time the MainAd setting reads "1".
     */
    val adReq = AdRequest.Builder().build()
    /**
     * Passed to SoundPool.play as the sound ID of the tap sample, and also used as the priority
     * argument when that sample is loaded.
     */
    private val btnpress = 1                                               //deklaracja do SoundPool
    /**
     * Zeroed by minusTimer before each countdown; raised by the main and extra buttons of player
     * 1.
     */
    var buttonCounter = 0                                                  //licznik gracza 1
    var buttonCounter2 = 0                                                 //licznik gracza 2
    /**
     * Running total of main-button taps by both players across games, seeded from
     * Users/<uid>/TotalTaps by loadCPIfromDB. It is written back after a timed game only for a
     * signed-in user with a verified email, and taps on the six extra buttons per side do not add
     * to it.
     */
    var CFI = 0                                                            //CurrentFullInt
    var Sound = true                                                       //Dźwięk w preferencjach
    var Music = true                                                       //Muzyka w preferencjach
    var Top1 = 0.0            //najlepszy wynik w tej sesji (Gracz1)
    var Top1n = 0.0                    //wynik bieżącej gry (Gracz1)
    var Top2 = 0.0            //najlepszy wynik w tej sesji (Gracz2)
    var Top2n = 0.0                    //wynik bieżącej gry (Gracz2)
    /**
     * Game length in seconds, read from the CzasGry string preference; it also scales the bar
     * ranges, so 10 gives a 200-step timer bar and a 60-tap player bar.
     */
    var czasodliczania: Long = 10                                          //czas gry
    var RBLmode = false              //Rock Bottom Loser - mode, zaznaczanie w SharedPreferences
    var HBmode = false                                  //Hull Breach -nowy tryb, dodatek do RBL
    var WFmode = false                                                     //Who First - nowy tryb
    var AdMain = "0"
    val verName = "1.1.1"                                                  //TOSET
    /**
     * Hull Breach step in units of 200 ms, so the default 5 moves the targets every 1000 ms.
     */
    var HBtime = 5
    /**
     * Tap target in Who First mode; the first player whose counter reaches it wins.
     */
    var WFto = 10
    /**
     * Best score of player 1 from the database for the current name and mode, or 0.0 when no entry
     * exists; a timed result must be strictly above it to be uploaded.
     */
    var bazaUsr1Top = 0.0
    var bazaUsr2Top = 0.0
    lateinit var user2: String               //nazwa gracza 2 z wpisanych
    var SC = false                  //StartClicked w SP
    lateinit var mainAdUID: String
    /**
     * Becomes true only once the TTS engine reports success; winner announcements are skipped
     * until then.
     */
    var canspeak = false
    var name1Lock = false             //czy jest mozliwosc zmiany nazwy gracza?
    var loggedIn = false
    private var tts: TextToSpeech? = null
    private var soundPool: SoundPool? = null
    var MPsoundtrack: MediaPlayer? = null
    var MPmetalbell: MediaPlayer? = null
    private lateinit var auth: FirebaseAuth
    var currentUser: FirebaseUser? = null
    private lateinit var dbusr1RBL: DatabaseReference
    private lateinit var dbusr1: DatabaseReference
    private lateinit var dbusr2RBL: DatabaseReference
    lateinit var zoomIn: Animation
    lateinit var zoomOut: Animation
    private lateinit var dbusr2: DatabaseReference
    private lateinit var dbmessage: DatabaseReference
    private lateinit var db: DatabaseReference
    private lateinit var analytics: FirebaseAnalytics
    var MPcounting: MediaPlayer? = null
    var MPpop: MediaPlayer? = null
    lateinit var mes1: TextView
    lateinit var button1: Button
    lateinit var button2: Button
    lateinit var g2name: EditText
    lateinit var g1name: EditText
    lateinit var topspeed1: TextView
    lateinit var topspeed2: TextView
    lateinit var timerTextView: TextView
    lateinit var counterTextView: TextView
    lateinit var counterTextView2: TextView
    lateinit var g1_btn2: Button
    lateinit var g1_btn3: Button
    lateinit var g1_btn4: Button
    lateinit var g1_btn5: Button
    lateinit var g1_btn6: Button
    lateinit var g1_btn7: Button
    lateinit var g2_btn2: Button
    lateinit var g2_btn3: Button
    lateinit var g2_btn4: Button
    lateinit var g2_btn5: Button
    lateinit var g2_btn6: Button
    lateinit var g2_btn7: Button
    lateinit var scores_btn: ImageButton
    lateinit var start: Button
    lateinit var sett_btn: ImageView
    lateinit var mAdView1: AdView
    lateinit var mAdView2: AdView
    lateinit var update_img: ImageView
    /**
     * Created anew by each minusTimer call.
     */
    lateinit var min_timer: CountDownTimer
    lateinit var pbar: ProgressBar
    lateinit var pbarg1: ProgressBar
    lateinit var pbarg2: ProgressBar
    /**
     * Assigned by HBmodeTimer; WhoFirstMode cancels it only when HBmode is on, which is also the
     * only case in which it gets assigned.
     */
    lateinit var hbtimer: CountDownTimer
    /**
     * Assigned inside SoundTrackFade right after the fade-down timer starts, and started from that
     * timer's onFinish.
     */
    lateinit var volupTimer: CountDownTimer
    lateinit var user1: String               //nazwa gracza 1 z wpisanych
    // ================================  Zmienne do translacji stringów ========================
    lateinit var TimeoutText: String
    lateinit var draw: String
    lateinit var CheckOtherModes: String
    lateinit var NoNameText: String
    lateinit var TapToChangeName: String
    lateinit var TopspeedText: String
    lateinit var winnerText: String
    lateinit var TapsText: String
    lateinit var NameReq: String
    // ===============================  [END] Zmienne do translacji stringów ===================

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every view is looked up before loadnames fills the name fields and before any database
        // reply can reach the labels or progress bars.
        super.onCreate(savedInstanceState)
        analytics = Firebase.analytics
        setContentView(R.layout.main)
        auth = Firebase.auth
        MobileAds.initialize(this) {}
        currentUser = null
        // Passes this activity as the init listener, so onInit later decides whether canspeak is
        // set.
        tts = TextToSpeech(this, this)
        // Up to six samples can play at once, so quick taps from both players overlap instead of
        // cutting each other off.
        soundPool = SoundPool(6, AudioManager.STREAM_MUSIC, 0).also {
            it.load(baseContext, R.raw.btnpress, btnpress)
            it.load(baseContext, R.raw.counting, 2)
        }
        zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
        zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out)
        MPsoundtrack = MediaPlayer.create(this, R.raw.rgrsoundtrack)
        MPcounting = MediaPlayer.create(this, R.raw.counting)
        MPmetalbell = MediaPlayer.create(this, R.raw.metalbellwin)

        mAdView1 = findViewById(R.id.adViewMain1)
        mAdView2 = findViewById(R.id.adViewMain2)

        start = findViewById(R.id.start_btn)
        scores_btn = findViewById(R.id.scores_btn)
        sett_btn = findViewById(R.id.btn_sett)

        button1 = findViewById(R.id.gracz1_btn)
        button1.isEnabled=false

        g1_btn2 = findViewById(R.id.g1_btn2)
        g1_btn3 = findViewById(R.id.g1_btn3)
        g1_btn4 = findViewById(R.id.g1_btn4)
        g1_btn5 = findViewById(R.id.g1_btn5)
        g1_btn6 = findViewById(R.id.g1_btn6)
        g1_btn7 = findViewById(R.id.g1_btn7)

        button2 = findViewById(R.id.gracz2_btn)
        button2.isEnabled=false
        g2_btn2 = findViewById(R.id.g2_btn2)
        g2_btn3 = findViewById(R.id.g2_btn3)
        g2_btn4 = findViewById(R.id.g2_btn4)
        g2_btn5 = findViewById(R.id.g2_btn5)
        g2_btn6 = findViewById(R.id.g2_btn6)
        g2_btn7 = findViewById(R.id.g2_btn7)

        timerTextView = findViewById(R.id.odliczanie)

        counterTextView = findViewById(R.id.gracz1_licznik)
        counterTextView2 = findViewById(R.id.gracz2_licznik)

        topspeed1 = findViewById(R.id.TopSpeed1)
        topspeed2 = findViewById(R.id.TopSpeed2)

        g1name = findViewById(R.id.g1name)
        g2name = findViewById(R.id.g2name)
        g1name.filters += nameKeyFilter
        g2name.filters += nameKeyFilter

        mes1 = findViewById(R.id.mess)
        TopspeedText = getString(R.string.top)
        TapsText=getString(R.string.taps)
        TimeoutText= getString(R.string.timeout)
        NameReq=getString(R.string.NameReq)
        winnerText=getString(R.string.winner)
        draw= getString(R.string.draw)
        NoNameText= getString(R.string.NoName)
        TapToChangeName= getString(R.string.change_name)
        CheckOtherModes= getString(R.string.check_game_modes)
        update_img = findViewById(R.id.update_img)
        // The update icon stays hidden until checkUpdate finds a version different from verName.
        update_img.setColorFilter(Color.rgb(255, 140, 0))
        update_img.setVisibility(View.GONE)
        // These hold the layout's text until loadnames, a text watcher or the start click
        // refreshes them.
        user1 = g1name.text.toString()
        user2 = g2name.text.toString()
        // Scores stays disabled until StartClicked is found true below or a game ends in
        // naviTimer.
        btnScoreDeactiv()           // blokuj button Scores
        hideSetextrabuttons()       // Buttony w trybie RBL, domyślnie ukryte do czasu wybrania trybu
        darkmodecolors()
        checkUpdate()
        // Runs before the text watchers below are attached, so its setText calls here start no
        // score reads; onResume, which follows onCreate, calls loadnames again with the watchers
        // in place and also reads both scores directly.
        loadnames()
        loadCPIfromDB()
        loadApSett()
        PlaySoundTrack()
        setScreenSize()

        // StartClicked is set by the first press of start; until then every launch shows two
        // hints, one after 2 s and one after 5 s, each visible for 3 s.
        if (SC) btnScoreActiv()                                                                            //========================= PopUP ==========================
                                                                             //jeżeli start był kliknięty to aktywuj scores
        else {                                                                                            // W innym wypadku:
            PopTimerName(TapToChangeName, g1name,R.raw.pop,2,3)       // Wyświetl Popup 1 -> po 2 sek, zajmij 3 sekundy
            PopTimerName(CheckOtherModes, sett_btn,R.raw.pop,5,3)     // Wyświetl Popup 2 -> po 5 sek, zajmij 3 sekundy
        }

        pbar = findViewById(R.id.progressBar2)
        // With the default 10 s: 10 * 1000 / 50 = 200, one step per 50 ms tick of the bar timer in
        // startTimer, so the bar starts full.
        pbar.setProgress(((czasodliczania * 1000) / 50).toInt())
        pbar.setMax(((czasodliczania * 1000) / 50).toInt())
        pbarg1 = findViewById(R.id.pBarG1)
        pbarg2 = findViewById(R.id.pBarG2)
        // Starts at six taps per second, 60 for a 10 s game; replaced by best score × 10 once a
        // database score or a session best is known.
        pbarg1.max = (czasodliczania * 6).toInt()
        pbarg2.max = (czasodliczania * 6).toInt()

        // minusTimer locks the controls and starts the countdown at once; the name and score reads
        // that follow reply asynchronously, during the 3 s countdown.
        start.setOnClickListener {
            timerTextView.clearAnimation()
            g1name.clearFocus()
            g2name.clearFocus()
            minusTimer()
            timerTextView.setTextColor(Color.rgb(0, 0, 0))
            g1name.setTextColor(Color.rgb(0, 0, 0))
            g2name.setTextColor(Color.rgb(0, 0, 0))
            darkmodecolors()
            sendtoGA("START", "start_btn", "button")        //  ===== GOOGLE ANALYTICS START =====================
            user1 = g1name.text.toString()
            user2= g2name.text.toString()
            odczytajwynikig1()
            odczytajwynikig2() //=============================== DO PRZEROBIENIA! =====================
            savenames()
            // With StartClicked saved, later launches skip the hint popups and enable Scores at
            // once.
            val sharedPref = this.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putBoolean("StartClicked", true)
            editor.apply() //to refresh
        }
        // START NA DOLE -----
        button1.setOnClickListener {
            // The sample plays only with Sound on; the counters and views update, then RBL moves
            // the target and WF checks for a winner.
            if (Sound) {
                soundPool?.play(btnpress, 1F, 1F, 0, 0, 1F)
            }
            buttonCounter++
            CFI++
            updateCounter()

            if (RBLmode) {
                // RBL hides all seven buttons of player 1 and shows one chosen at random, which
                // may be this same button again.
                hideAllbuttons1()
                TPSHmode1()
            }          // kolejny srzał?
            if (WFmode) {WhoFirstMode()}
        }
        g1name.addTextChangedListener(object : TextWatcher{
            // Each change to name 1 refreshes user1 and reads that name's best score; an empty
            // name disables start and shows the NameReq error until text returns.
            override fun afterTextChanged(p0: Editable?) { user1 = g1name.text.toString()
                odczytajwynikig1() //FAJNOŚĆ!!!
                if (g1name.text.length == 0) {
                    start.setEnabled(false)
                    g1name.setError(NameReq)
                } else {
                    start.setEnabled(true)
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        g2name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                user2= g2name.text.toString()
                odczytajwynikig2() //FAJNOŚĆ!!!
                if (g2name.text.length == 0) {
                    start.setEnabled(false)
                    g2name.setError(NameReq)
                } else {
                    start.setEnabled(true)
                    // A non-empty name 2 is also looked up under NickNames, with the current text
                    // and this activity handed to LockRegNameListener.
                    FirebaseDatabase.getInstance().getReference("NickNames/" + user2).addListenerForSingleValueEvent(LockRegNameListener(g2name.text, this@MainActivity))
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        button2.setOnClickListener {
            if (Sound) {
                soundPool?.play(btnpress, 1F, 1F, 0, 0, 1F)
            }
            buttonCounter2++
            CFI++
            updateCounter()
            if (RBLmode) {
                hideAllbuttons2()
                TPSHmode2()
            }          // kolejny srzał?
            if (WFmode) {WhoFirstMode()}
        }
        scores_btn.setOnClickListener {
            // Scores replaces this activity, which finishes, while Settings below keeps it, so
            // onResume reloads the changed preferences on return.
            startActivity(Intent(this, scores::class.java))
            sendtoGA("Scores", "scoress_btn", "button")
            finish()
        }

        sett_btn.setOnClickListener{
            startActivity(Intent(this, Settings::class.java))
            sendtoGA("Settings", "btn_sett", "button")
        }
        // When name 1 is locked to the account, a tap only shows who is logged in; otherwise it
        // brings the cursor back.
        g1name.setOnClickListener { if (name1Lock) {
            Toast.makeText(baseContext, "You are logged in as "+ g1name.text, Toast.LENGTH_SHORT).show()
        }
            else {
            g1name.setCursorVisible(true)
        } }

        g2name.setOnClickListener {              g2name.setCursorVisible(true)         }
        g1name.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                // Enter on key-up ends editing by hiding the cursor and keyboard and consuming the
                // event; every other key returns false and is handled normally.
                g1name.setCursorVisible(false)
                hideKeyboard(this@MainActivity)
                true
            } else {
                false
            }
        })
        g2name.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            g2name.setCursorVisible(false)
            hideKeyboard(this@MainActivity)
                true
            } else {
                false
            }
        })
    }


    /**
     * Runs a timed game after the countdown: it enables both tap buttons, starts the HB shuffle,
     * and runs two timers of equal length, one for the seconds text and end-of-game scoring, one
     * for the 50 ms progress bar.
     */
    private fun startTimer() {
        start.setEnabled(false)
        button1.setEnabled(true)          // GUZIK WŁĄCZAJĄCY PRZYCISKI PRZEDTEM!
        button2.setEnabled(true)
        // Multiplier 1 makes the HB shuffle last exactly one game length.
        if (HBmode) {HBmodeTimer(1)}      // *************************************************
        pbar.setMax(((czasodliczania * 1000) / 50).toInt())
        object : CountDownTimer((czasodliczania * 1000), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, rounded down: 9999 ms shows 9.
                timerTextView.setText(((millisUntilFinished) / 1000).toString())
            }

            override fun onFinish() {
                // The bell needs Sound on; the music fade needs both Sound and Music.
                if (Sound) {
                    if (Music) {SoundTrackFade()}       //SoundTrack do wycięcia
                    MPmetalbell?.start()
                }
                hideSetextrabuttons()            //Ukryj buttony w trybie RBL na koniec gry
                button1.setVisibility((View.VISIBLE))
                button1.isEnabled=false
                button2.setVisibility((View.VISIBLE))
                button2.isEnabled=false

                // Holds the end state for 2 s and then re-enables the controls; it is called again
                // further down, which starts a second 2 s timer.
                naviTimer()
                // Exactly one of the three comparisons holds, choosing the winner or draw display
                // and announcement.
                if (buttonCounter > buttonCounter2) {win1color()}
                if (buttonCounter2 > buttonCounter) {win2color()}
                if (buttonCounter == buttonCounter2) {remisColor()}
                // The score is taps per second: 57 taps in a 10 s game gives 5.7.
                Top1n = buttonCounter.toDouble() / (czasodliczania)
                // Only a result at least as good as this session's best goes further; Top1 stores
                // it through roundTo, so 5.678 becomes 5.68.
                if (Top1n >= Top1) {
                    Top1 = roundTo(Top1n, 2)
                    if (user1.trim().isNotEmpty()) {
                        // Upload needs a non-blank name and the unrounded result strictly above
                        // the stored database best; RBL results go to wyniki_RBL and all others to
                        // wyniki, both keyed by the name.
                        if (Top1n > bazaUsr1Top) {
                            topspeed1.setText(TopspeedText + " " + Top1 + " "+ TapsText)
                            if (RBLmode) {
                                db = FirebaseDatabase.getInstance().getReference("wyniki_RBL")
                                db.child(user1).setValue(Top1)}
                            else {
                                db = FirebaseDatabase.getInstance().getReference("wyniki")
                                db.child(user1).setValue(Top1)
                            }
                        }

                        // The session best is saved locally under the name whether or not it beat
                        // the database score.
                        val sharedPref = this@MainActivity.getSharedPreferences(
                            "Wyniki_Lokalne", Context.MODE_PRIVATE
                        ) // TODO DopisacRbL
                        val editor = sharedPref.edit()
                        editor.putString(user1, Top1.toString())
                        editor.apply()
                    }
                }

                // Player 2 follows the same steps against Top2 and bazaUsr2Top.
                Top2n = buttonCounter2.toDouble() / (czasodliczania)
                if (Top2n >= Top2) {
                    Top2 = roundTo(Top2n, 2)
                    if (user2.trim().isNotEmpty()) {
                        if (Top2n > bazaUsr2Top) {

                            topspeed2.setText(TopspeedText + " " + Top2 + " "+ TapsText)
                            if (RBLmode) {
                                db = FirebaseDatabase.getInstance().getReference("wyniki_RBL")
                                db.child(user2).setValue(Top2)}
                            else {
                                db = FirebaseDatabase.getInstance().getReference("wyniki")
                                db.child(user2).setValue(Top2)
                            }
                        }

                        val sharedPref = this@MainActivity.getSharedPreferences(
                            "Wyniki_Lokalne", Context.MODE_PRIVATE
                        ) // TODO DopisacRbL
                        val editor = sharedPref.edit()
                        editor.putString(user2, Top2.toString())
                        editor.apply()
                    }
                }
                // Total taps are written only for a signed-in user with a verified email: to
                // wyniki_TAPs under name 1 and to the account's TotalTaps.
                val uid = auth.uid
                currentUser = auth.currentUser
                if (currentUser != null && currentUser!!.isEmailVerified) {
                    db = FirebaseDatabase.getInstance().getReference("wyniki_TAPs")
                    db.child(user1).setValue(CFI)
                    val reference2 = FirebaseDatabase.getInstance().getReference("Users/" + uid)
                    reference2.child("TotalTaps").setValue(CFI)
                }       // CFI  =========   to refresh
                naviTimer()
                // Keeps both names so the next launch shows them again.
                savenames()    // <-- tutaj zapisuj  ****

            }
        }.start()
        // Progress equals milliseconds left divided by 50, so for 10 s the bar drains from 200 to
        // near 0.
        object : CountDownTimer((czasodliczania * 1000), 50) {
            override fun onTick(millisUntilFinished: Long) {
                pbar.setProgress(((millisUntilFinished) / 50).toInt())
            }

            override fun onFinish() {
                // Each player bar's range becomes session best × 10, e.g. 5.68 gives 56, the tap
                // count of that speed over 10 s.
                pbarg1.max = (Top1 * 10).toInt()
                pbarg2.max = (Top2 * 10).toInt()            //DO PRZEROBIENIA!!!
            }
        }.start()
    }
    /**
     * Locks every control a player could touch, zeroes both counters, hides the navigation bar and
     * runs a 3 s countdown that hands over to startTimer, or to WhoFirstMode in WF mode.
     */
    private fun minusTimer() {
        start.setEnabled(false)
        scores_btn.setEnabled(false)
        sett_btn.setEnabled(false)
        g1name.setEnabled(false)
        g2name.setEnabled(false)
        scores_btn.setBackgroundTintList(ColorStateList.valueOf(Color.LTGRAY))
        button1.setEnabled(false)
        button2.setEnabled(false)
        buttonCounter = 0
        buttonCounter2 = 0                     //RESET LICZNIKÓW!!
        darkmodecolors()
        updateCounter()
        hidenavi()
        if (Sound) {
            if (Music) {SoundTrackFade()}
            // The counting sound plays only with Sound on, and the player is asserted non-null
            // here.
            MPcounting!!.start()
        }
        min_timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds left rounded down; a non-zero value gets a minus prefix, so 2999 ms
                // shows "- 2". Comparing as strings works because the value is a single digit.
                var recchan = ((millisUntilFinished) / 1000).toString()
                if (recchan > "0") {recchan = "- $recchan"}
                timerTextView.setText(recchan)
            }

            override fun onFinish() {
                timerTextView.setText("START!")
                // WF has no time limit: WhoFirstMode enables the buttons, and HB gets multiplier
                // 999, so the shuffle runs 999 game lengths unless a win cancels it first.
                if (WFmode) {WhoFirstMode()
                    if (HBmode) {HBmodeTimer(999)}}
                else {startTimer()}     // false -> normal mode
            }
        }.start()
    }
    /**
     * Pushes both counts to the labels and player bars; in WF mode the shared bar shows the
     * combined taps against the WFto range set in WhoFirstMode.
     */
    private fun updateCounter() {
        counterTextView.text = buttonCounter.toString()
        pbarg1.setProgress(buttonCounter)
        counterTextView2.text = buttonCounter2.toString()
        pbarg2.setProgress(buttonCounter2)
        if (WFmode) {pbar.setProgress(buttonCounter + buttonCounter2)}
    }

    /**
     * Reads the best score for name 1 once, from wyniki_RBL or wyniki depending on the current
     * RBLmode. The reply arrives later and sets bazaUsr1Top, the label and the bar range, or
     * resets them to 0.0 when no entry exists; read errors are ignored.
     */
    private fun odczytajwynikig1() {
        user1 = g1name.text.toString()
        if (user1.trim().isNotEmpty()) {         // ZROBIC WERYFIKACJE SLOWNIKA PRZEPROG ALE BEZ BANWORDS!
            if (RBLmode) {
                dbusr1RBL = FirebaseDatabase.getInstance().getReference("wyniki_RBL/" + user1)
                dbusr1RBL.addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        if (snapshot.exists()) {
                            // Parsed through its string form, so a stored 6 becomes 6.0; a
                            // non-numeric value throws here.
                            bazaUsr1Top = snapshot.value.toString().toDouble()
                            topspeed1.setText(TopspeedText + " " + bazaUsr1Top+ " "+ TapsText)
                            // The bar range is best × 10, e.g. 6.5 gives 65.
                            pbarg1.max = (bazaUsr1Top * 10).toInt()
                        } else {topspeed1.setText(TopspeedText + "  "+ TapsText); bazaUsr1Top = 0.0}
                    }

                    override fun onCancelled(error: DatabaseError) {}
                })
            }
            else {
                dbusr1 = FirebaseDatabase.getInstance().getReference("wyniki/" + user1)
                dbusr1.addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        if (snapshot.exists()) {
                            bazaUsr1Top = snapshot.value.toString().toDouble()
                            topspeed1.setText(TopspeedText + " " + bazaUsr1Top+ " "+ TapsText)
                            pbarg1.max = (bazaUsr1Top * 10).toInt()

                        } else {topspeed1.setText(TopspeedText + "  "+ TapsText); bazaUsr1Top = 0.0}
                    }
                    override fun onCancelled(error: DatabaseError) {}
                })
            }
        }
    }
    /**
     * Same steps as odczytajwynikig1 for name 2, filling bazaUsr2Top, topspeed2 and pbarg2.
     */
    private fun odczytajwynikig2() {
        user2 = g2name.text.toString()
        if (user2.trim().isNotEmpty()) {
            if (RBLmode) {
                dbusr2RBL = FirebaseDatabase.getInstance().getReference("wyniki_RBL/" + user2)
                dbusr2RBL.addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        if (snapshot.exists()) {
                            bazaUsr2Top = snapshot.value.toString().toDouble()
                            topspeed2.setText(TopspeedText + " " + bazaUsr2Top+ " "+ TapsText)
                            pbarg2.max = (bazaUsr2Top * 10).toInt()
                        } else {topspeed2.setText(TopspeedText + "  "+ TapsText); bazaUsr2Top = 0.0}
                    }
                    override fun onCancelled(error: DatabaseError) {}
                })
            }
            else {

                dbusr2 = FirebaseDatabase.getInstance().getReference("wyniki/" + user2)
                dbusr2.addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        if (snapshot.exists()) {
                            bazaUsr2Top = snapshot.value.toString().toDouble()
                            topspeed2.setText(TopspeedText + " " + bazaUsr2Top+ " "+ TapsText)
                            pbarg2.max = (bazaUsr2Top * 10).toInt()
                        } else {topspeed2.setText(TopspeedText + "  "+ TapsText); bazaUsr2Top = 0.0}
                    }
                    override fun onCancelled(error: DatabaseError) {}
                })
            }
        }
    }
    /**
     * GRACZ1 and GRACZ2 are read back by loadnames.
     */
    private fun savenames() {

        val sharedPref = this@MainActivity.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putString("GRACZ1", user1)
        editor.putString("GRACZ2", user2)
        editor.apply()
    }

    /**
     * Reads names and all settings. The defaults are NoName 1 and NoName 2, a 10 s game, every
     * mode off, sound and music on, HB step 5 and WF target 10.
     */
    private fun loadnames() {
        var sharedPreferences = this@MainActivity.getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE)
        g1name.setText(sharedPreferences.getString("GRACZ1", (NoNameText + " 1")).toString())
        g2name.setText(sharedPreferences.getString("GRACZ2", (NoNameText + " 2")).toString())
        // Stored as a string; a value that is not a whole number throws here.
        czasodliczania = sharedPreferences.getString("CzasGry", "10").toString().toLong()
        SC = sharedPreferences.getBoolean("StartClicked", false)
        RBLmode = sharedPreferences.getBoolean("RBLmode", false)
        HBmode = sharedPreferences.getBoolean("HBmode", false)
        WFmode = sharedPreferences.getBoolean("WFmode", false)
        Sound = sharedPreferences.getBoolean("SoundSwitch", true)
        Music = sharedPreferences.getBoolean("MusicSwitch", true)
        HBtime = sharedPreferences.getInt("HBtime", 5)
        WFto = sharedPreferences.getInt("WFto", 10)
    }
    /**
     * Sets up two live listeners: the message text follows BOASett/tekst1, and both banners load
     * each time BOASett/MainAd reads "1"; other values leave the banners as they are.
     */
    private fun loadApSett() {
        dbmessage = FirebaseDatabase.getInstance().getReference("BOASett/tekst1")
        dbmessage.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    mes1.text = snapshot.value.toString()
                }
            }
            override fun onCancelled(error: DatabaseError) {}
        })
        val MainAdRef = FirebaseDatabase.getInstance().getReference("BOASett/MainAd")
        MainAdRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    AdMain = snapshot.value.toString()
                    if (AdMain == "1") {
                        mAdView1.loadAd(adReq)
                        mAdView2.loadAd(adReq)
                    }
                }
            }
            override fun onCancelled(error: DatabaseError) {}
        })
    }
    /**
     * Saves the names before the default back handling.
     */
    override fun onBackPressed() {
        savenames()
        super.onBackPressed()
    }
    /**
     * Runs after onCreate and again on return from Settings, so settings, account name, total taps
     * and both scores are reloaded each time; the full-screen flag is applied again.
     */
    override fun onResume() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        loadnames()
        loadCPIfromDB()
        odczytajNazweGracza()
        odczytajwynikig1()
        odczytajwynikig2()
        PlaySoundTrack()
        super.onResume()
    }
    private fun hidenavi() {
        val decorView = window.decorView

        // ukryj pasek nawigacji (tryb immersive)
        val uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Immersive hiding lasts for the game; shownavi, called from naviTimer, brings the bar
        // back.
        decorView.systemUiVisibility = uiOptions
    }
    private fun shownavi() {
        val decorView = window.decorView
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
    }

    /**
     * Rounds to the nearest value with the given decimal places: 5.678 with 2 gives 567.8, then
     * 568, then 5.68.
     */
    fun roundTo(value: Double, numFractionDigits: Int): Double {
        val factor = 10.0.pow(numFractionDigits.toDouble())
        return (value * factor).roundToInt() / factor
    }

    private fun btnScoreDeactiv() {
        scores_btn.setEnabled(false)
        scores_btn.setBackgroundTintList(ColorStateList.valueOf(Color.LTGRAY))
    }
    /**
     * Same enabled state and tint that naviTimer applies at the end of each game.
     */
    private fun btnScoreActiv() {
        scores_btn.setEnabled(true)
        scores_btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF6200EE")))
    }

    private fun scLokaInit() {
        val sharedPref = this@MainActivity.getSharedPreferences(
            "Wyniki_Lokalne", Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.putString(user1, Top2.toString())
        editor.apply()
    }

    // ===================================   RBL Mode ==========================

    private fun hideSetextrabuttons() {
        // Hides the six extra buttons per side and binds their listeners again on each call,
        // replacing earlier ones. An extra tap counts for its player and moves the target like a
        // main-button tap in RBL, but it does not add to CFI.
        val btnList : List<Button> = listOf(g1_btn2,g1_btn3,g1_btn4,g1_btn5,g1_btn6,g1_btn7)
        val btnList2 : List<Button> = listOf(g2_btn2,g2_btn3,g2_btn4,g2_btn5,g2_btn6,g2_btn7)
        for (j in 0..5) {
            btnList[j].setVisibility(View.GONE)
            btnList[j].setOnClickListener(View.OnClickListener {
                buttonCounter++
                updateCounter()
                hideAllbuttons1()
                TPSHmode1()
                if (WFmode) {WhoFirstMode()}
                if (Sound) {soundPool?.play(btnpress, 1F, 1F, 0, 0, 1F)}
            })

            btnList2[j].setVisibility(View.GONE)
            btnList2[j].setOnClickListener(View.OnClickListener {
                buttonCounter2++
                updateCounter()
                hideAllbuttons2()
                TPSHmode2()
                if (WFmode) {WhoFirstMode()}
                if (Sound) {soundPool?.play(btnpress, 1F, 1F, 0, 0, 1F)}
            })
        }
    }
    private fun TPSHmode1 (){
        // shuffled()[0] picks one of the seven buttons at random; callers hide all seven first, so
        // exactly one is visible afterwards.
        listOf(button1,g1_btn2,g1_btn3,g1_btn4,g1_btn5,g1_btn6,g1_btn7).shuffled()[0].setVisibility((View.VISIBLE))
    }

    private fun TPSHmode2 (){
        listOf(button2,g2_btn2,g2_btn3,g2_btn4,g2_btn5,g2_btn6,g2_btn7).shuffled()[0].setVisibility((View.VISIBLE))
    }

    private fun hideAllbuttons1(){
        listOf(button1,g1_btn2,g1_btn3,g1_btn4,g1_btn5,g1_btn6,g1_btn7).forEach {it.setVisibility((View.GONE))}
    }

    private fun hideAllbuttons2(){
        listOf(button2,g2_btn2,g2_btn3,g2_btn4,g2_btn5,g2_btn6,g2_btn7).forEach {it.setVisibility((View.GONE))}
    }

    /**
     * Logs a SELECT_CONTENT analytics event carrying the item name, item id and content type.
     */
    private fun sendtoGA (name:String, id:String, type:String){
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,bundle)
    }

    private fun HBmodeTimer(mnoznikTrybu: Int){
        // Every HBtime × 200 ms it hides all buttons on both sides and shows one random button
        // each; the duration is game length × multiplier. A 10 s game with HBtime 5 and multiplier
        // 1 moves the targets about ten times.
        hbtimer = object : CountDownTimer((czasodliczania*1000*mnoznikTrybu), HBtime*200L) {
            override fun onTick(millisUntilFinished: Long) {
                hideAllbuttons1()
                TPSHmode1()
                hideAllbuttons2()
                TPSHmode2()
            }
            override fun onFinish() {
            }
        }.start()
    }

    /**
     * Called once when the countdown ends and after every tap in WF mode. Each call enables both
     * buttons, sets all three bar ranges to WFto, and ends the race once a counter reaches WFto.
     */
    private fun WhoFirstMode(){
        start.setEnabled(false)
        button1.setEnabled(true)
        button2.setEnabled(true)
        pbarg1.max=WFto
        pbarg2.max=WFto
        pbar.max=WFto
        // Player 1 reached the target: end-state buttons, HB shuffle cancelled, win display, then
        // naviTimer restores the controls.
        if (buttonCounter>=WFto) {
            hideSetextrabuttons()
            button1.setVisibility((View.VISIBLE))
            button1.isEnabled=false
            button2.setVisibility((View.VISIBLE))
            button2.isEnabled=false
            if (HBmode){hbtimer.cancel()}
            win1color()
            naviTimer()
        }
        // Player 2 reached the target; win2color then sets the result text and colors.
        if (buttonCounter2>=WFto) {
            timerTextView.text = TimeoutText
            hideSetextrabuttons()
            button1.setVisibility((View.VISIBLE))
            button1.isEnabled=false
            button2.setVisibility((View.VISIBLE))
            button2.isEnabled=false
            if (HBmode){hbtimer.cancel()}
            win2color()
            naviTimer()
        }
    }

    /**
     * For 2 s it re-applies the end state every 50 ms, undoing any HB shuffle tick still in
     * flight. Then it unlocks start, scores, settings and names, shows the navigation bar and
     * checks the account name again.
     */
    private fun naviTimer(){
        object : CountDownTimer(2000, 50) {
            override fun onTick(millisUntilFinished: Long) {
                hideSetextrabuttons()
                button1.setVisibility((View.VISIBLE))
                button1.isEnabled=false
                button2.setVisibility((View.VISIBLE))
                button2.isEnabled=false
            }
            override fun onFinish() {
                start.setEnabled(true)
                scores_btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF6200EE")))
                scores_btn.setEnabled(true)
                sett_btn.setEnabled(true)
                g1name.setEnabled(true)
                g2name.setEnabled(true)
                timerTextView.startAnimation(zoomOut)
                shownavi()
                odczytajNazweGracza()
                // On screens under 1200 px tall the result text is cleared once the controls
                // return.
                val dm1 = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(dm1)
                if (dm1.heightPixels< 1200) {
                    timerTextView.text = ""
                }
            }
        }.start()
    }

    private fun win1color(){
        // Shows and colors player 1's win and speaks it when Sound is on and TTS is ready;
        // win2color and remisColor follow the same steps with other names and colors.
        timerTextView.setText(winnerText + " " + user1+" !")
        timerTextView.setTextColor(Color.rgb(0, 200, 0))
        timerTextView.startAnimation(zoomIn)
        g1name.setTextColor(Color.rgb(0, 200, 0))
        g2name.setTextColor(Color.rgb(200, 0, 0))
        if (Sound && canspeak) {speakWinner(winnerText,user1)}
    }

    private fun win2color(){
        timerTextView.setText(winnerText + " " + user2 +" !")
        timerTextView.setTextColor(Color.rgb(0, 200, 0))
        timerTextView.startAnimation(zoomIn)
        g1name.setTextColor(Color.rgb(200, 0, 0))
        g2name.setTextColor(Color.rgb(0, 200, 0))
        if (Sound && canspeak) {speakWinner(winnerText,user2)}
    }

    private fun remisColor(){
        timerTextView.setText(draw)
        timerTextView.setTextColor(Color.rgb(0, 200, 0))
        timerTextView.startAnimation(zoomIn)
        g1name.setTextColor(Color.rgb(0, 200, 0))
        g2name.setTextColor(Color.rgb(0, 200, 0))
        if (Sound && canspeak) {speakWinner(draw,"")}
    }

    //===================================== POPUP NA START ===============================

    private fun PopTimerName(tekst: String, dropOf: View, sound: Int, sekund_dw: Long, sekund_w: Long) {
        // Shows a hint popup below dropOf after sekund_dw seconds, plays the pop sound with it and
        // closes it after sekund_w more seconds; tapping the text closes it earlier.
        val windo = PopupWindow(this)
        MPpop?.release()        // both popups play the one created last
        MPpop = MediaPlayer.create(this, sound)
        val popView = layoutInflater.inflate(R.layout.changenamepopup, null)
        windo.contentView = popView
        val text=popView.findViewById<TextView>(R.id.tV2S)
        text.setText(tekst)
        text.setOnClickListener(View.OnClickListener {
            windo.dismiss()
        })
        // zamyka popup po sekund_w sekundach
        val hidePopTimer = object : CountDownTimer((sekund_w*1000), 1000) {
            override fun onTick(p0: Long) {}
            override fun onFinish() {
                windo.dismiss()
            }
        }
        // The delay timer starts the closing timer only once the popup is shown, so the visible
        // time counts from display.
        object : CountDownTimer((sekund_dw*1000), 1000) {
            override fun onTick(p0: Long) {}
            override fun onFinish() {
                MPpop?.start()
                windo.showAsDropDown(dropOf)
                hidePopTimer.start()

            }
        }.start()
    }

    // ================================================== TTS  ==============
    override fun onInit(status: Int) {

        // if Text-To-Speech engine is initialized successfully
        if (status == TextToSpeech.SUCCESS) {

            // Setting speak language
            tts!!.language = Locale.ROOT
            // Set only on a successful start-up, after the language has been applied.
            canspeak = true
        }
    }

    // Clean up TextToSpeech engine
    public override fun onDestroy() {
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
        }
        // Released whether playing or paused by onPause, and cleared so that timers still running
        // skip them.
        listOf(MPsoundtrack, MPcounting, MPmetalbell, MPpop).forEach { it?.release() }
        MPsoundtrack = null; MPcounting = null; MPmetalbell = null; MPpop = null
        soundPool?.release()
        super.onDestroy()
    }

    /**
     * QUEUE_FLUSH drops anything still queued, so only the newest result is spoken; for a draw,
     * kto is empty.
     */
    private fun speakWinner(winnText:String, kto:String) {
        tts!!.speak(winnText +" " +kto, TextToSpeech.QUEUE_FLUSH,  //***   TTS   ***
            null,"")
    }

    /**
     * With Music on, the track starts and loops; otherwise a playing track is paused. Called from
     * onCreate and onResume, with the player asserted non-null.
     */
    private fun PlaySoundTrack() {
        if (Music) {
            MPsoundtrack!!.start()
            MPsoundtrack!!.isLooping = true
        } else {
            if (MPsoundtrack!!.isPlaying){MPsoundtrack!!.pause()}
        }
    }
    /**
     * Lowers the track volume by 0.1 every 100 ms for 1 s, down to 0, then raises it by 0.01 every
     * 90 ms for 9 s, about 100 steps back to 1.0; both timers share vol.
     */
    private fun SoundTrackFade() {
        var vol = 1.0f
        // wyciszenie muzyki, potem stopniowy powrót głośności
        val voldownTimer = object : CountDownTimer(1000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                vol = (vol - 0.1f).coerceAtLeast(0f)
                MPsoundtrack?.setVolume(vol, vol)
            }
            override fun onFinish() {
                volupTimer.start()
            }
        }
        // volupTimer is assigned in this same main-thread call right after this start, so it
        // exists before the first timer can finish and start it.
        voldownTimer.start()
        volupTimer = object : CountDownTimer(9000, 90) {
            override fun onTick(millisUntilFinished: Long) {
                vol = (vol + 0.01f).coerceAtMost(1.0f)
                MPsoundtrack?.setVolume(vol, vol)
            }
            override fun onFinish() {
                vol = 1.0f
                MPsoundtrack?.setVolume(vol, vol)
            }
        }
    }
    override fun onPause() {
        // Paused here and started again by PlaySoundTrack in onResume.
        if (MPsoundtrack!!.isPlaying){ MPsoundtrack!!.pause()}
        super.onPause()
    }

// =============================================================================

    private fun odczytajNazweGracza() {
        // Reads the account's player name once. If it exists, it replaces name 1, which fires the
        // name watcher and a score read, and locks the field; missing data or a read error unlocks
        // it.
        val uid = auth.uid
        val mainRef = FirebaseDatabase.getInstance().getReference("Users/" + uid +"/Nazwa Gracza")
        mainRef.addListenerForSingleValueEvent(object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()){
                    g1name.setText(snapshot.value.toString())
                    g1name.setFocusable(false)
                    name1Lock=true
                }
                else {
                    name1Lock=false
                    g1name.setFocusable(true)
                }
            }
            override fun onCancelled(error: DatabaseError) {
                name1Lock=false
                g1name.setFocusable(true)}
        })
        // Runs before the reply arrives: when LoggedIn is not true the field is made focusable
        // now, and a later reply can still lock it.
        loggedIn = getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE).getBoolean("LoggedIn", false)
        if (loggedIn != true) {g1name.setFocusable(true)}
    }
    private fun hideEditcursor() {
        g1name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                g1name.clearFocus()
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {     }
        })
        g2name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                g2name.clearFocus()
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {     }
        })
    }

    private fun lock_reg_name_fp2(s: Editable) {
        // Locks name 1 only if s exists under NickNames and name 1 still equals s when the reply
        // arrives, so replies for text that has since changed unlock the field instead.
        val userRef = FirebaseDatabase.getInstance().getReference("NickNames/" + s)
        userRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // zablokuj nazwę, jeśli jest zarejestrowana
                if (snapshot.exists() && g1name.text.toString() == s.toString()) {
                    name1Lock = true
                    g1name.setFocusable(false)
                } else {
                    name1Lock = false
                    g1name.setFocusable(true)
                }
            }
            override fun onCancelled(error: DatabaseError) {}
        })
    }
    /**
     * Seeds CFI from the account's stored total once per call; without an entry, CFI keeps its
     * current value.
     */
    private fun loadCPIfromDB() {
        val uid = auth.uid
        val mainRef = FirebaseDatabase.getInstance().getReference("Users/" + uid +"/TotalTaps")
        mainRef.addListenerForSingleValueEvent(object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    // A value that is not an integer string throws here.
                    CFI=snapshot.value.toString().toInt()
                }
            }
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun checkUpdate() {
        // Live listener: the update icon shows while BOASett/currentVer differs from verName and
        // hides when they are equal. The comparison uses equals on the stored object, so only the
        // same string counts as equal.
        val dbver= FirebaseDatabase.getInstance().getReference("BOASett/currentVer")
        dbver.addValueEventListener(object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()){
                    if (snapshot.value!=verName) {
                        update_img.setVisibility(View.VISIBLE)
                    }
                    else update_img.setVisibility(View.GONE)
                }
            }
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    // ======================      hide KEYBOARD FUNCTIONS
    fun hideKeyboard(fragment: Fragment) {
        // Does nothing when the fragment has no view or no activity.
        fragment.view?.let { v ->
            fragment.activity?.let { hideKeyboard(it, v) }
        }
    }

    fun hideKeyboard(activity: Activity) {
        // Falls back to a new unattached View when nothing has focus.
        hideKeyboard(activity, activity.currentFocus ?: View(activity))
    }

    fun hideKeyboard(context: Context, view: View) {
        (context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun isUsingNightModeResources(): Boolean {
        // Keeps only the night bits of uiMode; only UI_MODE_NIGHT_YES counts as night.
        return when (resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }

    private fun darkmodecolors() {
        // Only night mode changes anything, setting white text; in day mode the colors already set
        // by the caller stay, such as black at start or red and green after a result.
        if (isUsingNightModeResources()){
            timerTextView.setTextColor(Color.rgb(255, 255, 255))
            g1name.setTextColor(Color.rgb(255, 255, 255))
            g2name.setTextColor(Color.rgb(255, 255, 255))
        }
    }

    private fun setScreenSize() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // On displays under 1200 px tall, it shrinks the controls, shifts player 1's views down
        // and player 2's views up.
        if (dm.heightPixels< 1200) {
            val btnList : List<Button> = listOf(button1,g1_btn2,g1_btn3,g1_btn4,g1_btn5,g1_btn6,g1_btn7)
            val btnList2 : List<Button> = listOf(button2,g2_btn2,g2_btn3,g2_btn4,g2_btn5,g2_btn6,g2_btn7)
            // Seven passes, one per button on each side. The other views are set again on every
            // pass, which changes nothing, since scale sets absolute values and moveY animates to
            // an absolute translation.
            for (j in 0..6) {
                // Buttony G1:
                start.scale(0.8F)
                scores_btn.scale(0.8F)
                sett_btn.scale(0.8F)
                btnList[j].scale(0.7F)
                btnList[j].moveY(20F)
                btnList2[j].scale(0.7F)
                btnList2[j].moveY(-20F)
                // Nazwy graczy:
                g1name.scale(0.7F)
                g2name.scale(0.7F)
                // Top L i R ->
                topspeed1.scale(0.7F)
                topspeed2.scale(0.7F)
                // Licznik L i R ->
                counterTextView.scale(0.7F)
                counterTextView2.scale(0.7F)
                // Vertical Layout move:
                mAdView1.moveY(60F)
                g1name.moveY(45F)
                topspeed1.moveY(30F)
                counterTextView.moveY(25F)
                mAdView2.moveY(-60F)
                g2name.moveY(-45F)
                topspeed2.moveY(-30F)
                counterTextView2.moveY(-25F)
            }
        }
    }
    // ===== VIEW EXTENSIONS
    private fun View.scale(x: Float) {
        // Sets both axes to the same absolute factor, so repeated calls do not compound.
        scaleX = x
        scaleY = x
    }

    private fun View.moveY(x: Float){
        // Animates translationY from its current value to x over 200 ms, so repeated calls with
        // the same x end in the same place.
        val move = ObjectAnimator.ofFloat(this, "translationY", x)
        move.duration = 200
        move.start()
    }
}
