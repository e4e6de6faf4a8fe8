package unnamed;

import android.view.Menu;

import androidx.core.view.MenuProvider;

/**
 * Empty default bodies for MenuProvider callbacks; calling them leaves the menu unchanged.
 */
public final class MenuProviderUtils {

  /**
   * Does nothing.
   *
   * @param provider {@link MenuProvider} instance
   * @param menu {@link Menu} parameter
   */
  public static void onCreateMenu(MenuProvider provider, Menu menu) {}

  /**
   * Does nothing.
   *
   * @param provider {@link MenuProvider} instance
   * @param menu {@link Menu} parameter
   */
  public static void onPrepareMenu(MenuProvider provider, Menu menu) {}
}
