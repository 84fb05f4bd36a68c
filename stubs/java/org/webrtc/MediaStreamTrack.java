// Stand-in for org.webrtc.MediaStreamTrack: the WebRTC media engine's native library can't load here.
// A track only keeps its enabled flag; no media flows.
package org.webrtc;

public class MediaStreamTrack {
  private volatile boolean enabled = true;
  private boolean disposed;

  public boolean enabled() {
    return enabled;
  }

  public boolean setEnabled(boolean enable) {
    enabled = enable;
    return true;
  }

  /** Releases the track; disposing it again throws, as a released native track does. */
  public void dispose() {
    if (disposed) throw new IllegalStateException("MediaStreamTrack has been disposed.");
    disposed = true;
  }
}
