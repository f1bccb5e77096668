package com.evrivel.mobile.eossdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The overlay browsers by overlay id, and the page callbacks by callback id. The native SDK calls
 * the public entries from any thread; each runs its task on the UI thread and returns its result.
 */
public final class EOSOverlayWidgetManager {

    private final Map<EOSOverlayId, EOSOverlayBrowser> browsers = new ConcurrentHashMap<>();
    private final Map<Long, EOSOverlayId> callbacks = new ConcurrentHashMap<>();

    /** Runs task on the UI thread, at once when called there, and returns its result. */
    static Object RunOnUiThread(final Callable task) {
        final FutureTask future = new FutureTask(task);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            future.run();
        } else {
            new Handler(Looper.getMainLooper()).post(future);
        }
        try {
            return future.get();
        } catch (final InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }

    public void NewBrowser(final EOSOverlayId overlayId, final String url, final String browserName, final EOSOverlayWebviewDisplaySettings settings, final String[] cookies) {
        RunOnUiThread(new NewBrowserTask(this, overlayId, url, browserName, settings, cookies));
    }

    public boolean EvaluateJS(final EOSOverlayId overlayId, final long requestId, final String script) {
        return (Boolean) RunOnUiThread(new EvaluateJsTask(this, overlayId, requestId, script));
    }

    /** Keeps the overlay of a page callback. */
    public void RegisterCallback(final EOSOverlayId overlayId, final long callbackId) {
        callbacks.put(callbackId, overlayId);
    }

    public boolean InvokeJavascriptCallback(final long callbackId, final long instanceId, final String argument, final boolean expectsResult) {
        return (Boolean) RunOnUiThread(new InvokeCallbackTask(this, callbackId, instanceId, argument, expectsResult));
    }

    public boolean SetDisplaySettings(final EOSOverlayId overlayId, final EOSOverlayWebviewDisplaySettings settings) {
        return FindBrowser(overlayId).SetDisplaySettings(settings);
    }

    public void EndWebview(final EOSOverlayId overlayId) {
        RunOnUiThread(new BrowserStateTask(1, this, overlayId));
    }

    public EOSOverlayBrowser FindBrowser(final EOSOverlayId overlayId) {
        return browsers.get(overlayId);
    }

    public boolean RegisterBrowser(final EOSOverlayBrowser browser, final EOSOverlayId overlayId) {
        return browsers.putIfAbsent(overlayId, browser) == null;
    }

    public void UnregisterBrowser(final EOSOverlayBrowser browser) {
        browsers.remove(browser.OverlayId, browser);
    }

    public EOSOverlayId RetrieveOverlayIdForCallback(final long callbackId) {
        return callbacks.get(callbackId);
    }
}
