/*
 * Prepares a CADViewer folder on external storage, fills it from app assets and starts the viewer
 * activity on drawings. All methods share the static folder paths. init creates the drawing folder
 * and copies the bundled samples and fonts once. The copy methods write into drawingDir or fontDir
 * through the activity saved by init, so init must run before any copy. The open methods differ
 * only in the mode extra and the mark extras they attach, and the two native helpers read the same
 * font folder.
 */
package cad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.opendesign.android.TeighaDWGJni;
import com.quatevik.cadview.CADViewerDwgActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;

public class CadFileSaver {
    /**
     * Set only by init, and the copy methods read assets and content through it. Before init they
     * hit a null here, which their catch blocks absorb, so nothing is copied.
     */
    public Activity activity;
    public static final String FONTS_SUBDIR = "Fonts/";
    /**
     * init and copyUriToDrawingDir create this folder with mkdir. Drawings are written to and
     * listed in drawingDir, which starts as the same path.
     */
    public static String cadDir = Environment.getExternalStorageDirectory() + "/CADViewer/";
    public static String drawingDir = Environment.getExternalStorageDirectory() + "/CADViewer/";
    /**
     * Ends with a slash so a file name can be appended directly, e.g. fontDir + "txt.shx".
     */
    public static String fontDir = Environment.getExternalStorageDirectory() + "/CADViewer/" + FONTS_SUBDIR;
    /**
     * Each name is read from the Fonts/ asset folder and written under the same name, in this
     * order.
     */
    public static final String[] FONT_FILES = {"SIMPLEX.shx", "romans.shx", "ISO.shx", "complex.shx", "bigfont.shx", "chineset.shx", "gbenor.shx", "gbcbig.shx", "hztxt.shx", "simsun.ttc", "txt.shx", "adinit.dat"};

    /**
     * Samples are copied only when the root folder had to be created here, so drawings a user
     * later deleted are not brought back. Fonts are checked separately and copied whenever the
     * font folder is missing.
     */
    public void init(Activity activity) {
        this.activity = activity;
        File file = new File(cadDir);
        if (!file.exists()) {
            file.mkdir();
            copySampleDrawings();
        }
        File fontFolder = new File(fontDir);
        if (!fontFolder.exists()) {
            copyFontFiles();
        }
    }

    /**
     * Delegates to openDwgSimple, so the viewer starts in mode 0.
     */
    public void openDwg(Activity activity, String filePath, String fileName) {
        openDwgSimple(activity, filePath, fileName);
    }

