package com.evrivel.mobile.eossdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * The close button in the top corner of an overlay browser. Pressing it ends the page; the browser
 * stays registered until the native SDK ends it.
 */
public final class EOSOverlayClosedButton extends Button {

    public EOSOverlayClosedButton(final Context context, final EOSOverlayBrowser owner) {
        super(context);
        final int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        setBackgroundResource(R.drawable.close_24px);
        setText("Close");
        setTextColor(Color.WHITE);
        setPadding(0, 0, 0, 0);
        setVisibility(GONE);
        setOnClickListener(view -> owner.EndWebview(true));
    }

    public void showCloseButton() {
        setVisibility(VISIBLE);
    }
}
