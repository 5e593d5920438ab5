package ru.zenmerex.sianie.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class FileUtils {
  
  private FileUtils() {
  }
  
  /**
   * Resolves the file system path of a content uri.
   *
   * @param context    context
   * @param contentURI path from uri
   * @return file path
   */
  public static String getRealPathFromURI(Context context, Uri contentURI) {
    // When the resolver returns no cursor, the raw path of the uri is returned instead.
    String result;
    Cursor cursor = context.getContentResolver()
            .query(contentURI, null, null, null, null);
    if (cursor == null) {
      result = contentURI.getPath();
    } else {
      try {
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        if (cursor.moveToFirst() && idx != -1) {
          result = cursor.getString(idx);
        } else {
          result = contentURI.getPath();
        }
      } finally {
        cursor.close();
      }
    }
    return result;
  }
  
  /**
   * Create {@link MultipartBody#Part} instance.
   *
   * @param file File
   * @return {@link MultipartBody#Part}
   */
  public static MultipartBody.Part createMultipartBody(File file) {
    if (file != null) {
      final RequestBody requestFile =
          RequestBody.create(MediaType.parse("image/jpeg"), file);
      return MultipartBody.Part.createFormData("UserImage", file.getName(), requestFile);
    } else {
      return null;
    }
  }
  
  /**
   * Deletes direct children only: File.delete() leaves non-empty subdirectories. Both directories
   * must exist and be listable.
   */
  public static void clearCaches(Context context) {
    File[] compressedVideoFiles = context.getDir("compressedVideo", Context.MODE_PRIVATE)
            .listFiles();
    for (int i = 0; i < compressedVideoFiles.length; i++)
      compressedVideoFiles[i].delete();
  
    File[] cacheDirFiles = context.getCacheDir().listFiles();
    for (int j = 0; j < cacheDirFiles.length; j++)
      cacheDirFiles[j].delete();
    
    ru.zenmerex.sianie.FileUtils.Companion.filesClearPath(context);
  }
  
  /**
   * Check if current file was selected in 3rd party Google Photos app
   *
   * @param path path to file from {@link #getRealPathFromURI(Context, Uri)}
   * @return true if google photo, false if local gallery
   */
  public static boolean isFileFromGooglePhotos(String path) {
    // Plain substring match on the path; path must be non-null.
    return path.contains("com.google");
  }
  
  /**
   * Copies in 1 KB chunks until read() returns 0 or -1. Closes both streams, including the
   * caller's input. Failures are printed and not rethrown, so the caller cannot tell a partial
   * copy from a full one.
   */
  public static void copyInputStreamToFile( InputStream in, File file ) {
    OutputStream out = null;
    
    try {
      out = new FileOutputStream(file);
      byte[] buf = new byte[1024];
      int len;
      while((len=in.read(buf))>0){
        out.write(buf,0,len);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (out != null)
          out.close();
        in.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
