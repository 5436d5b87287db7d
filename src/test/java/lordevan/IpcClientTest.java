/*
 * Drives IpcClient through sendRequest against a bound Messenger. It checks that each returned
 * Task completes with its own reply, that it fails on a timeout or a disconnect, and that a
 * request made after the client unbinds binds afresh. serve makes the shadow application route a
 * bind of the Play services intent to a chosen binder. EchoIpcService answers every message,
 * silentService answers none, and a hand-made handler holds messages for the test to answer.
 * Binding, the service handlers and the replies all run on the main looper, so each test calls
 * idle before reading a result; only the timeout runs in real time.
 */
package lordevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class IpcClientTest {
    private final Application application = RuntimeEnvironment.getApplication();

    /** IpcClient is a process-wide singleton: each test starts with none. */
    @After
    public void dropClient() throws Exception {
        // The singleton sits in a private static field, so it is reached by reflection; shutting
        // its executor down stops timeout work left over from the last test.
        Field instance = IpcClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        IpcClient client = (IpcClient) instance.get(null);
        if (client != null) {
            client.executor.shutdownNow();
        }
        instance.set(null, null);
    }

    @Test
    public void twoRequestsEachGetTheirOwnAnswer() {
        serve(Robolectric.setupService(EchoIpcService.class).onBind(bindIntent()));
        Task<Bundle> first = IpcClient.getInstance(application).sendRequest(3, word("chó"));
        Task<Bundle> second = IpcClient.getInstance(application).sendRequest(8, word("mèo"));
        // One idle runs the bind callback, the echo handler and both replies.
        idle();
        assertEquals("chó", first.getResult().getString("word"));
        assertEquals(3, first.getResult().getInt("what"));
        assertEquals("mèo", second.getResult().getString("word"));
        assertEquals(8, second.getResult().getInt("what"));
    }

    @Test
    public void repliesInReverseOrderReachTheirOwnRequests() throws Exception {
        List<Message> held = new ArrayList<>();
        // Message.obtain(m) keeps a copy because the looper recycles the message once the handler
        // returns.
        serve(new Messenger(new Handler(Looper.getMainLooper(), m -> held.add(Message.obtain(m)))).getBinder());
        Task<Bundle> first = IpcClient.getInstance(application).sendRequest(1, word("chó"));
        Task<Bundle> second = IpcClient.getInstance(application).sendRequest(2, word("mèo"));
        idle();
        // Replying from the last held message backwards sends the second request's answer first.
        for (int i = held.size() - 1; i >= 0; i--) {
            // The reply carries only the held request's what, arg1 and data.
            Message reply = Message.obtain(null, held.get(i).what, held.get(i).arg1, 0);
            reply.setData(held.get(i).getData());
            held.get(i).replyTo.send(reply);
        }
        idle();
        assertEquals("chó", first.getResult().getString("word"));
        assertEquals("mèo", second.getResult().getString("word"));
    }

    @Test
    public void aRequestTheServiceDoesNotAnswerFailsAfterTheTimeout() throws Exception {
        serve(silentService());
        Task<Bundle> task = IpcClient.getInstance(application).sendRequest(1, word("chó"));
        idle();
        // The silent handler consumes the request without replying, so idling alone cannot finish
        // the task.
        assertFalse(task.isComplete());
        // The timeout runs on the client's executor in real time.
        for (int i = 0; i < (RequestQueue.TIMEOUT_SECONDS + 5) * 20 && !task.isComplete(); i++) {
            Thread.sleep(50);
        }
        assertTrue(task.getException() instanceof TimeoutException);
    }

    @Test
    public void aDisconnectFailsThePendingRequest() {
        serve(silentService());
        Task<Bundle> task = IpcClient.getInstance(application).sendRequest(1, word("chó"));
        idle();
        // Calling the recorded connection's onServiceDisconnected directly fails the task at once,
        // with no idle needed.
        shadowOf(application).getBoundServiceConnections().get(0).onServiceDisconnected(null);
        assertTrue(task.getException() instanceof IllegalStateException);
    }

    @Test
    public void aRequestAfterTheQueueClosedIsServedByANewBinding() {
        serve(Robolectric.setupService(EchoIpcService.class).onBind(bindIntent()));
        Task<Bundle> first = IpcClient.getInstance(application).sendRequest(1, word("chó"));
        idle();
        // Once the only request is answered the client unbinds, so one unbound connection is
        // recorded.
        assertEquals(1, shadowOf(application).getUnboundServiceConnections().size());
        Task<Bundle> second = IpcClient.getInstance(application).sendRequest(2, word("mèo"));
        idle();
        assertEquals("chó", first.getResult().getString("word"));
        assertEquals("mèo", second.getResult().getString("word"));
        // The second request bound again and unbound after its answer, giving two.
        assertEquals(2, shadowOf(application).getUnboundServiceConnections().size());
    }

    private static Intent bindIntent() {
        return new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms");
    }

    /** The host's part: the bind of the Play services intent reaches the given binder. */
    private void serve(IBinder binder) {
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                bindIntent(), new ComponentName("com.google.android.gms", "EchoIpcService"), binder);
    }

    private static IBinder silentService() {
        // Returning true consumes each message and sends no reply.
        return new Messenger(new Handler(Looper.getMainLooper(), m -> true)).getBinder();
    }

    private static Bundle word(String word) {
        Bundle bundle = new Bundle();
        bundle.putString("word", word);
        return bundle;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
