/*
 * Shows the game settings stored in "SharedPrefs", lets the user change them and writes them back
 * when the screen is left. onCreate binds every view, fills the controls through loadnames, then
 * wires the two seek bars in HBspeed and WFcount. The bar listeners keep the fields HBtime and
 * WFto in step with the bars, and saveCzasgry later reads those fields and the switch states, so
 * the fields are the state shared between the bars and the save step. Saving happens only in
 * onBackPressed, which the save button also calls. Separately, Firebase Realtime Database is asked
 * for the user's tap total and for a published version string, and the labels change when the
 * answers arrive.
 */
package com.dallalor.tapbutton

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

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
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.ktx.Firebase

class Settings : AppCompatActivity() {
    private lateinit var auth: FirebaseAuth
    var currentUser: FirebaseUser? = null
    lateinit var sett_img: ImageView
    lateinit var zegar_img: ImageView
    lateinit var btn_save: Button
    lateinit var czasgry : EditText
    lateinit var crTV : TextView
    lateinit var mAdView : AdView
    lateinit var RBLswitch : Switch
    lateinit var HBswitch : Switch
    lateinit var WFswitch : Switch
    lateinit var SoundSwitch : Switch
    lateinit var MusicSwitch : Switch
    lateinit var CFI_Tv : TextView
    lateinit var btn_update : Button
    lateinit var ver_Tv : TextView
    /**
     * Tap total read from Users/<uid>/TotalTaps; it stays 0 until loadCPIfromDB finds an existing
     * value, so the label first shows 0.
     */
    var CFI = 0
    lateinit var settAdUID : String
    lateinit var TFItext : String
    lateinit var LoginToS : String
    /**
     * Mirrors speedbar's progress and is what saveCzasgry stores; the default 5 matches the
     * loadnames fallback.
     */
    var HBtime = 5
    /**
     * Mirrors countbar's progress and is saved under "WFto"; the default 10 matches the loadnames
     * fallback.
     */
    var WFto = 10
    lateinit var speedbar : SeekBar
    lateinit var helperTV : TextView
    lateinit var countbar : SeekBar
    lateinit var countTV : TextView
    /**
     * Compared with the database value BOASett/currentVer in checkUpdate; any difference turns the
     * version label red and shows the update button.
     */
    val verName = "1.1.1"
    lateinit var btn_send : Button
    private lateinit var analytics: FirebaseAnalytics
    lateinit var sendEmFrame : FrameLayout
    /**
     * Built once and reused both for the first ad load in onCreate and for the reloads in
     * loadFireSett.
     */
    val adReq = AdRequest.Builder().build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = Firebase.analytics

        setContentView(R.layout.activity_settings)
        MobileAds.initialize(this) {}
        mAdView = findViewById(R.id.adViewSett)
        mAdView.loadAd(adReq)

        auth = Firebase.auth

        currentUser = null

        sett_img = findViewById(R.id.sett_iv)

        zegar_img = findViewById(R.id.iV_czasgry)

        crTV = findViewById(R.id.CzasRozgrywki_Tv)

        btn_save = findViewById(R.id.save_btn)
        czasgry = findViewById(R.id.eText_czasgry)

        RBLswitch = findViewById(R.id.RBL_switch)
        HBswitch = findViewById(R.id.HB_switch)
        WFswitch = findViewById(R.id.WF_switch)
        SoundSwitch = findViewById(R.id.Sound_switch)
        MusicSwitch = findViewById(R.id.Music_switch)
        speedbar = findViewById(R.id.speedbar)
        // Both bars and their labels start hidden; further down, only the bars are shown again,
        // and only if the restored switch states call for it.
        speedbar.visibility = View.GONE
        countbar = findViewById(R.id.countbar)
        countbar.visibility = View.GONE
        helperTV = findViewById(R.id.helper_tv)
        helperTV.visibility = View.GONE
        countTV = findViewById(R.id.countTV)
        countTV.visibility = View.GONE

