package text;

import java.util.List;

public final class JoinUtils {
    private JoinUtils() {
    }

    /** The items in order with the separator between them; an empty list gives "". */
    public static String join(List<String> items, String separator) {
        return String.join(separator, items);
    }
}
