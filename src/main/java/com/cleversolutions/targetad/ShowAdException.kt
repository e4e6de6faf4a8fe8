/*
 * The error a full-screen ad throws when it cannot be shown.
 */
package com.cleversolutions.targetad

class ShowAdException(message: String) : Exception(message)
