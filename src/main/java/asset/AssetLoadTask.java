/*
 * Opens the named asset through the context's asset manager, wraps the stream in a Source, closes
 * the stream, and only then registers the Source with Sources.
 */
package asset;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import loader.BaseTask;
import loader.Source;
import loader.Sources;

/**
 * Reads an asset into a {@link Source} and registers it with {@link Sources}.
 */
final class AssetLoadTask extends BaseTask {

  private final Context context;
  private final String assetName;

  AssetLoadTask(Context context, String assetName) {
    this.context = context;
    this.assetName = assetName;
  }

  @Override protected void load() {
    InputStream inputStream = null;
    Source source = null;

    try {
      inputStream = context.getAssets().open(assetName);
      source = new Source(inputStream);
    } catch (IOException ex) {
      // A missing asset becomes an unchecked exception, so register is only reached once a Source
      // has been built.
      throw new IllegalStateException(assetName + " missing from assets", ex);
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException ignored) {}
      }
    }

    Sources.register(source);
  }
}
