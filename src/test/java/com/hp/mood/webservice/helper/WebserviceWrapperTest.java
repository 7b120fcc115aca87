/*
 * Tests WebserviceWrapper against a local HttpServer. A GET response's JSON is mapped into a
 * ResponseObject with its Music and Sound lists, and the callback runs on the main looper. An
 * unreachable port yields a ConnectException and a null result. A method string that is equal to
 * GET but a different object still sends GET, and POST with a relative api is resolved against
 * WSConstants.SERVER_MAIN_URL and sends the RequestObject as JSON. call waits by idling until the
 * callback has filled answer, and serve records in seen what the server received.
 */
package com.hp.mood.webservice.helper;

import android.os.Looper;

import com.hp.mood.TestHost;
import com.hp.mood.constant.AppConstants;
import com.hp.mood.constant.WSConstants;
import com.hp.mood.model.ResponseObject;
import com.hp.mood.webservice.model.RequestObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WebserviceWrapperTest {
    /**
     * Slot 0 holds the result, slot 1 the exception, and slot 2 whether the callback ran on the
     * main looper. Slot 2 stays null until the callback runs, which is what call waits for.
     */
    private final Object[] answer = new Object[3];
    /**
     * volatile because the server's handler thread writes the value and the test thread reads it.
     */
    private volatile String seen;

    private void call(RequestObject body, String api, String method) throws InterruptedException {
        // The request starts when the wrapper is constructed, since no other call on it is made.
        new WebserviceWrapper(RuntimeEnvironment.getApplication(), body, new WebserviceWrapper.WebserviceResponse() {
            @Override
            public void onResponse(String api, Object result, Exception exception) {
                answer[0] = result;
                answer[1] = exception;
                answer[2] = Looper.myLooper() == Looper.getMainLooper();
            }
        }, api, method);
        // The result of idleUntil is ignored, so if no callback arrives, answer stays null and the
        // later assertions fail.
        TestHost.idleUntil(new TestHost.Condition() {
            @Override
            public boolean holds() {
                return answer[2] != null;
            }
        });
    }

    /** Answers with one Music and two Sounds; keeps the request's method, path and body in seen. */
    private HttpServer serve() throws IOException {
        // Port 0 lets the system pick a free port, which the tests read back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The recorded form is "METHOD URI BODY", so an empty body leaves a trailing
                // space, as in "GET /api ".
                seen = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                        + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                byte[] body = ("{\"Music\": [{\"sub_id\": 3, \"name\": \"Forest Morning\"}],\n"
                        + "\"Sound\": [{\"id\": 49, \"soundId\": \"Om\"}, {\"id\": 9, \"soundId\": \"NativeFlute\"}]}")
                        .getBytes(StandardCharsets.UTF_8);
                // The exact body length is sent in the headers before the bytes are written.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    @Test
    public void getMapsMusicAndSoundOnTheMainThread() throws Exception {
        HttpServer server = serve();
        try {
            call(new RequestObject(), "http://127.0.0.1:" + server.getAddress().getPort() + "/api", AppConstants.METHOD.GET.getMethod());
        } finally {
            // The server is stopped in finally, and only after call has returned or thrown.
            server.stop(0);
        }

        ResponseObject response = (ResponseObject) answer[0];
        assertNull(answer[1]);
        // Compared against the Boolean true, which means the callback ran on the main looper.
        assertEquals(true, answer[2]);
        assertEquals("Forest Morning", response.getMusicRealmList().get(0).getName());
        assertEquals(2, response.getSoundRealmList().size());
        // The Sound array's order is kept, so index 1 is the second entry.
        assertEquals("NativeFlute", response.getSoundRealmList().get(1).getSoundId());
    }

    @Test
    public void unreachableUrlAnswersWithTheException() throws Exception {
        // A port is taken and released at once, so it is expected to be free and the connection
        // refused.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();

        call(new RequestObject(), "http://127.0.0.1:" + port + "/api", AppConstants.METHOD.GET.getMethod());

        assertNull(answer[0]);
        assertTrue(answer[1] instanceof ConnectException);
        assertEquals(true, answer[2]);
    }

    @Test
    public void getGivenAsAnEqualStringIsSent() throws Exception {
        HttpServer server = serve();
        try {
            // new String makes a distinct object with the same text, so the test fails if the
            // method is compared by reference.
            call(new RequestObject(), "http://127.0.0.1:" + server.getAddress().getPort() + "/api", new String(AppConstants.METHOD.GET.getMethod()));
        } finally {
            server.stop(0);
        }

        assertEquals("GET /api ", seen);
        assertTrue(answer[0] instanceof ResponseObject);
    }

    @Test
    public void postSendsTheRequestObjectToTheServerMainUrl() throws Exception {
        HttpServer server = serve();
        // SERVER_MAIN_URL is a static field, so it is pointed at the local server and reset to
        // null in finally to keep it from leaking into other tests.
        WSConstants.SERVER_MAIN_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        RequestObject body = new RequestObject();
        // Only configure_ids is set, and the expected body contains that single field.
        body.setConfigure_ids("3");
        try {
            call(body, "api", AppConstants.METHOD.POST.getMethod());
        } finally {
            server.stop(0);
            WSConstants.SERVER_MAIN_URL = null;
        }

        // The relative "api" must have been joined to the base URL as "/api", with the body
        // serialized as compact JSON.
        assertEquals("POST /api {\"configure_ids\":\"3\"}", seen);
        assertTrue(answer[0] instanceof ResponseObject);
    }
}
