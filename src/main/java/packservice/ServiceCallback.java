package packservice;

import android.os.Bundle;

/** The answer of one asset pack service call: a reply bundle or an error code. */
public interface ServiceCallback {

    void onResult(Bundle reply);

    void onError(int errorCode);
}
