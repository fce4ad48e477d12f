/*
 * Downloads the text at a URL and returns it as a string, or an empty string if anything fails,
 * logging the error. fetchText opens and connects the connection, then passes its input stream to
 * readStream, which reads it line by line and closes it.
 */
package net.calnodor;

import app.core.util.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class TextFetcher {
    /**
     * Uses the platform default charset and ends every line with "\n", so "\r\n" endings become
     * "\n" and a last line without a newline gains one.
     */
    public static String readStream(InputStream is) {
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = in.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            Logger.logError(e);
            // A read error discards any text already read.
            return "";
        } finally {
            try {
                // Runs in finally, so the stream is closed whether reading succeeded or failed.
                is.close();
            } catch (IOException e) {
                Logger.logError(e);
            }
        }
        return sb.toString();
    }

    public static String fetchText(String address) {
        InputStream is;
        try {
            URLConnection connection = new URL(address).openConnection();
            if (connection == null) return "";

            connection.connect();
            if ((is = connection.getInputStream()) == null) return "";

            return readStream(is);

        } catch (Exception e) {
            // Any exception, including a malformed address, is logged and the method falls through
            // to return "".
            Logger.logError(e);
        }
        return "";
    }
}
