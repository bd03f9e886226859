/*
 * Binds the activity_device_config_dialog layout, a LinearLayout root with a RadioGroup, two
 * RadioButtons, three Buttons, images and a notice TextView, to typed final fields. inflate builds
 * the view tree and passes its root to bind. bind resolves eleven ids one after another and builds
 * the binding only when all of them exist. Otherwise it throws a NullPointerException naming the
 * first missing id. getRoot returns the root LinearLayout that bind received.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class ActivityDeviceConfigDialogBinding implements ViewBinding {
  /**
   * Holds the LinearLayout that bind was given; the cast in bind makes any other root type fail
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view bind found under the R.id entry of the same spelling. Names
   * such as blanceRg and usbBalnceRb must stay exactly as spelled in the layout ids.
   */
  @NonNull
  public final RadioGroup blanceRg;

  @NonNull
  public final Button finishBtn;

  @NonNull
  public final LinearLayout imageLy;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button lastBtn;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView notifyTv;

  @NonNull
  public final RadioButton serialBlanceRb;

  @NonNull
  public final ImageView serialPortIv;

  @NonNull
  public final RadioButton usbBalnceRb;

  @NonNull
  public final ImageView usbIv;

  /**
   * Only bind constructs the binding, passing views in the same order as these parameters, so
   * adding a field means editing this list and bind together.
   */
  private ActivityDeviceConfigDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup blanceRg, @NonNull Button finishBtn, @NonNull LinearLayout imageLy,
      @NonNull ImageView imageView, @NonNull Button lastBtn, @NonNull Button nextBtn,
      @NonNull TextView notifyTv, @NonNull RadioButton serialBlanceRb,
      @NonNull ImageView serialPortIv, @NonNull RadioButton usbBalnceRb, @NonNull ImageView usbIv) {
    this.rootView = rootView;
    this.blanceRg = blanceRg;
    this.finishBtn = finishBtn;
    this.imageLy = imageLy;
    this.imageView = imageView;
    this.lastBtn = lastBtn;
    this.nextBtn = nextBtn;
    this.notifyTv = notifyTv;
    this.serialBlanceRb = serialBlanceRb;
    this.serialPortIv = serialPortIv;
    this.usbBalnceRb = usbBalnceRb;
    this.usbIv = usbIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, leaving the root free of
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to derive layout params for the root; attaching is done afterwards
    // with addView, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_device_config_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceConfigDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order, each storing its id in id first, so a break leaves with the
    // first id that was not found.
    missingId: {
      id = R.id.blanceRg;
      RadioGroup blanceRg = rootView.findViewById(id);
      if (blanceRg == null) {
        break missingId;
      }

      id = R.id.finishBtn;
      Button finishBtn = rootView.findViewById(id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.imageLy;
      LinearLayout imageLy = rootView.findViewById(id);
      if (imageLy == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lastBtn;
      Button lastBtn = rootView.findViewById(id);
      if (lastBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.notifyTv;
      TextView notifyTv = rootView.findViewById(id);
      if (notifyTv == null) {
        break missingId;
      }

      id = R.id.serialBlanceRb;
      // The assignment casts the found view to RadioButton, so a view with this id of another
      // class throws ClassCastException instead of reaching the null check.
      RadioButton serialBlanceRb = rootView.findViewById(id);
      if (serialBlanceRb == null) {
        break missingId;
      }

      id = R.id.serialPortIv;
      ImageView serialPortIv = rootView.findViewById(id);
      if (serialPortIv == null) {
        break missingId;
      }

      id = R.id.usbBalnceRb;
      RadioButton usbBalnceRb = rootView.findViewById(id);
      if (usbBalnceRb == null) {
        break missingId;
      }

      id = R.id.usbIv;
      ImageView usbIv = rootView.findViewById(id);
      if (usbIv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views.
      return new ActivityDeviceConfigDialogBinding((LinearLayout) rootView, blanceRg, finishBtn,
          imageLy, imageView, lastBtn, nextBtn, notifyTv, serialBlanceRb, serialPortIv,
          usbBalnceRb, usbIv);
    }
    // For example, with imageLy missing but blanceRg and finishBtn present, id equals R.id.imageLy
    // here, and the message ends with id/imageLy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
