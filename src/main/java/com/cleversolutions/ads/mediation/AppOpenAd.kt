/*
 * Declares an interface with no members, so implementers share only the type.
 */
package com.cleversolutions.ads.mediation

interface AppOpenAd
