package androidx.core.view;

/**
 * The type of w.a; no members are used.
 */
public final class o_2 {
}
