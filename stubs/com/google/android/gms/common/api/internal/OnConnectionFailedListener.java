package com.google.android.gms.common.api.internal;

/**
 * Stand-in for the client framework's connection-failure listener (play-services-base); the
 * stand-in GoogleApi fails the call's task instead and passes none.
 */
public interface OnConnectionFailedListener {
}
