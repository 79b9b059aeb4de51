// Stand-in for Vungle's ad settings; with no ads to play they change nothing.
package com.vungle.publisher;

public final class AdConfig {
    public void setOrientation(Orientation orientation) {
    }

    public void setSoundEnabled(boolean soundEnabled) {
    }

    public void setImmersiveMode(boolean immersiveMode) {
    }
}
