/*
 * Composite lock screen that inflates pin_view, finds its PinEntryView and PinKeyboardView
 * children and links the keyboard to the entry view. Its methods pass straight through to
 * PinEntryView, and one of the two mode methods must be called before keys are accepted.
 */
package dotcom.download.gallery.pinlock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import dotcom.download.gallery.R;

import unnamed.PinCallback;
import unnamed.PinKeyListener;

public class PinView extends LinearLayout {

    private PinEntryView pinEntryView;
    private PinKeyboardView keyboardView;


    public PinView(Context context) {
        super(context);
        initView();
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutParams rlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View v = inflate(getContext(), R.layout.pin_view, null);
        pinEntryView = (PinEntryView) v.findViewById(R.id.pinEntryView);
        keyboardView = (PinKeyboardView) v.findViewById(R.id.pinKeyboardView);
        keyboardView.setPinEntryView(pinEntryView);
        addView(v, rlp);
    }

    public void clearSelection() {
        pinEntryView.clearSelection();
    }

    /**
     * Call before setModeAuthenticate when passing the old_pin text, since startAuthenticate
     * overwrites any other prompt.
     */
    public void setMessage(String msg) {
        pinEntryView.setMsg(msg);
    }

    public void setModeAuthenticate(PinCallback authenticationListener) {
        pinEntryView.startAuthenticate();
        pinEntryView.setupAuthenticationListener(authenticationListener);
    }

    /**
     * Setup begins at step 1, and the listener then gets onFirstPinEntered, onConfirmPinEntered
     * and either onPinEntered or onPinCleared.
     */
    public void setModeSetup(PinKeyListener setupListener) {
        pinEntryView.startSetup();
        pinEntryView.setSetupListener(setupListener);
    }

}
