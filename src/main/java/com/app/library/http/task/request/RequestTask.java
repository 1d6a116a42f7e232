/*
 * Runs one OkHttp call asynchronously and routes its outcome through a new RequestParser to a
 * RequestProxy wrapping the listener. submit posts onStart first, then enqueues the call. OkHttp's
 * callback thread hands the result to the parser only while the call is not cancelled and the
 * optional lifecycle is not destroyed. cancel only cancels the call, and the lifecycle state is
 * read when the result arrives.
 */
package com.app.library.http.task.request;

import androidx.lifecycle.Lifecycle;

import com.app.library.http.callback.Listener;
import com.app.library.http.life.LifeObserver;
import com.app.library.http.task.BaseTask;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * <p>请求任务</p>
 */
public class RequestTask<T> extends BaseTask {

    private final Call call;
    private final Type rawType;
    private final RequestProxy<T> proxy;
    private final LifeObserver lifeObserver;

    public RequestTask(Call call, Listener<T> listener, LifeObserver lifeObserver) {
        this.call = call;
        // The listener's captured type decides how RequestParser converts the body.
        this.rawType = listener.getRawType();
        this.proxy = new RequestProxy<>(listener);
        this.lifeObserver = lifeObserver;
    }

    public RequestTask<T> submit() {
        proxy.onStart();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                // When the call is cancelled or the lifecycle is destroyed, the listener has
                // already had onStart but gets neither a failure nor onFinish.
                if (call.isCanceled() || isDestroy()) return;
                RequestParser<T> parser = new RequestParser<>();
                parser.onFailure(proxy, call, ex);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (call.isCanceled() || isDestroy()) {
                    // The response is closed here because it is dropped without being parsed.
                    response.close();
                    return;
                }
                RequestParser<T> parser = new RequestParser<>();
                parser.onResponse(proxy, rawType, call, response);
            }
        });
        return this;
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    private boolean isDestroy() {
        // Without an observer, the task is never treated as destroyed.
        if (lifeObserver == null) {
            return false;
        }
        Lifecycle.State currentState = lifeObserver.getCurrentState();
        return currentState == Lifecycle.State.DESTROYED;
    }

}
