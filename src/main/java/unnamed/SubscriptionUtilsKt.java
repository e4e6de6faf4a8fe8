/*
 * Helpers adding ak subscriptions to an i30's a() collection, closing and clearing them all, or
 * calling b().
 */
package unnamed;

import com.yandex.mobile.ads.impl.ak;
import com.yandex.mobile.ads.impl.i30;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionUtilsKt {
  public static final void addSubscription(i30 $this$addSubscription,
                                           ak subscription) {
    Intrinsics.checkNotNullParameter(subscription, "subscription");
    // The ak.a value, compared by equals, is never added.
    if (!Intrinsics.areEqual(subscription, ak.a)) {
      $this$addSubscription.a().add(subscription);
    }
  }
  
  public static final void disposeAll(i30 $this$disposeAll) {
    Iterator iterator = $this$disposeAll.a().iterator();

    while (iterator.hasNext()) {
      ak it = (ak) iterator.next();
      it.close();
    }

    // Clearing only happens after every close succeeds; a throwing close leaves the whole
    // collection in place.
    $this$disposeAll.a().clear();
  }

  public static void dispose(i30 $this$dispose) {
    $this$dispose.b();
  }
}
