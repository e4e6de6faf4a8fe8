// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk 5.15), not served here: runs its tasks on the main thread at a fixed period while it has any.
package com.my.target;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class Ticker {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<Runnable> tasks = new LinkedHashSet<>();
    private final int periodMs;
    private final Runnable tick = this::tick;

    private Ticker(int periodMs) {
        this.periodMs = periodMs;
    }

    public static Ticker create(int periodMs) {
        return new Ticker(periodMs);
    }

    public void add(Runnable task) {
        if (tasks.add(task) && tasks.size() == 1) {
            main.postDelayed(tick, periodMs);
        }
    }

    public void remove(Runnable task) {
        if (tasks.remove(task) && tasks.isEmpty()) {
            main.removeCallbacks(tick);
        }
    }

    private void tick() {
        for (Runnable task : tasks.toArray(new Runnable[0])) {
            task.run();
        }
        if (!tasks.isEmpty()) {
            main.postDelayed(tick, periodMs);
        }
    }
}
