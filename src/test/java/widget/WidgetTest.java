/*
 * Robolectric tests of OverflowMenuController and TextViewHelper in an activity whose layout holds
 * the menu and anchor TextViews. Each popup test goes through open, which expects the show to be
 * posted rather than run at once and then drains the main looper. The typeface test checks that a
 * font loaded on another thread reaches the view only through the main looper.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private Activity activity;
    private TextView menu;
    private TextView anchor;

    @Before
    public void setUp() {
        // setup() takes the activity to resumed, so the layout set below is attached to a window
        // before each test.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        final LinearLayout layout = new LinearLayout(activity);
        menu = new TextView(activity);
        anchor = new TextView(activity);
        layout.addView(menu);
        layout.addView(anchor);
        activity.setContentView(layout);
    }

    /**
     * The first show must return true and a repeat must return false while the open is still
     * posted. Passing true for detach takes the menu out of its window before the looper runs that
     * open. After idling, postedOpenRunnable must be cleared either way.
     */
    private OverflowMenuController open(final OverflowPopup popup, final boolean detach) {
        final OverflowMenuController controller = new OverflowMenuController(menu);
        assertTrue(controller.showOverflowMenu(popup));
        assertFalse(controller.showOverflowMenu(popup));
        if (detach) {
            ((LinearLayout) menu.getParent()).removeView(menu);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.postedOpenRunnable);
        return controller;
    }

    @Test
    public void overflowPopupOpensAtItsAnchorOnceTheMenuIsAttached() {
        final OverflowPopup popup = new OverflowPopup(anchor, new TextView(activity));
        final OverflowMenuController controller = open(popup, false);
        assertTrue(popup.isShowing());
        assertSame(popup, controller.overflowPopup);
        // A show while the popup is already open is refused.
        assertFalse(controller.showOverflowMenu(popup));
    }

    @Test
    public void overflowPopupWithoutAnchorOrWindowIsNotShown() {
        final OverflowPopup noAnchor = new OverflowPopup(null, new TextView(activity));
        // With a null anchor, no popup may be kept even though the posted open ran.
        assertNull(open(noAnchor, false).overflowPopup);
        assertFalse(noAnchor.isShowing());
        final OverflowPopup popup = new OverflowPopup(anchor, new TextView(activity));
        // The menu view leaves its window before the posted open runs.
        assertNull(open(popup, true).overflowPopup);
        assertFalse(popup.isShowing());
    }

    @Test
    public void loadedTypefaceIsSetOnTheUiThread() throws Exception {
        final File font = new File(activity.getCacheDir(), "font.ttf");
        font.createNewFile();
        // A one-element array lets the lambda hand back the started thread for joining.
        final Thread[] loader = new Thread[1];
        new TextViewHelper(anchor).loadTypeface(font, command -> {
            loader[0] = new Thread(command);
            loader[0].start();
        });
        // The join waits for the worker thread, yet the view must keep its default family until
        // the main looper runs the posted update.
        loader[0].join();
        assertEquals("sans-serif", shadowOf(anchor.getTypeface()).getFontDescription().getFamilyName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("font.ttf", shadowOf(anchor.getTypeface()).getFontDescription().getFamilyName());
    }
}
