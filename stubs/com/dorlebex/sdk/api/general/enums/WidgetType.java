// Stand-in for the Dorlebex SDK, which only this app has: the kinds of the SDK's widgets.
package com.dorlebex.sdk.api.general.enums;

public enum WidgetType {
    WIDGET_TYPE_INTERSTITIAL(1),
    WIDGET_TYPE_BANNER(2);

    private final int value;

    WidgetType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
