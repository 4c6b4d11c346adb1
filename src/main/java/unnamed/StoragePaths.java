/*
 * Builds File locations under the app's internal files directory, whose absolute path is looked up
 * once and cached in a static field. Most methods join that path with a segment from
 * StringDecoder.decode. The per-name helpers go through getNamedDir, which places a caller-given
 * name one level below a decoded folder. getDefaultDir and getBaseDir memoize their File in static
 * fields, so later calls return the first result whatever context is passed. No method here
 * creates directories or files on disk; each only computes a path.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

public class StoragePaths {

    /**
     * Set lazily by getBaseDir and never reset, so a later change in AppInfo.getDirName is not
     * reflected.
     */
    public static File subDirFile;
    public static File defaultDir;
    /**
     * Null until getFilesDirPath first runs; from then on it holds either the real path or the
     * fallback.
     */
    public static String filesDirPath;

    public static File getRootDir(@NonNull Context context) {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static File getSubDir(String str) {
        return new File(getNamedDir(AppInfo.getContext(), str), StringDecoder.decode(""));
    }

    public static File getDefaultDir(@NonNull Context context) {
        // The null-context fallback to AppInfo.getContext only matters on the first call; once
        // cached, the argument is ignored.
        if (defaultDir == null) {
            if (context == null) {
                context = AppInfo.getContext();
            }
            defaultDir = new File(
                    getFilesDirPath(context),
                    StringDecoder.decode(""));
        }
        return defaultDir;
    }

    public static File getDefaultRoot(@NonNull Context context) {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static File getNestedDir(Context context) {
        // Joined with literal slashes instead of File(parent, child), which gives one string of
        // the form files-dir/segment/segment.
        return new File(getFilesDirPath(context) + "/" + StringDecoder.decode("") + "/" + StringDecoder.decode(""));
    }

    public static File getLogRootDir(Context context) {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static File getDataRootDir(@NonNull Context context) {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }


    public static File getCacheRoot(Context context) {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static String getFormattedName() {
        // The decoded string is used as a format pattern with AppInfo.getNameSuffix as its only
        // argument.
        return String.format(StringDecoder.decode(""), AppInfo.getNameSuffix());
    }

    public static String getPrefixedName() {
        return StringDecoder.decode("") + AppInfo.getNameSuffix();
    }

    // Cached after the first lookup; falls back to a fixed path if the files dir can't be read.
    public static String getFilesDirPath(@NonNull Context context) {
        // isEmpty covers both the initial null and an empty stored value, and either one triggers
        // a new lookup.
        if (TextUtils.isEmpty(filesDirPath)) {
            try {
                filesDirPath = context.getFilesDir().getAbsolutePath();
            } catch (Exception e) {
                // The exception is only printed, not rethrown, so callers cannot tell the fallback
                // from a real files directory.
                filesDirPath = StringDecoder.decode("");
                e.printStackTrace();
            }
        }
        return filesDirPath;
    }

    public static File getBaseDir(@NonNull Context context) {
        // Memoized on the first call: a files dir of /data/x/files and a dir name d give
        // /data/x/files/segment/d, which is returned from then on.
        if (subDirFile == null) {
            File filesDir = new File(getFilesDirPath(context)
                    + "/" + StringDecoder.decode("")
                    + "/" + AppInfo.getDirName());
            subDirFile = filesDir;
        }
        return subDirFile;
    }

    public static File getFileInCacheDir(File child) {
        // Only the last name component is kept: a File of a/b/c.txt maps to
        // files-dir/segment/c.txt plus a decoded child, and its parent directories are dropped.
        String name = child.getName();

        File namedDir = getNamedDir(AppInfo.getContext(), name);
        return new File(namedDir, StringDecoder.decode(""));
    }

    public static File getNamedDir(@NonNull Context context, String path) {
        String filesDir = getFilesDirPath(context);
        // path is concatenated raw, so a value with slashes nests deeper, and a null path becomes
        // the text null in the result.
        File namedDir = new File(filesDir + "/" + StringDecoder.decode("") + "/" + path);
        return namedDir;
    }

    public static File getTempRootDir(@NonNull Context context) {
        return new File(getFilesDirPath(context), StringDecoder.decode(""));
    }

    public static File getDirNamed(String name) {
        return new File(getNamedDir(AppInfo.getContext(), name), StringDecoder.decode(""));
    }

    public static File getFileInDataDir(File file) {
        String name = file.getName();

        File namedDir = getNamedDir(AppInfo.getContext(), name);
        return new File(namedDir,  StringDecoder.decode(""));
    }

    public static File getFileInLogDir(File file) {
        String name = file.getName();

        File namedDir = getNamedDir(AppInfo.getContext(), name);
        return new File(namedDir, StringDecoder.decode(""));
    }

    public static File getFileInCacheRoot(File file) {
        String name = file.getName();

        File namedDir = getNamedDir(AppInfo.getContext(), name);
        return new File(namedDir, StringDecoder.decode(""));
    }



    /**
     * Same shape as getFileInCacheDir: only the base name of file is kept, placed under
     * getNamedDir, followed by a decoded child.
     */
    public static File getFileInBackupDir(File file) {
        String name = file.getName();

        File namedDir = getNamedDir(AppInfo.getContext(), name);
        return new File(namedDir, StringDecoder.decode(""));
    }

    public static File getFileInMediaDir(File file) {
        String name = file.getName();

        File namedDir = getNamedDir(AppInfo.getContext(), name);
        return new File(namedDir, StringDecoder.decode(""));
    }

    public static File getFileInTempDir(File file) {
        String name = file.getName();

        File namedDir = getNamedDir(AppInfo.getContext(), name);
        return new File(namedDir, StringDecoder.decode(""));
    }

    public static File getFileInStoreDir(File file) {
        String name = file.getName();

        File namedDir = getNamedDir(AppInfo.getContext(), name);
        return new File(namedDir, StringDecoder.decode(""));
    }

    public static File getDefaultDirOrRoot() {
        File file = defaultDir;
        // Reads the static cache first and calls getDefaultDir with the application context only
        // while it is still null.
        if (file == null) {
            file = getDefaultDir(AppInfo.getContext());
        }
        return file;
    }

    public static File getChildFile(File file) {
        // The decoded child is resolved relative to file, so the result is relative whenever file
        // is.
        File childFile = new File(file, StringDecoder.decode(""));
        return childFile;
    }

    public static File getChildOfFile(File file) {
        return new File(file, StringDecoder.decode(""));
    }

    public static File getChildFileOf(File file) {
        return new File(file, StringDecoder.decode(""));
    }

    public static File getChildPath(File file) {
        return new File(file, StringDecoder.decode(""));
    }

    public static File getChildInDir(File file) {
        return new File(file, StringDecoder.decode(""));
    }

    public static File getSiblingPath(File file) {
        return new File(file, StringDecoder.decode(""));
    }

    public static File getSecondaryChild(File file) {
        return new File(file, StringDecoder.decode(""));
    }

    public static File getSuffixedFile(File file, String suffix) {
        // The child repeats the parent's own name plus suffix: directory /a/logs with suffix .bak
        // gives /a/logs/logs.bak.
        File childFile = new File(file, file.getName() + suffix);
        return childFile;
    }

    public static File getNamedCacheDir(String name) {
        // Like the other named helpers, this takes its context from AppInfo, so callers need no
        // Context of their own.
        return new File(getNamedDir(AppInfo.getContext(), name), StringDecoder.decode(""));
    }

    public static File getNamedStoreDir(String name) {
        return new File(getNamedDir(AppInfo.getContext(), name), StringDecoder.decode(""));
    }

    public static File getNamedTempDir(String name) {
        return new File(getNamedDir(AppInfo.getContext(), name), StringDecoder.decode(""));
    }

    public static File getNamedFileDir(String name) {
        return new File(getNamedDir(AppInfo.getContext(), name), StringDecoder.decode(""));
    }

    public static String getFormattedSuffix() {
        // Computes the same value as getFormattedName, held in a local before it is returned.
        String formatted = String.format(StringDecoder.decode(""), AppInfo.getNameSuffix());
        return formatted;
    }
}
