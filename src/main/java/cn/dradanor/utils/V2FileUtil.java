package cn.dradanor.utils;

import java.io.File;
import java.util.Locale;

public class V2FileUtil {
    /**
     * True for a file whose name ends as a picture's: jpg, jpeg, png, bmp, gif or webp.
     */
    public static boolean isPic(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".bmp") || name.endsWith(".gif") || name.endsWith(".webp"));
    }
}
