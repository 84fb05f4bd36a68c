// Stand-in for org.webrtc.SessionDescription: the WebRTC media engine's native library can't load here.
// Written from the app's calls only.
package org.webrtc;

import java.util.Locale;

public class SessionDescription {
  public enum Type {
    OFFER, PRANSWER, ANSWER;

    public String canonicalForm() {
      return name().toLowerCase(Locale.US);
    }

    public static Type fromCanonicalForm(String canonical) {
      return valueOf(canonical.toUpperCase(Locale.US));
    }
  }

  public final Type type;
  public final String description;

  public SessionDescription(Type type, String description) {
    this.type = type;
    this.description = description;
  }

  @Override
  public String toString() {
    return type.canonicalForm() + ": " + description;
  }
}
