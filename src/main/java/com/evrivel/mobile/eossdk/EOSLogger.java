package com.evrivel.mobile.eossdk;

import android.util.Log;

/**
 * One log channel, written to the Android log under its tag.
 */
public final class EOSLogger {

    public final String tag;

    public EOSLogger(final String tag) {
        this.tag = tag;
    }

    public void VeryVerbose(final String message) {
        Log.v(tag, message);
    }

    public void Log(final String message) {
        Log.i(tag, message);
    }

    public void Warning(final String message) {
        Log.w(tag, message);
    }

    public void Error(final String message) {
        Log.e(tag, message);
    }
}
