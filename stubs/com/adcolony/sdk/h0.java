// Stand-in for the AdColony SDK (com.adcolony:sdk 4.7.1), not served here: the SDK's controller: whether it is configured, its zones, its session and its log.
package com.adcolony.sdk;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class h0 {
    public static boolean c;
    private static final h0 controller = new h0();

    public final Map<String, t> w = new HashMap<>();
    private final Session session = new Session();
    private final Logger logger = new Logger();

    public static h0 e() {
        return controller;
    }

    public Session v() {
        return session;
    }

    public Logger q() {
        return logger;
    }

    public static class Session {
        public long lastActive;

        public void d() {
            lastActive = System.currentTimeMillis();
        }
    }

    public static class Logger {
        public void d(int level, int type, String message, boolean remote) {
            Log.println(level <= 0 ? Log.ERROR : Log.DEBUG, "AdColony", message);
        }
    }
}
