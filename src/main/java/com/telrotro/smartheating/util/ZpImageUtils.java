package com.telrotro.smartheating.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks camera photos before they are handed to the web page for upload.
 */
public class ZpImageUtils {

    /**
     * Decodes the image at path, subsampled by the largest power of two that keeps it at least
     * minWidth x minHeight, re-encodes it as JPEG with falling quality until it is at most
     * maxSizeKb (or quality reaches 10), and writes it to a new file in the cache directory.
     * Returns the original file if the image cannot be decoded or written.
     */
    public static File compressImage(Context context, String path, int minWidth, int minHeight, int maxSizeKb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image size; no pixel memory is allocated on this pass.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Example: 4000x3000 with minimum 1000x750 gives 4, i.e. 1000x750; one more doubling would
        // fall below the minimum.
        while (options.outWidth / (inSampleSize * 2) >= minWidth
                && options.outHeight / (inSampleSize * 2) >= minHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new File(path);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps through 100, 90, ... down to 10 at most. The result can still exceed
        // maxSizeKb once quality 10 is reached.
        while (out.size() > maxSizeKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // Recycled once the JPEG bytes are in out; the bitmap is not used afterwards.
        bitmap.recycle();

        // The timestamp gives each call its own file name in the cache directory.
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the caller gets the uncompressed original back.
            return new File(path);
        }
        return file;
    }
}
