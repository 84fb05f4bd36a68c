/*
 * Reply flag and translators; translations is null when the key is missing.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class CreateTranslatorResponse(
    val success: Boolean,
    val translations: List<TranslatorModel>? = null
)
