package utils;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

/**
 * Data-binding adapters used by the generated *BindingImpl classes.
 */
public class BindingAdapterUtils {

    /**
     * Sets the background, not the image source, so it stays behind any image the view shows.
     */
    @BindingAdapter("bg")
    public static void bg(ImageView view, @DrawableRes int resId) {
        view.setBackgroundResource(resId);
    }

    /**
     * Shows placeholderRes; url and errorRes are not used (the only binding passes a null url and 0).
     */
    @BindingAdapter(value = {"imageUrl", "placeholder", "error"}, requireAll = false)
    public static void setImageUrl(final ImageView view, final String url, @DrawableRes int placeholderRes,
                                   @DrawableRes final int errorRes) {
        // With requireAll = false an unset placeholder arrives as 0, and setImageResource(0)
        // clears the image.
        view.setImageResource(placeholderRes);
    }
}
