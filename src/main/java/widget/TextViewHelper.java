package widget;

import android.graphics.Typeface;
import android.widget.TextView;

import app.games.SwitchRunnable;

import java.io.File;
import java.util.concurrent.Executor;

/** Loads a typeface off the UI thread and sets it on its TextView on the UI thread. */
public final class TextViewHelper {

    public final TextView textView;

    public TextViewHelper(final TextView textView) {
        this.textView = textView;
    }

    public void loadTypeface(final File fontFile, final Executor executor) {
        final androidx.core.graphics.SwitchCallback callback = new androidx.core.graphics.SwitchCallback(20, this);
        // The loaded typeface is handed to the callback on the UI thread (kind 10).
        executor.execute(() -> textView.post(new SwitchRunnable(10, callback, Typeface.createFromFile(fontFile))));
    }

    public void onTypefaceLoaded(final Typeface typeface) {
        textView.setTypeface(typeface);
    }
}
