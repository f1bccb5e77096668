/*
 * Three named resolution policies. Declaration order sets their ordinals to 0, 1 and 2.
 */
package app.games;

public enum ResolutionPolicy {
    AUTOMATIC,
    AUTOMATIC_PENDING_EXPLICIT,
    EXPLICIT
}
