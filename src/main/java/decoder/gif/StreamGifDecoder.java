/*
 * Adapts stream input to a GIF decoder that works on ByteBuffers. handles is the gate: it accepts
 * only GIF headers, and only while animation is not disabled. decode does no format checks of its
 * own and leaves size and options handling to the wrapped ByteBuffer decoder.
 */
package decoder.gif;

import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes a {@link GifDrawable} from an {@link InputStream} by reading the whole stream into a
 * byte array and passing the wrapped buffer on to a {@link ByteBuffer} decoder.
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
  private static final String TAG = "StreamGifDecoder";

  /**
   * Header parsers that ImageHeaderParserUtils tries in order to identify the stream's image type.
   */
  private final List<ImageHeaderParser> parsers;
  private final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
  /**
   * Pool passed to header parsing only; decode does not use it.
   */
  private final ArrayPool bitmapPool;

  public StreamGifDecoder(
      List<ImageHeaderParser> parsers,
      ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder,
      ArrayPool bitmapPool) {
    this.parsers = parsers;
    this.gifDecoder = byteBufferDecoder;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(InputStream source, Options options)
      throws IOException {
    // The option check comes first, so with animation disabled the stream header is never read.
    return !options.get(GifOptions.DISABLE_ANIMATION)
        && ImageHeaderParserUtils.getType(parsers, source, bitmapPool)
            == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public Resource<GifDrawable> decode(
      InputStream source, int width, int height, Options options)
      throws IOException {
    byte[] data = inputStreamToBytes(source);
    // A read failure yields null here, and that null is returned as the decode result instead of
    // an exception.
    if (data == null) {
      return null;
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return gifDecoder.decode(byteBuffer, width, height, options);
  }

  @Nullable
  private static byte[] inputStreamToBytes(InputStream is) {
    // Reads at most 16384 bytes per call, so a 40000-byte stream needs at least three reads
    // (16384, 16384, 7232).
    final int bufferSize = 16384;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
    try {
      int nRead;
      byte[] data = new byte[bufferSize];
      while ((nRead = is.read(data)) != -1) {
        buffer.write(data, 0, nRead);
      }
      buffer.flush();
    } catch (IOException e) {
      // Logs only when warnings are loggable for this tag, then returns null so the caller never
      // sees partial data.
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, "Error reading data from stream", e);
      }
      return null;
    }
    return buffer.toByteArray();
  }
}
