package com.alrivio.vow.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events: each value set is delivered once, to one observer, so a
 * configuration change does not replay it. call()/postCall() send an event with no value.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    @MainThread
    // Unit, not null: Kotlin observers of a SingleLiveEvent<Unit> take a non-null parameter.
    @Suppress("UNCHECKED_CAST")
    fun call() {
        value = Unit as T
    }

    @Suppress("UNCHECKED_CAST")
    fun postCall() {
        postValue(Unit as T)
    }
}
