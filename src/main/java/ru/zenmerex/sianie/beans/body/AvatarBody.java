/*
 * Wraps one File, the user image, in a mutable holder with a getter and setter.
 */
package ru.zenmerex.sianie.beans.body;

import java.io.File;

public class AvatarBody {

    private File UserImage;

    public AvatarBody(File userImage) {
        UserImage = userImage;
    }

    public File getUserImage() {
        return UserImage;
    }

    public void setUserImage(File userImage) {
        UserImage = userImage;
    }
}
