// Stand-in for an outside plug-in request helper whose service is unknown: it only logs.
package utils.gamebox.req;

import android.content.Context;
import android.util.Log;

public final class ProtocolBase {
    private static final String TAG = "ProtocolBase";

    private ProtocolBase() {
    }

    public static void postRequest(Context context) {
        Log.d(TAG, "postRequest|" + context);
    }
}
