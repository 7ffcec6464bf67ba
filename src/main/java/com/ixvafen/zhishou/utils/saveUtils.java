package com.ixvafen.zhishou.utils;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The cache folders: videos under "video" (covers under "image"), notes under "pdf".
 */
public class saveUtils {
    public static File videoDir(Context context) {
        // getExternalFilesDir is app-specific and removed on uninstall. If it returns null, the
        // folder resolves as a relative "video".
        return new File(context.getExternalFilesDir(null), "video");
    }

    public static File imageDir(Context context) {
        return new File(context.getExternalFilesDir(null), "image");
    }

    public static File pdfDir(Context context) {
        return new File(context.getExternalFilesDir(null), "pdf");
    }

    /**
     * The cached videos, or null when the folder is missing.
     */
    public static List<File> getFile(Context context) {
        return list(videoDir(context));
    }

    /**
     * The cached notes, or null when the folder is missing.
     */
    public static List<File> getFilePdf(Context context) {
        return list(pdfDir(context));
    }

    /**
     * listFiles gives null when the folder is missing or unreadable, and an empty folder gives an
     * empty list. The list is fixed-size.
     */
    private static List<File> list(File dir) {
        File[] files = dir.listFiles();
        return files == null ? null : Arrays.asList(files);
    }
}
