package lordevan;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.concurrent.GuardedBy;

/**
 * Sends the requests of an IpcClient over one binding to the Play services Messenger service and
 * completes each from the reply that carries its id. Once nothing is pending it unbinds and takes
 * no more requests, so the client starts a fresh queue.
 */
final class RequestQueue implements ServiceConnection {
    /**
     * Seconds a request may wait for its reply, counted from add, before its Task fails.
     */
    static final long TIMEOUT_SECONDS = 5L;

    private final IpcClient client;
    /**
     * Replies arrive on the main thread; arg1 names the request they answer.
     */
    private final Messenger replyTo = new Messenger(new Handler(Looper.getMainLooper(), this::onReply));

    /**
     * Requests not yet answered, in the order they were added.
     */
    @GuardedBy("this")
    private final Map<Integer, Request<?>> pending = new LinkedHashMap<>();
    @GuardedBy("this")
    private Messenger service;
    @GuardedBy("this")
    private boolean bound;
    @GuardedBy("this")
    private boolean closed;

    RequestQueue(IpcClient client) {
        this.client = client;
    }

    /**
     * Returns false once the queue has closed; otherwise the request is sent (binding first if
     * needed) and will be completed or failed.
     */
    synchronized boolean add(Request<?> request) {
        if (this.closed) {
            return false;
        }
        this.pending.put(request.id, request);
        this.client.executor.schedule(() -> timeOut(request), TIMEOUT_SECONDS, TimeUnit.SECONDS);
        if (this.service != null) {
            send(Collections.singletonList(request));
        } else if (!this.bound) {
            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms");
            this.bound = this.client.appContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
            if (!this.bound) {
                failAll(new IllegalStateException("Unable to bind to service"));
            }
        }
        return true;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        this.service = new Messenger(binder);
        send(new ArrayList<>(this.pending.values()));
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        failAll(new IllegalStateException("Service disconnected"));
    }

    /**
     * Each message carries the request's service code as what, its id as arg1 and its data.
     */
    private void send(Collection<Request<?>> requests) {
        try {
            for (Request<?> request : requests) {
                Message message = Message.obtain();
                message.what = request.what;
                message.arg1 = request.id;
                message.setData(request.data);
                message.replyTo = this.replyTo;
                this.service.send(message);
            }
        } catch (RemoteException e) {
            failAll(e);
        }
    }

    private synchronized boolean onReply(Message message) {
        Request<?> request = this.pending.remove(message.arg1);
        // A reply whose request already timed out or failed is dropped.
        if (request != null) {
            request.complete(message.getData());
            closeIfIdle();
        }
        return true;
    }

    private synchronized void timeOut(Request<?> request) {
        if (this.pending.remove(request.id) != null) {
            request.fail(new TimeoutException("No reply to " + request));
            closeIfIdle();
        }
    }

    private void failAll(Exception exception) {
        for (Request<?> request : this.pending.values()) {
            request.fail(exception);
        }
        this.pending.clear();
        closeIfIdle();
    }

    private void closeIfIdle() {
        if (this.pending.isEmpty()) {
            this.closed = true;
            if (this.bound) {
                this.bound = false;
                this.client.appContext.unbindService(this);
            }
        }
    }
}
