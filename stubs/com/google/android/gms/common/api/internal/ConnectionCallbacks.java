package com.google.android.gms.common.api.internal;

/**
 * Stand-in for the client framework's connection callbacks (play-services-base); the stand-in
 * GoogleApi connects synchronously and passes none.
 */
public interface ConnectionCallbacks {
}
