package com.cleversolutions.adapters.dorlebex;

/**
 * Empty resource class with no animation ids declared.
 */
public final class R$anim {}
