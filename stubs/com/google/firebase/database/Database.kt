/*
 * Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry serves
 * and whose server can't be had here: one tree in memory for the process, with only the members
 * that the app calls. Paths split on '/'; a node with children reads as a Map of their values.
 * Listeners are called on the main thread after the call has returned, as the service does.
 */
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.TreeMap

class FirebaseDatabase private constructor() {
    internal val root = TreeMap<String, Any>()
    internal val listeners = mutableListOf<Pair<DatabaseReference, ValueEventListener>>()

    fun getReference(path: String) = DatabaseReference(this, split(path))

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance
    }
}

// As the service does, a path holding '.', '#', '$', '[' or ']' is refused.
private fun split(path: String): List<String> {
    if (path.any { it in ".#$[]" }) throw DatabaseException("Invalid Firebase Database path: $path")
    return path.split('/').filter { it.isNotEmpty() }
}

class DatabaseException(message: String) : RuntimeException(message)

class DatabaseReference internal constructor(private val db: FirebaseDatabase, private val path: List<String>) {

    fun child(path: String) = DatabaseReference(db, this.path + split(path))

    fun setValue(value: Any) = write(value)

    fun removeValue() = write(null)

    fun addListenerForSingleValueEvent(listener: ValueEventListener) = deliver(listener)

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        db.listeners += this to listener
        deliver(listener)
        return listener
    }

    fun get(): Task<DataSnapshot> = Tasks.call { snapshot() }

    private fun snapshot() = DataSnapshot(path.lastOrNull(), read(db.root, path))

    private fun deliver(listener: ValueEventListener) {
        Handler(Looper.getMainLooper()).post { listener.onDataChange(snapshot()) }
    }

    // Writing or removing a node changes what every listener at, above or below it reads.
    private fun write(value: Any?) {
        if (path.isEmpty()) db.root.clear() else put(db.root, path, value)
        for ((ref, listener) in db.listeners) {
            val n = minOf(ref.path.size, path.size)
            if (ref.path.take(n) == path.take(n)) ref.deliver(listener)
        }
    }

    // A node left without children is removed, as the service does.
    @Suppress("UNCHECKED_CAST")
    private fun put(node: MutableMap<String, Any>, keys: List<String>, value: Any?) {
        val key = keys.first()
        if (keys.size == 1) {
            if (value == null) node.remove(key) else node[key] = value
            return
        }
        val child = node[key] as? MutableMap<String, Any> ?: TreeMap<String, Any>().also { node[key] = it }
        put(child, keys.drop(1), value)
        if (child.isEmpty()) node.remove(key)
    }

    private fun read(node: Any?, keys: List<String>): Any? = when {
        keys.isNotEmpty() -> read((node as? Map<*, *>)?.get(keys.first()), keys.drop(1))
        node is Map<*, *> -> node.mapValues { read(it.value, keys) }.ifEmpty { null }
        else -> node
    }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}

class DatabaseError
