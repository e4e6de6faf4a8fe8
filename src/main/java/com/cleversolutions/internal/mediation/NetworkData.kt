package com.cleversolutions.internal.mediation

import com.cleversolutions.ads.mediation.MediationInfo
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject

/**
 * One mediation network entry from the ad configuration, read by Gson; the default values let it
 * be built with no arguments.
 */
class NetworkData(
    @SerializedName("net") private val net: String = "",
    @SerializedName("label") private val label: String = "",
    @SerializedName("settings") private val settings: String = "",
    @SerializedName("lvl") val level: Int = 0
) : MediationInfo {

    /**
     * The label, when present, is appended after an underscore: net "A" with label "x" gives
     * "A_x".
     */
    override val name get() = if (label.isEmpty()) net else "${net}_$label"

    override val version: String get() = settings

    override val network: String get() = net

    override fun getLabel(): String = label

    @Throws(JSONException::class)
    override fun toJson(): JSONObject = JSONObject(settings)

    override fun equals(other: Any?): Boolean {
        // Only net and label take part in equality, so entries differing just in settings or level
        // are equal; Waterfall.getEcpm relies on this through providers.indexOf.
        val data = other as? NetworkData ?: return false
        return net == data.net && label == data.label
    }

    override fun hashCode(): Int = 31 * net.hashCode() + label.hashCode()

    override fun toString(): String {
        if (settings.isEmpty())
            return "$name with no data"
        return "$name with $settings"
    }

}
