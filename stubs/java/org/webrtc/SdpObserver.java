// Stand-in for org.webrtc.SdpObserver: the WebRTC media engine's native library can't load here.
// Written from the app's calls only.
package org.webrtc;

public interface SdpObserver {
  void onCreateSuccess(SessionDescription sessionDescription);

  void onSetSuccess();

  void onCreateFailure(String error);

  void onSetFailure(String error);
}
