package a2;

import android.content.ComponentName;

/**
 * A custom-tabs session: the service, the session's callback and the browser's component.
 */
public final class CustomTabsSession {

    public final a.CustomTabsService service;
    public final k.CustomTabsCallback callback;
    public final ComponentName componentName;

    public CustomTabsSession(final a.CustomTabsService service, final k.CustomTabsCallback callback, final ComponentName component) {
        this.service = service;
        this.callback = callback;
        this.componentName = component;
    }
}
