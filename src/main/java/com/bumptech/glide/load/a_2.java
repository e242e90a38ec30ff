/*
 * Runs a list of image header parsers in order against one image source and returns the first
 * definite answer. The source can be a stream, a byte buffer or a rewindable file descriptor. An
 * orientation answer is anything other than -1, and a type answer is anything other than UNKNOWN.
 * Each public entry wraps its source in a small reader callback, and the two private loops apply
 * that callback to each parser until one answers. Streams are marked once and reset after every
 * parser, and descriptors are rewound around every parser, so each parser starts from the first
 * byte.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 {

    /**
     * Returns -1 for a null stream without asking any parser. A stream that cannot mark is wrapped
     * in a buffered stream that takes its buffers from the given pool, so every parser can re-read
     * the same bytes.
     */
    public static int b(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        final InputStream markable = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
        // Each parser resets the stream to this mark after reading.
        markable.mark(5242880);
        // The read limit passed to mark bounds how many bytes a parser may consume while reset
        // stays valid. Reset runs in finally, so the next parser or the caller sees the start even
        // when a parser throws. Such an exception still ends the chain.
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markable, byteArrayPool);
                } finally {
                    markable.reset();
                }
            }
        });
    }

    /**
     * Asks parsers in list order and stops at the first result other than -1. For example, results
     * -1 then 90 from two parsers give 90 without asking a third. An empty list returns -1.
     */
    private static int c(List<ImageHeaderParser> parsers, f_2 orientationReader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int result = orientationReader.a(parsers.get(i));
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * Uses the same mark-and-reset scheme as the orientation reader but asks for the image type; a
     * null stream gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final InputStream markable = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
        // Each parser resets the stream to this mark after reading.
        markable.mark(5242880);
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markable);
                } finally {
                    markable.reset();
                }
            }
        });
    }

    /**
     * No mark or reset is done here, so the same buffer object is handed to each parser as it
     * stands.
     */
    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                return parser.getType(byteBuffer);
            }
        });
    }

    /**
     * Lets one loop serve stream, buffer and descriptor sources by hiding how a single parser is
     * asked.
     */
    private interface g_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    private interface f_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Returns the first type other than UNKNOWN in list order, or UNKNOWN when the list is empty
     * or no parser recognises the data.
     */
    private static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, g_2 typeReader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = typeReader.a(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * A descriptor cannot be marked, so each parser gets a new buffered stream opened on the
     * freshly rewound descriptor. The stream is closed afterwards, with close failures ignored.
     * The descriptor is then rewound again so whatever reads it next starts at the beginning.
     */
    public static int a(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return c(parsers, new f_2() {

            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream markable = null;
                int orientation;
                try {
                    markable = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = parser.getOrientation(markable, byteArrayPool);
                } finally {
                    if (markable != null) {
                        try {
                            markable.close();
                        } catch (IOException e2) {
                        }
                    }
                    rewinder.rewindAndGet();
                }
                return orientation;
            }
        });
    }

    /**
     * Looks up the type with the same open, read, close and rewind cycle per parser as the
     * descriptor orientation reader.
     */
    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream markable = null;
                try {
                    markable = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(markable);
                } finally {
                    if (markable != null) {
                        try {
                            markable.close();
                        } catch (IOException e2) {
                        }
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }
}
