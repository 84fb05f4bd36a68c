// Stand-in for org.webrtc.PeerConnection: the WebRTC media engine's native library can't load here.
// Offers and answers are SDP text naming the connection's session id (the "o=" line). Two
// connections of this process that hold each other's description (one local offer + remote
// answer, the other the reverse) are connected: their data channels are paired, each side gets
// the other's audio tracks as received tracks, and both report CONNECTED. No media flows; one
// host candidate is produced once a local description is set. Callbacks run on one signaling
// thread, as in the engine.
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Connects two PeerConnection objects of this process once each holds the other's description,
 * matching them by the session id in the remote SDP's o= line, unlike the engine, which negotiates
 * over ICE and the network. Added ICE candidates are ignored, with true for any non-null one, and
 * offer or answer constraints change nothing. The SDP names one audio and one data section
 * whatever tracks were added, each received track is an AudioTrack, and close takes effect later
 * on the signaling thread, whereas the engine has closed when the call returns.
 */
public class PeerConnection {
  public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

  public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

  public static class IceServer {
    public final String url;

    private IceServer(String url) {
      this.url = url;
    }

    public static Builder builder(String url) {
      return new Builder(url);
    }

    public static class Builder {
      private final String url;

      private Builder(String url) {
        this.url = url;
      }

      public IceServer createIceServer() {
        return new IceServer(url);
      }
    }
  }

  public static class RTCConfiguration {
    public List<IceServer> iceServers;

    public RTCConfiguration(List<IceServer> iceServers) {
      this.iceServers = iceServers;
    }
  }

  public interface Observer {
    void onIceCandidate(IceCandidate candidate);

    void onIceConnectionChange(IceConnectionState newState);

    default void onConnectionChange(PeerConnectionState newState) {}

    void onDataChannel(DataChannel dataChannel);

    default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {}
  }

