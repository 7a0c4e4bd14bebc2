package net.ixvera.proxy.baby;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.VideoRepository;

/**
 * The feed's video server on this machine (127.0.0.1), at the address the video list uses
 * (the system property video.base.url, set here to a free port when no run set it). Every
 * videos/* path answers the same short AAC stream, other paths 404. Four threads; stop() ends it.
 */
public final class VideoServer {
    private static HttpServer server;
    private static ExecutorService threads;

    /** Before the home page: picks the address when no run set it. */
    public static void choosePort() throws IOException {
        if (System.getProperty(VideoRepository.BASE_URL_PROPERTY) == null) {
            try (java.net.ServerSocket probe = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
                System.setProperty(VideoRepository.BASE_URL_PROPERTY, "http://127.0.0.1:" + probe.getLocalPort() + "/");
            }
        }
    }

    /** Serves at the base URL the list was read with (the app must be started). */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        URL base = new URL(VideoRepository.INSTANCE.baseUrl);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 16);
        threads = Executors.newFixedThreadPool(4);
        server.setExecutor(threads);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().startsWith(base.getPath() + "videos/") ? video() : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            threads.shutdownNow();
            server = null;
        }
    }

    /** About 9 s of silent AAC (44.1 kHz, stereo) in ADTS frames of 39 bytes. */
    public static byte[] video() {
        int frames = 400, len = 7 + 32;
        byte[] out = new byte[frames * len];
        for (int i = 0; i < frames; i++) {
            int o = i * len;
            out[o] = (byte) 0xFF;                      // sync word, MPEG-4, no CRC
            out[o + 1] = (byte) 0xF1;
            out[o + 2] = (byte) (0x40 | (4 << 2));     // AAC LC, 44.1 kHz
            out[o + 3] = (byte) (0x80 | (len >> 11));  // 2 channels, frame length
            out[o + 4] = (byte) (len >> 3);
            out[o + 5] = (byte) (((len & 7) << 5) | 0x1F);
            out[o + 6] = (byte) 0xFC;
        }
        return out;
    }
}
