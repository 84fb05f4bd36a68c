// Stand-in for the conference-server client's data-channel observer: the served client library
// (2.17.1) no longer has this API and its server can't be had. Written from the app's callers (AntMediaHandler) only.
package io.antmedia.webrtcandroidframework;

import org.webrtc.DataChannel;

public interface IDataChannelObserver {
  void onBufferedAmountChange(long previousAmount, String dataChannelLabel);

  void onStateChange(DataChannel.State state, String dataChannelLabel, DataChannel dataChannel);

  void onMessage(DataChannel.Buffer buffer, String dataChannelLabel);

  void onMessageSent(DataChannel.Buffer buffer, boolean successful);
}
