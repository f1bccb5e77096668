/*
 * A read-only list view that turns the int codes of a repeated field into MouseAction values. It
 * copies nothing: each get decodes one code from the underlying IntArrayList.
 */
package com.google.android.libraries.play.games.internal;

import java.util.AbstractList;

public final class MouseActionList extends AbstractList {
    /**
     * Must be an IntArrayList, since get and size cast to it; any other IntList type throws
     * ClassCastException.
     */
    public final IntList codes;

    public MouseActionList(IntList codes) {
        this.codes = codes;
    }

    @Override
    public final Object get(int i) {
        MouseAction mouseAction;
        // Index checks come from IntArrayList.getInt, which throws IndexOutOfBoundsException
        // outside 0 to size - 1.
        switch (((IntArrayList) this.codes).getInt(i)) {
            // For each code n from 0 to 10 the result is the constant whose ordinal is n, e.g. 7
            // gives MOUSE_MOVEMENT.
            case 0:
                mouseAction = MouseAction.MOUSE_ACTION_UNSPECIFIED;
                break;
            case 1:
                mouseAction = MouseAction.MOUSE_RIGHT_CLICK;
                break;
            case 2:
                mouseAction = MouseAction.MOUSE_TERTIARY_CLICK;
                break;
            case 3:
                mouseAction = MouseAction.MOUSE_FORWARD_CLICK;
                break;
            case 4:
                mouseAction = MouseAction.MOUSE_BACK_CLICK;
                break;
            case 5:
                mouseAction = MouseAction.MOUSE_SCROLL_UP;
                break;
            case 6:
                mouseAction = MouseAction.MOUSE_SCROLL_DOWN;
                break;
            case 7:
                mouseAction = MouseAction.MOUSE_MOVEMENT;
                break;
            case 8:
                mouseAction = MouseAction.MOUSE_LEFT_DRAG;
                break;
            case 9:
                mouseAction = MouseAction.MOUSE_RIGHT_DRAG;
                break;
            case 10:
                mouseAction = MouseAction.MOUSE_LEFT_CLICK;
                break;
            // Any other code, such as 11 or -1, becomes null here and UNRECOGNIZED below, so get
            // never returns null.
            default:
                mouseAction = null;
                break;
        }
        return mouseAction == null ? MouseAction.UNRECOGNIZED : mouseAction;
    }

    @Override
    public final int size() {
        // The logical size, not the length of the backing array.
        return ((IntArrayList) this.codes).size;
    }
}
