/*
 * Wraps an AdAgent and exposes it as an AdAgent itself.
 */
package com.cleversolutions.internal.content

import com.cleversolutions.ads.AdAgent

class InternalAdWrapper(val internalAd: AdAgent) : AdAgent
