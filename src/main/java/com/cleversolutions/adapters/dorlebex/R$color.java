package com.cleversolutions.adapters.dorlebex;

/**
 * Empty resource class with no colour ids declared.
 */
public final class R$color {}
