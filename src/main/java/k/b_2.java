package k;

import android.content.ComponentName;

/**
 * A connected custom-tabs client: the service and the browser's component.
 */
public final class b_2 {

    public final a.CustomTabsService a;
    public final ComponentName b;

    public b_2(final a.CustomTabsService service, final ComponentName component) {
        this.a = service;
        this.b = component;
    }
}
