package com.alrivio.vow.managers.nsd

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Finds the local streams (presenters and boxes) announced on the Wi-Fi network with Android's
 * network service discovery, and announces this device's local stream.
 */
class VowNsdManagerImpl @Inject constructor(val context: Context) {
    companion object {
        /**
         * Discovery and registration both use this DNS-SD type, so only devices announcing it are
         * found.
         */
        const val SERVICE_TYPE = "_vowstream._tcp."
    }

    private val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    private var registrationListener: NsdManager.RegistrationListener? = null

    /**
     * Emits the resolved services found so far each time one appears or goes away. Disposing
     * stops the discovery.
     */
    fun discoverServices(): Observable<List<NsdServiceInfo>> = Observable.create { emitter ->
        val found = linkedMapOf<String, NsdServiceInfo>()
        // The head of pending is the service being resolved and the rest wait their turn. A
        // non-empty list means a resolve is in flight.
        val pending = mutableListOf<NsdServiceInfo>()
        fun resolve(info: NsdServiceInfo) {
            @Suppress("DEPRECATION")
            nsdManager.resolveService(info, object : NsdManager.ResolveListener {
                // A failed service is not added to found, and the queue moves on.
                override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                    resolveNext()
                }

                override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                    // found is also changed by onServiceLost, so both lock it. A copied list is
                    // emitted so subscribers never see later changes.
                    synchronized(found) {
                        // Keyed by name, so a re-resolved service replaces its entry and keeps its
                        // place in the linked map's order.
                        found[serviceInfo.serviceName] = serviceInfo
                        emitter.onNext(found.values.toList())
                    }
                    resolveNext()
                }

                fun resolveNext() {
                    val next = synchronized(pending) {
                        // Drops the service just handled, and the new head is next. With [A, B],
                        // finishing A leaves [B] and resolves B. With [A], the list empties and
                        // the chain stops.
                        pending.removeAt(0)
                        pending.firstOrNull()
                    }
                    if (next != null) resolve(next)
                }
            })
        }
        val discoveryListener = object : NsdManager.DiscoveryListener {
            override fun onDiscoveryStarted(serviceType: String) {}
            override fun onDiscoveryStopped(serviceType: String) {}

            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                // tryOnError reports nothing once the subscriber has disposed.
                emitter.tryOnError(IllegalStateException("Service discovery failed: $errorCode"))
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}

            override fun onServiceFound(serviceInfo: NsdServiceInfo) {
                val start = synchronized(pending) {
                    pending.add(serviceInfo)
                    // A size of 1 means no resolve was running, so this call starts the chain.
                    // With [A] in flight, B is appended and waits for A.
                    pending.size == 1
                }
                if (start) resolve(serviceInfo)
            }

            // Only a service that was resolved leads to an emission.
            override fun onServiceLost(serviceInfo: NsdServiceInfo) {
                synchronized(found) {
                    if (found.remove(serviceInfo.serviceName) != null) emitter.onNext(found.values.toList())
                }
            }
        }
        // Each subscription starts its own discovery.
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
        emitter.setCancellable {
            try {
                nsdManager.stopServiceDiscovery(discoveryListener)
            } catch (e: IllegalArgumentException) {
                // discovery had not started
            }
        }
    }

    /**
     * Announces this device's local stream under serviceName on port.
     */
    fun registerService(serviceName: String, port: Int) {
        // Clearing first keeps at most one registration active.
        unregisterService()
        val listener = object : NsdManager.RegistrationListener {
            override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {}
            override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                // The identity check stops a late failure of a replaced listener from clearing the
                // newer one.
                if (registrationListener === this) registrationListener = null
            }
            override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {}
            override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {}
        }
        val serviceInfo = NsdServiceInfo().apply {
            this.serviceName = serviceName
            serviceType = SERVICE_TYPE
            this.port = port
        }
        nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, listener)
        registrationListener = listener
    }

    fun unregisterService() {
        registrationListener?.let { nsdManager.unregisterService(it) }
        registrationListener = null
    }
}
