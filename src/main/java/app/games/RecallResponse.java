package app.games;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The recall service's answer: the recall session it opened for the game's backend session.
 */
public final class RecallResponse implements Parcelable {
    public static final Creator<RecallResponse> CREATOR = new Creator<RecallResponse>() {
        @Override
        public RecallResponse createFromParcel(final Parcel in) {
            return new RecallResponse(in.readString());
        }

        @Override
        public RecallResponse[] newArray(final int size) {
            return new RecallResponse[size];
        }
    };

    public final String recallSessionId;

    public RecallResponse(final String recallSessionId) {
        this.recallSessionId = recallSessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(recallSessionId);
    }
}
