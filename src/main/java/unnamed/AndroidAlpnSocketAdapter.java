/*
 * Configures TLS on Android sockets through the platform SSLSockets API. Before the handshake it
 * turns on session tickets where the socket supports them and sets the ALPN protocol list built
 * from OkHttp's protocols. After the handshake it reads back which protocol was negotiated.
 * Platform errors raised as IllegalArgumentException are rethrown as IOException, so callers
 * handle them as connection failures.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@SuppressLint({"NewApi"})
public class AndroidAlpnSocketAdapter extends Platform
{
    public AndroidAlpnSocketAdapter(final Class<?> class1) {
        super();
    }

    @SuppressLint({"NewApi"})
    @IgnoreJRERequirement
    @Override
    public void configureTlsExtensions(final SSLSocket sslSocket, final String hostname, final List<Protocol> protocols) throws IOException {
        try {
            // Session tickets are set only on sockets the platform API reports as supported; other
            // sockets still get the ALPN list below.
            if (SSLSockets.isSupportedSocket(sslSocket)) {
                SSLSockets.setUseSessionTickets(sslSocket, true);
            }
            // The parameters are read, changed and written back, because the socket takes new
            // parameters only through setSSLParameters.
            final SSLParameters sslParameters = sslSocket.getSSLParameters();
            final List<String> protocolNames = Platform.alpnProtocolNames(protocols);
            sslParameters.setApplicationProtocols(((ArrayList<String>)protocolNames).toArray(new String[0]));
            sslSocket.setSSLParameters(sslParameters);
        }
        catch (final IllegalArgumentException ex) {
            throw new IOException("Android internal error", ex);
        }
    }

    @Override
    @Nullable
    @IgnoreJRERequirement
    public String getSelectedProtocol(final SSLSocket sslSocket) {
        final String applicationProtocol = sslSocket.getApplicationProtocol();
        // An empty string means no protocol was negotiated, so it is reported the same way as
        // null.
        if (applicationProtocol == null || applicationProtocol.isEmpty()) {
            return null;
        }
        return applicationProtocol;
    }
}
