// Stand-in for org.webrtc.AudioTrack: the WebRTC media engine's native library can't load here.
// It only keeps its enabled flag and volume; no audio is captured or played.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
  private volatile double volume = 1.0;

  public void setVolume(double volume) {
    this.volume = volume;
  }

  public double volume() {
    return volume;
  }
}
