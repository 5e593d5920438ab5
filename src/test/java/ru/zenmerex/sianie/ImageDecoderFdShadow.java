package ru.zenmerex.sianie;

import android.graphics.ImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Robolectric's legacy graphics lack ImageDecoder's file-descriptor source of SDK 34+, which ImageView.setImageURI
 * takes for a file:// or content:// picture (the avatar after cropping); this reads the file as a stream instead.
 */
@Implements(ImageDecoder.class)
public class ImageDecoderFdShadow extends ShadowImageDecoder {
    @Implementation(minSdk = 34)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) throws IOException {
        return nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, src);
    }
}
