/*
 * Drives the settings screen under Robolectric and checks three things: saved preferences show up
 * on it, the slide-delay dialog validates its input before saving, and each grid-column choice is
 * stored and displayed. The tests and the activity share values through PrefsHelper on the
 * application context, and setUp resets the device before every test. The open helper builds the
 * activity and settles it before returning. Rows are tapped through the parent of their label
 * view, because the click handler sits on the row, not on the label.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.GallerySupport.text;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.MainActivity;
import dotcom.download.gallery.activity.SettingActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen: its values and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Application context used to write preferences before an activity exists and to read back
     * what the activity saved.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        GallerySupport.freshDevice();
    }

    /**
     * setup() runs the lifecycle through resume, and settle follows it so the test starts from a
     * screen that has finished its work.
     */
    private static SettingActivity open() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        GallerySupport.settle();
        return activity;
    }

    /** Taps the row that holds the given label (the rows call the activity through android:onClick). */
    private static void tapRow(SettingActivity activity, int labelId) {
        ((View) activity.findViewById(labelId).getParent()).performClick();
    }

    @Test
    public void toolbarSettingShowsTheSavedValues() {
        // The values are saved before either activity is built, so the settings screen reads them
        // while it is set up. A vibrate value of "0" is expected to show as an unchecked switch.
        PrefsHelper.saveString(context, "slideTimeDelay", "5");
        PrefsHelper.saveString(context, "gridColumn", "4");
        PrefsHelper.saveString(context, "vibrate", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GallerySupport.settle();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_setting, 0);
        // The condition only peeks at the started intent and does not consume it, so the next line
        // can still take it with getNextStartedActivity.
        GallerySupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building SettingActivity from the captured intent checks the screen exactly as the menu
        // launched it, with any extras it carried.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        assertEquals("Setting", text(activity.findViewById(R.id.txtToolbarTitle)));
        assertEquals("5 s", text(activity.findViewById(R.id.txtSecond)));
        assertEquals("4 column", text(activity.findViewById(R.id.txtGridColumn)));
        assertFalse(((Switch) activity.findViewById(R.id.switchVibrate)).isChecked());
    }

    @Test
    public void slideDelayAcceptsOneToNineSeconds() {
        SettingActivity activity = open();
        tapRow(activity, R.id.txtSecond);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText interval = dialog.findViewById(R.id.txtInterval);
        // After a fresh device, the dialog opens on the value "3".
        assertEquals("3", interval.getText().toString());
        // Each pair holds an input and the error it must raise. Empty input gives "Required",
        // while "0", "12" and "." all fall outside the 1 to 9 range or are not a number. In every
        // case the dialog stays open.
        String[][] rejected = {{"", "Required"}, {"0", "1 - 9 seconds"}, {"12", "1 - 9 seconds"}, {".", "1 - 9 seconds"}};
        for (String[] input : rejected) {
            interval.setText(input[0]);
            dialog.findViewById(R.id.txtDialogConfirm).performClick();
            assertEquals(input[1], String.valueOf(interval.getError()));
            assertTrue(dialog.isShowing());
        }
        // A valid value closes the dialog, updates the row to "7 s" and stores "7" under
        // slideTimeDelay.
        interval.setText("7");
        dialog.findViewById(R.id.txtDialogConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("7 s", text(activity.findViewById(R.id.txtSecond)));
        assertEquals("7", PrefsHelper.getString(context, "slideTimeDelay"));
    }

    @Test
    public void gridColumnIsSavedAndShown() {
        SettingActivity activity = open();
        // The rows and the columns arrays are parallel. Every choice after the first differs from
        // the one before it, so each pass changes both the stored value and the shown value.
        int[] rows = {R.id.ll2Column, R.id.ll3Column, R.id.ll5Column, R.id.ll4Column};
        String[] columns = {"2", "3", "5", "4"};
        for (int i = 0; i < rows.length; i++) {
            // Picking a column closes the dialog, so each pass reopens it from the row, and
            // getLatestDialog returns that new dialog.
            tapRow(activity, R.id.txtGridColumn);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(rows[i]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(columns[i] + " column", text(activity.findViewById(R.id.txtGridColumn)));
            assertEquals(columns[i], PrefsHelper.getString(context, "gridColumn"));
        }
    }
}
