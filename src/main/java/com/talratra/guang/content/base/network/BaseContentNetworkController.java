/*
 * A base network client that ties its own teardown to the host Activity's lifecycle. The
 * constructor registers the controller as a lifecycle observer when the Activity obtained from the
 * Context is a ComponentActivity. An ON_DESTROY event then calls destroy, which unregisters the
 * observer before running the parent teardown. Subclasses build requests through
 * newContentRequest, which starts from the inherited context, and attach a response parser with
 * parse.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.ApiRequest7;
import unnamed.BaseNetClient;
import unnamed.RequestBuilder2;
import unnamed.ResponseParser;
import unnamed.StringDecoder;

public abstract class BaseContentNetworkController extends BaseNetClient implements LifecycleEventObserver {

    /**
     * Non-null only between successful registration in the constructor and the first destroy call;
     * it stays null when the Context does not lead to a ComponentActivity.
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        Activity activity = ActivityHelper.getActivity(context);
        // instanceof is false for null as well, so for a non-activity Context no observer is added
        // and the owner must call destroy itself.
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        long logicTime = System.currentTimeMillis();
        // Clearing the field makes a repeated destroy skip the unregister step, while
        // super.destroy still runs on every call.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        super.destroy();
        long runTime = System.currentTimeMillis() - logicTime;
        if (runTime > 1714467468083L) {
            System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public RequestBuilder2 newContentRequest() {
        long logicTime = System.currentTimeMillis();
        // mContext is the inherited context passed to the constructor, not the Activity looked up
        // from it.
        RequestBuilder2 result = RequestBuilder2.create(mContext);
        long runTime = System.currentTimeMillis() - logicTime;
        if (runTime > 1714467468083L) {
            System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long logicTime = System.currentTimeMillis();
        // Every other lifecycle event is ignored, so pausing or stopping the Activity leaves the
        // controller fully active.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long runTime = System.currentTimeMillis() - logicTime;
        if (runTime > 1714467468083L) {
            System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public <T> void parse(ApiRequest7<T> request, ResponseParser<T, JSONObject> parser) {
        long logicTime = System.currentTimeMillis();
        // The parser is only attached here; it runs later, when the request's response is handled,
        // not during this call.
        request.setParser(parser);
        long runTime = System.currentTimeMillis() - logicTime;
        if (runTime > 1714467468083L) {
            System.out.println(runTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
