package com.cleversolutions.ads

import android.location.Location

/**
 * What the app tells networks about its user. Gender: 0 unknown, 1 male, 2 female.
 */
class UserTargeting {
    @JvmField
    var gender = 0

    @JvmField
    var age = 0

    @JvmField
    var userId = ""

    @JvmField
    var location: Location? = null
}
