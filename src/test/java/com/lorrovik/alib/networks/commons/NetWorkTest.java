/*
 * Drives NetWork.request against the local server started before the tests and checks which
 * callback fires. A successful call reaches onSuccess with its request's response class. A login
 * request for the test phone number reaches onError with code "0". An unknown path reaches onError
 * with code "-1". Each test goes through send, which idles the main looper until a callback
 * arrives, then waits a little longer to make sure no second callback follows.
 */
package com.lorrovik.alib.networks.commons;

import android.os.Looper;

import com.lorrovik.alib.base.BaseApplication;
import com.lorrovik.alib.networks.interfaces.OnErrorResponse;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.quasalor.ztb.network.request.PhoneVerifyLoginRequest;
import com.quasalor.ztb.network.request.UpdateVersionRequest;
import com.quasalor.ztb.network.response.UpdateVersionResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// The library's own application: these tests need nothing of the app's.
@Config(application = BaseApplication.class)
public class NetWorkTest {

    /** A request for an endpoint the server does not have. */
    static class MissingEndpointRequest extends BaseRequest {
        /**
         * A GET request for the path "/noSuchInterface".
         */
        MissingEndpointRequest() {
            super(MethodType.GET);
            setMethodName("/noSuchInterface");
        }
    }

    /**
     * JUnit creates a new instance for each test, so these lists start empty in every test.
     */
    private final List<BaseResponse> successes = new ArrayList<>();
    private final List<BaseResponse> errors = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server.StandInServer.start();
    }

    private void send(BaseRequest request) throws InterruptedException {
        NetWork.request(null, request, new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse result) {
                successes.add(result);
            }
        }, new OnErrorResponse() {
            @Override
            public void onError(BaseResponse result) {
                errors.add(result);
            }
        }, false);
        // Never answered synchronously.
        assertEquals(0, successes.size() + errors.size());
        // Waits at most 10 seconds. Robolectric's main looper runs posted work only when idled, so
        // each 20 ms poll idles it.
        long end = System.currentTimeMillis() + 10000;
        while (successes.size() + errors.size() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An extra 100 ms and idle give a duplicate callback time to land before the count is
        // checked.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // This also fails when the 10 second wait ran out with no callback at all.
        assertEquals("exactly one callback", 1, successes.size() + errors.size());
    }

    @Test
    public void successReachesOnSuccessWithTypedResponse() throws Exception {
        send(new UpdateVersionRequest());
        assertEquals(1, successes.size());
        assertTrue(successes.get(0) instanceof UpdateVersionResponse);
        // Code "1" marks success here, and the data carries an app version.
        assertEquals("1", successes.get(0).getCode());
        assertNotNull(((UpdateVersionResponse) successes.get(0)).getData().getAppVersion());
    }

    @Test
    public void businessFailureReachesOnErrorWithCode0() throws Exception {
        // This phone number is answered with code "0", which must route to onError, not onSuccess.
        send(new PhoneVerifyLoginRequest("13000000009"));
        assertEquals(1, errors.size());
        assertEquals("0", errors.get(0).getCode());
    }

    @Test
    public void transportFailureReachesOnErrorWithOtherCode() throws Exception {
        send(new MissingEndpointRequest());
        assertEquals(1, errors.size());
        // A failed HTTP call reaches onError with "-1", telling it apart from a server answer of
        // "0".
        assertEquals("-1", errors.get(0).getCode());
    }
}
