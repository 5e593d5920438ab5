package ru.zenmerex.sianie.customView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Rounds the given corners of an image (radius and margin in pixels).
 */
public class MaskTransformation extends RoundedCornersTransformation {

    public MaskTransformation(int radius, int margin, CornerType cornerType) {
        super(radius, margin, cornerType);
    }
}
