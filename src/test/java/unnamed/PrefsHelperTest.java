package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void oneStoreWithWorkingDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        int columns = Integer.parseInt(PrefsHelper.getString(context, "gridColumn"));
        assertTrue(columns >= 2 && columns <= 5);
        float delay = Float.parseFloat(PrefsHelper.getString(context, "slideTimeDelay"));
        assertTrue(delay >= 1 && delay <= 9);
        assertEquals("", PrefsHelper.getString(context, "pinLock"));

        // PinEntryView saves the PIN and PrivateFragment reads it back through the same store.
        PrefsHelper.saveString(context, "pinLock", "1234");
        assertEquals("1234", PrefsHelper.getString(context, "pinLock"));
        assertEquals("1234", context.getSharedPreferences(GalleryState.prefsName, Context.MODE_PRIVATE).getString("pinLock", null));
    }
}
