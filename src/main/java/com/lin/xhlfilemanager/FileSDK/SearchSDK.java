/*
 * Sorts every file under a root folder into fixed categories by file ending and keeps the results
 * in static lists on the enum constants. search gives each category a new empty list and then
 * walks the tree depth first. getFiles hands out the live list of one category, so it is empty
 * until a search has run. A list obtained before a later search keeps the old results, because
 * search replaces the lists rather than clearing them.
 */
package com.lin.xhlfilemanager.FileSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SearchSDK {

    // 标签名、后缀，及上次扫描找到的文件
    public enum FileType {
        Doc("文档", ".txt .doc .docx .xls .xlsx .ppt .pptx .pdf"),
        Image("图片", ".jpg .jpeg .png .gif .bmp .webp"),
        Music("音乐", ".mp3 .wav .flac .aac .ogg"),
        Video("视频", ".mp4 .avi .mkv .mov .3gp"),
        Zip("压缩包", ".zip .rar .7z"),
        Apk("安装包", ".apk"),
        Uknow("其他", "");

        private final String mName;
        private final List<String> mEnds;
        /**
         * Mutable state on an enum constant, shared by the whole process and replaced by each
         * search.
         */
        private List<File> mFiles = new ArrayList<>();

        FileType(String name, String ends) {
            mName = name;
            mEnds = Arrays.asList(ends.split(" "));
        }

        public String getName() {
            return mName;
        }

        public static FileType of(String fileName) {
            // Takes the text from the last dot on and lower-cases it: "A.JPG" gives ".jpg", which
            // is in Image. With no dot, lastIndexOf gives -1 and max turns that into 0, so the
            // whole name is used: "txt" stays "txt", matches no ending list and falls through to
            // Uknow. Locale.ROOT keeps the lower-casing free of locale-specific letter rules.
            String end = fileName.substring(Math.max(0, fileName.lastIndexOf('.'))).toLowerCase(Locale.ROOT);
            for (FileType type : values()) {
                if (type.mEnds.contains(end)) {
                    return type;
                }
            }
            return Uknow;
        }
    }

    public static void search(File root) {
        for (FileType type : FileType.values()) {
            type.mFiles = new ArrayList<>();
        }
        scan(root);
    }

    private static void scan(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for a path that is not a directory or cannot be read, and such a
        // folder is skipped.
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isDirectory()) {
                // The recursion goes as deep as the folders are nested.
                scan(files[i]);
            } else {
                FileType.of(files[i].getName()).mFiles.add(files[i]);
            }
        }
    }

    public static List<File> getFiles(FileType type) {
        return type.mFiles;
    }
}
