import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * Reads a text resource of Key=Value lines (CLDC has no Properties). Lines starting with # and
 * lines without = are skipped.
 */
public class TextReader {

    Hashtable values = new Hashtable();

    public TextReader(String resource) {
        try {
            InputStream in = getClass().getResourceAsStream(resource);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int b;
            // Bytes are collected first and decoded as UTF-8 in one go, so multi-byte characters
            // are never split.
            while ((b = in.read()) != -1) {
                out.write(b);
            }
            in.close();
            String text = new String(out.toByteArray(), "UTF-8");
            int start = 0;
            while (start < text.length()) {
                int end = text.indexOf('\n', start);
                if (end == -1) {
                    end = text.length();
                }
                // trim also drops the \r of CRLF line ends.
                String line = text.substring(start, end).trim();
                int eq = line.indexOf('=');
                // eq > 0 also skips lines that start with =, which would have an empty key.
                if (eq > 0 && !line.startsWith("#")) {
                    values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
                start = end + 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a key the resource does not hold.
     */
    public String get(String key) {
        return (String) values.get(key);
    }
}
