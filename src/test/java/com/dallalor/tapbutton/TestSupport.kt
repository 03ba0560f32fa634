package com.dallalor.tapbutton

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

// The host's part at every start: media that plays, and the services as a new install finds them.
fun freshStart() {
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
    Firebase.auth.signOut()
    listOf("wyniki", "wyniki_RBL", "wyniki_TAPs", "BOASett", "NickNames").forEach { db(it).removeValue() }
    idle()
}

fun db(path: String) = FirebaseDatabase.getInstance().getReference(path)

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun prefs(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

// Opens the activity that the launcher intent names, as a phone does.
fun launch(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<MainActivity>
    return Robolectric.buildActivity(activityClass, intent).setup().get().also { idle() }
}

fun <T : Activity> open(activityClass: Class<T>): T = Robolectric.buildActivity(activityClass).setup().get().also { idle() }

// An account made through the same call that create_acc makes, verified as the emailed link does.
fun signUp(email: String, verified: Boolean = true, password: String = "secret1"): String {
    Firebase.auth.createUserWithEmailAndPassword(email, password)
    idle()
    if (verified) Firebase.auth.verifyEmail(email)
    return Firebase.auth.uid!!
}

// Reads a node through the same service call that scores makes.
fun valueOf(path: String): Any? {
    val task = db(path).get()
    idle()
    return task.result.value
}
