/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth), which no registry serves; the
 * sign-in service is not rebuilt. Accounts live in memory for the process, with only the members
 * that the app calls, and calls return Tasks that complete on the main thread after they return.
 */
package com.google.firebase.auth

import android.os.SystemClock
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.UUID

class FirebaseAuth private constructor() {
    private val users = mutableMapOf<String, FirebaseUser>()

    var currentUser: FirebaseUser? = null
        private set

    val uid get() = currentUser?.uid

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = Tasks.call {
        if (email in users) throw FirebaseAuthUserCollisionException("The email address is already in use.")
        if ('@' !in email) throw FirebaseAuthInvalidCredentialsException("The email address is badly formatted.")
        if (password.length < 6) throw FirebaseAuthWeakPasswordException("The password must be 6 characters long or more.")
        currentUser = FirebaseUser(UUID.randomUUID().toString(), email, password).also { users[email] = it }
        AuthResult()
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = Tasks.call {
        val user = users[email] ?: throw FirebaseAuthInvalidUserException("There is no user with this email.")
        if (user.password != password) throw FirebaseAuthInvalidCredentialsException("The password is invalid.")
        currentUser = user.also { it.signedInAt = SystemClock.elapsedRealtime() }
        AuthResult()
    }

    fun sendPasswordResetEmail(email: String): Task<Void?> = Tasks.call {
        if (email !in users) throw FirebaseAuthInvalidUserException("There is no user with this email.")
        null
    }

    fun signOut() {
        currentUser = null
    }

    /** Not a member of the service: marks an email verified, as following the emailed link would. */
    fun verifyEmail(email: String) {
        users.getValue(email).isEmailVerified = true
    }

    internal fun delete(user: FirebaseUser) {
        users.remove(user.email)
        if (currentUser == user) signOut()
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseUser internal constructor(val uid: String, internal val email: String, internal val password: String) {
    var isEmailVerified = false
        internal set
    internal var signedInAt = SystemClock.elapsedRealtime()

    // As the service does, an account is deleted only within five minutes of its last sign-in.
    fun delete(): Task<Void?> = Tasks.call {
        if (SystemClock.elapsedRealtime() - signedInAt > 5 * 60_000) {
            throw FirebaseAuthRecentLoginRequiredException("This operation requires recent authentication.")
        }
        FirebaseAuth.getInstance().delete(this)
        null
    }

    fun sendEmailVerification(): Task<Void?> = Tasks.call { null }
}

class AuthResult internal constructor()

open class FirebaseAuthException(message: String) : FirebaseException(message)

open class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseAuthException(message)

class FirebaseAuthWeakPasswordException(message: String) : FirebaseAuthInvalidCredentialsException(message)

class FirebaseAuthInvalidUserException(message: String) : FirebaseAuthException(message)

class FirebaseAuthRecentLoginRequiredException(message: String) : FirebaseAuthException(message)

class FirebaseAuthUserCollisionException(message: String) : FirebaseAuthException(message)
