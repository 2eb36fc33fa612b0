/*
 * A seek bar that keeps a reference to whichever drawable was last passed to setThumb, so callers
 * can read the thumb back through getSeekBarThumb.
 */
package dotcom.download.gallery.Collage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

public class SeekBarHint extends AppCompatSeekBar {

    Drawable thumb;

    public SeekBarHint(Context context) {
        super(context);
    }

    public SeekBarHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarHint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Drawable getSeekBarThumb() {
        return this.thumb;
    }

    /**
     * Calls the superclass first so the bar installs the drawable, then keeps the same reference
     * for the getter.
     */
    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);
        this.thumb = thumb;
    }

}
