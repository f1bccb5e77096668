package k;

import android.content.ComponentName;

/**
 * A connected custom-tabs client: the service and the browser's component.
 */
public final class CustomTabsClient {

    public final a.CustomTabsService service;
    public final ComponentName componentName;

    public CustomTabsClient(final a.CustomTabsService service, final ComponentName component) {
        this.service = service;
        this.componentName = component;
    }
}
