// Stand-in for org.webrtc.MediaStreamTrack: the WebRTC media engine's native library can't load here.
// A track only keeps its enabled flag; no media flows.
package org.webrtc;

public class MediaStreamTrack {
  private volatile boolean enabled = true;

  public boolean enabled() {
    return enabled;
  }

  public boolean setEnabled(boolean enable) {
    enabled = enable;
    return true;
  }
}
