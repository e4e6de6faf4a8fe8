package com.cleversolutions.ads

/**
 * The ad settings of the app, as adapters receive them.
 */
interface AdSettings
