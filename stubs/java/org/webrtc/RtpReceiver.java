// Stand-in for org.webrtc.RtpReceiver: the WebRTC media engine's native library can't load here.
// Holds the track a connected peer sends.
package org.webrtc;

public class RtpReceiver {
  private final MediaStreamTrack track;

  RtpReceiver(MediaStreamTrack track) {
    this.track = track;
  }

  public MediaStreamTrack track() {
    return track;
  }
}
