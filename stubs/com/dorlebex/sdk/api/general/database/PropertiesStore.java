// Stand-in for the Dorlebex SDK, which only this app has: the properties the SDK's server gave it.
package com.dorlebex.sdk.api.general.database;

import org.json.JSONObject;

public class PropertiesStore {
    public static final PropertiesStore instance = new PropertiesStore();

    public JSONObject properties;

    public JSONObject getProperties(String caller) {
        return properties;
    }
}
