package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * Renames a folder in place.
 */
public class RenameHelper {

    /**
     * False when the source is missing, the target already exists or the rename fails.
     */
    public static boolean renameFolder(File source, File target, Activity activity) {
        return source.exists() && !target.exists() && source.renameTo(target);
    }
}
