/*
 * Mixed helpers: an MD5 hex digest, joining strings, launching the camera into a new file shared
 * through FileProvider, wrapping HTML in a styled page, and copying a picked Uri into app storage.
 * dispatchTakePictureIntent uses createImageFile and returns the Uri the camera is told to write
 * to, or null when nothing was started.
 */
package ru.zenmerex.sianie.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class Utils {
  private Utils() {
  }
  
  public static String md5(final String s) {
    final String MD5 = "MD5";
    try {
      // Create MD5 Hash
      MessageDigest digest = java.security.MessageDigest
          .getInstance(MD5);
      // getBytes uses the platform default charset, so the same text can hash differently where
      // that charset differs.
      digest.update(s.getBytes());
      byte messageDigest[] = digest.digest();
      
      // Create Hex String
      StringBuilder hexString = new StringBuilder();
      for (byte aMessageDigest : messageDigest) {
        // Masking with 0xFF turns a negative byte into 0–255, and the loop pads to two digits:
        // byte 0x0A gives "a", then "0a". The result is always 32 hex characters.
        StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
        while (h.length() < 2)
          h.insert(0, "0");
        hexString.append(h);
      }
      return hexString.toString();
      
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    // Reached only when MD5 is unavailable, so callers get an empty string rather than an
    // exception.
    return "";
  }
  
  public static String implode(String separator, ArrayList<String> strArray) {
    StringBuilder strings = new StringBuilder();
    for (int i = 0; i < strArray.size(); i++)
      strings.append(i == strArray.size() - 1 ? strArray.get(i) : strArray.get(i) + separator);
    return strings.toString();
  }
  
  private static File createImageFile(Context context) {
    // Create an image file name
    
    try {
      String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
      String imageFileName = "JPEG_" + timeStamp + "_";
      File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
      // createTempFile adds a unique part between prefix and suffix, so two calls in the same
      // second still get different files; any failure returns null.
      return File.createTempFile(imageFileName,  /* prefix */".jpg",  /* suffix */storageDir      /* directory */);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
  
  public static Uri dispatchTakePictureIntent(Activity activity, int CAMERA_REQUEST) {
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    Log.d("myLogImage", "dispatchTakePictureIntent");
    // Ensure that there's a camera activity to handle the intent
    if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
      // Create the File where the photo should go
      File photoFile = createImageFile(activity);
      
      // Continue only if the File was successfully created
      if (photoFile != null) {
        // The authority passed is the package name, so a FileProvider with that exact authority
        // must be declared for this call to succeed.
        Uri photoURI = FileProvider.getUriForFile(activity, activity.getPackageName(), photoFile);
        
        // Every camera app able to handle the intent gets read and write access to the Uri, so
        // whichever one the user picks can store the photo.
        for (ResolveInfo resolveInfo : activity.getPackageManager()
                .queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY))
          activity.grantUriPermission(resolveInfo.activityInfo.packageName, photoURI,
                  Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      
        Log.d("myLogImage", "dispatchTakePictureIntent photoURI " + photoURI.toString());
        // EXTRA_OUTPUT makes the camera write the picture to the prepared file, so the returned
        // Uri is where the photo is found once the result for CAMERA_REQUEST arrives.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        activity.startActivityForResult(takePictureIntent, CAMERA_REQUEST);
        return photoURI;
      }
    }
    // Null means no activity was started: either no camera app resolves the intent, or the file
    // could not be created.
    return null;
  }
  
  public static String prepareHtml(String html) {
    // The given fragment becomes the body, font files are referenced by relative paths, and the
    // link style is placed after the content.
    String temp = "<html><head><style>@font-face {    font-family: MyFont;    src: url(\"font/roboto_regular.ttf\")}@font-face {    font-family: Link" +
            "Font;    src: url(\"font/roboto_medium.ttf\")}body {    padding: 0.5em 0.6em;    font-family: MyFont;    font-size: medium" +
            ";    text-align: left;}img{max-width: 100%;display:inline-block;height: auto !important;}</style></head><body>" + html + "<st" +
            "yle>a {color:#258c32; font-family: LinkFont; text-decoration:none}</style></body></html>";
    return temp;
  }
  
  
  public static File prepareFile(Context context, Uri uriFile) {
    // The copy goes to filesDirPath plus the new unique name, and the returned File is built from
    // the same name.
    String fileName = ru.zenmerex.sianie.FileUtils.Companion.getUniqueFilename();
    String destinationPath = ru.zenmerex.sianie.FileUtils.Companion.filesDirPath(context) + fileName;
    File file = new File(ru.zenmerex.sianie.FileUtils.Companion.getFullFilePathByFileName(fileName, context));
    
    // Copy and rotation failures are only logged, so the returned File may be missing or
    // unrotated, and the result does not tell the caller which.
    try {
      ru.zenmerex.sianie.FileUtils.Companion.copyFile(uriFile, destinationPath, context);
    } catch (IOException e) {
      e.printStackTrace();
      Log.d("myLogError", "prepareFile copyFile Exception ex " + e);
    }
    try {
      ru.zenmerex.sianie.FileUtils.Companion.setAppropriateImageRotation(destinationPath);
    } catch (Exception e) {
      e.printStackTrace();
      Log.d("myLogError", "prepareFile setAppropriateImageRotation Exception ex " + e);
    }
    return file;
  }
}
