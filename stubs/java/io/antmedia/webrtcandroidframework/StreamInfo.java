// Stand-in for the conference-server client's stream description: the served client library
// (2.17.1) no longer has this API. The app only names the type; the stand-in conference never lists streams.
package io.antmedia.webrtcandroidframework;

public class StreamInfo {}
