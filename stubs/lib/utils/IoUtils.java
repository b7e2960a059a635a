package utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for a library I/O helper that app.ui.render.TaskRunnable kind 5 calls: closes a stream,
 * ignoring a failure.
 */
public class IoUtils {
    public static void closeStream(InputStream stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
    }
}
