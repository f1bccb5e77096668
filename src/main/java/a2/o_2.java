package a2;

import android.content.ComponentName;

/**
 * A custom-tabs session: a the service, b the session's callback, c the browser's component.
 */
public final class o_2 {

    public final Object a;
    public final Object b;
    public final Object c;

    public o_2(final a.CustomTabsService service, final k.CustomTabsCallback callback, final ComponentName component) {
        this.a = service;
        this.b = callback;
        this.c = component;
    }
}
