package net.ixvera.proxy.baby;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.concurrent.Executors;

import unnamed.VideoRepository;

/**
 * The videos' HTTP server on 127.0.0.1, at the base URL the video list was read with (the
 * property video.base.url, set to a free port when no run set it): videos/* answer a short AAC
 * stream, the rest 404. Four threads, until stop().
 */
public final class VideoServer {
    private static HttpServer server;

    /** Before the app reads its video list. */
    public static void choosePort() throws IOException {
        if (System.getProperty(VideoRepository.BASE_URL_PROPERTY) == null) {
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                System.setProperty(VideoRepository.BASE_URL_PROPERTY, "http://127.0.0.1:" + probe.getLocalPort() + "/");
            }
        }
    }

    public static synchronized void start() throws IOException {
        if (server != null) return;
        URL base = new URL(VideoRepository.INSTANCE.baseUrl);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 16);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "video-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().startsWith(base.getPath() + "videos/") ? video() : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** About 9 s of silent AAC LC (44.1 kHz, stereo) in 400 ADTS frames of 39 bytes. */
    public static byte[] video() {
        byte[] out = new byte[400 * 39];
        for (int o = 0; o < out.length; o += 39) {
            out[o] = (byte) 0xFF;          // sync word, MPEG-4, no CRC
            out[o + 1] = (byte) 0xF1;
            out[o + 2] = (byte) 0x50;      // AAC LC, 44.1 kHz
            out[o + 3] = (byte) 0x80;      // 2 channels; frame length 39:
            out[o + 4] = (byte) (39 >> 3);
            out[o + 5] = (byte) (((39 & 7) << 5) | 0x1F);
            out[o + 6] = (byte) 0xFC;
        }
        return out;
    }
}
