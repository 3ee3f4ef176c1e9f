/*
 * Static helpers that turn audio data into a brightness level and a brightness into a color row.
 * Three parseMusicData overloads sum byte, int or short samples, return -1 for a zero sum, and
 * scale the sum in different ways. A color row has five ints: three color components and two more
 * values that the callers pass on unchanged. Rows are chosen either from brightness tens or at
 * random, with the state kept in static fields shared by every caller.
 */
package com.tuya.smart.rnplugin.tyrctmusicmanager;

import com.tuya.smart.android.common.utils.L;

import java.util.Random;

public class MusicUtils {

    /**
     * Row index last picked by getColorRandom. It is shared by all callers.
     */
    public static int mPerPosition;
    public static int mBrightness;

    public static int parseMusicData(byte[] argByte) {
        int sum = 0;
        for (int i = 0; i < argByte.length; i++) {
            // Bytes are read as unsigned 0–255 values. The level is then taken from the sum minus
            // 100000.
            sum += argByte[i] & 0xFF;
        }
        if (sum == 0) {
            return -1;
        }

        int brightness = MusicUtils.getBrightness(sum - 100000);
        return brightness;
    }

    public static int parseMusicData(int[] arryByte) {
        int sum = 0;
        for (int i = 0; i < arryByte.length; i++) {
            sum += arryByte[i];
        }
        if (sum == 0) {
            return -1;
        }
        int brightness = MusicUtils.getBrightnessFromAudio(sum);
        return brightness;
    }

    public static int parseMusicData(short[] arryByte) {
        int sum = 0;
        for (int i = 0; i < arryByte.length; i++) {
            // Uses magnitudes, so negative samples add loudness too. For example, a sum of 12000
            // returns (12000 − 5000) / 1000 = 7. Sums under 6000 give 0 or a negative value.
            sum += Math.abs(arryByte[i]);
        }
        if (sum == 0) {
            return -1;
        }
        sum = (sum - 5000) / 1000;
        L.i("ws", "E=" + sum);
        return sum;
    }


    public static int getBrightness(int power) {
        int brightness = 0;
        if (power < 0) {
            brightness = 0;
        } else if (power <= 7000) {
            // Up to 20000 the bands join, so the result does not fall as power rises, nor below 0.
            brightness = Math.max(0, (power - 5000) / 1000 + 1);
        } else if (power <= 10000) {
            // For example, power 8400 gives (8400 − 7000) / 700 + 3 = 5.
            brightness = (power - 7000) / 700 + 3;
        } else if (power <= 20000) {
            brightness = (power - 10000) / 1000 + 7;
        } else if (power <= 30000) {
            // From here the steps are steeper. Power 20000 still gives 17 in the band above, while
            // 20001 jumps to 40.
            brightness = (power - 20000) / 400 + 40;
        } else if (power <= 40000) {
            brightness = (power - 30000) / 400 + 70;
        } else if (power <= 48000) {
            brightness = (power - 40000) / 800 + 79;
        } else {
            brightness = (power - 48000) / 1000 + 90;
        }
        return brightness;
    }

    /**
     * Maps a summed spectrum to steps of 10. Anything under 50000 gives 0, which the recorder
     * treats as no output, and 1200000 or more caps at 100.
     */
    public static int getBrightnessFromAudio(int power) {
        int brightness = 0;
        L.e("zsg", "getBrightness：" + power);
        if (power < 20000) {
            brightness = 0;
        } else if (power < 50000) {
            brightness = 0;
        } else if (power < 80000) {
            brightness = 10;
        } else if (power < 100000) {
            brightness = 20;
        } else if (power < 140000) {
            brightness = 30;
        } else if (power < 200000) {
            brightness = 40;
        } else if (power < 300000) {
            brightness = 50;
        } else if (power < 500000) {
            brightness = 60;
        } else if (power < 700000) {
            brightness = 70;
        } else if (power < 900000) {
            brightness = 80;
        } else if (power < 1200000) {
            brightness = 90;
        } else {
            brightness = 100;
        }
        return brightness;
    }

    public static int[] color_1 = new int[]{0, 128, 85, 80, 10};
    public static int[] color_2 = new int[]{128, 128, 0, 40, 15};
    public static int[] color_3 = new int[]{140, 0, 47, 0, 20};
    public static int[] color_4 = new int[]{0, 140, 94, 60, 25};
    public static int[] color_5 = new int[]{38, 153, 0, 20, 30};
    public static int[] color_6 = new int[]{0, 77, 153, 100, 40};
    public static int[] color_7 = new int[]{179, 30, 0, 50, 50};
    public static int[] color_8 = new int[]{179, 0, 179, 0, 60};
    public static int[] color_9 = new int[]{0, 102, 204, 80, 70};
    public static int[] color_10 = new int[]{204, 0, 68, 40, 80};
    public static int[] color_11 = new int[]{230, 230, 0, 100, 85};
    public static int[] color_12 = new int[]{230, 38, 0, 60, 90};
    public static int[] color_13 = new int[]{255, 0, 255, 20, 95};
    public static int[][] colorParams = new int[][]{color_1, color_2, color_3, color_4, color_5, color_6, color_7,
            color_8, color_9, color_10, color_11, color_12, color_13};


    /**
     * Picks from all 13 rows. The choice is kept in the static fields, so the same row is returned
     * across calls until the level changes sharply.
     */
    public static int[] getColorRandom(int brightness) {
        // Keeps the current row while brightness stays within 50 of the last stored value.
        // After a jump a new row is picked and mBrightness follows the new value.
        if (Math.abs(brightness - mBrightness) < 50) {
            mBrightness = brightness;
            return colorParams[mPerPosition];
        }
        Random random = new Random();
        mPerPosition = random.nextInt(13);
        mBrightness = brightness;
        return colorParams[mPerPosition];
    }

    /**
     * Row index is brightness tens. For example, 50 gives index 5, which is color_6. From the
     * recorder, brightness is 10 to 100, so only indexes 1 to 10 are used. Values of 130 or more,
     * or below 0, would fall outside the 13 rows.
     */
    public static int[] getColor(int brightness) {
        int index = brightness / 10;
        return colorParams[index];
    }
}
