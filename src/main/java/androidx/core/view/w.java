package androidx.core.view;

/**
 * Read once before views are given a z value.
 */
public final class w {

    public static final o_2 a = new o_2();

    private w() {
    }
}
