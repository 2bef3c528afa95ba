/*
 * Sends a map as a URL-encoded form POST and writes the server's reply to the debug log line by
 * line. postForm gets a connection from openConnection, which sets 3 second connect and read
 * timeouts and, for HTTPS, installs its own SSL socket factory. postForm then builds the body,
 * writes it and reads the whole response. Failures reach the caller as the declared exceptions.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpFormSender {

    private static final int TIMEOUT_MS = 3000;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void postForm(Map<?, ?> data, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection urlConn = openConnection(url);

        StringBuilder body = new StringBuilder();
        // Pairs follow the map's key iteration order. Keys and values must be Strings or the casts
        // throw ClassCastException, and a null value makes URLEncoder.encode throw
        // NullPointerException.
        Iterator<?> i = data.keySet().iterator();

        while (i.hasNext()) {
            // A separator goes before every pair but the first, so {a=1, b=2} becomes "a=1&b=2".
            if (body.length() != 0)
                body.append('&');
            String key = (String) i.next();
            body.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
            body.append('=');
            body.append(URLEncoder.encode((String) data.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        // Must be set before getOutputStream, which needs output enabled before a body can be
        // sent.
        urlConn.setDoOutput(true);

        OutputStreamWriter out = new OutputStreamWriter(urlConn.getOutputStream());
        AppLog.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        out.write(body.toString());
        out.flush();
        out.close();

        AppLog.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        String line;
        // Reading the input stream completes the exchange; an HTTP error status makes
        // getInputStream throw IOException.
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                urlConn.getInputStream()));
        while ((line = reader.readLine()) != null) {
            AppLog.logDebug(LOG_TAG, line);
        }
        reader.close();

    }

    private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection urlConn = url.openConnection();

        if (urlConn instanceof HttpsURLConnection) {
            SSLContext sslcontext = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Default trust managers and hostname verifier validate the server.
            sslcontext.init(new KeyManager[0], null, new SecureRandom());
            SSLSocketFactory socketFactory = sslcontext.getSocketFactory();
            ((HttpsURLConnection) urlConn).setSSLSocketFactory(socketFactory);
        }

        urlConn.setConnectTimeout(TIMEOUT_MS);
        urlConn.setReadTimeout(TIMEOUT_MS);

        return urlConn;
    }
}
