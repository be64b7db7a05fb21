package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import java.io.InputStream;
import java.net.URL;

/**
 * Data-binding adapters used by the generated *BindingImpl classes.
 */
public class BindingAdapterUtils {

    @BindingAdapter("bg")
    public static void bg(ImageView view, @DrawableRes int resId) {
        view.setBackgroundResource(resId);
    }

    /**
     * Shows placeholderRes, then the image at url (http/https) once it has been downloaded. If the
     * download fails, errorRes is shown (0 keeps the placeholder).
     */
    @BindingAdapter(value = {"imageUrl", "placeholder", "error"}, requireAll = false)
    public static void setImageUrl(final ImageView view, final String url, @DrawableRes int placeholderRes,
                                   @DrawableRes final int errorRes) {
        view.setImageResource(placeholderRes);
        // The tag marks the url this view currently wants, so a late result for an older url is dropped.
        view.setTag(url);
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://")))
            return;
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                AppLog.e("BindingAdapterUtils", "setImageUrl " + url + ": " + e);
            }
            final Bitmap result = bitmap;
            view.post(() -> {
                if (!url.equals(view.getTag()))
                    return;
                if (result != null)
                    view.setImageBitmap(result);
                else if (errorRes != 0)
                    view.setImageResource(errorRes);
            });
        }).start();
    }
}
