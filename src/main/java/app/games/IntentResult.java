/*
 * A parcelable holder for one Intent. Equality and hash depend only on that Intent, and a null
 * Intent hashes to 0. writeToParcel writes the Intent as field 1 inside an object header. CREATOR
 * is a SwitchCreator built with 24.
 */
package app.games;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.BaseParcelable;
import parcelio.ParcelWriter;

public final class IntentResult extends BaseParcelable {
    public static final Parcelable.Creator<IntentResult> CREATOR = new androidx.activity.result.SwitchCreator(24);
    public final Intent resultData;

    public IntentResult(Intent intent) {
        this.resultData = intent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntentResult)) {
            return false;
        }
        IntentResult intentResult = (IntentResult) obj;
        // Objects.equal treats two null intents as equal, which matches hashCode returning 0 for
        // both.
        return com.google.android.gms.common.internal.Objects.equal(this.resultData, intentResult.resultData);
    }

    @Override
    public final int hashCode() {
        Intent intent = this.resultData;
        if (intent != null) {
            return intent.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        androidx.emoji2.text.SwitchCall helper = new androidx.emoji2.text.SwitchCall(this);
        helper.add(this.resultData, "resultData");
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position returned here must be passed to finishObjectHeader after the last
        // field is written, so that the object's length can be recorded.
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.resultData, flags);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
