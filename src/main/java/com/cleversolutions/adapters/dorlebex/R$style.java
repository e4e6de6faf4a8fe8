package com.cleversolutions.adapters.dorlebex;

/**
 * Empty resource class with no style ids declared.
 */
public final class R$style {}
