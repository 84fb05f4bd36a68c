// Stand-in for org.webrtc.MediaConstraints: the WebRTC media engine's native library can't load here.
// The stand-in engine keeps the constraints but negotiates the same way with or without them.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
  public static class KeyValuePair {
    private final String key;
    private final String value;

    public KeyValuePair(String key, String value) {
      this.key = key;
      this.value = value;
    }

    public String getKey() {
      return key;
    }

    public String getValue() {
      return value;
    }
  }

  public final List<KeyValuePair> mandatory = new ArrayList<>();
}
