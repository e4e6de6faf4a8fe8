/*
 * Declares a member-less interface that classes take on by implementing it.
 */
package com.cleversolutions.ads.mediation

interface BiddingAdapter