        // Blocks long-press selection and the copy/paste action mode, so the game-time field can
        // only be changed by typing.
        czasgry.disableCopyPaste()

        CFI_Tv = findViewById(R.id.CFI_Tv)
        TFItext = getString(R.string.taps_from_install)

        ver_Tv = findViewById(R.id.ver_Tv)
        ver_Tv.text = verName
        btn_update = findViewById(R.id.update_btn)
        btn_update.visibility = View.GONE
        LoginToS = getString(R.string.logintosave)

        btn_send = findViewById(R.id.send_btn)

        sendEmFrame = findViewById(R.id.send_em_frame)
        sendEmFrame.visibility = View.GONE

        // Must run after all views above are bound, since it scales and moves them.
        setScreenSize()

        // loadnames must come before HBspeed and WFcount, because those read HBtime and WFto to
        // set the starting bar positions and labels.
        loadnames()
        loadCPIfromDB()

        HBspeed()
        WFcount()

        checkUpdate()

        btn_send.setOnClickListener {
            sendMail()
        }

        if (isUsingNightModeResources()) {
            crTV.setTextColor(Color.rgb(255, 255, 255))
        }

        // Only the bars are revealed here; helperTV and countTV stay hidden until a switch click
        // or a bar move makes them visible.
        if (HBswitch.isChecked) {
            speedbar.visibility = View.VISIBLE
        }

        if (WFswitch.isChecked) {
            countbar.visibility = View.VISIBLE
        }

