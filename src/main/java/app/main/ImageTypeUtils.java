package app.main;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class ImageTypeUtils {

    private ImageTypeUtils() {
    }

    /**
     * Reads the GIF signature of a local file; a path that is no readable file is judged by its
     * extension.
     */
    public static boolean isGif(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            // A path that is not a file is judged by its name alone, in any case, so IMAGE.GIF
            // counts.
            return path.toLowerCase(Locale.ROOT).endsWith(".gif");
        }
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            // Needs all four bytes from one read; a shorter read counts as not a GIF.
            return in.read(head) == head.length && "GIF8".equals(new String(head, StandardCharsets.US_ASCII));
        } catch (IOException e) {
            return false;
        }
    }
}
