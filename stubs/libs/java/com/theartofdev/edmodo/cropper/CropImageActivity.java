// Stand-in for android-image-cropper's CropImageActivity (not served by any registry): takes an image, crops it as the
// builder asked (fixed aspect ratio: centre square; oval or rectangle), shows it with one button and returns a cache JPEG.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops with no user input. The library lets the user drag and resize a crop window, but this stub
 * cuts a fixed centre square or keeps the whole image. It also does not turn the picture by its
 * EXIF orientation as the library does.
 */
public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 1;
    private static final int MAX_SIDE = 2048;
    private static final String STATE_SOURCE = "source";
    private Uri source;
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Only a gallery pick through ACTION_GET_CONTENT, whereas the library, started without
            // a URI, offers a chooser that includes the camera.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            return;
        }
        source = savedInstanceState.getParcelable(STATE_SOURCE);
        if (source != null) {
            show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_SOURCE, source);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) return;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            source = data.getData();
            show();
        } else {
            finish();
        }
    }

    private void show() {
        try {
            cropped = crop();
        } catch (IOException e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
            return;
        }
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(cropped);
        Button button = new Button(this);
        CharSequence title = getIntent().getCharSequenceExtra(CropImage.EXTRA_BUTTON_TITLE);
        button.setText(title != null ? title : "Crop");
        button.setOnClickListener(v -> save());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    private Bitmap crop() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        Bitmap bitmap = decode(options);
        if (bitmap == null) throw new IOException("Cannot decode " + source);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (getIntent().getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)) {
            int side = Math.min(w, h);
            bitmap = Bitmap.createBitmap(bitmap, (w - side) / 2, (h - side) / 2, side, side);
            w = h = side;
        }
        // An oval shape here paints the corners white, whereas the library's oval only shapes the
        // crop window and still returns a rectangular image.
        if (getIntent().getSerializableExtra(CropImage.EXTRA_CROP_SHAPE) != CropImageView.CropShape.OVAL) return bitmap;
        Bitmap oval = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oval);
        canvas.drawColor(Color.WHITE); // JPEG keeps no transparency
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawOval(new RectF(0, 0, w, h), paint);
        return oval;
    }

    private Bitmap decode(BitmapFactory.Options options) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private void save() {
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
            return;
        }
        finishWith(RESULT_OK, Uri.fromFile(file), null);
    }

    private void finishWith(int resultCode, Uri uri, Exception error) {
        setResult(resultCode, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(uri, error)));
        finish();
    }
}
