/*
 * Base for builders whose build produces a DefaultSignalsResult.
 */
package signals;

public abstract class ResultBuilder {

    public abstract DefaultSignalsResult build();
}
