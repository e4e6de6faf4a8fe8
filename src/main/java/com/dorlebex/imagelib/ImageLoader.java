package com.dorlebex.imagelib;

import android.graphics.Color;

/**
 * The image loader's kinds: where an image came from, shown by the corner's border colour, and how
 * urgently a load runs.
 */
public class ImageLoader {

    public enum CacheMode {
        MEMORY(Color.GREEN),
        DISK(Color.BLUE),
        NETWORK(Color.RED);

        public final int borderColor;

        CacheMode(int borderColor) {
            this.borderColor = borderColor;
        }
    }

    public enum Priority {
        LOW,
        NORMAL,
        HIGH
    }
}