        // Removes one leading zero per pass; the delete edits the text and triggers
        // afterTextChanged again, so typing toward "007" ends as "7", and a lone "0" becomes
        // empty, which onBackPressed later turns into "10". One analytics event is logged for each
        // removed zero.
        czasgry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank() && s[0] == '0'){
                    s.delete(0,1)
                    sendtoGA("Zmiana Czasu Gry", "eText_czasgry", "EditText")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })


        // Saving is left to onBackPressed, which stores the settings and closes the screen; the
        // analytics event is logged after that call returns.
        btn_save.setOnClickListener {
            onBackPressed()
            sendtoGA("Save Button", "btn_save", "button")
        }

        // Any click on RBL unchecks HB, whatever RBL's new state, so HB is then off and the speed
        // bar and its label are hidden.
        RBLswitch.setOnClickListener {

            sendtoGA("RBL Switch", "RBL_switch", "switch")

            if (HBswitch.isChecked)
            {
                HBswitch.setChecked(false)
            }
            if (!HBswitch.isChecked){
                speedbar.visibility = View.GONE
                helperTV.visibility = View.GONE
            }
        }

        // Clicking HB unchecks RBL, so the two stay mutually exclusive, then shows or hides the
        // speed bar and label to match HB's new state and hides the count controls when WF is off.
        HBswitch.setOnClickListener {

            sendtoGA("HB Switch", "HB_switch", "switch")

            if (RBLswitch.isChecked)
            {
                RBLswitch.setChecked(false)
            }

            if (HBswitch.isChecked) {
                speedbar.visibility = View.VISIBLE
                helperTV.visibility = View.VISIBLE
            }else {
                speedbar.visibility = View.GONE
                helperTV.visibility = View.GONE
            }

            if (!WFswitch.isChecked){
                countbar.visibility = View.GONE
                countTV.visibility = View.GONE
            }
        }

        // WF does not change the other switches; a click only shows or hides countbar and countTV
        // to follow WF's state, and no analytics event is logged.
        WFswitch.setOnClickListener {

            if (!HBswitch.isChecked) {
                speedbar.visibility = View.GONE
                helperTV.visibility = View.GONE
            }

            if (WFswitch.isChecked) {
                countbar.visibility = View.VISIBLE
                countTV.visibility = View.VISIBLE
            }else {
                countbar.visibility = View.GONE
                countTV.visibility = View.GONE
            }
        }

        // Tries the store app's market: link first and falls back to the web page when no activity
        // can handle that link.
        btn_update.setOnClickListener{
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
        }

        // Shows the starting CFI of 0 until loadCPIfromDB's callback replaces the text; if that
        // read is cancelled, the login prompt is shown instead.
        CFI_Tv.text = "$TFItext $CFI"
    }

    /**
     * Writes all eight settings through one editor and applies them asynchronously; the keys must
     * match those read in loadnames. The game time is stored as the raw field text, not parsed as
     * a number.
     */
    private fun saveCzasgry() {
        val sharedPreferences = getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        editor.putString("CzasGry", czasgry.text.toString())
        editor.putBoolean("RBLmode", RBLswitch.isChecked)
        editor.putBoolean("HBmode", HBswitch.isChecked)
        editor.putBoolean("WFmode", WFswitch.isChecked)
        editor.putBoolean("SoundSwitch", SoundSwitch.isChecked)
        editor.putBoolean("MusicSwitch", MusicSwitch.isChecked)
        editor.putInt("HBtime", HBtime)
        editor.putInt("WFto", WFto)

        editor.apply()
    }

    /**
     * Reads the keys saveCzasgry writes; on a first run the defaults are "10", all three mode
     * switches off, sound and music on, HBtime 5 and WFto 10. Setting isChecked does not fire the
     * click listeners, so onCreate applies the bar visibility separately.
     */
    private fun loadnames(){
        val sharedPreferences = getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE)

        czasgry.setText(sharedPreferences.getString("CzasGry", "10"))
        RBLswitch.isChecked = sharedPreferences.getBoolean("RBLmode", false)
        HBswitch.isChecked = sharedPreferences.getBoolean("HBmode", false)
        WFswitch.isChecked = sharedPreferences.getBoolean("WFmode", false)
        SoundSwitch.isChecked = sharedPreferences.getBoolean("SoundSwitch", true)
        MusicSwitch.isChecked = sharedPreferences.getBoolean("MusicSwitch", true)
        HBtime = sharedPreferences.getInt("HBtime", 5)
        WFto = sharedPreferences.getInt("WFto", 10)
    }

    @SuppressLint("GestureBackNavigation")
    override fun onBackPressed() {

        sendtoGA("Back Button from Settings", "onBackPressed", "overridefun")

        if (czasgry.text.isEmpty()){
            czasgry.setText("10")
        }

        saveCzasgry()
        super.onBackPressed()
    }

    /**
     * Returning false from onCreateActionMode cancels the selection toolbar, so no cut, copy or
     * paste menu appears.
     */
    fun TextView.disableCopyPaste() {
        isLongClickable = false
        setTextIsSelectable(false)
        customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu) = false
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu) = false
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem) = false
            override fun onDestroyActionMode(mode: ActionMode?) {}
        }
    }

    /**
     * Every UI event is logged as the standard SELECT_CONTENT event and is told apart only by the
     * name, id and type strings in the bundle.
     */
    private fun sendtoGA(name : String, id : String, type : String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)

        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    @SuppressLint("SetTextI18n")
    private fun HBspeed(){
        if (HBswitch.isChecked)
        {
            speedbar.visibility
        }
        speedbar.max = 10
        speedbar.progress = HBtime

        helperTV.text = HBtime.toString()
        speedbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // A move to 0 is pushed back to 1; setting progress calls this method again with
                // 1, so after any move HBtime ends between 1 and 10.
                HBtime = progress
                if (progress < 1)
                {
                    speedbar.progress = 1
                    HBtime = 1
                }

                helperTV.visibility = View.VISIBLE
                helperTV.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Writes the bar's final progress to the label once the drag ends.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                helperTV.text = seekBar!!.progress.toString()
            }
        })


    }

    @SuppressLint("SetTextI18n")
    private fun WFcount(){

        if (WFswitch.isChecked)
        {
            countbar.visibility
        }

        countbar.max = 200
        countbar.progress = WFto

        countTV.text = WFto.toString()

        countbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Worked example: dragging to 0 sets WFto to 0, then resetting the bar to 1 calls
                // this method again and leaves WFto at 1.
                WFto = progress
                if (progress < 1)
                {
                    countbar.progress = 1
                    WFto = 1
                }
                countTV.visibility = View.VISIBLE
                countTV.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                countTV.text = seekBar!!.progress.toString()
            }
        })


    }

    /**
     * Reads Users/<uid>/TotalTaps once. The value goes through toString and then toInt, so it has
     * to be stored as a whole number that fits in an Int. A missing node leaves CFI at 0 and the
     * label as it is.
     */
    private fun loadCPIfromDB(){

        val uid = auth.uid
        val database = FirebaseDatabase.getInstance()
        val myRef = database.getReference("Users/$uid/TotalTaps")

        myRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    CFI = dataSnapshot.value.toString().toInt()
                    CFI_Tv.text = "$TFItext $CFI"
                }
            }

            // A cancelled read, for example one refused by the database rules, replaces the count
            // with the login prompt string.
            override fun onCancelled(databaseError: DatabaseError) {
                CFI_Tv.text = LoginToS
            }
        })
    }

    /**
     * The listener stays attached, so a later change to the published version also updates this
     * screen. Only a mismatch changes the UI; a match or a missing node keeps the default label
     * colour and leaves the update button hidden.
     */
    private fun checkUpdate() {

        val database = FirebaseDatabase.getInstance()
        val myRef = database.getReference("BOASett/currentVer")

        // Read from the database
        myRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                if (snapshot.exists())
                {
                    if (snapshot.value != verName)
                    {
                        ver_Tv.setTextColor(Color.rgb(200, 0, 0))
                        btn_update.visibility = View.VISIBLE
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    /**
     * Immersive-sticky together with hidden navigation keeps the navigation bar hidden, and a
     * swipe from the edge shows it only for a short time.
     */
    private fun hidenavi() {

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES counts as night, and every other
     * value, undefined included, is treated as day.
     */
    private fun isUsingNightModeResources(): Boolean {
        return when (resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }

    /**
     * Watches BOASett/SettAdUID and, on each change, sets the ad unit and loads a new ad; an empty
     * value falls back to the fixed unit id in the else branch.
     */
    private fun loadFireSett() {
        val database = FirebaseDatabase.getInstance()
        val myRef = database.getReference("BOASett/SettAdUID")

        // Read from the database
        myRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                if (snapshot.exists()) {
                    settAdUID = snapshot.value.toString()

                    if (settAdUID.isNotEmpty())
                    {
                        mAdView.adUnitId = settAdUID

                        mAdView.loadAd(adReq)
                    }
                    else {
                        mAdView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                        mAdView.loadAd(adReq)
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    /**
     * Changes the layout only on displays shorter than 1200 pixels; taller screens keep the
     * inflated layout. All moves are animated translations relative to each view's laid-out
     * position.
     */
    private fun setScreenSize() {
        var dm = DisplayMetrics()
        windowManager.getDefaultDisplay().getMetrics(dm)

        // The order matters: indexes 0 to 4 are the five switches and 5 to 7 are the other
        // controls, and the two loops below rely on this.
        val all_el = listOf<View>(RBLswitch, HBswitch, WFswitch, SoundSwitch, MusicSwitch, crTV, czasgry, zegar_img)

        if (dm.heightPixels < 1200)
        {
            scale(btn_save, 0.8F)
            moveY(btn_save, 20F)

            scale(sett_img, 0.8F)
            moveY(sett_img, -50F)

            moveY(ver_Tv, -45F)
            moveY(btn_update, -45F)
            scale(CFI_Tv, 0.8F)
            moveY(CFI_Tv, -225F)

            // Starting offset for the switch loop; each pass subtracts 20, so the five switches
            // move up by 140, 160, 180, 200 and 220, and lower switches close up more.
            var tmpY = -140F

            // Switches are shifted up progressively, the rest by a fixed offset
            for(i in 0..4){
                scale(all_el[i], 0.7F)
                moveY(all_el[i], tmpY)
                tmpY -= 20F
            }

            // The time label, the field and the clock image all get the same 0.7 scale and the
            // same upward shift of 120.
            for(i in 5..7){
                scale(all_el[i], 0.7F)
                moveY(all_el[i], -120F)
            }
        }
    }

    /**
     * Scales evenly about the view's pivot; scaling leaves the layout bounds unchanged, so
     * neighbouring views do not move.
     */
    private fun scale(v: View, x: Float){
        v.scaleX = x
        v.scaleY = x
    }

    /**
     * Animates translationY over 200 ms from its current value to the absolute target x, so two
     * calls with the same x do not add up.
     */
    private fun moveY(v: View, x: Float){
        ObjectAnimator.ofFloat(v, "translationY", x)
            .apply {
                duration = 200
                start()
            }
    }

    /**
     * Collects the launch intents of the apps that can handle a mailto: link, so the chosen app
     * opens at its own start screen with no message filled in. With no handler a toast is shown,
     * one handler is started directly, and several are offered in a chooser.
     */
    private fun sendMail(){
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:contact@mail.example")

        val emailApps = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        val intents = mutableListOf<Intent>()
        for (emailApp in emailApps) {
            // Apps without a launch intent give null and are skipped, so the count used below can
            // be smaller than emailApps.
            packageManager.getLaunchIntentForPackage(emailApp.activityInfo.packageName)?.also {
                intents.add(it)
            }
        }

        when {

            intents.isEmpty() ->
                Toast.makeText(baseContext, "NO CLIENT", Toast.LENGTH_SHORT).show()

            intents.size==1 ->
                startActivity(intents.first())

            else -> {
                // The first intent is taken out to be the chooser's main entry, so it is not
                // listed again among the remaining initial intents.
                val mainIntent = intents.removeAt(0)
                val initialIntents = intents.toTypedArray()

                val chooser = Intent(Intent.ACTION_CHOOSER)
                chooser.putExtra(Intent.EXTRA_INTENT,mainIntent)
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents)
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(chooser)
            }

        }

    }

    /**
     * Builds a prefilled ACTION_SEND message to the same contact address as sendMail and lets the
     * system chooser offer the apps that accept the message/rfc822 type.
     */
    private fun sendMail2(){

        startActivity(Intent.createChooser(getEmailIntent("contact@mail.example", "SUBJECT", "TEST"), "Send mail"))
    }

    private fun getEmailIntent(email: String, subject: String, content: String): Intent {
        return getIntent(
            Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, content)
            }, true
        )
    }

    /**
     * addFlags returns the same Intent, so both branches return the caller's object; they differ
     * only in the NEW_TASK flag.
     */
    private fun getIntent(intent: Intent, newTask: Boolean): Intent {
        return if (newTask)  {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            intent
        }
    }

    /**
     * Runs a three-stage fade on sendEmFrame: a 500 ms fade to transparent, then the frame is made
     * visible and fades in over 3 s, and a 2 s fade-out follows when a 5 s timer ends. The timer
     * starts together with the fade-in, so the frame stays fully shown for about 2 s and ends
     * VISIBLE with alpha 0.
     */
    private fun showSendFrameAnim(){

        var animator = ObjectAnimator.ofFloat(sendEmFrame, View.ALPHA, 1F, 0F)
            .apply {
                duration = 500
            }
        animator.start()
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                sendEmFrame.visibility = View.VISIBLE

                animator = ObjectAnimator.ofFloat(sendEmFrame, View.ALPHA, 0F, 1F)
                    .apply {
                        duration = 3000
                    }
                animator.start()

                // Fades the frame out again after five seconds
                val timer = object: CountDownTimer(5000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {

                        ObjectAnimator.ofFloat(sendEmFrame, View.ALPHA, 1F, 0F)
                            .apply {
                                duration = 2000
                            }.start()
                    }
                }
                timer.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })



    }
}
