package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The depth effect for paging: the page leaving to the left fades out and shrinks back while the
 * next one slides in over it.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    public enum Mode {
        DEPTH
    }

    /** DEPTH is the only mode. */
    public DepthPageTransformer(Mode mode) {
    }

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0f || position >= 1f) {
            page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            return;
        }
        page.setAlpha(1f - position);
        page.setTranslationX(page.getWidth() * -position);
        float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
