package com.cleversolutions.adapters.dorlebex;

/**
 * Resource ids of the Dorlebex SDK, one nested class per resource type.
 */
public final class R {
    /**
     * Empty resource class with no animation ids declared.
     */
    public static final class anim {}

    /**
     * Empty resource class with no colour ids declared.
     */
    public static final class color {}

    /**
     * Empty resource class with no dimension ids declared.
     */
    public static final class dimen {}

    /**
     * Empty resource class with no drawable ids declared.
     */
    public static final class drawable {}

    /**
     * Empty resource class with no view ids declared.
     */
    public static final class id {}

    /**
     * Empty resource class with no layout ids declared.
     */
    public static final class layout {}

    /**
     * Empty resource class with no string ids declared.
     */
    public static final class string {}

    /**
     * Empty resource class with no style ids declared.
     */
    public static final class style {}
}