  private static final Map<String, PeerConnection> REGISTRY = new ConcurrentHashMap<>();
  private static final Pattern SESSION_ID = Pattern.compile("(?m)^o=\\S+ (\\S+)");
  private static final SecureRandom RANDOM = new SecureRandom();
  private static final ExecutorService SIGNALING =
      Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "signaling_thread");
        t.setDaemon(true);
        return t;
      });

  static void post(Runnable task) {
    SIGNALING.execute(task);
  }

  private final String id = Long.toString(RANDOM.nextLong() & Long.MAX_VALUE);
  private final Observer observer;
  private final List<DataChannel> channels = new ArrayList<>();
  private final List<MediaStreamTrack> tracks = new ArrayList<>();
  private final List<RtpReceiver> receivers = new ArrayList<>();
  private SessionDescription localDescription;
  private SessionDescription remoteDescription;
  private PeerConnection remote;
  private boolean connected;
  private boolean closed;

  PeerConnection(Observer observer) {
    this.observer = observer;
    REGISTRY.put(id, this);
  }

  public synchronized DataChannel createDataChannel(String label, DataChannel.Init init) {
    DataChannel channel = new DataChannel(label);
    channels.add(channel);
    return channel;
  }

  public synchronized boolean addTrack(MediaStreamTrack track) {
    return tracks.add(track);
  }

  public synchronized List<RtpReceiver> getReceivers() {
    return new ArrayList<>(receivers);
  }

  private String sdpText() {
    return "v=0\r\no=- " + id + " 2 IN IP4 0.0.0.0\r\ns=-\r\nt=0 0\r\n"
        + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n"
        + "m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\n";
  }

  public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
    post(() -> sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdpText())));
  }

  public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
    post(() -> {
      if (remoteDescription == null) sdpObserver.onCreateFailure("No remote offer set");
      else sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdpText()));
    });
  }

  public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
    post(() -> {
      if (sdp == null || closed) {
        sdpObserver.onSetFailure("No session description");
        return;
      }
      boolean first = localDescription == null;
      localDescription = sdp;
      sdpObserver.onSetSuccess();
      if (first) {
        observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 " + id + ".local 9 typ host"));
      }
      tryConnect();
    });
  }

  public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
    post(() -> {
      Matcher m = sdp == null ? null : SESSION_ID.matcher(sdp.description);
      if (m == null || !m.find() || closed) {
        sdpObserver.onSetFailure("Invalid session description");
        return;
      }
      remoteDescription = sdp;
      remote = REGISTRY.get(m.group(1));
      sdpObserver.onSetSuccess();
      tryConnect();
    });
  }

  public boolean addIceCandidate(IceCandidate candidate) {
    return candidate != null;
  }

  /** Runs on the signaling thread. */
  private void tryConnect() {
    PeerConnection other = remote;
    if (connected || closed || localDescription == null || other == null) return;
    if (other.closed || other.remote != this || other.localDescription == null) return;
    connected = true;
    other.connected = true;
    List<DataChannel> copies = link(this, other);
    List<DataChannel> otherCopies = link(other, this);
    for (PeerConnection p : new PeerConnection[] {this, other}) {
      p.observer.onIceConnectionChange(IceConnectionState.CHECKING);
      p.observer.onConnectionChange(PeerConnectionState.CONNECTING);
      p.observer.onIceConnectionChange(IceConnectionState.CONNECTED);
      p.observer.onConnectionChange(PeerConnectionState.CONNECTED);
    }
    open(this, otherCopies);
    open(other, copies);
  }

  /** Pairs from's channels with new copies for to, and gives to received copies of from's tracks. */
  private static List<DataChannel> link(PeerConnection from, PeerConnection to) {
    List<DataChannel> copies = new ArrayList<>();
    List<DataChannel> own;
    List<MediaStreamTrack> sent;
    synchronized (from) {
      own = new ArrayList<>(from.channels);
      sent = new ArrayList<>(from.tracks);
    }
    for (DataChannel channel : own) {
      DataChannel copy = new DataChannel(channel.label());
      copy.counterpart = channel;
      channel.counterpart = copy;
      copies.add(copy);
    }
    for (MediaStreamTrack ignored : sent) {
      AudioTrack track = new AudioTrack();
      RtpReceiver receiver = new RtpReceiver(track);
      synchronized (to) {
        to.receivers.add(receiver);
      }
      MediaStream stream = new MediaStream();
      stream.addTrack(track);
      to.observer.onAddTrack(receiver, new MediaStream[] {stream});
    }
    return copies;
  }

  /** Opens p's own channels and announces the copies of the other side's channels to p. */
  private static void open(PeerConnection p, List<DataChannel> copies) {
    List<DataChannel> own;
    synchronized (p) {
      own = new ArrayList<>(p.channels);
      p.channels.addAll(copies);
    }
    for (DataChannel copy : copies) {
      copy.setState(DataChannel.State.OPEN);
      p.observer.onDataChannel(copy);
    }
    for (DataChannel channel : own) channel.setState(DataChannel.State.OPEN);
  }

  public void close() {
    post(() -> {
      if (closed) return;
      closed = true;
      REGISTRY.remove(id);
      List<DataChannel> own;
      synchronized (this) {
        own = new ArrayList<>(channels);
      }
      for (DataChannel channel : own) {
        channel.setState(DataChannel.State.CLOSED);
        DataChannel peer = channel.counterpart;
        if (peer != null) peer.setState(DataChannel.State.CLOSED);
      }
      PeerConnection other = remote;
      if (connected && other != null && !other.closed) {
        // The peer stops hearing from this side: it first sees the link drop, then fail.
        other.observer.onIceConnectionChange(IceConnectionState.DISCONNECTED);
        other.observer.onConnectionChange(PeerConnectionState.DISCONNECTED);
        other.observer.onIceConnectionChange(IceConnectionState.FAILED);
        other.observer.onConnectionChange(PeerConnectionState.FAILED);
      }
    });
  }

  /** Closes the connection; nothing else is held. */
  public void dispose() {
    close();
  }
}
