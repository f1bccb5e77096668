/*
 * Receives one age-signals result flattened to primitives plus a string install id.
 */
package com.daltelix.agesignals;

public interface AgeSignalsCallback {

    void onSuccess(int ageLower, int ageUpper, int status, int changeStatus, String installId, long changeDateMillis);
}
