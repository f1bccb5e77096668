package androidx.core.view;

/**
 * The type of ViewInit.MARKER; no members are used.
 */
public final class ViewInitMarker {
}
