/*
 * Reports whether device location is switched on, asking LocationManagerCompat about the
 * LocationManager system service from the given context.
 */
package com.alrivio.vow.utils

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

object LocationUtils {
    fun isLocationEnabled(context: Context): Boolean = LocationManagerCompat.isLocationEnabled(
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    )
}
