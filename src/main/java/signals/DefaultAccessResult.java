package signals;

/**
 * accessStatus: 1 shared, 2 not shared, 3 verification required; null when absent.
 */
public final class DefaultAccessResult implements AccessResult {

    public final Integer accessStatus;

    public DefaultAccessResult(final Integer accessStatus) {
        this.accessStatus = accessStatus;
    }
}
