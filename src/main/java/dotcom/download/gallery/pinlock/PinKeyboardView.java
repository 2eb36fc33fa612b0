/*
 * An on-screen keypad of ten digit keys plus delete and dot that forwards each tap to an attached
 * PinEntryView. initView inflates the pin_keyboard layout, looks up the twelve RelativeLayout
 * cells, then wires a click listener to each. Every listener first gives optional haptic feedback
 * and then sends the matching PinButton. Until setPinEntryView is called, taps only vibrate.
 */
package dotcom.download.gallery.pinlock;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import dotcom.download.gallery.R;

import unnamed.PinButton;
import unnamed.PrefsHelper;

public class PinKeyboardView extends LinearLayout {

    /**
     * Clickable cells of the pin_keyboard layout, assigned in setupButtons.
     */
    RelativeLayout button0;
    RelativeLayout button1;
    RelativeLayout button2;
    RelativeLayout button3;
    RelativeLayout button4;
    RelativeLayout button5;
    RelativeLayout button6;
    RelativeLayout button7;
    RelativeLayout button8;
    RelativeLayout button9;
    RelativeLayout buttonDelete;
    RelativeLayout buttonDot;

    /**
     * Target of every key press; null until setPinEntryView, in which case taps are dropped.
     */
    private PinEntryView pinEntryView;

    public PinKeyboardView(Context context) {
        super(context);
        initView();
    }

    public PinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PinKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutParams rlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View v = inflate(getContext(), R.layout.pin_keyboard, null);
        // Buttons must be looked up before setupListeners, which attaches a listener to each
        // field.
        setupButtons(v);
        setupListeners(getContext());
        addView(v, rlp);
    }

    /**
     * Swallows the exception PinEntryView throws while no mode is set, so a tap before setup or
     * authentication is only logged as a stack trace.
     */
    private void pressButton(PinButton pinButton) {
        try {
            if (pinEntryView != null) {
                pinEntryView.pressButton(pinButton);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupButtons(View v) {
        // Ids rel0 to rel9 map in order to button0 to button9, and each listener below sends the
        // PinButton of the same digit.
        button0 = (RelativeLayout) v.findViewById(R.id.rel0);
        button1 = (RelativeLayout) v.findViewById(R.id.rel1);
        button2 = (RelativeLayout) v.findViewById(R.id.rel2);
        button3 = (RelativeLayout) v.findViewById(R.id.rel3);
        button4 = (RelativeLayout) v.findViewById(R.id.rel4);
        button5 = (RelativeLayout) v.findViewById(R.id.rel5);
        button6 = (RelativeLayout) v.findViewById(R.id.rel6);
        button7 = (RelativeLayout) v.findViewById(R.id.rel7);
        button8 = (RelativeLayout) v.findViewById(R.id.rel8);
        button9 = (RelativeLayout) v.findViewById(R.id.rel9);
        buttonDelete = (RelativeLayout) v.findViewById(R.id.relDelete);
        buttonDot = (RelativeLayout) v.findViewById(R.id.relDot);
    }

    /**
     * Each listener repeats the same two steps, vibrate then forward, differing only in the
     * PinButton sent.
     */
    private void setupListeners(Context context) {
        button0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrateOnClick(v);
                pressButton(PinButton.BUTTON_0);
            }
        });
        button1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrateOnClick(v);
                pressButton(PinButton.BUTTON_1);
            }
        });
        button2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrateOnClick(v);
                pressButton(PinButton.BUTTON_2);
            }
        });
        button3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrateOnClick(v);
                pressButton(PinButton.BUTTON_3);
            }
        });
        button4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrateOnClick(v);
                pressButton(PinButton.BUTTON_4);
            }
        });
        button5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrateOnClick(v);
                pressButton(PinButton.BUTTON_5);
            }
        });
        button6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrateOnClick(v);
                pressButton(PinButton.BUTTON_6);
            }
        });
        button7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrateOnClick(v);
                pressButton(PinButton.BUTTON_7);
            }
        });
        button8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrateOnClick(v);
                pressButton(PinButton.BUTTON_8);
            }
        });
        button9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrateOnClick(v);
                pressButton(PinButton.BUTTON_9);
            }
        });
        // BUTTON_DOT is forwarded like any key, though PinEntryView takes no action on it in
        // either mode.
        buttonDot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrateOnClick(v);
                pressButton(PinButton.BUTTON_DOT);
            }
        });
        // Delete goes through the same path; PinEntryView turns off the last lit dot.
        buttonDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrateOnClick(v);
                pressButton(PinButton.BUTTON_DELETE);
            }
        });

    }

    /**
     * Vibrates 50 ms only when the "vibrate" preference is exactly "1" and the device reports a
     * vibrator; any other stored value means no feedback.
     */
    public void vibrateOnClick(View v) {
        String vibrateString = PrefsHelper.getString(getContext(), "vibrate");
        if (vibrateString.equals("1")) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(50);
            }
        }
    }

    /**
     * Set by PinView after inflation; it can be replaced at any time, and later taps go to the new
     * view.
     */
    public void setPinEntryView(PinEntryView pinEntryView) {
        this.pinEntryView = pinEntryView;
    }
}
