package com.cleversolutions.adapters.dorlebex;

/**
 * Empty resource class with no layout ids declared.
 */
public final class R$layout {}
