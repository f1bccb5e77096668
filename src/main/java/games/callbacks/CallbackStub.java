package games.callbacks;

import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

/**
 * The games service's answer to one call, completing that call's task. The kind names the call:
 * 4 increment/setSteps (5003: status, true when now unlocked), 5 reveal/unlock (12012: status),
 * 6 achievements load (5002: the achievements), 1 player stats (8001: the stats), 7 snapshot
 * write (12011: the snapshot's metadata), 8 snapshot delete (12012: status, the snapshot's id),
 * 13 leaderboards metadata (12005: the leaderboards), 11 sign-in with scopes (25007: status and the
 * granted scopes; a status with a resolution fails resolvably).
 */
public final class CallbackStub extends GamesCallbacksStub {
    public final TaskCompletionSource source;
    public final int kind;

    public CallbackStub(final TaskCompletionSource source, final int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public boolean handleSimpleRequest(final int code, final Parcel data) {
        return false;
    }

    @Override
    public boolean handleParcelRequest(final int code, final Parcel data) {
        return false;
    }

    private void fail(final Status status) {
        source.setException(status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status));
    }

    @Override
    public void onCountChanged(final int statusCode) {
        if (kind == 4) {
            if (statusCode == 0 || statusCode == GamesStatusUtils.STATUS_ACHIEVEMENT_UNLOCKED) {
                source.setResult(statusCode != 0);
            } else {
                fail(new Status(statusCode));
            }
        }
    }

    private void complete(final DataHolder holder, final Object result) {
        complete(source, holder, result);
    }

    /** A holder with a failure status fails the task; else it completes with the result. */
    public static void complete(final TaskCompletionSource source, final DataHolder holder, final Object result) {
        if (holder.statusCode == 0) {
            source.setResult(result);
        } else {
            source.setException(new ApiException(new Status(holder.statusCode)));
        }
    }

    @Override
    public void onDataFetched(final DataHolder dataHolder) {
        if (kind == 1) {
            complete(dataHolder, dataHolder);
        }
    }

    @Override
    public void onDataUpdated(final DataHolder dataHolder) {
        if (kind == 7) {
            complete(dataHolder, dataHolder.statusCode == 0 ? new SnapshotMetadata(dataHolder) : null);
        }
    }

    @Override
    public void onDataLoaded(final DataHolder dataHolder) {
        if (kind == 13) {
            complete(dataHolder, dataHolder);
        }
    }

    @Override
    public void onResultCode(final int statusCode, final String id) {
        if (kind == 5 || kind == 8) {
            if (statusCode == 0) {
                source.setResult(kind == 8 ? id : null);
            } else {
                fail(new Status(statusCode, id));
            }
        }
    }

    @Override
    public void onDataReceived(final DataHolder dataHolder) {
        if (kind == 6) {
            complete(dataHolder, dataHolder);
        }
    }

    @Override
    public void onStatusList(final Status status, final String text, final ArrayList list) {
        if (kind == 11) {
            if (status.isSuccess()) {
                source.setResult(list);
            } else {
                fail(status);
            }
        }
    }
}
