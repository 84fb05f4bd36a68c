// Stand-in for org.webrtc.DataChannel: the WebRTC media engine's native library can't load here.
// A channel is paired with its copy on the connected peer: what one side sends reaches the
// other side's observer (text and binary buffers alike), on the stand-in's signaling thread.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
  public static class Init {
    public int id = -1;
  }

  public static class Buffer {
    public final ByteBuffer data;
    public final boolean binary;

    public Buffer(ByteBuffer data, boolean binary) {
      this.data = data;
      this.binary = binary;
    }
  }

  public interface Observer {
    void onBufferedAmountChange(long previousAmount);

    void onStateChange();

    void onMessage(Buffer buffer);
  }

  public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

  private final String label;
  private volatile Observer observer;
  private volatile State state = State.CONNECTING;
  volatile DataChannel counterpart;

  public DataChannel(String label) {
    this.label = label;
  }

  public String label() {
    return label;
  }

  public void registerObserver(Observer observer) {
    this.observer = observer;
  }

  public void unregisterObserver() {
    observer = null;
  }

  public State state() {
    return state;
  }

  /** Sets the state and tells the observer, as the engine does. */
  protected void setState(State newState) {
    if (state == newState) return;
    state = newState;
    Observer o = observer;
    if (o != null) o.onStateChange();
  }

  /** Hands a received buffer to the observer. */
  protected void deliver(Buffer buffer) {
    Observer o = observer;
    if (o != null) o.onMessage(buffer);
  }

  /** Copies the buffer's remaining bytes, leaving the caller's buffer as it was. */
  protected static Buffer copy(Buffer buffer) {
    ByteBuffer src = buffer.data.duplicate();
    ByteBuffer bytes = ByteBuffer.allocate(src.remaining());
    bytes.put(src);
    bytes.flip();
    return new Buffer(bytes, buffer.binary);
  }

  public boolean send(Buffer buffer) {
    DataChannel peer = counterpart;
    if (state != State.OPEN || peer == null) return false;
    Buffer received = copy(buffer);
    PeerConnection.post(() -> peer.deliver(received));
    return true;
  }

  public void close() {
    PeerConnection.post(() -> {
      DataChannel peer = counterpart;
      setState(State.CLOSED);
      if (peer != null) peer.setState(State.CLOSED);
    });
  }
}
