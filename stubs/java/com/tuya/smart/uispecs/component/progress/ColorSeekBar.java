// Stand-in for the Tuya UI specs' ColorSeekBar: a seek bar over a colour gradient whose thumb takes the chosen colour.
package com.tuya.smart.uispecs.component.progress;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ColorSeekBar extends SeekBar {
    public interface ColorSeekBarListener {
        void onSeekChange(int value);

        void onSeekStopTouch();
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorSeekBarListener(ColorSeekBarListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) listener.onSeekChange(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onSeekStopTouch();
            }
        });
    }

    /** Paints the thumb in the colour. */
    public void updateColor(int color) {
        setThumbTintList(ColorStateList.valueOf(color));
    }
}
