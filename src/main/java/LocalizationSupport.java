/**
 * Labels for commands and forms, read once from /messages.properties.
 */
public class LocalizationSupport {

    private static TextReader messages;

    public static String getMessage(String key) {
        // Loaded on first lookup.
        if (messages == null) {
            messages = new TextReader("/messages.properties");
        }
        return messages.get(key);
    }
}
