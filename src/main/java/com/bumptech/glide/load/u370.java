/*
 * Asks a list of image header parsers, in list order, for an image's type or orientation, and
 * returns the first answer that is not the "unknown" value. For type that value is UNKNOWN, and
 * for orientation it is -1. The two stream methods wrap a stream that cannot mark in a
 * RecyclableBufferedInputStream that draws buffers from the given ArrayPool. They mark it once and
 * reset it after each parser, so every parser reads from the same start. The ByteBuffer method
 * hands the same buffer to each parser and does not rewind it between them.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class u370 {

    public static ImageHeaderParser.ImageType ͱ(
            List<ImageHeaderParser> parsers,
            InputStream is,
            final ArrayPool byteArrayPool)
            throws IOException {
        // A null stream yields UNKNOWN without consulting any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // Without this wrapper the mark and reset calls below would not be supported.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark up to 5 MB so every parser can rewind to the start.
        is.mark(5242880);
        final int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            try {
                // If getType throws an IOException, the finally block still resets the stream
                // before the exception propagates.
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // The reset runs on a hit, on a miss and on an exception, so the next parser
                // starts at the mark.
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType Ͳ(
            List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // An empty parser list falls straight through to UNKNOWN.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final ImageHeaderParser.ImageType type = parser.getType(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int Ͱ(
            List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        // A null stream returns -1, the same value the loop treats as "no orientation found".
        if (is == null) {
            return -1;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark up to 5 MB so every parser can rewind to the start.
        is.mark(5242880);
        final int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            try {
                // The pool is passed on so the parser can borrow byte arrays while reading.
                int orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                is.reset();
            }
        }
        return -1;
    }

}
