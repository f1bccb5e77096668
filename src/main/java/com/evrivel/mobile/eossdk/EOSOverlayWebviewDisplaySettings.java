/*
 * Holds a fixed set of display flags for one overlay browser: visibility, stacking order, close
 * button and darkened background.
 */
package com.evrivel.mobile.eossdk;

/**
 * How an overlay browser is shown; the native SDK builds it.
 */
public final class EOSOverlayWebviewDisplaySettings {

    public final boolean bIsVisible;
    public final float ZIndex;
    /**
     * EOSOverlayBrowser's constructor reads this flag and the next, and creates the close button
     * and background views only when they are true.
     */
    public final boolean bHasCloseButton;
    public final boolean bHasDarkenedBackground;

    public EOSOverlayWebviewDisplaySettings(final boolean bIsVisible, final float zIndex, final boolean bHasCloseButton, final boolean bHasDarkenedBackground) {
        this.bIsVisible = bIsVisible;
        ZIndex = zIndex;
        this.bHasCloseButton = bHasCloseButton;
        this.bHasDarkenedBackground = bHasDarkenedBackground;
    }
}
