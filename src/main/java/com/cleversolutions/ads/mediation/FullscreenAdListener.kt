package com.cleversolutions.ads.mediation

/** Marks a network's listener of a full-screen agent. */
interface FullscreenAdListener
