// Stand-in for TakePhoto's CropOptions: the aspect ratio and output size of a crop.
package org.devio.takephoto.model;

public class CropOptions {
    /** The ratio aspectX : aspectY of the centred crop, and its size in pixels after scaling; 0 leaves each out. */
    public int aspectX, aspectY, outputX, outputY;

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
