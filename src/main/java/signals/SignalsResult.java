/*
 * Marker type for the age signals; DefaultSignalsResult implements it.
 */
package signals;

public interface SignalsResult {
}
