/*
 * Lazily created process-wide holder of four manager references. getInstance uses double-checked
 * locking on a volatile field, and each volatile slot stays null until other code assigns it.
 */
package unnamed;

public class ManagerRegistry {
  public static volatile ManagerRegistry sInstance;
  public volatile PrimaryManager primary;
  public volatile TertiaryManager tertiary;
  public volatile SessionManager session;
  public volatile SecondaryManager secondary;

  public static ManagerRegistry getInstance() {
    if (sInstance == null) {
      synchronized (ManagerRegistry.class) {
        if (sInstance == null)
          sInstance = new ManagerRegistry();
      }
    }
    return sInstance;
  }
}
