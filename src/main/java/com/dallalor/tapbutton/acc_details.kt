package com.dallalor.tapbutton

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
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

class acc_details : AppCompatActivity() {
    private lateinit var auth: FirebaseAuth
    lateinit var  name_et : EditText
    lateinit var  email_et: EditText
    lateinit var  dataur_tv : TextView
    lateinit var  del_acc_btn : Button
    private lateinit var analytics: FirebaseAnalytics
    var currentUser: FirebaseUser? = null

    /**
     * Takes the Firebase auth and analytics instances and the view references, then starts loading
     * the account fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        analytics = Firebase.analytics
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_acc_details)
        auth = Firebase.auth
        name_et=findViewById(R.id.name_et)
        email_et=findViewById(R.id.email_et)
        dataur_tv=findViewById(R.id.dataur_et)
        del_acc_btn=findViewById(R.id.del_acc_btn)
        loadinfo()

        //show dialog delete question
        del_acc_btn.setOnClickListener {
            showDialog("Are you sure?")
        }

    }
    //load user info on acc screen
    private fun loadinfo() {
        // Each of the three fields is read once from Users/<uid>: a listener left attached would
        // outlive this screen and fire again when delacc removes the user.
        val uid = auth.uid
        val myRef = FirebaseDatabase.getInstance().getReference("Users/$uid/Nazwa Gracza")

        myRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // If the node is missing, the field keeps its current text and a toast is shown
                // for that field only.
                if(dataSnapshot.exists()){
                    //setting text from db on screen
                    name_et.setText(dataSnapshot.value.toString())
                }else{
                    Toast.makeText(baseContext, "No Snapshot", Toast.LENGTH_LONG).show()
                }

            }

            override fun onCancelled(error: DatabaseError) {
                Toast.makeText(baseContext, "No DB Access!", Toast.LENGTH_LONG).show()
            }
        })

        val myRef1 = FirebaseDatabase.getInstance().getReference("Users/$uid/E-mail")

        myRef1.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if(dataSnapshot.exists()){
                    //setting text from db on screen
                    email_et.setText(dataSnapshot.value.toString())
                }else{
                    Toast.makeText(baseContext, "No Snapshot", Toast.LENGTH_LONG).show()
                }
            }

            override fun onCancelled(error: DatabaseError) {
                Toast.makeText(baseContext, "No DB Access!", Toast.LENGTH_LONG).show()
            }
        })

        val myRef2 = FirebaseDatabase.getInstance().getReference("Users/$uid/Data Urodzenia")

        myRef2.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if(dataSnapshot.exists()){
                    //setting text from db on screen
                    dataur_tv.setText(dataSnapshot.value.toString())
                }else{
                    Toast.makeText(baseContext, "No Snapshot", Toast.LENGTH_LONG).show()
                }

            }

            override fun onCancelled(error: DatabaseError) {
                Toast.makeText(baseContext, "No DB Access!", Toast.LENGTH_LONG).show()
            }
        })

    }
    //show dialog method
    private fun showDialog(title: String) {
        val dialog = Dialog(this)
        // The no-title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled, so only the yes or no button closes it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dial_layout)
        val body = dialog.findViewById<TextView>(R.id.text_tv)
        body.text = title
        val yesBtn = dialog.findViewById<Button>(R.id.yes_btn)
        val noBtn = dialog.findViewById<Button>(R.id.no_btn)
        yesBtn.setOnClickListener {
            //acc delete if yes clicked
            delacc()
            dialog.dismiss()
        }
        noBtn.setOnClickListener {
            //if no clicked cancel dialog
            dialog.dismiss()
        }
        dialog.show()
    }
    //deleting acc from auth and database
    private fun delacc() {
        // The !! below throws if nobody is signed in.
        currentUser =auth.currentUser
        currentUser!!.delete()
            .addOnSuccessListener {
                // The database entry goes only once the account is gone, so a refused delete loses
                // nothing. Returns to MainActivity and closes this screen.
                delfromdb()
                Toast.makeText(baseContext, "Account Deleted!", Toast.LENGTH_LONG).show()
                finish()
                val eintent = Intent(this, MainActivity::class.java)
                startActivity(eintent)}
            .addOnFailureListener { Toast.makeText(baseContext, "Error Account not Deleted!", Toast.LENGTH_LONG).show() }
    }
    //delete user from db  method
    private fun delfromdb() {

        // Removes the whole Users/<uid> subtree, not just the three fields shown here.
        // Taken from the user that delacc deleted, as auth has no user by then.
        val dbUid = currentUser!!.uid
        FirebaseDatabase.getInstance().getReference("Users")
            .child(dbUid).removeValue()

    }
    //back to scores screen on back button pressed
    override fun onBackPressed() {
        // Back opens the scores screen and closes this one instead of returning to the previous
        // screen.
        val intent = Intent(this, scores::class.java)
        startActivity(intent)
        finish()
        super.onBackPressed()

    }
}
