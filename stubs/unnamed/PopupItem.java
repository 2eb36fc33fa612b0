// Stand-in for a popup menu entry (the app's PopupItem): an action id, a title and an optional
// icon, shown as one row of an ActionPopup.
package unnamed;

import android.graphics.drawable.Drawable;

public class PopupItem {

    private final int actionId;
    private final String title;
    private final Drawable icon;

    public PopupItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    int getActionId() {
        return actionId;
    }

    String getTitle() {
        return title;
    }

    Drawable getIcon() {
        return icon;
    }
}
