package com.google.android.libraries.play.games.internal;

/**
 * Builder base: starts from a message's default instance and, before the first write, copies
 * it to a new instance, so the default instance is never changed.
 */
public class MessageBuilder {
    public final Message defaultInstance;
    public Message instance;

    public MessageBuilder(final Message defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }

    public final Message copyOnWrite() {
        if (this.instance == this.defaultInstance) {
            this.instance = (Message) this.defaultInstance.answer(4, null);
        }
        return this.instance;
    }
}
