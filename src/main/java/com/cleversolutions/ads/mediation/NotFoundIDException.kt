package com.cleversolutions.ads.mediation

/**
 * An adapter's settings name no id for the ad.
 */
class NotFoundIDException(message: String? = null) : Exception(message)
