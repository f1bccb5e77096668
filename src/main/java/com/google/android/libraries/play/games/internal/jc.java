package com.google.android.libraries.play.games.internal;

public final class jc extends MessageBuilder implements MessageOrBuilder {
    public jc(Message proto) {
        super(proto);
    }

    public final void l() {
        copyOnWrite();
        ((kc) this.instance).setValue(5);
    }
}
