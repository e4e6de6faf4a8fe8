package unnamed;

import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;

/**
 * The binder a custom-tabs service hands its clients; this$0 is its service.
 */
public class SessionBinder {
    public final SessionService this$0;

    public SessionBinder(SessionService service) {
        this.this$0 = service;
    }

    /** A custom-tabs service whose sessions can be cleaned up when their client dies. */
    public abstract static class SessionService extends CustomTabsService {
        @Override
        public boolean cleanUpSession(CustomTabsSessionToken sessionToken) {
            return super.cleanUpSession(sessionToken);
        }
    }
}
