package com.cleversolutions.adapters.dorlebex;

/**
 * Empty resource class with no string ids declared.
 */
public final class R$string {}
