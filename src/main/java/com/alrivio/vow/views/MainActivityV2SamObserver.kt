/*
 * Adapts a function to a lifecycle Observer, so each value passed to onChanged goes straight to
 * that function. Equality comes from the wrapped function, so two adapters around one function
 * compare equal.
 */
package com.alrivio.vow.views

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class MainActivityV2SamObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches equals, because equal adapters share a delegate and therefore share a hash.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
