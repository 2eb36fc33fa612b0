/*
 * Walks a folder tree on its own thread, gathering the absolute path of every file and subfolder
 * under the source. It maps each path to the same relative path under the target and reports both
 * lists and the target path to a CopyCallback. The constructor takes the target path first and the
 * source second.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListThread extends Thread{

    private CopyCallback callback=null;
	private String sourcePath;
	private String targetPath;
	private List<String> targetFiles;
	private List<String> sourceFiles;

	public FileListThread(String targetPath, String sourcePath, CopyCallback callback) {
		this.sourcePath = sourcePath;
		this.targetPath = targetPath;
		this.callback = callback;

		this.targetFiles = new ArrayList<>();
		sourceFiles = new ArrayList<>();

	}

	/**
	 * Depth-first: a directory's own path is added before its contents. A null folder, or one
	 * whose listFiles returns null, adds nothing.
	 */
	private void collectFiles(File src, List<String> data) {

		if (src==null) return;

        File[] files = src.listFiles();
        if (files==null) return;

        if (files.length>0) {
            for (File file: files) {
                data.add(file.getAbsolutePath());

                if (!file.isFile()) {
                    collectFiles(file, data);
                }
            }
        }

	}

	@Override
	public void run() {
		//get root folder
		File sourceFile = new File(sourcePath);

		// A source that is not a directory is listed as itself; collectFiles then adds nothing for
		// it.
		if (!sourceFile.isDirectory()) {
            sourceFiles.add(sourcePath);
		}

		//get all files

		collectFiles(sourceFile, sourceFiles);

		for (String path : sourceFiles) {
			// The leading sourcePath is replaced, e.g. /a/x/f with source /a/x and target /a/y
			// gives /a/y/f.
			targetFiles.add(targetPath + path.substring(sourcePath.length()));
		}

		// With no entries the target path is reported here, and it is reported once more below.
		if (targetFiles.size()>0) {
            callback.onTargetFiles(targetFiles);
		} else {
			callback.onTargetPath(targetPath);
		}

		callback.onSourceFiles(sourceFiles);
		callback.onTargetPath(targetPath);

		// The lists are nulled after reporting, so a second run on the same object would hit a
		// null list.
		targetFiles.clear();
		targetFiles = null;

		sourceFiles.clear();
		sourceFiles = null;

		super.run();
	}

}
