/*
 * Compares a value read from the database with the name typed in the text field. On a match, it
 * disables the activity's start button and puts an error on the name field.
 */
package com.dallalor.tapbutton

import android.text.Editable
import android.widget.Toast
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

//Listener that disables start button if name is same in database and in EditText
class LockRegNameListener(private val nameText: Editable?, private val activity: MainActivity) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        if(snapshot.exists()){
            val snapshotString = snapshot.toString()
            // Cuts a fixed 21 characters from the front and 13 from the end of the snapshot's text
            // form, and only what remains is compared with the typed name.
            val result = snapshotString.drop(21).dropLast(13)
            if(result== nameText.toString()){
                activity.start.isEnabled=false
                activity.g2name.error="This name is used by registered user!"

            }

            Toast.makeText(activity.baseContext, "$result == $nameText", Toast.LENGTH_LONG).show()

        }

    }

    override fun onCancelled(error: DatabaseError) {
        //not used
    }
}
