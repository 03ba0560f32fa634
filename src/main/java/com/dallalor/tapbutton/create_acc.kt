/*
 * Drives an account sign-up screen backed by Firebase Auth and the Firebase Realtime Database.
 * Text watchers enable the register button once all five inputs hold text. A click marks invalid
 * fields, then CheckNickNames looks up the chosen name; when no entry exists and every rule
 * passes, registeraccount creates the user. On success, sendToDb stores the profile under the user
 * id and reserves the name, and a verification email is sent. When the email is already taken, a
 * reset button appears, held back for 15 minutes after the last stored reset time, while
 * LoadingShow and LoadingHide swap the buttons for a spinning image.
 */
package com.dallalor.tapbutton

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.ktx.Firebase

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class create_acc : AppCompatActivity() {
    private lateinit var auth: FirebaseAuth
    private lateinit var db : DatabaseReference
    /**
     * Points at the NickNames root in sendToDb and at one NickNames/<name> child in
     * CheckNickNames; each method reassigns it before use.
     */
    private lateinit var db_nicks : DatabaseReference
    lateinit var register_btn : Button
    lateinit var passRst_btn : Button
    lateinit var data_btn : ImageButton
    lateinit var imie_et : EditText
    lateinit var email_et : EditText
    lateinit var haslo_et : EditText
    lateinit var haslopowt_et : EditText
    lateinit var dataur_tv : TextView
    lateinit var iV_loading : ImageView
    /**
     * Filled only by checktime, so each reader calls checktime first; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var currtime : String
    /**
     * Filled from the database by loadlastresetTime just before comparetime parses it.
     */
    lateinit var lastreset : String

    /**
     * Copies of the inputs taken by register on each click; later callbacks use these, not the
     * live fields. rstPass reads email safely because the reset button is made visible only after
     * a registration attempt.
     */
    lateinit var imie : String
    lateinit var email: String
    lateinit var haslo: String
    lateinit var haslopowt: String
    lateinit var dataur : String

    lateinit var PasShort : String
    lateinit var PasNotMatch: String
    lateinit var WrongEm : String

    lateinit var anim_rot: Animation

    /**
     * Starts true; CheckNickNames sets it false when no matching NickNames entry exists, then
     * tests it again just before registering.
     */
    var name_used : Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_acc)
        auth = Firebase.auth // Inicjalizacja autoryzacji przez Firebase

        register_btn=findViewById(R.id.cracc_btn) //Podpiecie przycisku poprzez zmienna do ID
        // Stays disabled until the watchers from stanbuttona see text in every field.
        register_btn.setEnabled(false)

        passRst_btn=findViewById(R.id.passRst_btn)
        passRst_btn.setVisibility(View.GONE)

        iV_loading=findViewById(R.id.iV_loading)
        iV_loading.setVisibility(View.GONE)

        data_btn=findViewById(R.id.data_btn) //Podpiecie btna daty
        data_btn.setColorFilter(Color.rgb(98,0,238))

        imie_et=findViewById(R.id.name_et) //Add Edittext
        // The += keeps any filters the field already has and appends nameKeyFilter after them.
        imie_et.filters += nameKeyFilter
        email_et=findViewById(R.id.email_et)
        dataur_tv=findViewById(R.id.dataur_et)
        haslo_et=findViewById(R.id.regpass_et)
        haslopowt_et=findViewById(R.id.passrep_et)

        PasShort=getString(R.string.passtoshort)
        PasNotMatch=getString(R.string.passnotmatch)
        WrongEm=getString(R.string.wrongeemail)

        anim_rot = AnimationUtils.loadAnimation(this, R.anim.rotate)
        // The spinner keeps turning until a clearAnimation call.
        anim_rot.repeatCount=Animation.INFINITE

        stanbuttona()

        data_btn.setOnClickListener(){ //OCL BUTTONu!
            calendarsett() //Uruchom kalendarz
        }

        register_btn.setOnClickListener(){
            hideKeyboard()
            register() //Uruchom rejestracje!
        }

        passRst_btn.setOnClickListener(){
            rstPass()
        }

    }

    /**
     * Every check below only marks a field with an error, and none stops the flow; CheckNickNames
     * always runs next and re-tests the same rules before anything is created.
     */
    private fun register() { //FUNKCJA REJESTRUJACA
        imie=imie_et.text.toString()
        email=email_et.text.toString()
        dataur=dataur_tv.text.toString()
        haslo=haslo_et.text.toString()
        haslopowt=haslopowt_et.text.toString()

        //Funkcja Walidatorów
        if(imie.trim().isEmpty()){
            imie_et.error="Name is required!"
        }
        if(email.trim().isEmpty()){
            email_et.error="Email is required!"
        }
        // && binds tighter than ||, so this flags a non-empty address lacking either "@" or ".";
        // "ab@cd" has no "." and gets WrongEm.
        if(email.trim().isNotEmpty() && !email.contains("@") || email.trim().isNotEmpty() && !email.contains(".")){
            email_et.error=WrongEm
        }
        if(haslo.trim().isEmpty()){
            haslo_et.error="Password is required!"
        }
        // Length is taken after trimming: "  abc  " counts as 3 and gets PasShort.
        if(haslo.trim().isNotEmpty() && haslo.trim().length <6){
            haslo_et.error=PasShort
        }
        if(haslopowt.trim().isEmpty()){
            haslopowt_et.error="Retype Password!"
        }
        // Compared untrimmed, so "abcdef " against "abcdef" is a mismatch even though both pass
        // the length rule.
        if(haslopowt.trim().isNotEmpty() && !haslopowt.equals(haslo)){
            haslopowt_et.error=PasNotMatch
        }
        if(dataur.trim().isEmpty()){
            dataur_tv.setTextColor(Color.rgb(200,0,0))
            dataur_tv.text= " Set Date! ->"
        }
        CheckNickNames()
    }

    /**
     * Opens a date picker that starts on today and allows dates from 1 January 1900 up to now,
     * writing the chosen date into dataur_tv.
     */
    private fun calendarsett() {
        var c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val dpd = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            c.set(Calendar.YEAR, year)
            c.set(Calendar.MONTH, monthOfYear)
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            dataur_tv.setTextColor(Color.rgb(0,0,0))
            // Calendar months are 0-based, hence the +1: picking 5 March 2001 gives monthOfYear 2
            // and the text "5-3-2001".
            dataur_tv.text = "" + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year

        }, year, month, day)
        // The dialog already holds today's year, month and day, so reusing c for the lower bound
        // does not move its start date; month 0 is January.
        c.set(1900,0,1)
        dpd.getDatePicker().setMinDate(c.getTimeInMillis());
        c = Calendar.getInstance()
        dpd.getDatePicker().setMaxDate(c.getTimeInMillis());

        dpd.show() //POKAZ DATEPICKER !
    }
    /**
     * Each setValue is issued without a completion listener, so a failed write is not reported
     * here.
     */
    private fun sendToDb() {
        db = FirebaseDatabase.getInstance().getReference("Users")
        val IDfromAcc : String = auth.uid.toString()
        email.replace(".","(dot)")
        db.child(IDfromAcc).child("Nazwa Gracza").setValue(imie)
        db.child(IDfromAcc).child("E-mail").setValue(email)
        db.child(IDfromAcc).child("Data Urodzenia").setValue(dataur)
        // checktime must run before currtime is read below; the same stamp is stored as both
        // registration time and last reset time.
        checktime() //Uruchom funkcje mierzaca czas
        db.child(IDfromAcc).child("Data Rejestracji").setValue(currtime)
        db.child(IDfromAcc).child("Ostatni Reset Hasla").setValue(currtime) //wrzuc czas rejesytracji

        db_nicks = FirebaseDatabase.getInstance().getReference("NickNames")
        // Creates the NickNames/<name> entry that CheckNickNames looks for, so a later sign-up
        // with this name finds it.
        db_nicks.child(imie).setValue("0")
    }


    /**
     * Creates the Auth user from the email and password captured by register; the listener is tied
     * to this activity and is removed if the activity stops first.
     */
    private fun registeraccount() { //Funkcja rejestracji czyli jezeli wszystko jest dobrze
        auth.createUserWithEmailAndPassword(email, haslo)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
            sendToDb() //WYWOLAJ funkcje wysylajaca dane do bazy danych
                    Toast.makeText(baseContext,
                        "Account Created!",
                        Toast.LENGTH_SHORT
                    ).show()
                    val user = auth.currentUser

                    // A successful create signs the new user in, which the !! relies on.
                    user!!.sendEmailVerification() //PROBUJE WYSLAC MAILA
                        .addOnSuccessListener {
                            iV_loading.clearAnimation()
                            iV_loading.setVisibility(View.GONE)
                            Toast.makeText(baseContext, "Check Your email box!", Toast.LENGTH_LONG).show() //POJAWIA SIE KOMUNIKAT
                            // Leaves this screen through the back action once the verification
                            // mail is sent.
                            onBackPressed()
                        }
                        .addOnFailureListener {
                            iV_loading.clearAnimation()
                            iV_loading.setVisibility(View.GONE)
                            Toast.makeText(baseContext, "Activation not Sended! Error 3321!", Toast.LENGTH_LONG).show()
                        }
                } else { //BLAD Z REJESTRACJA KONTA
                    try {
                        // Rethrowing lets the catch clauses sort the failure by type. The
                        // weak-password clause must stay above the invalid-credentials one because
                        // it is a subclass of it. A null exception makes !! throw, and the last
                        // clause then reports it.
                        throw task.exception!!
                    } catch (weakPassword: FirebaseAuthWeakPasswordException) {

                        haslo_et.error = "Weak Password!"
                        haslo_et.requestFocus()
                    } catch (malformedEmail: FirebaseAuthInvalidCredentialsException) {

                        email_et.error = "Wrong Email!" //KOMUNIKAT O ZLYM FORMACIE MAILA
                        email_et.requestFocus()
                    } catch (existEmail: FirebaseAuthUserCollisionException) {

                        email_et.error = "This email is used!"
                        email_et.requestFocus()
                        // Offers a reset for the taken address and loads its last reset time,
                        // which may disable the button.
                        passRst_btn.setVisibility(View.VISIBLE)
                        iV_loading.clearAnimation()
                        iV_loading.setVisibility(View.GONE)
                        loadlastresetTime()
                    } catch (e: Exception) {
                        Toast.makeText(baseContext, e.message, Toast.LENGTH_LONG).show()
                    }
                    // Set directly instead of calling LoadingHide, which would hide the reset
                    // button just shown for a taken email.
                    iV_loading.setVisibility(View.GONE)
                    register_btn.visibility=View.VISIBLE
                }

            }
    }
    /**
     * Attaches one shared rule to all five inputs: register is enabled only while each holds
     * non-blank text.
     */
    private fun stanbuttona() {
        val inputList = listOf< TextView>(imie_et,email_et,dataur_tv,haslo_et,haslopowt_et)
        for (item in inputList) {
            item.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    if(imie_et.text.trim().isNotEmpty() && email_et.text.trim().isNotEmpty() && haslo_et.text.trim().isNotEmpty() && haslopowt_et.text.trim().isNotEmpty() && dataur_tv.text.trim().isNotEmpty()){
                        register_btn.setEnabled(true)
                    }else{
                        register_btn.setEnabled(false)
                    }
                    // The reset offer disappears as soon as any field is edited.
                    passRst_btn.setVisibility(View.GONE)

                }

                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
            }) }

    }

    fun Fragment.hideKeyboard() {
        view?.let { activity?.hideKeyboard(it) }
    }

    fun Activity.hideKeyboard() {
        // With nothing focused, a fresh View stands in so the call still has a view to pass on.
        hideKeyboard(currentFocus ?: View(this))
    }

    fun Context.hideKeyboard(view: View) {
        // Asks the input method service to close the soft keyboard for that view's window, with
        // flags 0.
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
///////////RESET
private fun rstPass(){
    register_btn.visibility=View.GONE
    passRst_btn.visibility=View.GONE
    iV_loading.visibility=View.VISIBLE
    iV_loading.startAnimation(anim_rot)
    if(email.trim().isEmpty()){
        email_et.error="Email is required!"
    }
    if(email.trim().isNotEmpty() && !email.contains("@") || email.trim().isNotEmpty() && !email.contains(".")){
        email_et.error="Wrong Email Adress!"
    }
    // A request is sent only when the captured email is non-blank and contains both "@" and ".";
    // otherwise only the error marker is set.
    if(email.trim().isNotEmpty() && email.contains("@") && email.contains(".")){
        auth.sendPasswordResetEmail(email)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    db = FirebaseDatabase.getInstance().getReference("Users")
                        val ID1 : String = email.replace(".","(dot)")
                        checktime()
                        db.child(ID1).child("Ostatni Reset Hasla").setValue(currtime)
                    Toast.makeText(baseContext,
                        "Reset Email Sent!",
                        Toast.LENGTH_SHORT
                    ).show()
                        Toast.makeText(baseContext,
                            "Check Your email box!",
                            Toast.LENGTH_LONG
                        ).show()
                        onBackPressed()
                } else {
                    try {
                        throw task.exception!!
                    } catch (weakPassword: FirebaseAuthWeakPasswordException) {

                        haslo_et.error = "Weak Password!"
                        haslo_et.requestFocus()
                    } catch (malformedEmail: FirebaseAuthInvalidCredentialsException) {

                        email_et.error = "Wrong Email!" //KOMUNIKAT O ZLYM FORMACIE MAILA
                        email_et.requestFocus()
                    } catch (existEmail: FirebaseAuthUserCollisionException) {

                        email_et.error = "This email is used!"
                        email_et.requestFocus()
                    } catch (e: Exception) {
                        Toast.makeText(baseContext, e.message, Toast.LENGTH_LONG).show()
                    }
                    // LoadingHide also re-hides the reset button after a failed request.
                    LoadingHide()
                }
            }
    }
}
    /**
     * Stamps the current local time to the minute; any caller that needs currtime runs this first.
     */
    private fun checktime(){
        // comparetime parses the stamps with this same pattern.
        currtime=SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
    }
    /**
     * Disables reset while fewer than 15 minutes have passed since lastreset, and enables it after.
     */
    private fun comparetime(){ //FUNKCJA PORÓWNYWANIA CZASOW
        checktime()
        //data i godzina zamieniane na minuty
        val format=SimpleDateFormat("yyyy-MM-dd HH:mm")
        // Parsing drops seconds, so both values become whole minutes since the epoch; a stored
        // value that does not match this pattern makes parse throw.
        val lastresint=format.parse(lastreset)!!.time / 60000
        val currtimeint=format.parse(currtime)!!.time / 60000
        // Example: a last reset at 10:00 and a current time of 10:06 on the same day give x = 6
        // and y = 9, so the button is disabled with a 9-minute notice.
        val x=currtimeint-lastresint
        val y=15-x

            if(currtimeint-lastresint<15){
                passRst_btn.isEnabled=false
                Toast.makeText(baseContext, "Reset is possible after " + y + " minutes.", Toast.LENGTH_LONG).show()
        } else {passRst_btn.isEnabled=true}
    }

    private fun loadlastresetTime(){ //TUTAJ FUNKCJA UDAJE O TYM KIEDY ZROBIONO RESET HASLA
        // This is the same "(dot)" key rstPass writes under, so the read finds the stamp from this
        // address's last reset.
        val NewID : String = email.replace(".","(dot)")
        val ref=FirebaseDatabase.getInstance().getReference("Users/" + NewID + "/Ostatni Reset Hasla")
        // Read once: a listener left attached would fire again after rstPass writes the time and
        // this screen has closed.
        ref.addListenerForSingleValueEvent(object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                // With no stamp stored, nothing is compared and the reset button keeps its current
                // enabled state.
                if(snapshot.exists()){
                    lastreset=snapshot.value.toString()
                    comparetime() //poruwnaj czasy
                }else{
                    Toast.makeText(baseContext, "No snapshot or DB problem!", Toast.LENGTH_LONG).show()
                }
            }

            override fun onCancelled(error: DatabaseError) {
                Toast.makeText(baseContext, "No DB Access!", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Gates registration by reading NickNames/<name> once. It starts registeraccount only when no
     * entry exists and every input rule passes; any other result in onDataChange hides the spinner
     * without creating an account.
     */
    private fun CheckNickNames(){
        LoadingShow()
        db_nicks = FirebaseDatabase.getInstance().getReference("NickNames/" + imie)
        db_nicks.addListenerForSingleValueEvent(object : ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                if(snapshot.exists()){
                    // Trims fixed character counts from the snapshot's text form and treats the
                    // name as taken only when what remains equals imie.
                    val nick : String = snapshot.toString().drop(21).dropLast(13)
                    if(nick.equals(imie)){
                        imie_et.error="This name is used!"
                        name_used=true
                        LoadingHide()
                    }else{
                        name_used=false
                        // An entry exists on this path, so no account is created even though the
                        // name is not flagged.
                        LoadingHide()
                    }
                }else{
                    name_used=false
                    // Repeats register's rules as one gate: for example, a 5-character password or
                    // a non-matching confirmation ends in LoadingHide instead of registeraccount.
                    if(imie.trim().isNotEmpty() && email.trim().isNotEmpty() && name_used==false && email.contains("@") && email.contains(".")){
                        if(haslo.trim().isNotEmpty() && haslo.trim().length >= 6 && haslopowt.trim().isNotEmpty() && haslopowt.equals(haslo)) {
                            if (dataur.trim().isNotEmpty() && name_used == false) {
                                registeraccount() //STARTUJ REJESTRACJE
                            } else {LoadingHide()}
                        } else {LoadingHide()}
                    } else {LoadingHide()}
                }
            }
            override fun onCancelled(error: DatabaseError) {
                Toast.makeText(baseContext, "DATA BASE ERROR!", Toast.LENGTH_LONG).show()
            }
        })

    }

    private fun LoadingShow(){
        register_btn.visibility=View.GONE
        passRst_btn.visibility=View.GONE
        iV_loading.visibility=View.VISIBLE
        iV_loading.startAnimation(anim_rot)
    }

    /**
     * Restores the register button but keeps the reset button hidden.
     */
    private fun LoadingHide(){
        register_btn.visibility=View.VISIBLE
        passRst_btn.visibility=View.GONE
        iV_loading.clearAnimation()
        iV_loading.setVisibility(View.GONE)
    }

}
