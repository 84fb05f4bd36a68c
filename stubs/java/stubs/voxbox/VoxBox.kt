// A stand-in for a VoxBox, the Wi-Fi box that streams a room to the phones on its network: the device can't be had
// here. It plays the box's side of the app's local protocol with the app's own LocalPresenter (SignalingServer on
// port 51493, one WebRTC offer per listener naming the box id, the listener limit) and announces itself by NSD
// under its box id.
package stubs.voxbox

import android.content.Context
import com.alrivio.vow.managers.nsd.VowNsdManagerImpl
import com.alrivio.vow.managers.streaming.local.LocalPresenter
import com.alrivio.vow.managers.streaming.remote.DataChannelMessage

class VoxBox(context: Context, private val boxId: String, maxListeners: Int = 10) {
    @Volatile
    var listeners = 0
        private set

    private val nsd = VowNsdManagerImpl(context)
    private val presenter = LocalPresenter(context, object : LocalPresenter.LocalPresenterListener {
        override fun onListenerCountChanged(count: Int) {
            listeners = count
        }

        override fun onNewMessageReceived(message: DataChannelMessage) {}
        override fun onFileSent(sent: Boolean) {}
        override fun onConnected() {}
        override fun onDisconnected() {}
    }, maxListeners, boxId)

    fun start() = apply {
        presenter.init()
        nsd.registerService(boxId, 51493)
    }

    fun stop() {
        nsd.unregisterService()
        presenter.close()
    }
}
