/*
 * Checks and requests runtime permissions in three ways: a direct grant check, RxPermissions
 * requests that either run a callback or become a Completable, and the activity result registry,
 * which registers a one-shot launcher for each request. The location helpers always use fine
 * location. The registry path needs a ComponentActivity, and the Fragment overload passes its host
 * activity through requireActivity, so it must be called while the fragment is attached.
 */
package com.alrivio.vow.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Completable
import java.util.concurrent.atomic.AtomicInteger

object PermissionUtils {
    const val audioPermission = Manifest.permission.RECORD_AUDIO
    const val phoneStatePermission = Manifest.permission.READ_PHONE_STATE
    const val cameraPermission = Manifest.permission.CAMERA
    private const val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION

    /**
     * Counter behind each registry key, so requests made one after another never share a key and
     * cannot take over each other's callback.
     */
    private val requests = AtomicInteger()

    fun isLocationPermissionsGrated(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, locationPermission) == PackageManager.PERMISSION_GRANTED

    fun requestLocationPermission(rxPermissions: RxPermissions, onGranted: () -> Unit) {
        // onGranted runs only when the permission is granted; a denial ends here with nothing run.
        rxPermissions.request(locationPermission).subscribe { granted -> if (granted) onGranted() }
    }

    /**
     * Completes once every permission is granted; a refusal ends in a SecurityException.
     */
    fun requestPermissions(fragment: Fragment, vararg permissions: String): Completable =
        RxPermissions(fragment).request(*permissions).flatMapCompletable { granted ->
            if (granted) Completable.complete() else Completable.error(SecurityException("Permission denied"))
        }

    fun checkPermissionsAndProceed(fragment: Fragment, permission: String, proceed: () -> Unit) =
        checkPermissionsAndProceed(fragment.requireActivity(), permission, proceed)

    /**
     * Runs proceed at once when the permission is held, else after the user grants it.
     */
    fun checkPermissionsAndProceed(activity: ComponentActivity, permission: String, proceed: () -> Unit) {
        // Already held: proceed runs synchronously and no prompt is shown.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            proceed()
            return
        }
        // lateinit lets the callback refer to the launcher that register returns, so it can
        // unregister itself on the first result.
        lateinit var launcher: ActivityResultLauncher<String>
        // Registering without a lifecycle owner is allowed at any point in the activity's life,
        // but the entry then stays until unregistered, which the callback does.
        launcher = activity.activityResultRegistry.register(
            "permission#${requests.incrementAndGet()}",
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher.unregister()
            if (granted) proceed()
        }
        // Shows the system prompt; the callback above gets true only when the user grants the
        // permission.
        launcher.launch(permission)
    }
}
