/*
 * Checks the HTTP client against a local JDK HttpServer on a free port. /echo records the method
 * and body and replies in ISO-8859-1; /slow records its path and blocks until the release latch
 * opens or 10 seconds pass. The callback puts each outcome on a queue that the test thread polls
 * with a timeout, while received collects what the server saw.
 */
package com.ucweb.union.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private HttpServer server;
    /**
     * Server handler threads write here while the test thread reads, hence a copy-on-write list;
     * each entry is a method and body, or a /slow path.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final CountDownLatch release = new CountDownLatch(1);

    /** Hands each call's outcome to the test thread: the response, or the failure. */
    private final BlockingQueue<Object> outcomes = new LinkedBlockingQueue<>();
    private final HttpCallback callback = new HttpCallback() {
        @Override
        public void onResponse(Response response) {
            try {
                // Each response becomes one string of code, message and decoded body separated by
                // spaces; an IOException while reading the body is queued instead.
                outcomes.add(response.code + " " + response.message + " " + response.body.string());
            } catch (IOException e) {
                outcomes.add(e);
            }
        }

        @Override
        public void onFailure(Request request, HttpException ex) {
            outcomes.add(ex);
        }
    };

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, read back in url(); backlog 0 asks for the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Without an executor the JDK server runs handlers one at a time on its dispatcher thread,
        // so a blocked /slow handler would stall every other request.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            received.add(exchange.getRequestMethod() + " " + body);
            // The reply is encoded in ISO-8859-1 and its header says so, so the expected "é" only
            // comes back if the client decodes with the declared charset.
            byte[] reply = ("got é " + body).getBytes("ISO-8859-1");
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=ISO-8859-1");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.createContext("/slow", exchange -> {
            received.add(exchange.getRequestURI().getPath());
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Opens the latch for any /slow handler still waiting, so it does not hold its thread for
        // up to 10 seconds; stop(0) does not wait for exchanges to finish.
        release.countDown();
        server.stop(0);
    }

    private String url(String host, String path) {
        return "http://" + host + ":" + server.getAddress().getPort() + path;
    }

    @Test
    public void getAndPostReachTheServerAndTheCallbackGetsTheDecodedBody() throws Exception {
        HttpClient client = new HttpClient();
        client.newCall(Request.builder().url(url("127.0.0.1", "/echo")).build()).enqueue(callback);
        assertEquals("200 OK got é ", outcomes.poll(10, TimeUnit.SECONDS));

        byte[] json = "{\"a\":1}".getBytes("UTF-8");
        RequestBody body = new ByteArrayRequestBody(MediaType.parse("application/json; charset=utf-8"), json.length, json);
        client.newCall(Request.builder().url(url("127.0.0.1", "/echo")).method("POST", body).build()).enqueue(callback);
        assertEquals("200 OK got é {\"a\":1}", outcomes.poll(10, TimeUnit.SECONDS));
        // A GET carries an empty body, so its entry is "GET " with a trailing space.
        assertEquals("[GET , POST {\"a\":1}]", received.toString());
    }

    @Test
    public void aRefusedConnectionEndsInOnFailure() throws Exception {
        int port;
        // Binding port 0 finds a free port; once the socket is closed nothing listens there, so
        // the connect is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        new HttpClient().newCall(Request.builder().url("http://127.0.0.1:" + port + "/").build()).enqueue(callback);
        assertTrue(outcomes.poll(10, TimeUnit.SECONDS) instanceof HttpException);
    }

    @Test
    public void atMostThreeCallsRunAgainstOneHost() throws Exception {
        HttpClient client = new HttpClient();
        for (int i = 1; i <= 4; i++) {
            client.newCall(Request.builder().url(url("127.0.0.1", "/slow/" + i)).build()).enqueue(callback);
        }
        waitForRequests(3);
        client.newCall(Request.builder().url(url("localhost", "/slow/other")).build()).enqueue(callback);
        waitForRequests(4);
        // Gives a wrongly dispatched fourth call time to arrive before the count is checked.
        Thread.sleep(300);
        assertEquals(4, received.size());
        assertTrue(received.contains("/slow/other"));
        assertTrue(!received.contains("/slow/4"));

        release.countDown();
        // Releasing the three blocked handlers lets the held /slow/4 run: 3 + 1 + 1 = 5 entries.
        waitForRequests(5);
        assertTrue(received.contains("/slow/4"));
    }

    private void waitForRequests(int count) throws InterruptedException {
        // Polls every 100 ms for up to about 10 seconds, then asserts the exact count, so an extra
        // request fails as well.
        for (int i = 0; i < 100 && received.size() < count; i++) {
            Thread.sleep(100);
        }
        assertEquals(count, received.size());
    }

    @Test
    public void bytesRejectsABodyWhoseDeclaredLengthDisagrees() {
        Buffer source = new Buffer().writeUtf8("abc");
        try {
            // The body declares 10 bytes but the buffer holds 3, so bytes() must throw rather than
            // return "abc".
            ResponseBody.create(null, 10, source).bytes();
            fail();
        } catch (IOException expected) {
            assertEquals("Content-Length and stream length disagree", expected.getMessage());
        }
    }
}
