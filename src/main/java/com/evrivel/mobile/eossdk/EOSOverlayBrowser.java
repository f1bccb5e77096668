package com.evrivel.mobile.eossdk;

/**
 * One web page shown over the game.
 */
public final class EOSOverlayBrowser {
}
