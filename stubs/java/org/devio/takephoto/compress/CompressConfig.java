// Stand-in for TakePhoto's CompressConfig: the largest file size and side length of a compressed picture.
package org.devio.takephoto.compress;

public class CompressConfig {
    /** Bytes; 0 for no limit. */
    public int maxSize;
    /** Pixels of the longer side; 0 for no limit. */
    public int maxPixel;

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
