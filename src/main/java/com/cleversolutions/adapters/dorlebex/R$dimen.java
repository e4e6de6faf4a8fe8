package com.cleversolutions.adapters.dorlebex;

/**
 * Empty resource class with no dimension ids declared.
 */
public final class R$dimen {}
