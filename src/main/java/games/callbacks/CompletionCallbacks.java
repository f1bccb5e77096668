package games.callbacks;

import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.TaskCompletionSource;

import match.MatchRecord;

/**
 * The games service's answer to opening a snapshot (15001): its metadata and contents (12004); a
 * metadata holder with a failure status fails the task.
 */
public final class CompletionCallbacks extends GamesCallbacksStub {
    public final TaskCompletionSource completionSource;

    public CompletionCallbacks(final TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public void onDataWithMatch(final DataHolder metadata, final MatchRecord contents) {
        CallbackStub.complete(completionSource, metadata, metadata.statusCode == 0 ? new Snapshot(new SnapshotMetadata(metadata), new SnapshotContents(contents)) : null);
    }

    @Override
    public boolean handleSimpleRequest(final int code, final Parcel data) {
        return false;
    }

    @Override
    public boolean handleParcelRequest(final int code, final Parcel data) {
        return false;
    }
}
