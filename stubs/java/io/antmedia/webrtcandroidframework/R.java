// Stand-in for the conference-server client library's resource ids: the served version (2.17.1) no longer has this API.
// The app reads only its "yes" string, which the app's own resources carry.
package io.antmedia.webrtcandroidframework;

public final class R {
  public static final class string {
    public static final int yes = com.alrivio.vow.R.string.yes;
  }
}
