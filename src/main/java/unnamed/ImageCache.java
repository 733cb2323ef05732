package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.example.raccoon.dialogwidget.app.utils.MD5Utils;

import java.io.File;

/**
 * Bitmaps kept in memory by key, and the ones saved in files named by the MD5 of their name.
 */
public final class ImageCache {
    public static LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static Bitmap get(String key) {
        return cache.get(key);
    }

    public static void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    /**
     * The bitmap saved under dir for name, or null.
     */
    public static Bitmap load(String dir, String name) {
        File file = new File(dir, MD5Utils.encryptionMD5(name.getBytes()));
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
