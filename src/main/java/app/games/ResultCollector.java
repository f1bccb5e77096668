/*
 * Holds one raw ArrayList that callers add to and read directly.
 */
package app.games;

import java.util.ArrayList;

public final class ResultCollector {
    public final ArrayList items = new ArrayList();
}
