/*
 * Receives a failure as exception class name, message and integer error code.
 */
package com.daltelix.agesignals;

public interface AgeSignalsErrorCallback {

    void onError(String exceptionType, String message, int errorCode);
}
