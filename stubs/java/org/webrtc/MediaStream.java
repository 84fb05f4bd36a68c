// Stand-in for org.webrtc.MediaStream: the WebRTC media engine's native library can't load here.
// A list of audio tracks.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaStream {
  public final List<AudioTrack> audioTracks = new CopyOnWriteArrayList<>();

  public boolean addTrack(AudioTrack track) {
    return audioTracks.add(track);
  }
}
