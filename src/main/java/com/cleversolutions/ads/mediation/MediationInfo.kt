/*
 * Read-only description of a mediation network by network, name and version, with label and JSON.
 */
package com.cleversolutions.ads.mediation

import org.json.JSONException
import org.json.JSONObject

interface MediationInfo {
    val network: String

    val name: String

    val version: String

    fun getLabel(): String

    /**
     * Building the JSON may throw JSONException, which callers must handle.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject
}
