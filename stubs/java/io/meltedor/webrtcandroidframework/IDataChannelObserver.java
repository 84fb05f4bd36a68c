// Stand-in for the conference-server client's data-channel observer: that client library is not
// served and its server can't be had. Written from the app's callers (MelteDorHandler) only.
package io.meltedor.webrtcandroidframework;

import org.webrtc.DataChannel;

public interface IDataChannelObserver {
  void onBufferedAmountChange(long previousAmount, String dataChannelLabel);

  void onStateChange(DataChannel.State state, String dataChannelLabel, DataChannel dataChannel);

  void onMessage(DataChannel.Buffer buffer, String dataChannelLabel);

  void onMessageSent(DataChannel.Buffer buffer, boolean successful);
}
