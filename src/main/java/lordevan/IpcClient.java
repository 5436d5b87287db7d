package lordevan;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

/**
 * Client for interaction with the IPC.
 */
public final class IpcClient {
    /**
     * The lock named here is the IpcClient class object, which is what the static synchronized
     * getInstance holds while reading and writing this field.
     */
    @GuardedBy("MessengerIpcClient.class")
    private static IpcClient instance;
    /**
     * Single-thread scheduled executor from getInstance, so tasks submitted to it run one at a
     * time in submission order.
     */
    final ScheduledExecutorService executor;
    /**
     * Application context rather than the caller's, so the singleton does not keep an activity
     * alive.
     */
    final Context appContext;

    /**
     * Replaced by enqueue whenever the current queue refuses a request; only touched under this
     * object's lock.
     */
    @GuardedBy("this")
    private RequestQueue requestQueue = new RequestQueue(this);

    /**
     * Starts at 1 and grows by one per request; after Integer.MAX_VALUE it wraps to negative
     * values.
     */
    @GuardedBy("this")
    private int requestCounter = 1;

    private IpcClient(Context context, ScheduledExecutorService executor) {
        this.executor = executor;
        this.appContext = context.getApplicationContext();
    }

    /**
     * Synchronized so two callers never receive the same id.
     */
    private final synchronized int nextId() {
        return requestCounter++;
    }

    /**
     * Synchronized so the check-and-replace of requestQueue cannot interleave with another
     * enqueue.
     */
    private final synchronized <T> Task<T> enqueue(Request<T> request) {
        // The message string is only built when debug logging is enabled for this tag.
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Queueing " + request);
        }
        // A queue that no longer accepts requests is replaced by a fresh one.
        if (!this.requestQueue.add(request)) {
            // The refused request is retried once on the fresh queue; the result of that second
            // add is not checked.
            this.requestQueue = new RequestQueue(this);
            this.requestQueue.add(request);
        }
        return request.completionSource.getTask();
    }

    /**
     * Lazily creates one shared client per process; later calls ignore their context argument.
     */
    public static synchronized IpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new IpcClient(context, Executors.newSingleThreadScheduledExecutor());
        }
        return instance;
    }

    public final Task<Bundle> sendRequest(int serviceCode, Bundle bundle) {
        // Each request carries the caller's serviceCode and the next sequential id.
        return enqueue(new BundleRequest(nextId(), serviceCode, bundle));
    }

}
