package deferred;

import android.widget.ImageView;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call that takes an image view; {@code kind} selects the target method.
 */
public final class ImageViewTask implements Function0 {
    public final int kind;
    public final ImageView view;

    public ImageViewTask(ImageView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Object invoke() {
        // Only kind 0 is matched; every other value, negative included, selects the second target.
        switch (kind) {
            case 0: return BrazeImageUtils.l(view);
            default: return BrazeImageUtils.q(view);
        }
    }
}
