// Stand-in for the Tuya music module's IMusicRgbListener: told the colour that the music gives.
package com.tuya.smart.rnplugin.tyrctmusicmanager;

public interface IMusicRgbListener {
    void onMusicRgbChange(int c0, int c1, int c2, int c3, int c4, int brightness);
}
