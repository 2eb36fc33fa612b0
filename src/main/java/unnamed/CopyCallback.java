package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives the file lists of a FileListThread and has every target file media-scanned on the given
 * handler so that the gallery finds the files at their new place; the other lists need nothing.
 */
public class CopyCallback {

    private final Activity activity;
    private final Handler handler;

    public CopyCallback(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void onTargetFiles(List<String> files) {
        final List<String> toScan = new ArrayList<>(files);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (String path : toScan) {
                    GalleryUtils.scanFile(activity, new File(path));
                }
            }
        });
    }

    public void onSourceFiles(List<String> files) {
    }

    public void onTargetPath(String path) {
    }
}
