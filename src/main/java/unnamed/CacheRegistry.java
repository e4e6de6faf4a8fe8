/*
 * Process-wide registry that lazily creates and then reuses one PlacementConfig and one
 * TncHostState per placement ID, keyed in two static maps. getInstance builds the singleton once
 * under a class lock, and the constructor is what allocates both maps, so getOrCreateConfig and
 * getOrCreateSlot need getInstance to have run first.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public class CacheRegistry {
  public static volatile CacheRegistry instance;
  public static HashMap<Integer, TncHostState> slots;
  public static HashMap<Integer, PlacementConfig> config;

  public CacheRegistry() {
    // The maps are static, so running this constructor again replaces both and drops every cached
    // entry.
    slots = new HashMap<>();
    config = new HashMap<>();
  }

  public static CacheRegistry getInstance() {
    if (instance == null) {
      synchronized (CacheRegistry.class) {
        if (instance == null) {
          instance = new CacheRegistry();
        }
      }
    }

    return instance;
  }

  public PlacementConfig getOrCreateConfig(int placementID, Context context) {
    PlacementConfig placementConfig = config.get(placementID);
    if (placementConfig == null) {
      placementConfig = new PlacementConfig(context, placementID);
      config.put(placementID, placementConfig);
    }

    return placementConfig;
  }

  public TncHostState getOrCreateSlot(int placementID) {
    TncHostState slot = slots.get(placementID);
    if (slot == null) {
      slot = new TncHostState(placementID);
      slots.put(placementID, slot);
    }

    return slot;
  }
}
