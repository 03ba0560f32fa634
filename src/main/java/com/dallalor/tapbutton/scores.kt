/*
 * Shows a ten-row score table either from local preferences or, for a signed-in user with a
 * verified email, from one of three Firebase Realtime Database nodes picked by the mode buttons.
 * It also hosts an email/password sign-in form and a password reset that starts a 15-minute
 * cooldown timer. onCreate binds every view, then wires the listeners. All table loads follow one
 * path: clear the rows, read a flat name-to-number map, sort it by value descending and write up
 * to ten "rank. name: value" lines. Shared string flags (zakladka, tryb, concheck, pczasres)
 * decide which list loads and which controls are visible.
 */
package com.dallalor.tapbutton

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.ktx.Firebase

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class scores : AppCompatActivity() {

    /**
     * Reassigned by each database reader before use, so it only points at the node most recently
     * read.
     */
    private lateinit var db : DatabaseReference
    private lateinit var analytics: FirebaseAnalytics
    private lateinit var auth: FirebaseAuth
    /**
     * Set in onStart from auth and again after a verified sign-in; a non-null user with a verified
     * email is what lets the global tab load scores instead of the sign-in form.
     */
    var currentUser: FirebaseUser? = null
    lateinit var btn_lok : Button
    lateinit var btn_glob : Button
    lateinit var btn_standard_mode : Button
    lateinit var btn_totalTaps : Button
    lateinit var login_et : EditText
    lateinit var pass_et : EditText
    lateinit var lin_btn : Button
    lateinit var lout_btn : Button
    lateinit var cr_acc_btn : Button
    lateinit var rst_pas_btn : Button
    lateinit var mAdView : AdView
    lateinit var acc_details_btn : ImageButton
    lateinit var top1 : TextView
    lateinit var top2 : TextView
    lateinit var top3 : TextView
    lateinit var top4 : TextView
    lateinit var top5 : TextView
    lateinit var top6 : TextView
    lateinit var top7 : TextView
    lateinit var top8 : TextView
    lateinit var top9 : TextView
    lateinit var top10 : TextView
    lateinit var iV_loading : ImageView
    var purple500 = Color.parseColor("#FF6200EE")
    lateinit var anim_rot : Animation

    /**
     * Holds the stored reset time as "yyyy-MM-dd HH:mm"; it is set only by loadlastresetTime
     * before comparetime reads it.
     */
    lateinit var lastreset : String
    lateinit var format : String
    /**
     * Scratch strings for the score parsers: lista is the raw map text such as "{a=3.0, b=5.0}",
     * and format is that text without its braces.
     */
    lateinit var lista : String
    lateinit var currtime : String
    lateinit var pass : String
    /**
     * "1" while a sign-in request is in flight and "0" otherwise; conCheck0 resets it and
     * re-enables the text fields.
     */
    lateinit var concheck : String
    /**
     * Minutes left on the reset cooldown as text; "0" means none is running, and the sign-in error
     * branches check it to keep the reset button disabled.
     */
    lateinit var pczasres : String
    /**
     * Unit word shown after pczasres in toasts; it starts from a string resource and the cooldown
     * timer may overwrite it on each tick.
     */
    lateinit var min: String
    lateinit var login : String
    /**
     * "L" for the local tab and "G" for the global tab; readlokal sets it from onCreate, so it is
     * always initialised before the network-error branch reads it.
     */
    lateinit var zakladka: String
    /**
     * Selects the global node: "S", "RBL" or "TAPs", matched exactly in readglobal.
     */
    lateinit var tryb : String
    lateinit var NextRes : String
    lateinit var NoConn : String
    lateinit var UsedEmail : String
    lateinit var ResEmSent : String
    lateinit var EmailText : String
    lateinit var PassText : String
    lateinit var WrongEorP : String
    lateinit var VerifyEmail : String
    lateinit var CheckEmBox : String
    /**
     * Text colour of the first row as inflated, captured before any recolouring so colorNormal can
     * restore it.
     */
    var startTextColor = 0
    lateinit var Sec: String
    lateinit var btn_rbl_mode : Button
    lateinit var topTitTv: TextView
    lateinit var scoresAdUID: String
    /**
     * Kept so onDestroy can cancel a cooldown that is still running.
     */
    var resetTimer: CountDownTimer? = null

    /**
     * View binding must come before setScreenSize, readlokal and the click listeners, because each
     * of them reads lateinit view fields and would throw if a field were still unassigned.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        analytics = Firebase.analytics
        setContentView(R.layout.activity_scores)
        MobileAds.initialize(this) {}
        // Initialize Firebase Auth
        auth = Firebase.auth
        // Start with no user, no sign-in in progress, no cooldown and the "S" mode; onStart then
        // refreshes currentUser.
        currentUser = null
        concheck = "0"
        pczasres = "0"
        tryb = "S"

        mAdView = findViewById(R.id.adViewSc)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        btn_lok = findViewById(R.id.btn_lok)
        btn_glob = findViewById(R.id.btn_glob)
        lin_btn = findViewById(R.id.Lin_btn)
        // Stays disabled until the watchers set up by stanbuttona see non-blank text in both
        // fields.
        lin_btn.isEnabled = false
        lout_btn = findViewById(R.id.Lout_btn)
        cr_acc_btn = findViewById(R.id.cracc_btn)
        rst_pas_btn = findViewById(R.id.rstpass_btn)
        rst_pas_btn.visibility = View.GONE
        acc_details_btn = findViewById(R.id.acc_det_button)
        acc_details_btn.visibility = View.GONE
        btn_rbl_mode = findViewById(R.id.RBL_mode)
        btn_standard_mode = findViewById(R.id.standard_mode)
        btn_totalTaps = findViewById(R.id.Total_Taps_BTN)
        // The highlighted (magenta) mode button matches the initial tryb "S"; the mode row stays
        // hidden until the global tab loads.
        btn_standard_mode.setBackgroundColor(Color.MAGENTA)
        btn_totalTaps.setBackgroundColor(purple500)
        btn_rbl_mode.setBackgroundColor(purple500)
        HideTrybButtons()
        topTitTv = findViewById(R.id.TopTit_tv)


        iV_loading = findViewById(R.id.iV_loading2)
        iV_loading.visibility = View.GONE
        anim_rot = AnimationUtils.loadAnimation(this, R.anim.rotate)
        // The spinner rotates until clearAnimation is called; each path that ends a load or a
        // sign-in calls it together with GONE.
        anim_rot.repeatCount = Animation.INFINITE

        top1 = findViewById(R.id.Top1)
        top2 = findViewById(R.id.top2)
        top3 = findViewById(R.id.top3)
        top4 = findViewById(R.id.top4)
        top5 = findViewById(R.id.top5)
        top6 = findViewById(R.id.top6)
        top7 = findViewById(R.id.top7)
        top8 = findViewById(R.id.top8)
        top9 = findViewById(R.id.top9)
        top10 = findViewById(R.id.top10)

        // Must run before color3First ever runs, or the "normal" colour saved here would already
        // be one of the podium colours.
        startTextColor = top1.currentTextColor
        VerifyEmail = getString(R.string.verify_email)
        CheckEmBox = getString(R.string.check_email_box)
        WrongEorP = getString(R.string.wrong_e_or_p)
        NextRes = getString(R.string.next_reset)
        NoConn = getString(R.string.no_connection)
        min = getString(R.string.min)
        UsedEmail = getString(R.string.used_email)
        ResEmSent = getString(R.string.res_email_sent)
        PassText = getString(R.string.password_)
        EmailText = getString(R.string.email_)

        login_et = findViewById(R.id.login_et)
        pass_et = findViewById(R.id.pass_et)
        // Strip whitespace typed into the login field
        login_et.filters += InputFilter { source, start, end, dest, dstart, dend ->
            source.filter { !it.isWhitespace() }
        }



        // The three mode buttons share one pattern: highlight self, dim the other two, set tryb,
        // then reload the global list.
        btn_standard_mode.setOnClickListener(){
            btn_standard_mode.setBackgroundColor(Color.MAGENTA)
            btn_totalTaps.setBackgroundColor(purple500)
            btn_rbl_mode.setBackgroundColor(purple500)
            tryb = "S"
            readglobal()
        }

        btn_rbl_mode.setOnClickListener(){
            btn_rbl_mode.setBackgroundColor(Color.MAGENTA)
            btn_totalTaps.setBackgroundColor(purple500)
            btn_standard_mode.setBackgroundColor(purple500)
            tryb = "RBL"
            readglobal()
        }

        btn_totalTaps.setOnClickListener(){
            btn_totalTaps.setBackgroundColor(Color.MAGENTA)
            btn_standard_mode.setBackgroundColor(purple500)
            btn_rbl_mode.setBackgroundColor(purple500)
            tryb = "TAPs"
            readglobal()
        }

        // Only changes layout on screens shorter than 1200 pixels; runs after every view it moves
        // has been bound.
        setScreenSize()
        hidelogin()
        lout_btn.visibility = View.GONE
        cr_acc_btn.visibility = View.GONE
        // The screen opens on the local tab.
        readlokal()

        acc_details_btn.setOnClickListener(){
            // Finishing here means the system back button on the account screen does not return to
            // this instance.
            startActivity(Intent(this, acc_details::class.java))
            finish()
        }

        // Switching to the global tab first stops any spinner and blanks the rows so that stale
        // local scores are not shown.
        btn_glob.setOnClickListener() {
            btn_lok.setBackgroundColor(purple500)
            btn_glob.setBackgroundColor(Color.MAGENTA)
            zakladka = "G"
            iV_loading.clearAnimation()
            iV_loading.visibility = View.GONE
            clearTV()
            sendtoGA("Wyniki Globalne", "btn_glob", "button")
            // Both conditions are required: a signed-in user without a verified email sees the
            // sign-in form, not the scores.
            if (currentUser != null && currentUser!!.isEmailVerified) {
                readglobal()
                ShowTrybButtons()
            } else {
                showlogin()
                // showlogin just made the sign-in and create buttons visible; while a request is
                // pending they are hidden again and the spinner restarts.
                if (concheck == "1") {
                    loadingHideButtons()
                }
            }
        }

        // Hides the sign-in form first, because readlokal only hides the logout button and the
        // mode row.
        btn_lok.setOnClickListener(){
            hidelogin()
            iV_loading.clearAnimation()
            iV_loading.visibility = View.GONE
            readlokal()
            sendtoGA("Wyniki Lokalne", "btn_lok", "button")
        }

        rst_pas_btn.setOnClickListener(){
            resethasla()
            sendtoGA("Reset_Pass", "rstpass_btn", "button")
        }

        // Registers the text watchers that control whether the sign-in button is enabled.
        stanbuttona()

        // Fields are locked and concheck is set to "1" before the request; every completion branch
        // calls conCheck0 to undo both.
        lin_btn.setOnClickListener() {
            sendtoGA("LoginButton", "Lin_btn", "button")
            login = login_et.text.toString()
            pass = pass_et.text.toString()
            login_et.isEnabled = false
            pass_et.isEnabled = false
            concheck = "1"
            hideKeyboard()
            rst_pas_btn.visibility = View.GONE
            loadingHideButtons()
            // Blank input only sets field errors; no request is sent unless both trimmed values
            // are non-empty.
            if (login.trim().isEmpty()) login_et.error = "Login is required!"
            if (pass.trim().isEmpty()) pass_et.error = "Password is required!"

            if (login.trim().isNotEmpty() && pass.trim().isNotEmpty()) {

                // The listener is tied to this activity, so it is dropped when the activity stops.
                auth.signInWithEmailAndPassword(login, pass)
                    .addOnCompleteListener(this) { task ->
                        if (task.isSuccessful) {
                            // A successful sign-in still counts as a failure here unless the email
                            // is verified; in that case the form comes back with two toasts.
                            if (auth.currentUser!!.isEmailVerified) {
                                //Success
                                iV_loading.clearAnimation()
                                iV_loading.visibility = View.GONE
                                hidelogin()
                                conCheck0()
                                ShowTrybButtons()
                                readglobal()
                                currentUser = auth.currentUser
                                loggedinMark(true)
                            } else {
                                loadingShowButtons()
                                conCheck0()
                                Toast.makeText(
                                    baseContext, VerifyEmail,
                                    Toast.LENGTH_LONG
                                ).show()
                                Toast.makeText(
                                    baseContext, CheckEmBox,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            try {
                                // Rethrowing lets the catch clauses dispatch on the exception
                                // type. The three specific auth exceptions are listed before
                                // FirebaseAuthException, of which they are subclasses; otherwise
                                // that broader clause would catch them first.
                                throw task.exception!!
                            } catch (e: FirebaseAuthInvalidCredentialsException) {
                                iV_loading.clearAnimation()
                                iV_loading.visibility = View.GONE
                                showlogin()
                                conCheck0()
                                Toast.makeText(baseContext, WrongEorP, Toast.LENGTH_LONG).show()
                                rst_pas_btn.visibility = View.VISIBLE
                                // While a cooldown is running the reset button is shown but
                                // disabled, and a toast gives the minutes left, for example "<next
                                // reset text> 7 <min>.".
                                if (pczasres != "0") {
                                    Toast.makeText(
                                        baseContext,
                                        NextRes + " " + pczasres + " " + min + ".",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    rst_pas_btn.isEnabled = false
                                }
                            } catch (e: FirebaseAuthRecentLoginRequiredException) {
                                Toast.makeText(
                                    baseContext,
                                    "Recent Login Required",
                                    Toast.LENGTH_LONG
                                ).show()
                                conCheck0()
                            } catch (e: FirebaseAuthInvalidUserException) {
                                iV_loading.clearAnimation()
                                iV_loading.visibility = View.GONE
                                conCheck0()
                                showlogin()
                                Toast.makeText(baseContext, WrongEorP, Toast.LENGTH_LONG).show()
                                rst_pas_btn.visibility = View.VISIBLE
                                if (pczasres != "0") {
                                    Toast.makeText(
                                        baseContext,
                                        NextRes + " " + pczasres + " " + min + ".",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    rst_pas_btn.isEnabled = false
                                }
                            } catch (e: FirebaseAuthException) {
                                iV_loading.clearAnimation()
                                iV_loading.visibility = View.GONE
                                conCheck0()
                                showlogin()
                                rst_pas_btn.visibility = View.VISIBLE
                                if (pczasres != "0") {
                                    Toast.makeText(
                                        baseContext,
                                        NextRes + " " + pczasres + " " + min + ".",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    rst_pas_btn.isEnabled = false
                                }
                            } catch (e: FirebaseNetworkException) {
                                Toast.makeText(baseContext, NoConn, Toast.LENGTH_LONG).show()
                                iV_loading.clearAnimation()
                                iV_loading.visibility = View.GONE
                                conCheck0()
                                // zakladka can change while the request is pending, because the
                                // tab buttons stay active.
                                if (zakladka == "G") {
                                    showlogin()
                                }
                            } catch (e: Exception) {
                                iV_loading.clearAnimation()
                                iV_loading.visibility = View.GONE
                                conCheck0()
                                showlogin()
                            }
                        }
                    }
            }
        }

        // Signs out, clears the stored logged-in flag and the rows, and shows the form; lout_btn
        // is hidden first so it cannot be tapped twice.
        lout_btn.setOnClickListener(){
            sendtoGA("LogoutButton", "Lout_btn", "button")
            lout_btn.visibility = View.GONE
            HideTrybButtons()
            auth.signOut()
            currentUser = null
            loggedinMark(false)
            clearTV()
            showlogin()
        }

        cr_acc_btn.setOnClickListener() {
            sendtoGA("CreateAccount", "cracc_btn", "button")
            // This screen is not finished here, so returning from account creation lands back on
            // it.
            startActivity(Intent(this, create_acc::class.java))
        }
    }

    /**
     * Reads child "message" under the "message" node once and puts the snapshot's string form in
     * the first row.
     */
    private fun readData(){
        db = FirebaseDatabase.getInstance().getReference("message")
        db.child("message").get().addOnSuccessListener {

            top1.text = it.toString()

        }
    }

    /**
     * Clears the rows and colours the first three straight away; the mode's reader fills them
     * later, when its single-value callback fires.
     */
    private fun readglobal(){
        lout_btn.visibility = View.VISIBLE
        acc_details_btn.visibility = View.VISIBLE
        clearTV()

        if(tryb=="S") {
            ReadTrybS()
        }
        if(tryb=="RBL") {
            ReadTrybRBL()
        }
        if(tryb=="TAPs") {
            ReadTrybTAPs()
        }
        // Runs before the data arrives, so the podium colours are set on rows that are still blank
        // at this point.
        color3First()
    }

    /**
     * Reads every entry of the "Wyniki_Lokalne" preferences file, expecting each key to be a name
     * and each value to be a number.
     */
    private fun readlokal(){

        btn_lok.setBackgroundColor(Color.MAGENTA)
        btn_glob.setBackgroundColor(purple500)

        zakladka = "L"
        lout_btn.visibility = View.GONE
        HideTrybButtons()


        clearTV()

        val sharedPreferences: SharedPreferences = getSharedPreferences("Wyniki_Lokalne",
            Context.MODE_PRIVATE)

        val all = sharedPreferences.all
        // With no saved scores the rows stay blank after clearTV.
        if (all.isEmpty()) return

        lista = all.toString()

        format = lista.drop(1).dropLast(1)
        // Splitting on "," leaves a leading space on every key after the first, for example "
        // bob".
        val formatMap = format.split(",").associate{val(left,right) = it.split("=")
                                                    left to right.toDouble()}

        // Sorting by value descending: {ann=5.0, bob=12.0} gives [(" bob",12.0), ("ann",5.0)].
        val list = formatMap.toList().sortedByDescending { it.second }

        val len = list.size
        val tab = listOf(top1,top2,top3,top4,top5,top6,top7,top8,top9,top10)

        for(i in 0..len-1)
        {
            // Only the first ten entries have rows; entries past index 9 are skipped.
            if(i<=9) {
                // A Pair prints as "( bob, 12.0)"; dropping the parentheses and swapping the comma
                // gives "1.  bob: 12.0".
                tab[i].text = (i + 1).toString() + ". " +
                        list[i].toString().drop(1).dropLast(1).replace(",", ":")
            }
        }

    }

    /**
     * Writes a single space into all ten rows and restores the first three rows' colour.
     */
    private fun clearTV(){
        val tab = listOf(top1,top2,top3,top4,top5,top6,top7,top8,top9,top10)
        for(i in 0..9){
            tab[i].text = " "
        }
        colorNormal()
    }

    public override fun onStart() {
        super.onStart()
        // Refresh the signed-in user (null if signed out).
        currentUser = auth.currentUser
    }

    /**
     * The first and third rows double as labels for the email and password fields while the form
     * is shown.
     */
    private fun showlogin(){
        top1.text = EmailText
        login_et.visibility = View.VISIBLE
        top3.text = PassText
        pass_et.visibility = View.VISIBLE
        lin_btn.visibility = View.VISIBLE
        cr_acc_btn.visibility = View.VISIBLE
        acc_details_btn.visibility = View.GONE
    }

    /**
     * Hides the whole form, including the reset and account buttons; the rows are left as they
     * are.
     */
    private fun hidelogin(){
        login_et.visibility = View.GONE
        pass_et.visibility = View.GONE
        lin_btn.visibility = View.GONE
        cr_acc_btn.visibility = View.GONE
        rst_pas_btn.visibility = View.GONE
        acc_details_btn.visibility = View.GONE
    }

    /**
     * Replaces the sign-in and create buttons with the spinning image; loadingShowButtons is its
     * inverse.
     */
    private fun loadingHideButtons(){
        lin_btn.visibility = View.GONE
        cr_acc_btn.visibility = View.GONE
        iV_loading.visibility = View.VISIBLE
        iV_loading.startAnimation(anim_rot)
    }

    private fun loadingShowButtons(){
        lin_btn.visibility = View.VISIBLE
        cr_acc_btn.visibility = View.VISIBLE
        iV_loading.clearAnimation()
        iV_loading.visibility = View.GONE
    }


    /**
     * In the login click, hideKeyboard() resolves to the Activity version with this screen as
     * receiver; it uses the focused view's window token.
     */
    fun Fragment.hideKeyboard() {
        view?.let { activity?.hideKeyboard(it) }
    }

    fun Activity.hideKeyboard() {
        hideKeyboard(currentFocus ?: View(this))
    }

    fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The same watcher goes on both fields, so editing either one re-evaluates the pair.
     */
    private fun stanbuttona(){
        listOf(login_et, pass_et)
            .forEach { txt ->
                txt.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Whitespace-only input counts as empty; any edit also hides the reset
                        // button again.
                        lin_btn.isEnabled = login_et.text.trim().isNotEmpty() && pass_et.text.trim().isNotEmpty()
                        rst_pas_btn.visibility = View.GONE
                    }
                    override fun afterTextChanged(s: Editable?) {}
                })
            }
    }

    /**
     * Sends the reset mail to login, the value captured by the last sign-in click; every path that
     * shows the reset button comes after that click.
     */
    private fun resethasla() {
        auth.sendPasswordResetEmail(login)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    db = FirebaseDatabase.getInstance().getReference("Users")
                    val r = login.replace(".", "(dot)")
                    // checktime has to run first because setValue writes currtime.
                    checktime()
                    db.child(r).child("Ostatni Reset Hasla").setValue(currtime)
                    Toast.makeText(baseContext, ResEmSent, Toast.LENGTH_SHORT).show()
                    Toast.makeText(
                        baseContext, CheckEmBox,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    try {
                        throw task.exception!!
                    } catch (e: FirebaseAuthInvalidCredentialsException) {
                        Toast.makeText(
                            baseContext, "Wrong Email!",
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e: FirebaseAuthUserCollisionException) {
                        Toast.makeText(
                            baseContext, UsedEmail,
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e: FirebaseNetworkException) {
                        Toast.makeText(
                            baseContext, NoConn,
                            Toast.LENGTH_LONG
                        ).show()
                        iV_loading.clearAnimation()
                        iV_loading.visibility = View.GONE
                        showlogin()
                    } catch (e: FirebaseAuthInvalidUserException) {
                        // A user-not-found error shows the same sent and check-inbox toasts as a
                        // success.
                        Toast.makeText(baseContext, ResEmSent, Toast.LENGTH_SHORT).show()
                        Toast.makeText(
                            baseContext, CheckEmBox,
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {
                        Toast.makeText(baseContext, e.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        // Called right after the request is sent, so the cooldown starts whether or not the mail
        // is sent.
        startResetCooldown()
    }

    private fun checktime(){
        // The fixed pattern puts "HH:mm" at index 11, which comparetime depends on.
        currtime = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
    }

    /**
     * Compares clock times only: with lastreset "…10:40" and now "…10:52", 1040 and 1052 give c =
     * 12, so the button is disabled and the toast says 3 minutes.
     */
    private fun comparetime(){
        checktime()

        val astr = lastreset.drop(11)
        val astrim = astr.replace(":", "").toInt()

        val bstr = currtime.drop(11)
        val bstrim = bstr.replace(":", "").toInt()

        val c = bstrim - astrim
        val reszta = 15 - c

        if (c<15) {
            rst_pas_btn.isEnabled = false
            Toast.makeText(baseContext, "Reset is possible after " + reszta + " minutes.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Listens on Users/<escaped login>/Ostatni Reset Hasla; with addValueEventListener the
     * callback fires again on each later change, rerunning comparetime and showing the button.
     */
    private fun loadlastresetTime(){
        val r = login.replace(".", "(dot)")
        val ref = FirebaseDatabase.getInstance().getReference("Users/" + r + "/Ostatni Reset Hasla")
        ref.addValueEventListener(object : ValueEventListener {

            override fun onDataChange(snapshot: DataSnapshot) {
                if(snapshot.exists()){

                    lastreset = snapshot.getValue().toString()
                    comparetime()
                    rst_pas_btn.visibility = View.VISIBLE

                }

            }
            override fun onCancelled(p0: DatabaseError) {}
        })

    }

    /**
     * Disables reset for 900000 ms (15 minutes) with one tick per second; onFinish re-enables it.
     */
    private fun startResetCooldown(){
        rst_pas_btn.isEnabled = false
        resetTimer = object : CountDownTimer(900000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                val d =  (millisUntilFinished / 1000 ).toString()
                // Whole minutes left, rounded down: 605000 ms gives 605 s, then 10, stored as
                // "10".
                pczasres = (d.toInt() / 60).toString()
                val b = pczasres.toInt()

                // Only in this locale is min replaced by a form chosen by b: above 4, from 2 to 4,
                // exactly 1, or 0.
                if(Locale.getDefault().displayLanguage == "polski") {
                    if (b > 4) {
                        min = "minut"
                    }
                    if (b < 5 && b > 1) {
                        min = "minuty"
                    }
                    if (b == 1) {
                        min = "minute"
                    }
                    if (b == 0) {
                        min = "minut i kilka sekund"
                    }
                }

            }
            override fun onFinish() {
                rst_pas_btn.isEnabled = true
            }
        }.start()

    }

    /**
     * Logs a SELECT_CONTENT event with the three values as item name, item id and content type.
     */
    private fun sendtoGA(Name:String, Id:String, contenttype:String) {

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, Name)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, Id)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contenttype)
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    /**
     * Ends a sign-in attempt: unlocks both fields and clears the in-flight flag.
     */
    private fun conCheck0(){
        login_et.isEnabled = true
        pass_et.isEnabled = true
        concheck = "0"
    }

    /**
     * One-shot read of "wyniki". The snapshot map prints as "{k=v, ...}" and is parsed, sorted and
     * written into the rows as in readlokal, with the same limits on keys and values.
     */
    private fun ReadTrybS(){
        db = FirebaseDatabase.getInstance().getReference("wyniki")
        db.addListenerForSingleValueEvent(object : ValueEventListener {

            override fun onDataChange(snapshot: DataSnapshot) {
                if(snapshot.exists()){

                    lista = snapshot.getValue().toString()
                    format = lista.drop(1).dropLast(1)
                    val formatMap = format.split(",").associate{val(left,right) = it.split("=")
                        left to right.toDouble()}
                    val list = formatMap.toList().sortedByDescending { it.second }
                    val len = list.size
                    val tab = listOf(top1,top2,top3,top4,top5,top6,top7,top8,top9,top10)

                    // Writes at most ten rows; if fewer entries come back, the remaining rows keep
                    // the single space set by clearTV.
                    for(i in 0..len-1)
                    {
                        if(i<=9) {
                            tab[i].text = (i + 1).toString() + ". " +
                                    list[i].toString().drop(1).dropLast(1).replace(",", ":")
                        }
                    }

                }

            }
            override fun onCancelled(p0: DatabaseError) {}
        })
    }

    /**
     * Same parsing and row writing as ReadTrybS, reading the "wyniki_RBL" node.
     */
    private fun ReadTrybRBL(){
        db = FirebaseDatabase.getInstance().getReference("wyniki_RBL")
        db.addListenerForSingleValueEvent(object : ValueEventListener {

            override fun onDataChange(snapshot: DataSnapshot) {
                if(snapshot.exists()){
                    lista = snapshot.getValue().toString()
                    format = lista.drop(1).dropLast(1)
                    val formatMap = format.split(",").associate{val(left,right) = it.split("=")
                        left to right.toDouble()}
                    val list = formatMap.toList().sortedByDescending { it.second }
                    val len = list.size
                    val tab = listOf(top1,top2,top3,top4,top5,top6,top7,top8,top9,top10)

                    for(i in 0..len-1)
                    {
                            if (i <= 9) {
                                tab[i].text = (i + 1).toString() + ". " +
                                        list[i].toString().drop(1).dropLast(1).replace(",", ":")
                            }
                    }
                }
            }
            override fun onCancelled(p0: DatabaseError) {}
        })
    }

    /**
     * Same as ReadTrybS against "wyniki_TAPs", except for the tail trimming when each row is
     * written.
     */
    private fun ReadTrybTAPs() {
        db = FirebaseDatabase.getInstance().getReference("wyniki_TAPs")
        db.addListenerForSingleValueEvent(object : ValueEventListener {

            override fun onDataChange(snapshot: DataSnapshot) {
                if(snapshot.exists()){
                    lista = snapshot.getValue().toString()
                    format = lista.drop(1).dropLast(1)
                    val formatMap = format.split(",").associate{val(left,right) = it.split("=")
                        left to right.toDouble()}
                    val list = formatMap.toList().sortedByDescending { it.second }
                    val len = list.size
                    val tab = listOf(top1,top2,top3,top4,top5,top6,top7,top8,top9,top10)

                    for(i in 0..len-1)
                    {
                        if(i<=9) {
                            // dropLast(3) removes ".0)" as well, so "(ann, 42.0)" shows as "ann:
                            // 42"; values are expected to print with exactly one decimal digit.
                            tab[i].text = (i + 1).toString() + ". " +
                                    list[i].toString().drop(1).dropLast(3).replace(",", ":")
                        }
                    }
                }
            }
            override fun onCancelled(p0: DatabaseError) {}
        })
    }

    private fun HideTrybButtons() {
        btn_rbl_mode.visibility = View.GONE
        btn_standard_mode.visibility = View.GONE
        btn_totalTaps.visibility = View.GONE
    }

    private fun ShowTrybButtons() {
        btn_rbl_mode.visibility = View.VISIBLE
        btn_standard_mode.visibility = View.VISIBLE
        btn_totalTaps.visibility = View.VISIBLE
    }

    /**
     * Gives the first three rows their own colours; colorNormal undoes it through clearTV.
     */
    private fun color3First(){
        top1.setTextColor(Color.rgb(255, 215, 0))
        top2.setTextColor(Color.rgb(192, 192, 192))
        top3.setTextColor(Color.rgb(205, 127, 50))
    }

    private fun colorNormal(){
        top1.setTextColor(startTextColor)
        top2.setTextColor(startTextColor)
        top3.setTextColor(startTextColor)
    }

    /**
     * Hides the navigation bar with sticky immersive mode, through the decor view's system UI
     * flags.
     */
    private fun hidenavi(){
        window.decorView.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * Saves the "LoggedIn" boolean in "SharedPrefs"; apply writes to disk asynchronously.
     */
    private fun loggedinMark(marker:Boolean){
        val sharedPreferences: SharedPreferences = getSharedPreferences("SharedPrefs",
            Context.MODE_PRIVATE)

        val editor = sharedPreferences.edit()
        editor.putBoolean("LoggedIn", marker)
        editor.apply()
    }

    // The cooldown belongs to this screen: its timer stops with it.
    override fun onDestroy() {
        resetTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Opens MainActivity and finishes this screen before the default back handling runs.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        super.onBackPressed()
    }

    /**
     * Keeps listening on BOASett/ScoresAdUID and sets the banner's ad unit id whenever a non-empty
     * value arrives.
     */
    private fun loadFireSett() {
        val ref = FirebaseDatabase.getInstance().getReference("BOASett/ScoresAdUID")
        ref.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if(snapshot.exists()){
                    scoresAdUID = snapshot.value.toString()
                    if(scoresAdUID != ""){
                        mAdView.adUnitId = scoresAdUID
                    }
                }
            }
            override fun onCancelled(p0: DatabaseError) {}
        })
    }

    /**
     * On short screens, scales and shifts the header buttons, the mode row and the eleven text
     * rows so that they fit.
     */
    private fun setScreenSize(){
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val tab = listOf(topTitTv,top1,top2,top3,top4,top5,top6,top7,top8,top9,top10)
        val btnTab = listOf(btn_lok,btn_glob,btn_rbl_mode,btn_standard_mode,btn_totalTaps)
        var t = -30f;

        if(height< 1200){
            scale(acc_details_btn, 0.8f)
            scale(lout_btn, 0.8f)
            moveY(acc_details_btn, -20f)
            moveY(lout_btn, -25f)

            // Indices 0–1 are the local and global tab buttons; indices 2–4 are the three mode
            // buttons, which are only moved down.
            for(i in 0..1){
                scale(btnTab[i], 0.8f)
                moveY(btnTab[i], 20f)
            }

            for(i in 2..4){
                moveY(btnTab[i], 40f)
            }

            for(i in 0..10){
                scale(tab[i],0.7f)
                moveY(tab[i], -30f)
            }

            // After every row gets -30, a second move goes to t, which drops by 30 per step: index
            // 2 (top2) to -60, index 3 to -90, and so on to index 10 at -300.
            for(i in 2..10){
                t = t - 30f
                moveY(tab[i], t)
            }

        }
    }

    private fun scale(v: View, x:Float){
        v.scaleX = x
        v.scaleY = x
    }

    /**
     * Animates translationY to x over 200 ms; x is an absolute target, not an offset from the
     * current position.
     */
    private fun moveY(v: View, x:Float){
        var ObjAn = ObjectAnimator.ofFloat(v, "translationY", x)
        ObjAn.setDuration(200)
        ObjAn.start()
    }
}
