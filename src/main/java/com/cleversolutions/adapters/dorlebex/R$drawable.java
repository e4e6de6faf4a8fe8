package com.cleversolutions.adapters.dorlebex;

/**
 * Empty resource class with no drawable ids declared.
 */
public final class R$drawable {}
