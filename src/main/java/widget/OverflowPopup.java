package widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** The overflow menu's popup, shown below its anchor view. */
public final class OverflowPopup {

    public final View anchorView;
    private final PopupWindow window;

    public OverflowPopup(final View anchorView, final View content) {
        this.anchorView = anchorView;
        this.window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** Offsets apply only with useOffsets; focusable lets the popup take key events. */
    public void showPopup(final int xOffset, final int yOffset, final boolean useOffsets, final boolean focusable) {
        window.setFocusable(focusable);
        window.showAsDropDown(anchorView, useOffsets ? xOffset : 0, useOffsets ? yOffset : 0);
    }
}
