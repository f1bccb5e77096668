/*
 * Immutable carrier of a user's age signals, made directly or by DefaultResultBuilder.build.
 * FakeSignalsManager starts from one whose six fields are all null.
 */
package signals;

import java.util.Date;

/**
 * Age signals of the user; each field is null when absent.
 */
public final class DefaultSignalsResult implements SignalsResult {

    public final Integer status;
    public final Integer ageLower;
    public final Integer ageUpper;
    public final String installId;
    public final Integer changeStatus;
    public final Date changeDate;

    /**
     * Arguments are stored as given with no checks, so any of them may be null and later readers
     * must allow for that.
     */
    public DefaultSignalsResult(final Integer status, final Integer ageLower, final Integer ageUpper,
            final String installId, final Integer changeStatus, final Date changeDate) {
        this.status = status;
        this.ageLower = ageLower;
        this.ageUpper = ageUpper;
        this.installId = installId;
        this.changeStatus = changeStatus;
        this.changeDate = changeDate;
    }
}
