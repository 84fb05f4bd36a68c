// A stand-in for RxPermissions (com.tbruyelle.rxpermissions2), not served here: asks for runtime permissions through
// the activity's result registry and emits whether all of them were granted.
package com.tbruyelle.rxpermissions2

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicInteger

class RxPermissions(private val fragment: Fragment) {

    /** Emits once: true when every permission is held (asking the user for the missing ones), else false. */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // Permissions already held are answered at once by the contract, without a dialog.
        launcher = fragment.requireActivity().activityResultRegistry.register(
            "rxpermissions#${requests.incrementAndGet()}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            launcher.unregister()
            emitter.onNext(results.isNotEmpty() && results.values.all { it })
            emitter.onComplete()
        }
        launcher.launch(arrayOf(*permissions))
    }

    private companion object {
        val requests = AtomicInteger()
    }
}
