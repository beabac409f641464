/*
 * Handles image files on external storage: saving streams and bitmaps to files, loading cached
 * images by name, finding a readable storage volume, deleting files, and converting or measuring
 * bitmaps. Paths are built by joining getSDCardPath() with the directory constants, so each
 * constant starts with a slash. deletePhotoFile reads and refreshes ConfigApp's stored photo time,
 * which limits clearing the head directory to once per 30 days.
 */
package com.evnolix.neg.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressLint("NewApi")
public class FileUtils {
    public static final String FILES_DIR = "/erge/image/";// ./在sdcard目录缓存目录
    public static final String FILES_DIR_HEAD = "/erge/head/";
    public static final String PHOTO_TEMP_DIR = FILES_DIR + "temp";
    public static final String DIR = "/dm/";// ./在sdcard目录缓存目录
    public static final String FILE_NAME = "ergeIco.jpg";

    /**
     * 保存文件，目前用于缓存图片
     *
     * @param inputStream
     * @param savePath
     * @param fileName
     * @throws Exception
     */
    public static void saveToSdcard(InputStream inputStream, String savePath, String fileName) throws Exception {
        // savePath must end with a separator, because the file path is savePath + fileName, for
        // example "/x/dir/" + "a.jpg".
        LogUtil.d("saveToSdcard() savePath=" + savePath);
        File file = new File(savePath);
        // Missing directories are created first. If mkdirs fails, opening the output stream throws
        // FileNotFoundException, which propagates as declared.
        if (!file.exists()) {
            boolean f = file.mkdirs();
            if (f) {
                File newf = new File(savePath + fileName);
                newf.createNewFile();
            }
            LogUtil.d("saveToSdcard() mkdir=" + f);
        }
        File outFile = new File(savePath + fileName);
        FileOutputStream fos = new FileOutputStream(outFile);
        byte[] buf = new byte[1024];
        int numread = 0;
        while ((numread = inputStream.read(buf)) > 0) {
            fos.write(buf, 0, numread);
        }
        LogUtil.d("saveToSdcard() down ok!");
        fos.flush();
        fos.close();
        inputStream.close();
    }

    /**
     * 根据文件名取得图片文件
     *
     * @param context
     * @param fileName
     * @return
     */
    public static Bitmap getBitmapFromSdcard(Context context, String fileName) {
        LogUtil.d("getBitmapFromFile() fileName=" + fileName);
        // The file is found by an exact name match among the entries of the image cache directory
        // and is decoded only if found. A missing directory or name gives null.
        String sdcardDir = getSDCardPath();
        File cacheDir = new File(sdcardDir + FILES_DIR);
        File[] cacheFiles = cacheDir.listFiles();
        int i = 0;
        if (cacheFiles != null) {
            for (int len = cacheFiles.length; i < len; i++) {
                if (fileName.equals(cacheFiles[i].getName())) {
                    break;
                }
            }
            if (i < cacheFiles.length) {
                return BitmapFactory.decodeFile(sdcardDir + FILES_DIR + "/" + fileName);
            }
        }
        return null;

    }

    @SuppressLint("InlinedApi")
    public static String findSDCardPath(Context context) {
        if (context == null) return null;
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            // The volume list is fetched by reflection. The first path whose listFiles() is
            // non-null, meaning a readable directory, is returned. Any failure is printed and ends
            // in null.
            String[] paths = (String[]) sm.getClass().getMethod("getVolumePaths").invoke(sm);
            for (String path : paths) {
                File f = new File(path);
                if (f.listFiles() != null) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getSDCardPath() {
        // This is the primary external storage root as an absolute path, used as the prefix for
        // the cache, head and temp image paths.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 删除指定文件
     *
     * @param file
     */
    public static void deleteFile(File file) {
        try {
            if (file.exists()) {
                // Regular files are deleted and directories are descended into recursively. The
                // results of delete() are ignored, and exceptions are printed rather than thrown.
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    File files[] = file.listFiles();
                    if (files != null) {
                        for (File file1 : files) {
                            deleteFile(file1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除头像文件
     */

    public static void deletePhotoFile() {
        String savePath = FileUtils.getSDCardPath() + FileUtils.FILES_DIR_HEAD;
        long lastUpdate = ConfigApp.getPhotoUpdateTime();
        long now = System.currentTimeMillis();
        long elapsed = (now - lastUpdate);
        // The stored time is updated, and the files deleted, once at least 30 days have passed.
        if (elapsed >= 30L * 24 * 60 * 60 * 1000) {
            ConfigApp.setPhotoUpdateTime(now);
        } else {
            return;
        }
        File file = null;
        try {
            file = new File(savePath);
            if (file.exists()) {
                File[] files = file.listFiles();
                // Each direct entry of the head directory is passed to delete(). Any exception
                // here is swallowed.
                for (int i = 0; i < files.length; i++) {
                    File f = files[i];
                    f.delete();
                }
            }
        } catch (Exception e1) {
        }
    }


    /**
     * Unlike the rest of the class, this is an instance method and needs a FileUtils object. It
     * copies in 8 KB chunks until read returns -1, then closes both streams.
     */
    public void inputstreamtofile(InputStream ins, File file) throws IOException {
        OutputStream os = new FileOutputStream(file);
        int bytesRead = 0;
        byte[] buffer = new byte[8192];
        while ((bytesRead = ins.read(buffer, 0, 8192)) != -1) {
            os.write(buffer, 0, bytesRead);
        }
        os.close();
        ins.close();
    }


    /**
     * 将bitmap转换格式
     * @param mBitmap
     * @return
     */
    public static String saveMyBitmap(Bitmap mBitmap)
    {
        File f = null;
        String filePath = null;
        try {
            // Adding a random 0 to 99 to the current time makes it less likely that two calls in
            // the same millisecond reuse a name. For example, 1,000 + 42 gives temp1042.jpg.
            long l= System.currentTimeMillis()+(int)(Math.random()*100);
            String fileName ="temp"+l+".jpg";

            LogUtil.i("fileName:"+fileName);
            f = new File(FileUtils.getSDCardPath()+FileUtils.PHOTO_TEMP_DIR
                    +fileName);
            filePath = f.getAbsolutePath();
            if (!f.exists()) {
                f.createNewFile();
          }
            FileOutputStream fOut = new FileOutputStream(f);
          mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

            LogUtil.i("file2:" + f.length());
            fOut.flush();
            fOut.close();
          } catch (IOException e) {
            e.printStackTrace();
            filePath = null;
        }
          // Returns null if writing failed.
          return filePath;
    }

    /**
     * 计算bitmap的大小
     * @param bitmap
     * @return
     */
    public static long getBitmapsize(Bitmap bitmap) {
        // getByteCount is available from API 12. Older versions compute the same value as row
        // bytes times height; for example, a 100x50 ARGB_8888 bitmap gives 400 x 50 = 20,000
        // bytes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }
        // Pre HC-MR1
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * bytes转Bitmap
     * @param b
     * @return
     */
    public static Bitmap Bytes2Bimap(byte[] b) {
        // An empty array returns null without decoding, and a null array throws
        // NullPointerException. Bytes that BitmapFactory cannot decode also give null.
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        else {
            return null;
        }
    }



}
