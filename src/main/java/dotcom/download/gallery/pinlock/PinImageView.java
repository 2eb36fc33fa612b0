/*
 * A PIN dot that fades in through AnimationUtils2 when selected and shakes on request;
 * PinEntryView uses one for each digit slot.
 */
package dotcom.download.gallery.pinlock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.AnimationUtils2;

public class PinImageView extends ImageView {


    public PinImageView(Context context) {
        super(context);
    }

    public PinImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void shake() {
        AnimationUtils2.shake(this);
    }

    /**
     * Deselecting only changes the state, with no animation, so dots switch off instantly.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            AnimationUtils2.fadeIn(this);
        }
    }
}
