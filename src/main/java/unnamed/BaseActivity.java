package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * The app's activity base: an AppCompatActivity, whose support action bar the screens use.
 */
public class BaseActivity extends AppCompatActivity {
}
