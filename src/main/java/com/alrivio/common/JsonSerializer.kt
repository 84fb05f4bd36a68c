package com.alrivio.common

import kotlinx.serialization.json.Json

/**
 * The one Json every REST converter and settings store uses. Unknown keys are skipped, so server
 * replies and error bodies may carry more fields than the models; defaults are written out, so
 * fields like source or platform always reach the server.
 */
val jsonSerializer = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}
