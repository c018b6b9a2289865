package app.webreader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fetches a config page and returns group 1 of the first match of regex; a page without a match
 * throws, so that the callers fall back.
 */
public class HtmlFetcher {

    /**
     * Reads the whole body before matching, so a match may span several buffer reads. The body is
     * always decoded as UTF-8, whatever charset the server declares.
     */
    public static String fetch(String url, String regex) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            Matcher matcher = Pattern.compile(regex).matcher(new String(out.toByteArray(), StandardCharsets.UTF_8));
            if (!matcher.find()) {
                throw new IOException("no match for " + regex + " in " + url);
            }
            // regex needs at least one capturing group, or group(1) throws
            // IndexOutOfBoundsException.
            return matcher.group(1);
        } finally {
            // Runs on every path, including when fetch throws a no-match IOException.
            connection.disconnect();
        }
    }
}
