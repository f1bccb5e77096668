/*
 * A parcelable pair of a settings Bundle and a binder. It is built either from a ClientSettings,
 * taking its toBundle result and binder, or from the two values directly. writeToParcel writes the
 * bundle as field 1 and the binder as field 2 inside one object header.
 */
package app.games;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import games.callbacks.ResultParcelable;
import parcelio.ParcelWriter;

public final class ResultBundle extends ResultParcelable {
    public static final Parcelable.Creator<ResultBundle> CREATOR = new androidx.activity.result.SwitchCreator(20);
    public final Bundle data;
    public final IBinder binder;

    public ResultBundle(ClientSettings clientSettings) {
        // toBundle runs once, at construction. Later changes to clientSettings do not reach this
        // object through this call.
        this.data = clientSettings.toBundle();
        this.binder = clientSettings.binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position must be passed to finishObjectHeader after both fields are written.
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeBundle(parcel, 1, this.data);
        ParcelWriter.writeBinder(parcel, 2, this.binder);
        ParcelWriter.finishObjectHeader(header, parcel);
    }

    public ResultBundle(Bundle data, IBinder binder) {
        this.data = data;
        this.binder = binder;
    }
}
