/*
 * Stages of one login attempt, moved between by EOSSDK's launch, resume and redirect handling.
 */
package com.evrivel.mobile.eossdk;

enum LoginState {
    NONE,
    IN_PROGRESS,
    COMPLETED,
    CANCELED
}
