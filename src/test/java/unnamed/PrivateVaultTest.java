/*
 * Robolectric tests of the private vault: setting and changing the PIN in ChangePassActivity, the
 * security question in ChangeQuestionActivity, the PIN lock and hidden grid on MainActivity's
 * Private section, and ShowPrivateImageActivity. hide stands in for the Private action by copying
 * a file to "hidden<id>" beside it, deleting the original and recording both paths in
 * GalleryDatabase. type presses the digit views in KEYS and then idles; unlock types "1234", so
 * tests that unlock save that PIN first. Assertions read the pinLock, securityQue, securityAns and
 * vibrate preferences, the hidden table, files, toasts and the shared ShadowVibrator.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.GallerySupport.find;
import static unnamed.GallerySupport.more;
import static unnamed.GallerySupport.text;
import static unnamed.GallerySupport.waitForToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ActionBarContextView;
import android.support.v7.widget.ActionMenuView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import dotcom.download.gallery.R;
import dotcom.download.gallery.activity.EditorActivity;
import dotcom.download.gallery.activity.MainActivity;
import dotcom.download.gallery.activity.SettingActivity;
import dotcom.download.gallery.activity.ShowPrivateImageActivity;
import dotcom.download.gallery.activity.SlideShowPrivateActivity;
import dotcom.download.gallery.activity.pinlock.ChangePassActivity;
import dotcom.download.gallery.activity.pinlock.ChangeQuestionActivity;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/** Section 2, the private vault: its PIN and question (set in Settings), the lock, the grid, the viewer. */
@RunWith(RobolectricTestRunner.class)
public class PrivateVaultTest {

