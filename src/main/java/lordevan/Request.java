package lordevan;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One call of an IpcClient: its id, the service code sent as the message's what, its data, and
 * the source of the Task the caller holds.
 */
abstract class Request<T> {
    final int id;
    final int what;
    final Bundle data;
    final TaskCompletionSource<T> completionSource = new TaskCompletionSource<>();

    Request(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    /**
     * Completes the Task from the data of the service's reply.
     */
    abstract void complete(Bundle reply);

    final void fail(Exception exception) {
        this.completionSource.setException(exception);
    }

    @Override
    public String toString() {
        return "Request { what=" + this.what + " id=" + this.id + " }";
    }
}
