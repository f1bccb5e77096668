/*
 * One shared instance holding two flags; both start false because boolean fields default to false.
 */
package app.games;

public final class ToggleState {
    public static final ToggleState INSTANCE = new ToggleState();
    public boolean enabled;
    public boolean pending;
}
