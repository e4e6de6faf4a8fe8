// Stand-in for ExoPlayer (com.google.android.exoplayer:exoplayer 2.15), not served here: a track selector and its parameters: overridden and disabled renderers.
package com.google.android.exoplayer2.trackselection;

import java.util.HashSet;
import java.util.Set;

/**
 * Parameters hold only sets of disabled and overridden renderer indices; the library's also hold
 * track constraints and per-track-group overrides.
 */
public class DefaultTrackSelector {
    private Parameters parameters = new Parameters(new HashSet<>(), new HashSet<>());

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(ParametersBuilder builder) {
        parameters = builder.build();
    }

    public static final class Parameters {
        public final Set<Integer> disabledRenderers;
        public final Set<Integer> overriddenRenderers;

        public Parameters(Set<Integer> disabledRenderers, Set<Integer> overriddenRenderers) {
            this.disabledRenderers = disabledRenderers;
            this.overriddenRenderers = overriddenRenderers;
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }
    }

    public static final class ParametersBuilder {
        private final Set<Integer> disabledRenderers;
        private final Set<Integer> overriddenRenderers;

        ParametersBuilder(Parameters from) {
            disabledRenderers = new HashSet<>(from.disabledRenderers);
            overriddenRenderers = new HashSet<>(from.overriddenRenderers);
        }

        public ParametersBuilder clearSelectionOverrides(int rendererIndex) {
            overriddenRenderers.remove(rendererIndex);
            return this;
        }

        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            if (disabled) {
                disabledRenderers.add(rendererIndex);
            } else {
                disabledRenderers.remove(rendererIndex);
            }
            return this;
        }

        Parameters build() {
            return new Parameters(disabledRenderers, overriddenRenderers);
        }
    }
}
