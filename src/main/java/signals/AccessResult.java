/*
 * Marker type for the answer to an access request; DefaultAccessResult implements it.
 */
package signals;

public interface AccessResult {
}
