package com.cleversolutions.adapters.dorlebex;

/**
 * Empty resource class with no view ids declared.
 */
public final class R$id {}
