package com.google.android.libraries.play.games.internal;

/**
 * Info record of a message: its default instance, field info and field objects.
 */
public final class MessageInfo {
    public final Message defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(final Message defaultInstance, final String info, final Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
