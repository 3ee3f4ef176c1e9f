// Stand-in for TakePhoto's TakePhotoOptions: whether TakePhoto's own gallery is used (this stand-in always uses the system picker).
package org.devio.takephoto.model;

public class TakePhotoOptions {
    public boolean withOwnGallery;

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
