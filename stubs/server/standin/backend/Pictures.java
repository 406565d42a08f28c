// Stand-in for the app's backend server: the image-code picture it draws and the text it reads
// out of uploaded pictures in place of an OCR service.
package standin.backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * imageCode seeds its Random with the code's hashCode, so a given code gets the same noise lines,
 * colours and letter offsets on each call. texts walks PNG chunks by their big-endian lengths, or
 * JPEG segments until the start-of-scan marker, and a PNG chunk whose length runs past the array
 * ends the walk. Found fields go into an insertion-ordered map, where a repeated key keeps its
 * last value.
 */
public final class Pictures {

    private Pictures() {
    }

    /** A 120x44 PNG showing the code's characters over a few noise lines. */
    public static byte[] imageCode(String code) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Random random = new Random(code.hashCode());
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(0xFFFFFF)).brighter());
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        try {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
            for (int i = 0; i < code.length(); i++) {
                g.setColor(new Color(random.nextInt(140), random.nextInt(140), random.nextInt(140)));
                g.drawString(String.valueOf(code.charAt(i)), 10 + i * 27, 32 + random.nextInt(6) - 3);
            }
        } catch (Throwable noFonts) {
            // A machine without fonts gets the noise only; the code stays readable from the Store.
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * The text a picture carries about itself, read in place of OCR: PNG tEXt/iTXt chunks
     * (keyword = field) and "field=value" lines in JPEG comment segments.
     */
    public static Map<String, String> texts(byte[] b) {
        Map<String, String> texts = new LinkedHashMap<>();
        if (b == null) {
            return texts;
        }
        if (b.length > 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            int p = 8;
            while (p + 8 <= b.length) {
                int len = int32(b, p);
                String type = new String(b, p + 4, 4, StandardCharsets.ISO_8859_1);
                int data = p + 8;
                if (len < 0 || data + len > b.length) {
                    break;
                }
                int zero = indexOf(b, data, data + len);
                if (zero > data && ("tEXt".equals(type) || "iTXt".equals(type))) {
                    String key = new String(b, data, zero - data, StandardCharsets.ISO_8859_1);
                    int start = zero + 1;
                    if ("iTXt".equals(type)) {
                        if (b[start] != 0) {
                            p = data + len + 4;
                            continue; // compressed text is not read
                        }
                        start = indexOf(b, indexOf(b, start + 2, data + len) + 1, data + len) + 1;
                    }
                    texts.put(key, new String(b, start, data + len - start, StandardCharsets.UTF_8));
                }
                p = data + len + 4;
            }
        } else if (b.length > 4 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8) {
            int p = 2;
            while (p + 4 <= b.length && (b[p] & 0xFF) == 0xFF && (b[p + 1] & 0xFF) != 0xDA) {
                int len = ((b[p + 2] & 0xFF) << 8) | (b[p + 3] & 0xFF);
                if ((b[p + 1] & 0xFF) == 0xFE && p + 2 + len <= b.length) {
                    for (String line : new String(b, p + 4, len - 2, StandardCharsets.UTF_8).split("\n")) {
                        int eq = line.indexOf('=');
                        if (eq > 0) {
                            texts.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                        }
                    }
                }
                p += 2 + len;
            }
        }
        return texts;
    }

    private static int int32(byte[] b, int p) {
        return ((b[p] & 0xFF) << 24) | ((b[p + 1] & 0xFF) << 16) | ((b[p + 2] & 0xFF) << 8) | (b[p + 3] & 0xFF);
    }

    private static int indexOf(byte[] b, int from, int to) {
        for (int i = from; i < to; i++) {
            if (b[i] == 0) {
                return i;
            }
        }
        return to;
    }
}
