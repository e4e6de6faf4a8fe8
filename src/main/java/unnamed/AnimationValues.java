/*
 * Read-only contract supplying three float values, named for marquee, shine and ripple effects.
 */
package unnamed;

public interface AnimationValues {
  float getMarqueeValue();
  float getShineValue();
  float getRippleValue();
}
