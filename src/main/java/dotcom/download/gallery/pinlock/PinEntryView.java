/*
 * A four-digit PIN pad display that runs either a two-step setup or a single-step check.
 * PinKeyboardView feeds keys into pressButton, which refuses them until startSetup or
 * startAuthenticate picks a mode, and dispatchButton routes each key to the setup or
 * authentication handler. Both handlers light one dot per digit and call checkPin on the fourth.
 * Setup compares a first and a confirming entry and saves a match under the "pinLock" preference;
 * authentication compares against the PIN loaded from that same preference. Results reach the
 * caller through the listener set for each mode.
 */
package dotcom.download.gallery.pinlock;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dotcom.download.gallery.R;

import unnamed.PinButton;
import unnamed.PinCallback;
import unnamed.PinKeyListener;
import unnamed.PrefsHelper;

public class PinEntryView extends LinearLayout {

    /**
     * Caller-set message; when it equals the old_pin string, the authentication prompt keeps
     * showing old_pin instead of enter_pin_to_unlock.
     */
    String msg = "";

    /**
     * -1 not set, 1 authenticate, 2 setup
     */
    private int mode = -1;
    private PinKeyListener setupListener;
    private PinCallback authenticationListener;
    /**
     * Holds the first setup entry, and during authentication the typed PIN; clearEntries fills it
     * with -1.
     */
    private int[] firstEntry = new int[4];
    /**
     * Second setup entry, compared slot by slot with firstEntry.
     */
    private int[] confirmEntry = new int[4];
    /**
     * Setup stage: 1 while typing the first entry, 2 while confirming; authentication keeps it at
     * 1.
     */
    private int step;
    /**
     * index of the last entered digit, -1 when none
     */
    private int position = -1;
    private PinImageView[] pinViews = new PinImageView[4];
    private TextView messageView;
    /**
     * Read from the "pinLock" preference by startAuthenticate, the only method that sets mode to
     * 1.
     */
    private String savedPin;

