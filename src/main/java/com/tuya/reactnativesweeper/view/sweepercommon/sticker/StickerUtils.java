/*
 * Sets up a StickerView for one map area. Each build method creates ActionIcon handles from
 * drawables and attaches them to the view's corner or centre slots. It then gives the view's
 * Sticker the area's corner points, box colors and label. The edit, active and combined variants
 * differ only in which icons they attach. `buildBox` and `buildContent` fill in a default for each
 * value the area data leaves empty.
 */
package com.tuya.reactnativesweeper.view.sweepercommon.sticker;

import android.text.TextUtils;

import com.tuya.react_sweeper_common.R;
import com.tuya.reactnativesweeper.bean.MapAreaBoxBean;
import com.tuya.reactnativesweeper.bean.MapAreaContentBean;
import com.tuya.reactnativesweeper.bean.MapAreaData;
import com.tuya.reactnativesweeper.util.BitmapUtil;

public class StickerUtils {

    /**
     * #AARRGGBB strings for `Color.parseColor`, used as the fill when the box has no background
     * color of its own.
     */
    public static final String DEFAULT_SWEEP_COLOR = "#3DFFFFFF";
    public static final String DEFAULT_VIRTUAL_COLOR = "#80F53D23";

    /**
     * Same as `buildEditView`.
     */
    public static void buildAreaView(MapAreaData area, StickerView editView) {
        buildEditView(area, editView);
    }

    public static void buildEditView(MapAreaData area, StickerView editView) {
        final ActionIcon removeIcon = new ActionIcon(editView.getContext());
        removeIcon.setSrcIcon(R.drawable.panel_sticker_remove);
        editView.setRightTopIcon(removeIcon);

        final ActionIcon resizeIcon = new ActionIcon(editView.getContext());
        resizeIcon.setSrcIcon(R.drawable.panel_sticker_resize);
        editView.setRightBottomIcon(resizeIcon);

        // Points are set before colors and text. `setPointList` also works out any initial
        // rotation from them.
        editView.getSticker().setPointList(area.getPoints());
        buildBox(area.getType(), area.getBox(), editView.getSticker());
        buildContent(area.getContent(), editView.getSticker());
    }
    
    public static void buildActiveView(MapAreaData area, StickerView activeView) {
        final ActionIcon activeIcon = new ActionIcon(activeView.getContext());
        activeIcon.setSrcIcon(R.drawable.panel_sticker_acitve);
        activeView.setCenterIcon(activeIcon);

        final ActionIcon sweepIcon = new ActionIcon(activeView.getContext());
        // This bitmap is obtained through BitmapUtil and set directly, instead of being decoded
        // from the resource id.
        sweepIcon.setSrcIcon(BitmapUtil.getBitmap(activeView.getContext().getResources(), R.drawable.panel_action_icon_bg));
        activeView.setRightTopIcon(sweepIcon);

        activeView.getSticker().setPointList(area.getPoints());
        buildBox(area.getType(), area.getBox(), activeView.getSticker());
        buildContent(area.getContent(), activeView.getSticker());
    }

    /**
     * Attaches both edit handles (remove and resize) plus the active centre icon.
     */
    public static void buildEditAndActiveIcon(MapAreaData area, StickerView editAndActiveView) {
        final ActionIcon removeIcon = new ActionIcon(editAndActiveView.getContext());
        removeIcon.setSrcIcon(R.drawable.panel_sticker_remove);
        editAndActiveView.setRightTopIcon(removeIcon);

        final ActionIcon resizeIcon = new ActionIcon(editAndActiveView.getContext());
        resizeIcon.setSrcIcon(R.drawable.panel_sticker_resize);
        editAndActiveView.setRightBottomIcon(resizeIcon);

        final ActionIcon activeIcon = new ActionIcon(editAndActiveView.getContext());
        activeIcon.setSrcIcon(R.drawable.panel_sticker_acitve);
        editAndActiveView.setCenterIcon(activeIcon);

        editAndActiveView.getSticker().setPointList(area.getPoints());
        buildBox(area.getType(), area.getBox(), editAndActiveView.getSticker());
        buildContent(area.getContent(), editAndActiveView.getSticker());
    }

    // type 3 is a virtual wall
    public static void buildBox(int type, MapAreaBoxBean box, Sticker sticker) {
        // A non-empty box background color always wins. Otherwise type 3 falls back to the virtual
        // color and every other type to the sweep color.
        String bgColor = type == 3 ? (box != null && !TextUtils.isEmpty(box.getBgColor()) ? box.getBgColor() :
                DEFAULT_VIRTUAL_COLOR) : (box != null && !TextUtils.isEmpty(box.getBgColor()) ? box.getBgColor() : DEFAULT_SWEEP_COLOR);
        // The border falls back to opaque white.
        String borderColor = box != null && !TextUtils.isEmpty(box.getBorderColor()) ? box.getBorderColor() : "#FFFFFF";
        sticker.setBoxColor(bgColor, borderColor);
    }

    public static void buildContent(MapAreaContentBean contentBean, Sticker sticker) {
        // Defaults are black text, an empty label and 12 sp. An empty label makes `Sticker.draw`
        // skip the text, and a text size of zero or less is replaced by 12.
        String textColor = contentBean != null && !TextUtils.isEmpty(contentBean.getTextColor()) ? contentBean.getTextColor() : "#000000";
        String text = contentBean != null && !TextUtils.isEmpty(contentBean.getText()) ? contentBean.getText() : "";
        int textSize = contentBean != null && contentBean.getTextSize() > 0 ? contentBean.getTextSize() : 12;
        sticker.setContent(text, textColor, textSize);
    }
}
