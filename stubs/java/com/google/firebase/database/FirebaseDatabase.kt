// A stand-in for the Firebase Realtime Database client (firebase-database), not served here and its server can't be
// had: one in-memory tree for the whole process; child listeners get their events on the main looper.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Modifier

class FirebaseDatabase private constructor() {
    private val root = HashMap<String, Any?>()
    private val registrations = mutableListOf<Registration>()

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, split(path))

    @Synchronized
    internal fun read(path: List<String>): Any? =
        copy(path.fold<String, Any?>(root) { node, key -> (node as? Map<*, *>)?.get(key) })

    @Synchronized
    internal fun write(path: List<String>, value: Any?): Task<Void> {
        val encoded = encode(value)
        if (path.isEmpty()) {
            root.clear()
            @Suppress("UNCHECKED_CAST")
            (encoded as? Map<String, Any?>)?.let { root.putAll(it) }
        } else {
            put(root, path, encoded)
        }
        registrations.toList().forEach { it.dispatch() }
        return Tasks.forResult(null)
    }

    @Synchronized
    internal fun addListener(path: List<String>, listener: ChildEventListener): ChildEventListener {
        Registration(path, listener).also { registrations += it }.dispatch()
        return listener
    }

    @Synchronized
    internal fun removeListener(path: List<String>, listener: ChildEventListener) {
        registrations.removeAll { it.path == path && it.listener === listener }
    }

    @Synchronized
    private fun isRegistered(registration: Registration) = registration in registrations

    private fun put(node: HashMap<String, Any?>, path: List<String>, value: Any?) {
        val key = path[0]
        if (path.size == 1) {
            if (value == null) node.remove(key) else node[key] = value
            return
        }
        @Suppress("UNCHECKED_CAST")
        val child = node[key] as? HashMap<String, Any?> ?: HashMap<String, Any?>().also { node[key] = it }
        put(child, path.drop(1), value)
        if (child.isEmpty()) node.remove(key)
    }

    /** Remembers the children last reported to one listener, and reports what changed since. */
    private inner class Registration(val path: List<String>, val listener: ChildEventListener) {
        private var last: Map<String, Any?> = emptyMap()

        fun dispatch() {
            val before = last
            @Suppress("UNCHECKED_CAST")
            val now = read(path) as? Map<String, Any?> ?: emptyMap()
            last = now
            val events = mutableListOf<() -> Unit>()
            before.keys.filter { it !in now }.sortedWith(keyOrder).forEach { key ->
                events += { listener.onChildRemoved(DataSnapshot(key, before[key])) }
            }
            var previous: String? = null
            now.keys.sortedWith(keyOrder).forEach { key ->
                val previousKey = previous
                if (key !in before) {
                    events += { listener.onChildAdded(DataSnapshot(key, now[key]), previousKey) }
                } else if (before[key] != now[key]) {
                    events += { listener.onChildChanged(DataSnapshot(key, now[key]), previousKey) }
                }
                previous = key
            }
            if (events.isNotEmpty()) {
                Handler(Looper.getMainLooper()).post {
                    // A listener removed before the main looper ran gets nothing more.
                    if (isRegistered(this)) events.forEach { it() }
                }
            }
        }
    }

    companion object {
        internal val instance = FirebaseDatabase()

        // Integer keys first, in numeric order, then the rest as text.
        private val keyOrder = compareBy<String>({ it.toLongOrNull() == null }, { it.toLongOrNull() }, { it })

        internal fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

        /** Turns a value into tree form: Long, Double, Boolean, String or HashMap; empty maps and nulls go. */
        private fun encode(value: Any?): Any? = when (value) {
            null, is String, is Boolean, is Long, is Double -> value
            is Float -> value.toDouble()
            is Number -> value.toLong()
            is Enum<*> -> value.name
            is Map<*, *> -> HashMap<String, Any?>().apply {
                value.forEach { (key, item) -> encode(item)?.let { put(key.toString(), it) } }
            }.takeIf { it.isNotEmpty() }
            is Iterable<*> -> encode(value.withIndex().associate { (index, item) -> index.toString() to item })
            else -> encode(beanProperties(value))
        }

        /** An app model object's public fields and getters (getX, or isX for a boolean), by property name. */
        private fun beanProperties(bean: Any): Map<String, Any?> {
            // Honors no annotations, so @Exclude and @PropertyName change nothing here, while the
            // real client obeys them when it maps a model object.
            val properties = HashMap<String, Any?>()
            bean.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) }.forEach { properties[it.name] = it.get(bean) }
            bean.javaClass.methods.filter {
                it.parameterCount == 0 && !Modifier.isStatic(it.modifiers) && it.declaringClass != Any::class.java
            }.forEach { method ->
                val name = when {
                    method.name.length > 3 && method.name.startsWith("get") -> method.name.substring(3)
                    method.name.length > 2 && method.name.startsWith("is") &&
                        method.returnType == Boolean::class.javaPrimitiveType -> method.name.substring(2)
                    else -> return@forEach
                }
                properties[name.replaceFirstChar { it.lowercaseChar() }] = method.invoke(bean)
            }
            return properties
        }
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: List<String>) {
    fun child(pathString: String) = DatabaseReference(database, path + FirebaseDatabase.split(pathString))

    fun setValue(value: Any?): Task<Void> = database.write(path, value)

    fun removeValue(): Task<Void> = database.write(path, null)

    /**
     * Completes at once with the in-memory value, while the real get() may wait for the server.
     */
    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(path.lastOrNull(), database.read(path)))

    fun addChildEventListener(listener: ChildEventListener): ChildEventListener = database.addListener(path, listener)

    fun removeEventListener(listener: ChildEventListener) = database.removeListener(path, listener)
}

/** One node as read: its key and its value (a HashMap for a node with children, null when nothing is there). */
class DataSnapshot internal constructor(val key: String?, private val data: Any?) {
    /**
     * Always gives a HashMap for a node with children, even when its keys are 0, 1, 2 and so on.
     * The real client returns such array-like children as a List.
     */
    val value: Any?
        get() = copy(data)
}

/**
 * Has no members here, while the real DatabaseError carries a code and a message.
 */
class DatabaseError

/**
 * This stub never calls onChildMoved or onCancelled. The real client calls onCancelled when a
 * listener is refused, for example for lack of permission.
 */
interface ChildEventListener {
    fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildRemoved(snapshot: DataSnapshot)
    fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?)
    fun onCancelled(error: DatabaseError)
}

private fun copy(value: Any?): Any? =
    if (value is Map<*, *>) HashMap<String, Any?>().apply { value.forEach { (key, item) -> put(key as String, copy(item)) } } else value
