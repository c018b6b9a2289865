package kaixin.zhuishu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Config pages on 127.0.0.1 reached through the JVM's proxy settings, and waiting on the main looper. */
public final class TestSupport {
    private static HttpServer server;

    /** Serves body at path (any host) and points http.proxyHost/http.proxyPort at it. */
    public static void serve(String path, String body) throws IOException {
        // Only one server lives at a time; the old one is stopped first so its port is released.
        stop();
        // Port 0 lets the system pick a free port, which is read back below for the proxy
        // settings.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Only the path is compared, so a proxied request for any host matches.
            boolean found = exchange.getRequestURI().getPath().equals(path);
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? bytes.length : -1);
            if (found) {
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
        server.start();
        proxyTo(server.getAddress().getPort());
    }

    /** Points the proxy settings at a port where nothing listens. */
    public static void serverDown() throws IOException {
        stop();
        // The socket closes when the block ends, so the port is left with nothing listening.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            proxyTo(socket.getLocalPort());
        }
    }

    public static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void proxyTo(int port) {
        // These properties are process-wide, and stop() never clears them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Idles the main looper until condition holds, for ten seconds at most. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The sleep gives other threads, such as the server's, time to post work to the looper.
        // The method gives false after ten seconds.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Keeps every URL a WebView is asked to load, injected javascript: lines included. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * This list is static and shared by every WebView and test; nothing here clears it.
         */
        public static final List<String> loaded = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            loaded.add(url);
            super.loadUrl(url);
        }
    }
}
