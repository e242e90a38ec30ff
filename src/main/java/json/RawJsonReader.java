package json;

import android.content.res.Resources;

import com.google.common.base.Optional;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** Reads a JSON file bundled under res/raw into an object of the given class. */
public final class RawJsonReader {

    private RawJsonReader() {
    }

    /** The parsed object, or absent when the resource is missing, unreadable or not that JSON. */
    public static <T> Optional<T> read(Resources resources, int rawId, Class<T> type) {
        try (InputStream in = resources.openRawResource(rawId);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return Optional.fromNullable(new Gson().fromJson(reader, type));
        } catch (Exception e) {
            return Optional.absent();
        }
    }
}
