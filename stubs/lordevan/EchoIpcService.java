// Stand-in for the Google Play services IPC service (the Messenger service bound with the action
// com.google.android.c2dm.intent.REGISTER in package com.google.android.gms), which can't be had
// here. It is on the test class path only.
package lordevan;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Answers each request with a copy of its data plus its code under "what", sent to its replyTo
 * with the request's id as arg1.
 */
public final class EchoIpcService extends Service {
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), request -> {
        Bundle data = new Bundle(request.getData());
        data.putInt("what", request.what);
        Message reply = Message.obtain();
        reply.what = request.what;
        reply.arg1 = request.arg1;
        reply.setData(data);
        try {
            request.replyTo.send(reply);
        } catch (RemoteException e) {
            // The client is gone; there is no one left to answer.
        }
        return true;
    }));

    @Override
    public IBinder onBind(Intent intent) {
        return this.messenger.getBinder();
    }
}
