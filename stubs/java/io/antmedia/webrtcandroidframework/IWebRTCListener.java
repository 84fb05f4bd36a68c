// Stand-in for the conference-server client's event listener: the served client library (2.17.1)
// no longer has this API and its server can't be had. Written from the app's callers (AntMediaHandler) only.
package io.antmedia.webrtcandroidframework;

import de.tavendo.autobahn.WebSocket;
import java.util.ArrayList;
import org.webrtc.PeerConnection;

public interface IWebRTCListener {
  void onPlayStarted(String streamId);

  void onJoinedRoom();

  void onPublishStarted(String streamId);

  void onBitrateMeasurement(String streamId, int targetBitrate, int videoBitrate, int audioBitrate);

  void onPublishFinished(String streamId);

  void onPlayFinished(String streamId);

  void noStreamExistsToPlay(String streamId);

  void streamIdInUse(String streamId);

  void onError(String description, String streamId);

  void onSignalChannelClosed(WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification code, String streamId);

  void onDisconnected(String streamId);

  void onTrackList(String[] tracks);

  void onStreamInfoList(String streamId, ArrayList<StreamInfo> streamInfoList);

  void onIceConnected(String streamId);

  void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState);

  void onIceDisconnected(String streamId);

  void onWaitingForPresenter();
}
