/*
 * Receives an access status, or Integer.MIN_VALUE when UnityAgeSignals finds none.
 */
package com.daltelix.agesignals;

public interface AgeSignalsAccessCallback {

    void onSuccess(int accessStatus);
}
