package unnamed;

import android.content.Context;

// The request clients' base: BaseRequest's host/url helpers, request builder and queue.
public abstract class BaseNetClient extends BaseRequest {
    public BaseNetClient(Context context) { super(context); }
}
