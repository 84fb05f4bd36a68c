package com.alrivio.vow.managers.streaming.webserver

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * canonicalForm gives the lowercase wire name, such as "offer" or "answer".
 */
fun SessionDescription.toSdp() = SDP(type.canonicalForm(), description)
fun IceCandidate.toCandidate() = Candidate(sdp, sdpMid, sdpMLineIndex)
