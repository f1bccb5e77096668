package com.google.android.libraries.play.games.internal;

import java.util.AbstractList;

public final class j8 extends AbstractList {
    public final h8 a;

    public j8(h8 source) {
        this.a = source;
    }

    @Override
    public final Object get(int i) {
        dd mouseAction;
        switch (((e8) this.a).i(i)) {
            case 0:
                mouseAction = dd.MOUSE_ACTION_UNSPECIFIED;
                break;
            case 1:
                mouseAction = dd.MOUSE_RIGHT_CLICK;
                break;
            case 2:
                mouseAction = dd.MOUSE_TERTIARY_CLICK;
                break;
            case 3:
                mouseAction = dd.MOUSE_FORWARD_CLICK;
                break;
            case 4:
                mouseAction = dd.MOUSE_BACK_CLICK;
                break;
            case 5:
                mouseAction = dd.MOUSE_SCROLL_UP;
                break;
            case 6:
                mouseAction = dd.MOUSE_SCROLL_DOWN;
                break;
            case 7:
                mouseAction = dd.MOUSE_MOVEMENT;
                break;
            case 8:
                mouseAction = dd.MOUSE_LEFT_DRAG;
                break;
            case 9:
                mouseAction = dd.MOUSE_RIGHT_DRAG;
                break;
            case 10:
                mouseAction = dd.MOUSE_LEFT_CLICK;
                break;
            default:
                mouseAction = null;
                break;
        }
        return mouseAction == null ? dd.UNRECOGNIZED : mouseAction;
    }

    @Override
    public final int size() {
        return ((e8) this.a).c;
    }
}
