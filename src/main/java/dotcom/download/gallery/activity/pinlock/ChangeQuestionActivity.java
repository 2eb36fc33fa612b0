package dotcom.download.gallery.activity.pinlock;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import dotcom.download.gallery.R;

import unnamed.PrefsHelper;

/**
 * Saves the security question and its answer, which the Private section's "forgot" page asks.
 */
public class ChangeQuestionActivity extends AppCompatActivity {

    private EditText questionField, answerField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_question);
        questionField = (EditText) findViewById(R.id.edtQuestion);
        answerField = (EditText) findViewById(R.id.edtAnswer);
    }

    public void btnSave(View view) {
        if (questionField.getText().toString().isEmpty()) {
            questionField.setError("Required");
            questionField.requestFocus();
        } else if (answerField.getText().toString().isEmpty()) {
            answerField.setError("Required");
            answerField.requestFocus();
        } else {
            PrefsHelper.saveString(this, "securityQue", questionField.getText().toString());
            PrefsHelper.saveString(this, "securityAns", answerField.getText().toString());
            finish();
        }
    }
}
