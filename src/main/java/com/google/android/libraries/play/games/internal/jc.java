/*
 * Builder whose l calls copyOnWrite first, then casts the instance to kc and calls setValue(5).
 */
package com.google.android.libraries.play.games.internal;

public final class jc extends MessageBuilder implements MessageOrBuilder {
    public jc(Message defaultInstance) {
        super(defaultInstance);
    }

    public final void l() {
        copyOnWrite();
        ((kc) this.instance).setValue(5);
    }
}
