/*
 * Marker type that only adds Cloneable to implementers and declares no methods.
 */
package unnamed;

public interface CopyableMarker extends Cloneable {}
