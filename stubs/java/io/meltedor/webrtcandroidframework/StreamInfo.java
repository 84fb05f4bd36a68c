// Stand-in for the conference-server client's stream description: that client library is not
// served. The app only names the type; the stand-in conference never lists streams.
package io.meltedor.webrtcandroidframework;

public class StreamInfo {}
