package widget;

import android.view.View;

import app.games.SwitchRunnable;

/**
 * Opens the overflow popup of a menu view: the open is posted to the menu view, so it runs once
 * the view is attached, and the popup that shows is kept in overflowPopup.
 */
public final class OverflowMenuController {

    public final View menuView;
    public OverflowPopup overflowPopup;
    public Runnable postedOpenRunnable;

    public OverflowMenuController(final View menuView) {
        this.menuView = menuView;
    }

    /** False when the popup is already showing or an open is already posted. */
    public boolean showOverflowMenu(final OverflowPopup popup) {
        if ((overflowPopup != null && overflowPopup.isShowing()) || postedOpenRunnable != null) {
            return false;
        }
        postedOpenRunnable = new SwitchRunnable(this, popup);
        menuView.post(postedOpenRunnable);
        return true;
    }
}
