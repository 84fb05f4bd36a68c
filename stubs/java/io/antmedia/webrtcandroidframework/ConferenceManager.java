// Stand-in for the conference-server client: the served version (2.17.1) no longer has this API
// and its server can't be had. Participants that join the same room on the same server address in this process see each
// other: a play-only participant plays the room's publisher while one is there, and every
// participant's data-channel messages reach the other participants of the room. No audio flows;
// the audio switches only keep their flags. Callbacks run on the main looper.
// Written from the app's callers (AntMediaHandler) only.
package io.antmedia.webrtcandroidframework;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.webrtc.DataChannel;
import org.webrtc.PeerConnection;

public class ConferenceManager {
  private static final Map<String, List<ConferenceManager>> ROOMS = new HashMap<>();

  private final Handler main = new Handler(Looper.getMainLooper());
  private final String roomKey;
  private final String roomName;
  private final String requestedStreamId;
  private final IWebRTCListener webRTCListener;
  private final IDataChannelObserver dataChannelObserver;
  private final ConferenceChannel dataChannel;
  private String streamId;
  private boolean playOnly;
  private boolean joined;
  private ConferenceManager playing;
  private volatile boolean audioOn = true;
  private volatile boolean muted;

  /** The participant's data channel: what is sent on it reaches every other participant of the room. */
  private class ConferenceChannel extends DataChannel {
    ConferenceChannel() {
      super(roomName);
    }

    void open(boolean open) {
      setState(open ? State.OPEN : State.CLOSED);
    }

    @Override
    public boolean send(Buffer buffer) {
      List<ConferenceManager> others = new ArrayList<>();
      synchronized (ROOMS) {
        if (state() != State.OPEN) return false;
        for (ConferenceManager m : ROOMS.getOrDefault(roomKey, new ArrayList<>())) {
          if (m != ConferenceManager.this && m.dataChannel.state() == State.OPEN) others.add(m);
        }
      }
      for (ConferenceManager m : others) {
        Buffer received = copy(buffer);
        m.main.post(() -> m.dataChannelObserver.onMessage(received, label()));
      }
      main.post(() -> dataChannelObserver.onMessageSent(buffer, true));
      return true;
    }
  }

  public ConferenceManager(Context context, Intent intent, String serverUrl, String roomName,
      String streamId, IWebRTCListener webRTCListener, IDataChannelObserver dataChannelObserver) {
    this.roomKey = serverUrl + "#" + roomName;
    this.roomName = roomName;
    this.requestedStreamId = streamId;
    this.webRTCListener = webRTCListener;
    this.dataChannelObserver = dataChannelObserver;
    this.dataChannel = new ConferenceChannel();
  }

  public void setPlayOnlyMode(boolean playOnly) {
    this.playOnly = playOnly;
  }

  /** There is no camera in this stand-in. */
  public void setOpenFrontCamera(boolean openFrontCamera) {}

  public boolean isJoined() {
    synchronized (ROOMS) {
      return joined;
    }
  }

  public void joinTheConference() {
    synchronized (ROOMS) {
      if (joined) return;
      List<ConferenceManager> room = ROOMS.computeIfAbsent(roomKey, k -> new ArrayList<>());
      ConferenceManager publisher = publisherOf(room);
      // A publisher's stream is named after the room unless the caller gave a name.
      streamId = requestedStreamId != null ? requestedStreamId
          : playOnly ? UUID.randomUUID().toString() : roomName;
      if (!playOnly && publisher != null) {
        String inUse = streamId;
        main.post(() -> webRTCListener.streamIdInUse(inUse));
        return;
      }
      joined = true;
      room.add(this);
      main.post(webRTCListener::onJoinedRoom);
      if (playOnly) {
        if (publisher != null) startPlaying(publisher);
      } else {
        String published = streamId;
        main.post(() -> webRTCListener.onPublishStarted(published));
        connected(published);
        for (ConferenceManager m : room) {
          if (m.playOnly && m.playing == null) m.startPlaying(this);
        }
      }
    }
  }

  public void leaveFromConference() {
    synchronized (ROOMS) {
      if (!joined) return;
      joined = false;
      List<ConferenceManager> room = ROOMS.get(roomKey);
      room.remove(this);
      if (room.isEmpty()) ROOMS.remove(roomKey);
      setChannelOpen(false);
      if (playOnly) {
        if (playing != null) {
          String played = playing.streamId;
          playing = null;
          main.post(() -> webRTCListener.onPlayFinished(played));
        }
      } else {
        String published = streamId;
        main.post(() -> webRTCListener.onPublishFinished(published));
        for (ConferenceManager m : room) {
          if (m.playing == this) m.stopPlaying();
        }
      }
    }
  }

  public boolean isPublisherAudioOn() {
    return audioOn;
  }

  public void enableAudio() {
    audioOn = true;
  }

  public void disableAudio() {
    audioOn = false;
  }

  /** Mutes what a play-only participant hears. */
  public void mute(boolean mute) {
    muted = mute;
  }

  public void sendMessageViaDataChannel(DataChannel.Buffer buffer) {
    dataChannel.send(buffer);
  }

  /** The server replacement's broadcast statistics: the play-only participants now playing the given stream. */
  public static int watchers(String streamId) {
    int count = 0;
    synchronized (ROOMS) {
      for (List<ConferenceManager> room : ROOMS.values()) {
        for (ConferenceManager m : room) {
          if (m.playOnly && m.playing != null && m.playing.streamId.equals(streamId)) count++;
        }
      }
    }
    return count;
  }

  private static ConferenceManager publisherOf(List<ConferenceManager> room) {
    for (ConferenceManager m : room) {
      if (!m.playOnly) return m;
    }
    return null;
  }

  private void startPlaying(ConferenceManager publisher) {
    playing = publisher;
    String played = publisher.streamId;
    main.post(() -> webRTCListener.onPlayStarted(played));
    connected(played);
  }

  private void stopPlaying() {
    String played = playing.streamId;
    playing = null;
    setChannelOpen(false);
    main.post(() -> {
      webRTCListener.onPlayFinished(played);
      webRTCListener.onIceConnectionChange(PeerConnection.IceConnectionState.DISCONNECTED);
      webRTCListener.onIceDisconnected(played);
    });
  }

  private void connected(String id) {
    main.post(() -> {
      webRTCListener.onIceConnectionChange(PeerConnection.IceConnectionState.CHECKING);
      webRTCListener.onIceConnectionChange(PeerConnection.IceConnectionState.CONNECTED);
      webRTCListener.onIceConnected(id);
    });
    setChannelOpen(true);
  }

  private void setChannelOpen(boolean open) {
    main.post(() -> {
      dataChannel.open(open);
      dataChannelObserver.onStateChange(dataChannel.state(), dataChannel.label(), dataChannel);
    });
  }
}
