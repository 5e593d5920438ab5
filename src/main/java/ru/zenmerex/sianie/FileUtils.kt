/*
 * Helpers for an Android app that keep files in a private folder under internal storage, copy
 * content URIs into it, make unique timestamped names, save HTTP response bodies and straighten
 * JPEGs from their EXIF orientation. setAppropriateImageRotation reads the orientation tag and
 * passes 90, 180 or 270 degrees to rotateImageFile, which decodes, rotates and calls saveBitmap to
 * overwrite the same path. The date format and Random live in the companion object and are shared
 * by every call. Downloads are written to a "_temp" sibling and then renamed onto the target path.
 */
package ru.zenmerex.sianie

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import okhttp3.ResponseBody

/**
 * Subfolder of filesDir that filesDirPath creates and filesClearPath empties.
 */
private const val APP_FILES = "APP_FILES"

class FileUtils {



    companion object {

        /**
         * The output becomes the prefix of getUniqueFilename, with time parts down to the SS
         * field.
         */
        private val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd_HH:mm:ss:SS", Locale.getDefault())
        private val random = Random()

        /**
         * Ends the path with a slash so getFullFilePathByFileName can append a bare name; mkdirs
         * runs on every call, so the folder exists afterwards.
         */
        fun filesDirPath(context: Context): String {
            var path = context.applicationContext.filesDir.absolutePath
            path = "$path/$APP_FILES/"
            File(path).mkdirs()
            return path
        }

        /**
         * Deletes only direct entries and keeps the folder; listFiles gives null when the folder
         * is missing, and then nothing happens.
         */
        fun filesClearPath(context: Context) {
            val path = "${context.applicationContext.filesDir.absolutePath}/$APP_FILES/"
            File(path).listFiles()?.takeIf { it.isNotEmpty() }?.forEach { it.delete() }
        }

        /**
         * An existing dst is truncated by FileOutputStream and overwritten.
         */
        @Throws(IOException::class)
        fun copyFile(src: Uri, dst: String, context: Context) {
            val file = File(dst)
            if (!file.exists() && !file.createNewFile()) {
                throw IOException("Can not create file")
            }
            context.contentResolver.openInputStream(src).use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    // The loop ends when read returns 0 or -1; copyOfRange writes only the bytes
                    // read, so a last read of 300 writes 300 bytes, not 1024.
                    while (input!!.read(buffer).also { len = it } > 0) {
                        output.write(buffer.copyOfRange(0, Math.max(0, len)))
                    }
                }
            }
        }

        /**
         * nextInt may be negative, giving names that end in "_-" followed by digits.
         */
        fun getUniqueFilename() = simpleDateFormat.format(Date()) + "_" + random.nextInt()

        fun getFullFilePathByFileName(fileName: String, context: Context) = "${filesDirPath(context)}$fileName"

        /**
         * Every exception is logged and swallowed, including the one raised when decodeFile
         * returns null and the result is assigned to the non-null originalBitmap.
         */
        fun rotateImageFile(filepath: String, degrees: Int, inPreferredConfig: Bitmap.Config) {

            Log.d("myLogError", "rotateImageFile")

            try {
                val options: BitmapFactory.Options
                val originalBitmap: Bitmap
                options = BitmapFactory.Options()
                options.inPreferredConfig = inPreferredConfig
                originalBitmap = BitmapFactory.decodeFile(filepath, options)

                if (originalBitmap.getWidth() <= 0 || originalBitmap.getHeight() <= 0) {

                    Log.d("myLogError", "rotateImageFile originalBitmap.width <= 0 || originalBitmap.height <= 0")
                    Log.d("myLogError", "rotateImageFile originalBitmap.width ${originalBitmap.width}")
                    Log.d("myLogError", "rotateImageFile originalBitmap.height ${originalBitmap.height}")
                    return
                }

                val matrix: Matrix = Matrix().apply {
                    setRotate(degrees.toFloat())
                }
                Log.d("myLogError", "rotateImageFile rotatedBitmap")
                // For 90 or 270 degrees, width and height swap, so 4000x3000 becomes 3000x4000.
                val rotatedBitmap: Bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, false)
                saveBitmap(rotatedBitmap, filepath)
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.d("myLogError", "rotateImageFile Exception ex $ex")
            }

        }

        @Throws(Exception::class)
        fun saveBitmap(bitmap: Bitmap, imageFileName: String): File {
            Log.d("myLogError", "saveBitmap")
            val imageFile = File(imageFileName)
            if (imageFile.exists()) {
                imageFile.delete()
            }
            val fos = FileOutputStream(imageFile)
            // Quality 100 is the highest JPEG setting, and this overwrites the source image in
            // place when called from rotateImageFile.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
            return imageFile
        }

        fun setAppropriateImageRotation(filepath: String) {
            Log.d("myLogError", "setAppropriateImageRotation")
            try {
                val ei = ExifInterface(filepath)
                // Only the three rotate values lead to work; normal, mirrored and missing tags
                // (defaulting to UNDEFINED) leave the file untouched.
                when (ei.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED
                )) {
                    // RGB_565 uses two bytes per pixel instead of four for ARGB_8888 and drops
                    // alpha, which a JPEG does not carry.
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotateImageFile(filepath, 90, Bitmap.Config.RGB_565)
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotateImageFile(filepath, 180, Bitmap.Config.RGB_565)
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotateImageFile(filepath, 270, Bitmap.Config.RGB_565)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.d("myLogError", "setAppropriateImageRotation Exception ex $ex")
            }
        }

        @Throws(IOException::class)
        fun writeResponseBodyToDisk(body: ResponseBody, filePath: String) {
            // The body goes into this temp file first, so the final name appears only after the
            // copy finishes and the streams close.
            val destinationFile = File(filePath + "_temp")
            body.byteStream().use { inputStream ->
                val buffer = ByteArray(4096)

                FileOutputStream(destinationFile).use { fileOutputStream ->
                    while (true) {
                        val read = inputStream!!.read(buffer)
                        if (read == -1) {
                            break
                        }
                        fileOutputStream.write(buffer, 0, read)
                    }
                    fileOutputStream.flush()
                }
            }

            destinationFile.renameTo(File(filePath))
        }

        @Throws(IOException::class)
        fun createImageFile(context: Context): File {
            // createTempFile inserts its own random digits between prefix and suffix; the prefix
            // here is always longer than the three characters it requires.
            return File.createTempFile(
                getUniqueFilename(),  /* prefix */
                ".jpg",  /* suffix */
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) /* directory */
            )
        }

    }
}
