package androidx.core.view;

/**
 * Read once before views are given a z value.
 */
public final class ViewInit {

    public static final ViewInitMarker MARKER = new ViewInitMarker();

    private ViewInit() {
    }
}
