package dotcom.download.gallery.activity.pinlock;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import dotcom.download.gallery.R;
import dotcom.download.gallery.pinlock.PinView;

import unnamed.PinCallback;
import unnamed.PinKeyListener;
import unnamed.PrefsHelper;

/**
 * Sets the PIN: the stored one first, when there is one, then the new one twice. PinEntryView
 * saves a matching pair itself.
 */
public class ChangePassActivity extends AppCompatActivity implements PinCallback, PinKeyListener {

    private PinView pinView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        pinView = (PinView) findViewById(R.id.pinView);
        if (PrefsHelper.getString(this, "pinLock").isEmpty()) {
            pinView.setModeSetup(this);
        } else {
            pinView.setMessage(getString(R.string.old_pin));
            pinView.setModeAuthenticate(this);
        }
    }

    @Override
    public void onPinCorrect() {
        pinView.clearSelection();
        pinView.setModeSetup(this);
    }

    @Override
    public void onPinWrong() {
    }

    @Override
    public void onPinEntered(String pin) {
        Toast.makeText(this, "PIN saved", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFirstPinEntered(String pin) {
    }

    @Override
    public void onConfirmPinEntered(String pin) {
    }

    @Override
    public void onPinCleared() {
    }
}
