/*
 * As a binder death recipient, it cleans up one Custom Tabs session when the binder's process
 * dies.
 */
package unnamed;

import android.os.IBinder;

import androidx.browser.customtabs.CustomTabsSessionToken;

public final class SessionDeathRecipient implements IBinder.DeathRecipient {
    public final SessionBinder service;
    public final CustomTabsSessionToken sessionToken;

    @Override
    public final void binderDied() {
        SessionBinder service = this.service;
        CustomTabsSessionToken customTabsSessionToken = this.sessionToken;
        // Cleanup runs on the enclosing object reached through this$0, using the token captured at
        // construction.
        service.this$0.cleanUpSession(customTabsSessionToken);
    }

    public SessionDeathRecipient(SessionBinder service, CustomTabsSessionToken customTabsSessionToken) {
        this.service = service;
        this.sessionToken = customTabsSessionToken;
    }
}
