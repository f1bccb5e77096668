package com.google.android.libraries.play.games.internal;

/**
 * Mouse actions, by code 0 to 10; UNRECOGNIZED stands for any other code.
 */
public enum MouseAction {
    MOUSE_ACTION_UNSPECIFIED,
    MOUSE_RIGHT_CLICK,
    MOUSE_TERTIARY_CLICK,
    MOUSE_FORWARD_CLICK,
    MOUSE_BACK_CLICK,
    MOUSE_SCROLL_UP,
    MOUSE_SCROLL_DOWN,
    MOUSE_MOVEMENT,
    MOUSE_LEFT_DRAG,
    MOUSE_RIGHT_DRAG,
    MOUSE_LEFT_CLICK,
    UNRECOGNIZED
}
