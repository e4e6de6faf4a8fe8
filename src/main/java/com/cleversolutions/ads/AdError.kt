package com.cleversolutions.ads

/**
 * A load error of a banner container, with the manager's error code.
 */
class AdError(val code: Int)
