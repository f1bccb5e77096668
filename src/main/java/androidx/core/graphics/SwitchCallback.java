package androidx.core.graphics;

import android.os.Parcel;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.bn;

import app.games.DefaultClient;
import app.games.GamesCallbackStub;
import app.games.RequestTaskPair;
import app.games.RecallApiClient;
import app.games.ServiceProxyBase;
import app.games.SwitchRunnable;

import extraction.ExtractionService;

import requests.CheckRequest;

import signals.AccessRequest;
import signals.SignalsManager;

import util.ResultConsumer;

import widget.TextViewHelper;

/**
 * One class for several small jobs, selected by kind; target is the object the job works on.
 * 10: copies the finished task of a RequestTaskPair's run into its completion source.
 * 11: as a RemoteCall, asks the recall service for access for the backend session of the
 * RecallApiClient target (transaction 1).
 * 17: holds the custom-tab launch Intent target, the very object, with no copy.
 * 18: an age-signals manager over the store's service.
 * 19: a pack-state listener that hands each state to the ExtractionService in target.
 * 20: the typeface callback of the TextViewHelper in target: sets the typeface on the UI thread.
 */
public final class SwitchCallback implements SignalsManager, OnCompleteListener, ResultConsumer, RemoteCall {

    public final int kind;
    public final Object target;

    public SwitchCallback(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Task checkSignals(final CheckRequest request) {
        return ((SignalsManager) target).checkSignals(request);
    }

    @Override
    public Task requestAccess(final AccessRequest request) {
        return ((SignalsManager) target).requestAccess(request);
    }

    @Override
    public void onComplete(final Task task) {
        if (task.isSuccessful()) {
            ((RequestTaskPair) target).completionSource.setResult(task.getResult());
        } else {
            ((RequestTaskPair) target).completionSource.setException(task.getException());
        }
    }

    @Override
    public void accept(final Object value) {
        if (kind == 19) {
            ((ExtractionService) target).onStateChange((bn) value);
        } else {
            ((TextViewHelper) target).textView.post(new SwitchRunnable(9, this, value));
        }
    }

    @Override
    public void accept(final Object client, final Object source) {
        final RecallApiClient api = (RecallApiClient) target;
        final ServiceProxyBase service = (ServiceProxyBase) ((DefaultClient) client).getService();
        final Parcel parcel = service.createRequestParcel();
        parcel.writeStrongBinder(new GamesCallbackStub(api, (TaskCompletionSource) source));
        parcel.writeString(api.backend.session());
        service.transactVoid(1, parcel);
    }
}
