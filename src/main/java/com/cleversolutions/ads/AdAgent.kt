package com.cleversolutions.ads

/**
 * An ad of a network as the app and the status listeners see it: mediation agents and bid units.
 */
interface AdAgent
