/*
 * Binds a ConstraintLayout-rooted layout holding a ColorPicker, an HGRoundRectBgLinearLayout, a
 * MagicIndicator, an AppCompatSeekBar and two TextViews. inflate creates the view tree without
 * attaching it, attaches it on request, and passes it to bind. bind resolves all six children by
 * id and either returns the holder or throws, naming the missing id.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.ui.view.colorpicker.ColorPicker;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.hg.lib.view.HGRoundRectBgLinearLayout;

public final class LayoutTuyaAromaLightBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. Only a ConstraintLayout root passes the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final HGRoundRectBgLinearLayout containerOfBrightness;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatSeekBar sbBrightness;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvTurnOnLight;

  public LayoutTuyaAromaLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPicker colorPicker,
      @NonNull HGRoundRectBgLinearLayout containerOfBrightness,
      @NonNull MagicIndicator magicIndicator, @NonNull AppCompatSeekBar sbBrightness,
      @NonNull TextView tvBrightness, @NonNull TextView tvTurnOnLight) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.containerOfBrightness = containerOfBrightness;
    this.magicIndicator = magicIndicator;
    this.sbBrightness = sbBrightness;
    this.tvBrightness = tvBrightness;
    this.tvTurnOnLight = tvTurnOnLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTuyaAromaLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTuyaAromaLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means parent only shapes the layout params. The explicit
    // addView below does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tuya_aroma_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTuyaAromaLightBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the first missing id.
    // With colorPicker found but containerOfBrightness missing, the second lookup breaks and the
    // message names containerOfBrightness.
    missingId: {
      id = R.id.colorPicker;
      ColorPicker colorPicker = rootView.findViewById(id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.containerOfBrightness;
      HGRoundRectBgLinearLayout containerOfBrightness = rootView.findViewById(id);
      if (containerOfBrightness == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.sbBrightness;
      AppCompatSeekBar sbBrightness = rootView.findViewById(id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.tvBrightness;
      TextView tvBrightness = rootView.findViewById(id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tvTurnOnLight;
      TextView tvTurnOnLight = rootView.findViewById(id);
      if (tvTurnOnLight == null) {
        break missingId;
      }

      // All six children are non-null here. The root cast throws ClassCastException for a root of
      // another type.
      return new LayoutTuyaAromaLightBinding((ConstraintLayout) rootView, colorPicker,
          containerOfBrightness, magicIndicator, sbBrightness, tvBrightness, tvTurnOnLight);
    }
    // Resolves the stored id to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