    /**
     * Indexed by digit value: type turns the character '7' into 7 and clicks R.id.rel7.
     */
    private static final int[] KEYS = {R.id.rel0, R.id.rel1, R.id.rel2, R.id.rel3, R.id.rel4, R.id.rel5,
            R.id.rel6, R.id.rel7, R.id.rel8, R.id.rel9};
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by openPrivate and kept so a test can pause and resume the Private screen after another
     * activity changed the vault.
     */
    private ActivityController<MainActivity> mainScreen;
    /**
     * Shadow of the system vibrator, which records the pattern or duration the keypad last asked
     * for.
     */
    private final ShadowVibrator vibrator = shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));

    @Before
    public void setUp() {
        GallerySupport.freshDevice();
    }

    /**
     * Returns the first TextView, as find picks it, whose whole text equals the given string.
     */
    private static View withText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    /** Taps a Settings row and starts the screen it asks for. */
    private static <T extends Activity> T fromSettings(String row, Class<T> screen) {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        withText(settings, row).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        // Checks that the tapped row started the expected screen, then builds it from that same
        // intent so its extras carry over.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static void type(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            activity.findViewById(KEYS[c - '0']).performClick();
        }
        // Gives work the keypad posts 300 ms of looper time after the last digit, so the caller
        // reads the updated message or the unlocked screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Opens section 2 from the drawer; the ad fails and the PIN lock shows. */
    private MainActivity openPrivate() {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_private, 0);
        // Waits for the PIN view to be inflated, which is the point where the keypad can be typed
        // on.
        GallerySupport.waitFor(() -> main.findViewById(R.id.pinView) != null);
        return main;
    }

    private static GridView unlock(MainActivity main, int count) {
        type(main, "1234");
        GridView grid = main.findViewById(R.id.gvPrivate);
        // Waits until the hidden grid holds the expected number of items after the PIN is
        // accepted.
        GallerySupport.waitFor(() -> grid.getCount() == count);
        GallerySupport.settle();
        return grid;
    }

    /** Hides a file as the Private actions do: a copy under another name beside it, in the hide table. */
    private File hide(File original, int id, int type) {
        // The copy keeps the original's folder and is named from the id, so id 1 in DCIM gives
        // DCIM/hidden1.
        File copy = new File(original.getParent(), "hidden" + id);
        GalleryUtils.copyFile(original.getPath(), copy.getPath());
        original.delete();
        // The row keeps the original path with the copy's path beside it; tests pass type 1 for
        // images and 3 for videos.
        new GalleryDatabase(context).addHidden(new GalleryItem(id, type, 0, "", "", "DCIM", original.getPath()), copy.getPath());
        return copy;
    }

    /**
     * With no saved PIN the screen asks for a new one twice; a mismatch shows "PINs do not match",
     * saves nothing and starts over, so "12341234" then enters and confirms 1234.
     */
    @Test
    public void setsFirstPinFromSettings() {
        ChangePassActivity screen = fromSettings("Change PIN", ChangePassActivity.class);
        assertEquals("Enter PIN", text(screen.findViewById(R.id.tvMessage)));
        type(screen, "1234");
        assertEquals("Confirm PIN", text(screen.findViewById(R.id.tvMessage)));
        type(screen, "1243");
        assertEquals("PINs do not match", text(screen.findViewById(R.id.tvMessage)));
        assertEquals("", PrefsHelper.getString(context, "pinLock"));
        type(screen, "12341234");
        assertEquals("1234", PrefsHelper.getString(context, "pinLock"));
        assertEquals("PIN saved", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /**
     * With a PIN saved, a wrong old PIN shows "Wrong PIN" and vibrates in the pattern 100, 200;
     * the right old PIN leads to entering and confirming the new one, 5678.
     */
    @Test
    public void changesPinAfterTheOldOne() {
        PrefsHelper.saveString(context, "pinLock", "1234");
        ChangePassActivity screen = fromSettings("Change PIN", ChangePassActivity.class);
        assertEquals("Enter old PIN", text(screen.findViewById(R.id.tvMessage)));
        type(screen, "4321");
        assertEquals("Wrong PIN", text(screen.findViewById(R.id.tvMessage)));
        assertArrayEquals(new long[]{100, 200}, vibrator.getPattern());
        type(screen, "1234");
        assertEquals("Enter PIN", text(screen.findViewById(R.id.tvMessage)));
        type(screen, "56785678");
        assertEquals("5678", PrefsHelper.getString(context, "pinLock"));
        assertTrue(screen.isFinishing());
    }

    /**
     * The "forgot" link stays hidden before each of the first three wrong PINs and shows after the
     * third; once unlocked, the video sits in the first cell with its play icon and the image in
     * the second without one.
     */
    @Test
    public void unlocksPrivateWithThePin() throws Exception {
        PrefsHelper.saveString(context, "pinLock", "1234");
        hide(GallerySupport.image("DCIM", "a.jpg", 0), 1, 1);
        hide(GallerySupport.video("DCIM", "b.mp4", 0), 2, 3);
        MainActivity main = openPrivate();
        for (int i = 1; i <= 3; i++) {
            assertEquals(View.GONE, main.findViewById(R.id.txtForgetPass).getVisibility());
            type(main, "1111");
            assertEquals("Wrong PIN", text(main.findViewById(R.id.tvMessage)));
        }
        assertArrayEquals(new long[]{100, 200}, vibrator.getPattern());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtForgetPass).getVisibility());
        GridView grid = unlock(main, 2);
        assertEquals(View.GONE, main.findViewById(R.id.rlPin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rlNoMedia).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.imgVideo).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.imgVideo).getVisibility());
    }

    @Test
    public void forgotPinShowsItForTheRightAnswer() {
        PrefsHelper.saveString(context, "pinLock", "1234");
        PrefsHelper.saveString(context, "securityQue", "First pet?");
        PrefsHelper.saveString(context, "securityAns", "Rex");
        MainActivity main = openPrivate();
        // Twelve digits are three wrong four-digit PINs, enough to bring up the "forgot" link.
        type(main, "111111111111");
        main.findViewById(R.id.txtForgetPass).performClick();
        assertEquals("First pet?", text(main.findViewById(R.id.edtQue)));
        EditText answer = main.findViewById(R.id.edtPass);
        answer.setText("Max");
        main.findViewById(R.id.btnDone).performClick();
        // A wrong answer clears the answer field and leaves the PIN text empty; only the saved
        // answer reveals the PIN.
        assertEquals("", answer.getText().toString());
        assertEquals("", text(main.findViewById(R.id.txtPass)));
        answer.setText("Rex");
        main.findViewById(R.id.btnDone).performClick();
        assertEquals("Your password is :- 1234", text(main.findViewById(R.id.txtPass)));
    }

    /**
     * Save with an empty question, then with an empty answer, sets an error on that field, keeps
     * the screen open and stores nothing; both filled stores them and finishes.
     */
    @Test
    public void setsSecurityQuestionFromSettings() {
        ChangeQuestionActivity screen = fromSettings("Change security question", ChangeQuestionActivity.class);
        EditText question = screen.findViewById(R.id.edtQuestion);
        EditText answer = screen.findViewById(R.id.edtAnswer);
        answer.setText("Rex");
        withText(screen, "Save").performClick();
        assertNotNull(question.getError());
        question.setText("First pet?");
        answer.setText("");
        withText(screen, "Save").performClick();
        assertNotNull(answer.getError());
        assertFalse(screen.isFinishing());
        assertEquals("", PrefsHelper.getString(context, "securityQue"));
        answer.setText("Rex");
        withText(screen, "Save").performClick();
        assertEquals("First pet?", PrefsHelper.getString(context, "securityQue"));
        assertEquals("Rex", PrefsHelper.getString(context, "securityAns"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void keypadVibratesOnlyWhileTheSwitchIsOn() {
        PrefsHelper.saveString(context, "pinLock", "1234");
        MainActivity main = openPrivate();
        // While the vibrate preference is still at its default, each key press vibrates for 50 ms.
        main.findViewById(R.id.rel1).performClick();
        assertTrue(vibrator.isVibrating());
        assertEquals(50, vibrator.getMilliseconds());
        // The 300 ms wait lets the 50 ms vibration end, so the later isVibrating check reflects
        // only the next key press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Toggling the Settings switch stores "0" under vibrate, and the keypad that is already
        // open honours it on the next press.
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.switchVibrate).performClick();
        assertEquals("0", PrefsHelper.getString(context, "vibrate"));
        main.findViewById(R.id.rel2).performClick();
        assertFalse(vibrator.isVibrating());
        // Keys 1 and 2 were pressed one by one above, so "34" completes 1234; with no hidden files
        // the empty-media view shows.
        type(main, "34");
        GallerySupport.settle();
        assertEquals(View.GONE, main.findViewById(R.id.rlPin).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlNoMedia).getVisibility());
    }

    /**
     * Presses at the cell's centre and holds for the tap timeout plus the long-press timeout plus
     * 100 ms of looper time, so the long press fires before the matching up event.
     */
    private static void longPress(GridView grid, int position) {
        View child = grid.getChildAt(position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        GallerySupport.settle();
    }

    /**
     * isShown skips action bar context views that exist but are hidden, leaving the one for the
     * current selection.
     */
    private static ActionBarContextView actionMode(Activity activity) {
        return (ActionBarContextView) find(activity.getWindow().getDecorView(),
                v -> v instanceof ActionBarContextView && v.isShown());
    }

    /**
     * Fires the action through the ActionMenuView's menu by id rather than by clicking a view.
     */
    private static void modeAction(Activity activity, int id) {
        ((ActionMenuView) find(actionMode(activity), v -> v instanceof ActionMenuView)).getMenu()
                .performIdentifierAction(id, 0);
        GallerySupport.settle();
    }

    @Test
    public void selectsRestoresAndDeletesInTheGrid() throws Exception {
        PrefsHelper.saveString(context, "pinLock", "1234");
        File a = GallerySupport.image("DCIM", "a.jpg", 0), hiddenA = hide(a, 1, 1);
        File b = GallerySupport.image("DCIM", "b.jpg", 0), hiddenB = hide(b, 2, 1);
        File c = GallerySupport.image("DCIM", "c.jpg", 0), hiddenC = hide(c, 3, 1);
        MainActivity main = openPrivate();
        GridView grid = unlock(main, 3);
        // A long press starts selection with one item, and menu_select toggles between all three
        // selected and none.
        longPress(grid, 0);
        assertEquals("1 / 3", actionMode(main).getTitle().toString());
        modeAction(main, R.id.menu_select);
        assertEquals(3, grid.getCheckedItemCount());
        modeAction(main, R.id.menu_select);
        assertEquals(0, grid.getCheckedItemCount());

        longPress(grid, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        GallerySupport.settle();
        assertEquals("2 / 3", actionMode(main).getTitle().toString());
        modeAction(main, R.id.menu_public);
        waitForToast("Remove from private");
        // The grid puts c.jpg and b.jpg in its first two cells, so making them public restores
        // those two files at their original paths, removes their hidden copies and leaves a.jpg
        // hidden.
        assertTrue(c.exists() && b.exists() && !a.exists());
        assertFalse(hiddenC.exists() || hiddenB.exists());
        assertEquals(1, grid.getCount());
        assertEquals(1, new GalleryDatabase(context).getHiddenFiles().size());
        // A broadcast carrying c.jpg's file URI must have been sent when it was made public.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Uri.fromFile(c).equals(i.getData())));

        longPress(grid, 0);
        modeAction(main, R.id.menu_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to delete 1 files?",
                text(confirm.findViewById(R.id.txtWarning)));
        confirm.findViewById(R.id.txtDialogConfirm).performClick();
        waitForToast("Delete successful");
        assertFalse(hiddenA.exists() || a.exists());
        // Once the last hidden row is deleted, getHiddenFiles returns null rather than an empty
        // list.
        assertNull(new GalleryDatabase(context).getHiddenFiles());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlNoMedia).getVisibility());
    }

    @Test
    public void viewerEditsDeletesAndMakesPublic() throws Exception {
        PrefsHelper.saveString(context, "pinLock", "1234");
        File a = GallerySupport.image("DCIM", "a.jpg", 0), hiddenA = hide(a, 1, 1);
        File hiddenClip = hide(GallerySupport.video("DCIM", "clip.mp4", 0), 2, 3);
        MainActivity main = openPrivate();
        GridView grid = unlock(main, 2);
        // The second cell is a.jpg, so the viewer opens on it with its name as the title.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShowPrivateImageActivity viewer = Robolectric.buildActivity(ShowPrivateImageActivity.class, tapped).setup().get();
        assertEquals("a.jpg", text(viewer.findViewById(R.id.txtToolbarTitle)));

        viewer.findViewById(R.id.llEdit).performClick();
        GallerySupport.settle();
        Intent editor = shadowOf(viewer).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // Edit hands the editor the hidden copy's path, not the original one.
        assertEquals(hiddenA.getPath(), editor.getStringExtra(GalleryState.imgPathKey));

        ViewPager pager = viewer.findViewById(R.id.viewpager);
        pager.setCurrentItem(0);
        // Page 0 is the clip, whose edit is refused with a toast; deleting it removes its hidden
        // copy and the viewer falls back to a.jpg.
        assertEquals("clip.mp4", text(viewer.findViewById(R.id.txtToolbarTitle)));
        viewer.findViewById(R.id.llEdit).performClick();
        GallerySupport.settle();
        assertEquals("video can not edit", ShadowToast.getTextOfLatestToast());
        viewer.findViewById(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm).performClick();
        assertEquals("Delete successful", ShadowToast.getTextOfLatestToast());
        assertFalse(hiddenClip.exists());
        assertEquals("a.jpg", text(viewer.findViewById(R.id.txtToolbarTitle)));

        // Making a.jpg public restores the original, drops the last hidden row and finishes the
        // viewer.
        viewer.findViewById(R.id.llPublic).performClick();
        GallerySupport.waitFor(viewer::isFinishing);
        assertEquals("Remove from private", ShadowToast.getTextOfLatestToast());
        assertTrue(a.exists() && !hiddenA.exists());
        assertNull(new GalleryDatabase(context).getHiddenFiles());
        // Pausing and resuming MainActivity makes the Private grid reload, now empty with the
        // no-media view showing.
        mainScreen.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlNoMedia).getVisibility());
        assertEquals(0, grid.getCount());
    }

    @Test
    public void viewerMoreMenuRenamesAndOpensDetailSetAsSlideshow() throws Exception {
        // taken.jpg stays a public file in DCIM, so renaming the hidden beach.jpg to "taken"
        // clashes with it.
        GallerySupport.image("DCIM", "taken.jpg", 0);
        File hidden = hide(GallerySupport.image("DCIM", "beach.jpg", 0), 1, 1);
        // The viewer is built without MainActivity, so the hidden list it reads is filled from the
        // table by hand.
        GalleryState.hiddenItems = new GalleryDatabase(context).getHiddenFiles();
        Intent open = new Intent(context, ShowPrivateImageActivity.class).putExtra(GalleryState.positionKey, 0);
        ShowPrivateImageActivity viewer = Robolectric.buildActivity(ShowPrivateImageActivity.class, open).setup().get();

        more(viewer, R.id.popupRename);
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.txtRename);
        // The rename field shows the name without its extension, and the extension is added back
        // on save, so "sea" becomes sea.jpg.
        assertEquals("beach", name.getText().toString());
        name.setText("");
        rename.findViewById(R.id.txtDialogConfirm).performClick();
        assertEquals("Image name can not be empty!", name.getError().toString());
        name.setText("taken");
        rename.findViewById(R.id.txtDialogConfirm).performClick();
        assertEquals("Try different name", ShadowToast.getTextOfLatestToast());
        name.setText("sea");
        rename.findViewById(R.id.txtDialogConfirm).performClick();
        assertFalse(rename.isShowing());
        assertEquals("sea.jpg", text(viewer.findViewById(R.id.txtToolbarTitle)));
        HiddenItem stored = new GalleryDatabase(context).getHiddenFiles().get(0);
        // Rename changes only the stored original path; the hidden copy keeps its path, which
        // Detail and Set As then use.
        assertEquals(new File(hidden.getParent(), "sea.jpg").getPath(), stored.getPath());
        assertEquals(hidden.getPath(), stored.getNewPath());

        more(viewer, R.id.popupDetail);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("sea.jpg", text(detail.findViewById(R.id.txtTitle)));
        assertEquals(hidden.getPath(), text(detail.findViewById(R.id.txtPath)));

        more(viewer, R.id.popupSetAs);
        // The started intent wraps the ACTION_ATTACH_DATA intent in EXTRA_INTENT, and that intent
        // points at the hidden copy's file URI.
        Intent setAs = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertEquals(Uri.fromFile(hidden), setAs.getData());

        more(viewer, R.id.popupSlide);
        Intent slides = shadowOf(viewer).getNextStartedActivity();
        assertEquals(SlideShowPrivateActivity.class.getName(), slides.getComponent().getClassName());
        assertEquals(0, slides.getIntExtra(GalleryState.positionKey, -1));
    }
}
