/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics), which no registry serves: with
 * only the members that the app calls. Events go nowhere but the log.
 */
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {

    object Param {
        const val ITEM_NAME = "item_name"
        const val ITEM_ID = "item_id"
        const val CONTENT_TYPE = "content_type"
    }

    object Event {
        const val SELECT_CONTENT = "select_content"
    }

    fun logEvent(name: String, params: Bundle?) {
        Log.d("FirebaseAnalytics", "$name $params")
    }
}
