package com.alrivio.vow.managers.streaming.remote

/**
 * Base of every message sent as JSON over a data channel. Senders look up the serializer of the
 * runtime class, so each subclass must be @Serializable.
 */
abstract class JsonMappable
