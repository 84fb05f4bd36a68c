// Stand-in for the conference-server client library's resource ids: that library is not served.
// The app reads only its "yes" string, which the app's own resources carry.
package io.meltedor.webrtcandroidframework;

public final class R {
  public static final class string {
    public static final int yes = com.alrivio.vow.R.string.yes;
  }
}
