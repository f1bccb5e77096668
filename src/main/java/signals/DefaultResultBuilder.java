/*
 * Mutable builder: callers set the public fields one at a time, then build copies all six into a
 * new immutable DefaultSignalsResult.
 */
package signals;

import java.util.Date;

public final class DefaultResultBuilder extends ResultBuilder {

    public Integer status;
    public Integer ageLower;
    public Integer ageUpper;
    public String installId;
    public Integer changeStatus;
    public Date changeDate;

    @Override
    public DefaultSignalsResult build() {
        return new DefaultSignalsResult(status, ageLower, ageUpper, installId, changeStatus, changeDate);
    }
}
