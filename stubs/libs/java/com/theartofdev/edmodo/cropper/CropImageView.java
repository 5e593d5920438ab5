// Stand-in for android-image-cropper's CropImageView (not served by any registry): only the option enums the code passes to CropImage.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines { ON }

    public enum CropShape { OVAL }
}
