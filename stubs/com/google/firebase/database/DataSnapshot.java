/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (see Database.kt beside it): a node's key
 * and value as read from the in-memory tree. In Java, so that the app can read its value both as
 * getValue() and as value.
 */
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
