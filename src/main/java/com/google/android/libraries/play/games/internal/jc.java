package com.google.android.libraries.play.games.internal;

public final class jc extends y7 implements x8 {
    public jc(Message proto) {
        super(proto);
    }

    public final void l() {
        d();
        ((kc) this.b).x(5);
    }
}
