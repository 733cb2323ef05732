package unnamed;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.u370;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.Collections;
import java.util.List;

// Glide's parser logs through android.util.Log, so it runs under Robolectric.
@RunWith(RobolectricTestRunner.class)
public class ImageTypeLookupTest {

    @Test
    public void findsPngInStreamWithoutMarkAndUnknownForNull() throws Exception {
        // PNG signature, then the IHDR chunk up to its colour type (2: RGB, no alpha).
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
                0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0};
        // A SequenceInputStream has no mark support, so u370 wraps it in Glide's buffered stream.
        InputStream noMark = new SequenceInputStream(new ByteArrayInputStream(png), InputStream.nullInputStream());
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        LruArrayPool pool = new LruArrayPool();
        assertEquals(ImageHeaderParser.ImageType.PNG, u370.ͱ(parsers, noMark, pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, u370.ͱ(parsers, null, pool));
    }
}
