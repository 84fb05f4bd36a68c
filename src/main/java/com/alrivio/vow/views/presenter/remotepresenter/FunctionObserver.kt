/*
 * Adapts a Kotlin function to a lifecycle Observer, forwarding each changed value, possibly null,
 * straight to that function.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    /**
     * Exposing the wrapped function lets equals compare observers by the function they wrap
     * instead of by wrapper identity.
     */
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    /**
     * Hashes the wrapped function, so observers that are equal also share a hash code.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
