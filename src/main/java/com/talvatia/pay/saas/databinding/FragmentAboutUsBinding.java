/*
 * Wraps the fragment_about_us layout, a ConstraintLayout root with a nested ConstraintLayout,
 * three LinearLayouts, an ImageView and fourteen TextViews, in an object whose nineteen final
 * fields each point at one child. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing tree to bind, and both paths end in bind, which resolves all
 * nineteen ids in a fixed order. If every id is found, the result is a wrapper whose fields are
 * never null and never reassigned. The first missing id aborts the whole binding with a
 * NullPointerException naming that id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentAboutUsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutUsCl;

  @NonNull
  public final LinearLayout aboutUsLlPrivacyPolicy;

  @NonNull
  public final LinearLayout aboutUsLlUpdata;

  @NonNull
  public final LinearLayout aboutUsLlUserAgreement;

  @NonNull
  public final TextView aboutUsTvHelp;

  @NonNull
  public final TextView aboutUsTvHelpTitle;

  @NonNull
  public final TextView aboutUsTvName;

  @NonNull
  public final TextView aboutUsTvPhoneTitle;

  @NonNull
  public final TextView aboutUsTvUpdataVersion;

  @NonNull
  public final TextView aboutUsTvVersion;

  @NonNull
  public final TextView aboutUsTvWebsite;

  @NonNull
  public final TextView aboutUsTvWebsiteTitle;

  @NonNull
  public final TextView aboutUsUserAgreementTitle;

  @NonNull
  public final TextView deviceInfoTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView tvAboutUsPrivacyPolicy;

  @NonNull
  public final TextView tvAboutUsPrivacyPolicyTitle;

  @NonNull
  public final TextView tvAboutUsUserAgreement;

  @NonNull
  public final TextView tvCellHelp;

  /**
   * Many parameters share the type TextView, so swapping two of them still compiles; the argument
   * order in bind must match this list exactly.
   */
  private FragmentAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutUsCl, @NonNull LinearLayout aboutUsLlPrivacyPolicy,
      @NonNull LinearLayout aboutUsLlUpdata, @NonNull LinearLayout aboutUsLlUserAgreement,
      @NonNull TextView aboutUsTvHelp, @NonNull TextView aboutUsTvHelpTitle,
      @NonNull TextView aboutUsTvName, @NonNull TextView aboutUsTvPhoneTitle,
      @NonNull TextView aboutUsTvUpdataVersion, @NonNull TextView aboutUsTvVersion,
      @NonNull TextView aboutUsTvWebsite, @NonNull TextView aboutUsTvWebsiteTitle,
      @NonNull TextView aboutUsUserAgreementTitle, @NonNull TextView deviceInfoTv,
      @NonNull ImageView logoIv, @NonNull TextView tvAboutUsPrivacyPolicy,
      @NonNull TextView tvAboutUsPrivacyPolicyTitle, @NonNull TextView tvAboutUsUserAgreement,
      @NonNull TextView tvCellHelp) {
    this.rootView = rootView;
    this.aboutUsCl = aboutUsCl;
    this.aboutUsLlPrivacyPolicy = aboutUsLlPrivacyPolicy;
    this.aboutUsLlUpdata = aboutUsLlUpdata;
    this.aboutUsLlUserAgreement = aboutUsLlUserAgreement;
    this.aboutUsTvHelp = aboutUsTvHelp;
    this.aboutUsTvHelpTitle = aboutUsTvHelpTitle;
    this.aboutUsTvName = aboutUsTvName;
    this.aboutUsTvPhoneTitle = aboutUsTvPhoneTitle;
    this.aboutUsTvUpdataVersion = aboutUsTvUpdataVersion;
    this.aboutUsTvVersion = aboutUsTvVersion;
    this.aboutUsTvWebsite = aboutUsTvWebsite;
    this.aboutUsTvWebsiteTitle = aboutUsTvWebsiteTitle;
    this.aboutUsUserAgreementTitle = aboutUsUserAgreementTitle;
    this.deviceInfoTv = deviceInfoTv;
    this.logoIv = logoIv;
    this.tvAboutUsPrivacyPolicy = tvAboutUsPrivacyPolicy;
    this.tvAboutUsPrivacyPolicyTitle = tvAboutUsPrivacyPolicyTitle;
    this.tvAboutUsUserAgreement = tvAboutUsUserAgreement;
    this.tvCellHelp = tvCellHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the inflater gives the root no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate fitting layout params; false makes it
    // return the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent is dereferenced here, so a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere, as long as all nineteen ids exist
   * somewhere under rootView; findViewById searches the whole subtree, not only direct children.
   */
  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the first lookup, and every later one repeats the same assign, find and check
      // pattern, so adding a child means adding a block here, a field and a constructor parameter.
      id = R.id.about_us_cl;
      ConstraintLayout aboutUsCl = rootView.findViewById(id);
      if (aboutUsCl == null) {
        break missingId;
      }

      id = R.id.about_us_ll_privacy_policy;
      LinearLayout aboutUsLlPrivacyPolicy = rootView.findViewById(id);
      if (aboutUsLlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.about_us_ll_updata;
      LinearLayout aboutUsLlUpdata = rootView.findViewById(id);
      if (aboutUsLlUpdata == null) {
        break missingId;
      }

      id = R.id.about_us_ll_user_agreement;
      LinearLayout aboutUsLlUserAgreement = rootView.findViewById(id);
      if (aboutUsLlUserAgreement == null) {
        break missingId;
      }

      id = R.id.about_us_tv_help;
      TextView aboutUsTvHelp = rootView.findViewById(id);
      if (aboutUsTvHelp == null) {
        break missingId;
      }

      id = R.id.about_us_tv_help_title;
      TextView aboutUsTvHelpTitle = rootView.findViewById(id);
      if (aboutUsTvHelpTitle == null) {
        break missingId;
      }

      id = R.id.about_us_tv_name;
      TextView aboutUsTvName = rootView.findViewById(id);
      if (aboutUsTvName == null) {
        break missingId;
      }

      id = R.id.about_us_tv_phone_title;
      TextView aboutUsTvPhoneTitle = rootView.findViewById(id);
      if (aboutUsTvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.about_us_tv_updata_version;
      TextView aboutUsTvUpdataVersion = rootView.findViewById(id);
      if (aboutUsTvUpdataVersion == null) {
        break missingId;
      }

      id = R.id.about_us_tv_version;
      TextView aboutUsTvVersion = rootView.findViewById(id);
      if (aboutUsTvVersion == null) {
        break missingId;
      }

      id = R.id.about_us_tv_website;
      TextView aboutUsTvWebsite = rootView.findViewById(id);
      if (aboutUsTvWebsite == null) {
        break missingId;
      }

      id = R.id.about_us_tv_website_title;
      TextView aboutUsTvWebsiteTitle = rootView.findViewById(id);
      if (aboutUsTvWebsiteTitle == null) {
        break missingId;
      }

      id = R.id.about_us_user_agreement_title;
      TextView aboutUsUserAgreementTitle = rootView.findViewById(id);
      if (aboutUsUserAgreementTitle == null) {
        break missingId;
      }

      id = R.id.deviceInfoTv;
      TextView deviceInfoTv = rootView.findViewById(id);
      if (deviceInfoTv == null) {
        break missingId;
      }

      // Unlike its neighbours this child is an ImageView; each local's type must match the actual
      // view, because findViewById's generic result is cast to it on assignment.
      id = R.id.logoIv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.tv_about_us_privacy_policy;
      TextView tvAboutUsPrivacyPolicy = rootView.findViewById(id);
      if (tvAboutUsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_about_us_privacy_policy_title;
      TextView tvAboutUsPrivacyPolicyTitle = rootView.findViewById(id);
      if (tvAboutUsPrivacyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_us_user_agreement;
      TextView tvAboutUsUserAgreement = rootView.findViewById(id);
      if (tvAboutUsUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cell_help;
      TextView tvCellHelp = rootView.findViewById(id);
      if (tvCellHelp == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; binding a tree whose root has another type
      // throws a ClassCastException after all nineteen lookups have passed.
      return new FragmentAboutUsBinding((ConstraintLayout) rootView, aboutUsCl,
          aboutUsLlPrivacyPolicy, aboutUsLlUpdata, aboutUsLlUserAgreement, aboutUsTvHelp,
          aboutUsTvHelpTitle, aboutUsTvName, aboutUsTvPhoneTitle, aboutUsTvUpdataVersion,
          aboutUsTvVersion, aboutUsTvWebsite, aboutUsTvWebsiteTitle, aboutUsUserAgreementTitle,
          deviceInfoTv, logoIv, tvAboutUsPrivacyPolicy, tvAboutUsPrivacyPolicyTitle,
          tvAboutUsUserAgreement, tvCellHelp);
    }
    // Execution reaches here only through a break, so id names the first child in lookup order
    // that was absent, for example about_us_tv_help if the first four children were found and it
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    // Later ids are never checked, so several missing children surface one at a time across runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
