package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives the file lists of a FileListThread: it keeps copies of them, and has every target file
 * media-scanned on the given handler so that the gallery finds the files at their new place.
 */
public class CopyCallback {

    private final Activity activity;
    private final Handler handler;
    private List<String> sourceFiles = new ArrayList<>();
    private List<String> targetFiles = new ArrayList<>();
    private String targetPath;

    public CopyCallback(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void onTargetFiles(List<String> files) {
        targetFiles = new ArrayList<>(files);
        final List<String> toScan = targetFiles;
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
        sourceFiles = new ArrayList<>(files);
    }

    public void onTargetPath(String path) {
        targetPath = path;
    }
}
