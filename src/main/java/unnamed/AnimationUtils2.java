/*
 * Runs one-shot property animations on a PinImageView: a 200 ms fade up from 20% opacity, and a
 * side-to-side shake.
 */
package unnamed;

import android.animation.ObjectAnimator;

import dotcom.download.gallery.pinlock.PinImageView;

public class AnimationUtils2 {

    public static void fadeIn(PinImageView passcodeView){
        ObjectAnimator anim = ObjectAnimator.ofFloat(passcodeView, "alpha", 0.2f, 0.4f, 0.8f, 1.0f);
        anim.setDuration(200);
        anim.start();
    }

    public static void shake(PinImageView passcodeView){
        ObjectAnimator anim = ObjectAnimator.ofFloat(passcodeView, "translationX",
                -2f, -4f, -6f, -8f, -6f, -4f, -2f, 0f,
                2f, 4f, 6f, 8f, 6f, 4f, 2f, 0f);
        anim.setDuration(200);
        // Two repeats play the 200 ms swing of up to 8 pixels each way three times, about 600 ms
        // in all.
        anim.setRepeatCount(2);
        anim.start();
    }

}
