package com.cleversolutions.ads.mediation

import org.json.JSONException
import org.json.JSONObject

/**
 * toJson may throw JSONException.
 */
interface MediationInfo {
    val id: String

    val name: String

    val version: String

    val label: String

    @Throws(JSONException::class)
    fun toJson(): JSONObject
}
