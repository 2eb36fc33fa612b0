package unnamed;

import android.app.Dialog;
import android.widget.PopupWindow;

/**
 * Dismisses a dialog or a popup window if it is showing.
 */
public class DialogUtils {

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismiss(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