    /**
     * Mode 1 adds the marking user and color. Like the other open methods it uses request code 0,
     * so the caller's onActivityResult cannot tell these launches apart.
     */
    public void openDwgForMarking(Activity activity, String filePath, String fileName, String markUser, int markColor) {
        Application application = activity.getApplication();
        Intent intent = new Intent(application, CADViewerDwgActivity.class);
        intent.putExtra("file", filePath);
        intent.putExtra("name", fileName);
        intent.putExtra("mode", 1);
        intent.putExtra("markuser", markUser);
        intent.putExtra("markcolor", markColor);
        intent.putExtra("ttfToShx", 0);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Mode 2 passes the mark user, color, view flag, three mark URLs and extent data through
     * unchanged. None of them is checked here.
     */
    public void openDwgWithMarks(Activity activity, String filePath, String fileName, String markUser, int color, boolean isViewMode, String viewMarkUrl, String addMarkUrl, String delMarkUrl, String extentData) {
        Application application = activity.getApplication();
        Intent intent = new Intent(application, CADViewerDwgActivity.class);
        intent.putExtra("file", filePath);
        intent.putExtra("name", fileName);
        intent.putExtra("mode", 2);
        intent.putExtra("markuser", markUser);
        intent.putExtra("markcolor", color);
        intent.putExtra("IsViewMode", isViewMode);
        intent.putExtra("ViewMarkUrl", viewMarkUrl);
        intent.putExtra("AddMarkUrl", addMarkUrl);
        intent.putExtra("DelMarkUrl", delMarkUrl);
        intent.putExtra("ExtentData", extentData);
        intent.putExtra("ttfToShx", 0);
        activity.startActivityForResult(intent, 0);
    }

    public void copySampleDrawings() {
        // list returns null when the folder is missing or unreadable, and the check below treats
        // that like an empty folder. The suffix test is case-sensitive, so "PLAN.DWG" does not
        // count as an existing drawing.
        String[] list = new File(drawingDir).list(new FilenameFilter() {
            @Override
            public boolean accept(File file, String filename) {
                return filename.endsWith(".dwg") || filename.endsWith(".dxf");
            }
        });
        // Only provide the sample drawings when no drawing exists yet
        if (list == null || list.length == 0) {
            // Each copy stands alone, because copyAssetToDir ignores its own errors. A missing
            // asset skips only that file.
            copyAssetToDir("sample.dwg");
            copyAssetToDir("sample1.dwg");
            copyAssetToDir("sample2.dwg");
            copyAssetToDir("sample3.dwg");
            copyAssetToDir("sample4.dwg");
            copyAssetToDir("sample5.dwg");
        }
    }

    /**
     * Copies the content behind fileUri into drawingDir under fileName and overwrites any file of
     * that name. Any failure ends the method with no sign to the caller.
     */
    public void copyUriToDrawingDir(String fileName, Uri fileUri) {
        File file = new File(cadDir);
        if (!file.exists()) {
            file.mkdir();
        }
        try {
            String targetPath = drawingDir + fileName;
            File drawingFolder = new File(drawingDir);
            drawingFolder.mkdirs();
            // The trailing separator makes the prefix test match whole folder names. Without it,
            // "/sdcard/CADViewer2/x.dwg" would pass as inside "/sdcard/CADViewer".
            String folderPath = drawingFolder.getCanonicalPath() + File.separator;
            // A name such as "../x.dwg" resolves outside the drawing folder, so nothing is copied.
            if (!new File(targetPath).getCanonicalPath().startsWith(folderPath)) {
                return;
            }
            try (BufferedInputStream bufferedInputStream = new BufferedInputStream(this.activity.getContentResolver().openInputStream(fileUri));
                 BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(targetPath, false))) {
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    // read returns -1 at end of stream. Returning here still closes both streams,
                    // which flushes the buffered output into the file.
                    if (read <= 0) {
                        return;
                    }
                    bufferedOutputStream.write(buffer, 0, read);
                }
            } catch (Exception e) {
                // A failed copy leaves no partial drawing behind, so opening it shows the error.
                new File(targetPath).delete();
                // Rethrown only to reach the outer catch, which ends the method.
                throw e;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies the asset of the same name into drawingDir, overwriting any existing file. Errors
     * such as a missing asset are ignored.
     */
    public final void copyAssetToDir(String fileName) {
        try {
            String targetPath = drawingDir + fileName;
            File drawingFolder = new File(drawingDir);
            drawingFolder.mkdirs();
            try (BufferedInputStream bufferedInputStream = new BufferedInputStream(this.activity.getApplication().getAssets().open(fileName));
                 BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(targetPath, false))) {
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read <= 0) {
                        // Leaving the loop lets try-with-resources close and flush the output.
                        break;
                    }
                    bufferedOutputStream.write(buffer, 0, read);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Mode 0 sends only the path, the name and ttfToShx set to 0.
     */
    public void openDwgSimple(Activity activity, String filePath, String fileName) {
        Application application = activity.getApplication();
        Intent intent = new Intent(application, CADViewerDwgActivity.class);
        intent.putExtra("file", filePath);
        intent.putExtra("name", fileName);
        intent.putExtra("mode", 0);
        intent.putExtra("ttfToShx", 0);
        activity.startActivityForResult(intent, 0);
    }

    public void copyFontFiles() {
        File file = new File(fontDir);
        // mkdir creates only the last folder level. copyFontFile calls mkdirs itself, so a missing
        // parent is still created there.
        file.mkdir();
        for (String fontFile : FONT_FILES) {
            copyFontFile(fontFile);
        }
    }

    private void copyFontFile(String fileName) {
        try {
            File file = new File(fontDir);
            file.mkdirs();
            // Assets come from Fonts/ plus the name and are written to fontDir plus the same name.
            try (BufferedInputStream bufferedInputStream = new BufferedInputStream(this.activity.getApplication().getAssets().open(FONTS_SUBDIR + fileName));
                 BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(fontDir + fileName, false))) {
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    bufferedOutputStream.write(buffer, 0, read);
                }
            } catch (Exception e) {
                // A failed copy leaves no truncated font behind.
                new File(fontDir + fileName).delete();
                throw e;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Calls the native init with the font folder before the native call and finit after it.
     * Returns true whatever the native call does.
     */
    public boolean createBlock(String file, double[] firstPoint, double[] secondPoint) {
        TeighaDWGJni.init(fontDir);
        TeighaDWGJni.createBlock(file, firstPoint, secondPoint);
        TeighaDWGJni.finit();
        return true;
    }

    /**
     * Uses the same init and finit around the call and returns the native text as given.
     */
    public String getAllMarkText(String file, String userName) {
        TeighaDWGJni.init(fontDir);
        String allMarkText = TeighaDWGJni.getAllMarkText(file, userName);
        TeighaDWGJni.finit();
        return allMarkText;
    }
}