    public PinEntryView(Context context) {
        super(context);
        initViews();
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Concatenates digits without separators, e.g. {1,2,3,4} gives "1234"; a cleared slot of -1
     * appears as "-1".
     */
    private String pinToString(int[] pin) {
        String r = "";
        for (int i = 0; i < pin.length; i++) {
            r += pin[i];
        }
        return r;

    }

    /**
     * Keys are ignored here for any mode other than 1 or 2; pressButton already rejects -1.
     */
    private void dispatchButton(PinButton button) {
        if (mode == 2) {
            handleSetupKey(button);
        } else if (mode == 1) {
            handleAuthKey(button);
        }

    }

    private void handleSetupKey(PinButton button) {
        switch (button) {
            case BUTTON_DOT:
                break;
            // Delete only turns the last dot off and moves position back; the old digit stays in
            // the array until the next key overwrites it.
            case BUTTON_DELETE:
                if (position > -1) {
                    pinViews[position].setSelected(false);
                    position--;
                }
                break;
            case BUTTON_0:
            case BUTTON_1:
            case BUTTON_2:
            case BUTTON_3:
            case BUTTON_4:
            case BUTTON_5:
            case BUTTON_6:
            case BUTTON_7:
            case BUTTON_8:
            case BUTTON_9:
                /**
                 * 首次按数字键
                 */
                if (position == -1 && step == 1) {
                    messageView.setText(R.string.enter_pin);
                }

                // The bound keeps the incremented index within the four slots 0 to 3.
                if (position >= -1 && position <= 2) {
                    position++;
                    pinViews[position].setSelected(true);
                    // The stored digit is the button's ordinal, so the PIN text matches the typed
                    // digits only while BUTTON_0 to BUTTON_9 hold ordinals 0 to 9.
                    if (step == 1) firstEntry[position] = button.ordinal();
                    else if (step == 2) confirmEntry[position] = button.ordinal();
                }
                // The fourth digit completes the entry and triggers the check at once, with no
                // confirm key.
                if (position == 3) {
                    checkPin();
                }
                break;
        }
    }

    /**
     * Every constructor ends here, so pinViews and messageView exist before any other method uses
     * them.
     */
    private void initViews() {
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View v = inflate(getContext(), R.layout.pin_entry, null);
        pinViews[0] = (PinImageView) v.findViewById(R.id.pe0);
        pinViews[1] = (PinImageView) v.findViewById(R.id.pe1);
        pinViews[2] = (PinImageView) v.findViewById(R.id.pe2);
        pinViews[3] = (PinImageView) v.findViewById(R.id.pe3);
        messageView = (TextView) v.findViewById(R.id.tvMessage);
        addView(v, rlp);
    }

    private void handleAuthKey(PinButton button) {
        switch (button) {
            case BUTTON_DOT:
                break;
            case BUTTON_DELETE:
                if (position > -1) {
                    pinViews[position].setSelected(false);
                    position--;
                }
                break;
            case BUTTON_0:
            case BUTTON_1:
            case BUTTON_2:
            case BUTTON_3:
            case BUTTON_4:
            case BUTTON_5:
            case BUTTON_6:
            case BUTTON_7:
            case BUTTON_8:
            case BUTTON_9:
                // On the first digit the prompt is refreshed, keeping old_pin if the caller chose
                // it through setMsg.
                if (position == -1 && step == 1) {
                    if (msg.equals(getContext().getResources().getString(R.string.old_pin))) {
                        messageView.setText(R.string.old_pin);
                    } else {
                        messageView.setText(R.string.enter_pin_to_unlock);
                    }
                }
                if (position >= -1 && position <= 2) {
                    position++;
                    pinViews[position].setSelected(true);
                    // Authentication reuses firstEntry whatever step says.
                    firstEntry[position] = button.ordinal();
                }
                if (position == 3) {
                    checkPin();
                }
                break;
        }
    }

    private void checkPin() {
        if (mode == 2) {
            // Example: typing 1,2,3,4 sends "1234" to onFirstPinEntered, switches to step 2 and
            // resets position so the next four keys fill confirmEntry.
            if (step == 1) {
                messageView.setText(R.string.confirm_pin);
                step = 2;
                if (setupListener != null) setupListener.onFirstPinEntered(pinToString(firstEntry));
                clearSelection();
                return;
            }
            if (step == 2) {
                if (setupListener != null)
                    setupListener.onConfirmPinEntered(pinToString(confirmEntry));
                // pin collects digits only up to the first mismatch, so it holds all four only
                // when the entries match and it is saved.
                boolean pinsMatch = true;
                String pin = "";
                for (int i = 0; i < 4; i++) {
                    pin += firstEntry[i];
                    if (firstEntry[i] != confirmEntry[i]) {
                        pinsMatch = false;
                        break;
                    }
                }
                if (pinsMatch) {
                    // The saved string is what startAuthenticate later reads back as savedPin.
                    PrefsHelper.saveString(getContext(), "pinLock", pin);
                    if (setupListener != null) setupListener.onPinEntered(pin);
                } else {
                    showError();
                    if (setupListener != null) setupListener.onPinCleared();
                    // A mismatch restarts setup from the first entry rather than asking only for
                    // the confirmation again.
                    step = 1;
                    messageView.setText(R.string.pin_mismatch);
                    clearSelection();
                    clearEntries();
                }
            }
        } else if (mode == 1) {
            //authenticate
            if (savedPin.equalsIgnoreCase(pinToString(firstEntry))) {
                if (authenticationListener != null) authenticationListener.onPinCorrect();
            } else {
                // A wrong PIN shakes the dots, vibrates, clears the entry and shows wrong_pin
                // before notifying the listener.
                showError();
                clearSelection();
                clearEntries();
                messageView.setText(R.string.wrong_pin);
                if (authenticationListener != null) authenticationListener.onPinWrong();
            }
        }
    }

    private void showError() {
        for (PinImageView pinView : pinViews) {
            pinView.shake();
        }
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern {100, 200} with repeat -1 waits 100 ms, vibrates 200 ms once and does not
        // repeat.
        vibrator.vibrate(new long[]{100, 200}, -1);
    }

    /**
     * Resets both arrays to -1 but leaves position and the dots alone; callers pair it with
     * clearSelection.
     */
    private void clearEntries() {
        for (int i = 0; i < 4; i++) {
            firstEntry[i] = -1;
            confirmEntry[i] = -1;
        }
    }

    /**
     * Setup starts at step 1; the listener is set separately, and the null checks skip callbacks
     * while none is set.
     */
    public void startSetup() {
        clearEntries();
        messageView.setText(R.string.enter_pin);
        mode = 2;
        step = 1;
    }

    /**
     * Throws while no mode is chosen; PinKeyboardView catches and prints that exception.
     */
    public void pressButton(PinButton button) throws Exception {
        if (mode == -1) throw new Exception("Mode is not set");
        dispatchButton(button);
    }

    /**
     * Mode is set first, so pressButton accepts keys from here on; the prompt is left alone when
     * msg equals the old_pin text.
     */
    public void startAuthenticate() {
        mode = 1;
        clearEntries();
        step = 1;
        if (!msg.equals(getContext().getResources().getString(R.string.old_pin))) {
            messageView.setText(R.string.enter_pin_to_unlock);
        }
        savedPin = PrefsHelper.getString(getContext(), "pinLock");

    }

    public void clearSelection() {
        // position resets at once so the next key starts a new entry, while the dots are turned
        // off 200 ms later, all but those of digits typed in between.
        position = -1;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = position + 1; i < pinViews.length; i++) {
                    pinViews[i].setSelected(false);
                }
            }
        }, 200);
    }

    /**
     * Call before startAuthenticate if the old_pin prompt must survive it.
     */
    public void setMsg(String msg) {
        this.msg = msg;
        messageView.setText(msg);
    }


    public void setSetupListener(PinKeyListener setupListener) {
        this.setupListener = setupListener;
    }

    public void setupAuthenticationListener(PinCallback authenticationListener) {
        this.authenticationListener = authenticationListener;
    }
}
