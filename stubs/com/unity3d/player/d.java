package com.unity3d.player;

import com.google.android.play.core.assetpacks.bn;

/**
 * Stand-in for the game engine's asset pack state listener, which only the engine's player
 * runtime has: the engine registers one with the extraction service to receive every pack state.
 */
public interface d {

    void onStateUpdate(bn state);
}
