/*
 * Parcelable value holding a sign-in type number and the resolution result of a previous step.
 * Equality and hashing cover both fields, the int compared directly and the result through
 * null-tolerant Objects.equal, and writeToParcel stores them as fields 1 and 2.
 */
package app.games;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import parcelable.ParcelableBase;
import parcelwriter.ParcelWriter;

public final class SignInResult extends ParcelableBase {
    public static final Parcelable.Creator<SignInResult> CREATOR = new androidx.activity.result.SwitchCreator(22);
    public final int signInType;
    public final IntentResult previousStepResolutionResult;

    public SignInResult(int signInType, IntentResult previousStepResolutionResult) {
        this.signInType = signInType;
        this.previousStepResolutionResult = previousStepResolutionResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignInResult)) {
            return false;
        }
        SignInResult signInResult = (SignInResult) obj;
        return this.signInType == signInResult.signInType && com.google.android.gms.common.internal.Objects.equal(this.previousStepResolutionResult, signInResult.previousStepResolutionResult);
    }

    @Override
    public final int hashCode() {
        // The int is boxed so it can sit in the Object array beside the result for
        // Arrays.hashCode.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.signInType), this.previousStepResolutionResult});
    }

    @Override
    public final String toString() {
        androidx.emoji2.text.SwitchCall helper = new androidx.emoji2.text.SwitchCall(this);
        helper.add(this.signInType, "signInType");
        helper.add(this.previousStepResolutionResult, "previousStepResolutionResult");
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        // Field 1 is written by hand, a header from writeHeader followed by the raw int, while
        // field 2 goes through writeParcelable and passes on the caller's flags.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.signInType);
        ParcelWriter.writeParcelable(parcel, 2, this.previousStepResolutionResult, flags);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
