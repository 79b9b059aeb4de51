// Stand-in for Vungle's ad settings.
package com.vungle.publisher;

public final class AdConfig {
    private Orientation orientation;
    private boolean soundEnabled;
    private boolean immersiveMode;

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }
}
