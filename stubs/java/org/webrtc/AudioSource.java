// Stand-in for org.webrtc.AudioSource: the WebRTC media engine's native library can't load here.
// Nothing is captured; it only lets the factory build an audio track.
package org.webrtc;

public class AudioSource {}
