// Stand-in for org.webrtc.PeerConnectionFactory: the WebRTC media engine's native library can't load here.
// Builds the stand-in peer connections, streams and tracks (see PeerConnection).
package org.webrtc;

public class PeerConnectionFactory {
  private boolean disposed;

  public static class Builder {
    public PeerConnectionFactory createPeerConnectionFactory() {
      return new PeerConnectionFactory();
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public PeerConnection createPeerConnection(
      PeerConnection.RTCConfiguration rtcConfig, PeerConnection.Observer observer) {
    return new PeerConnection(observer);
  }

  public MediaStream createLocalMediaStream(String label) {
    return new MediaStream();
  }

  public AudioSource createAudioSource(MediaConstraints constraints) {
    return new AudioSource();
  }

  public AudioTrack createAudioTrack(String id, AudioSource source) {
    return new AudioTrack();
  }

  /** Releases the factory; disposing it again throws, as a released native factory does. */
  public void dispose() {
    if (disposed) throw new IllegalStateException("PeerConnectionFactory has been disposed.");
    disposed = true;
  }
}
