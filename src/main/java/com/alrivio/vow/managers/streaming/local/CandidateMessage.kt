/*
 * Wraps a Candidate with a type string as one serializable message.
 */
package com.alrivio.vow.managers.streaming.local

import kotlinx.serialization.Serializable

@Serializable
class CandidateMessage(var candidate: Candidate, var type: String)
