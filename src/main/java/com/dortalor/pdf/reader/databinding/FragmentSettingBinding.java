/*
 * Binds the fragment_setting layout: its root ConstraintLayout plus thirteen required children,
 * which are ten ConstraintLayout items and three text views. One of these, versionText, has no
 * counterpart in FragmentSetting2Binding. inflate creates the tree and passes it straight to bind.
 * bind searches each ID in order, stops at the first missing one and reports it in a
 * NullPointerException. When every lookup succeeds, the private constructor fills the final
 * fields, so each public reference points at a view inside this root for the binding's lifetime.
 */
package com.dortalor.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * View binding for fragment_setting.xml.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. Typed ConstraintLayout because bind casts the incoming
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerPremium;

  @NonNull
  public final ConstraintLayout bannerPremiumArchive;

  @NonNull
  public final ConstraintLayout itemAddWidget;

  @NonNull
  public final ConstraintLayout itemFeedback;

  @NonNull
  public final ConstraintLayout itemFileManager;

  @NonNull
  public final ConstraintLayout itemLanguage;

  @NonNull
  public final ConstraintLayout itemPrivacy;

  @NonNull
  public final ConstraintLayout itemRate;

  @NonNull
  public final ConstraintLayout itemSAD;

  @NonNull
  public final ConstraintLayout itemShareApp;

  /**
   * Bound under ID languageText, while the other settings binding uses language. The two layouts
   * are not interchangeable.
   */
  @NonNull
  public final AppCompatTextView languageText;

  @NonNull
  public final AppCompatTextView tvCta;

  /**
   * This binding's last required view and last lookup. A layout lacking it fails only after all
   * other checks pass.
   */
  @NonNull
  public final AppCompatTextView versionText;

  /**
   * Fourteen references in lookup order. A new layout child means changes to this signature, the
   * field list and the construction call in bind.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bannerPremium, @NonNull ConstraintLayout bannerPremiumArchive, @NonNull ConstraintLayout itemAddWidget, @NonNull ConstraintLayout itemFeedback, @NonNull ConstraintLayout itemFileManager, @NonNull ConstraintLayout itemLanguage, @NonNull ConstraintLayout itemPrivacy, @NonNull ConstraintLayout itemRate, @NonNull ConstraintLayout itemSAD, @NonNull ConstraintLayout itemShareApp, @NonNull AppCompatTextView languageText, @NonNull AppCompatTextView tvCta, @NonNull AppCompatTextView versionText) {
    this.rootView = rootView;
    this.bannerPremium = bannerPremium;
    this.bannerPremiumArchive = bannerPremiumArchive;
    this.itemAddWidget = itemAddWidget;
    this.itemFeedback = itemFeedback;
    this.itemFileManager = itemFileManager;
    this.itemLanguage = itemLanguage;
    this.itemPrivacy = itemPrivacy;
    this.itemRate = itemRate;
    this.itemSAD = itemSAD;
    this.itemShareApp = itemShareApp;
    this.languageText = languageText;
    this.tvCta = tvCta;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate. The caller is responsible for placing getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. addView runs afterwards only when asked, which throws if
    // parent is null, and bind always runs on the result.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each search, id is set to that search's ID, and a null result breaks out carrying it.
    // Thirteen checks run in the field order shown.
    missingId: {
      id = R.id.bannerPremium;
      ConstraintLayout bannerPremium = ViewBindings.findChildViewById(rootView, id);
      if (bannerPremium == null) {
        break missingId;
      }

      id = R.id.bannerPremiumArchive;
      ConstraintLayout bannerPremiumArchive = ViewBindings.findChildViewById(rootView, id);
      if (bannerPremiumArchive == null) {
        break missingId;
      }

      id = R.id.itemAddWidget;
      ConstraintLayout itemAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (itemAddWidget == null) {
        break missingId;
      }

      id = R.id.itemFeedback;
      ConstraintLayout itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.itemFileManager;
      ConstraintLayout itemFileManager = ViewBindings.findChildViewById(rootView, id);
      if (itemFileManager == null) {
        break missingId;
      }

      id = R.id.itemLanguage;
      ConstraintLayout itemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguage == null) {
        break missingId;
      }

      id = R.id.itemPrivacy;
      ConstraintLayout itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.itemRate;
      ConstraintLayout itemRate = ViewBindings.findChildViewById(rootView, id);
      if (itemRate == null) {
        break missingId;
      }

      id = R.id.itemSAD;
      ConstraintLayout itemSAD = ViewBindings.findChildViewById(rootView, id);
      if (itemSAD == null) {
        break missingId;
      }

      id = R.id.itemShareApp;
      ConstraintLayout itemShareApp = ViewBindings.findChildViewById(rootView, id);
      if (itemShareApp == null) {
        break missingId;
      }

      id = R.id.languageText;
      AppCompatTextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.tvCta;
      AppCompatTextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      // Checked last. With only versionText absent, the twelve earlier checks pass and the error
      // names versionText.
      id = R.id.versionText;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Creates the binding only after every lookup succeeded. The root cast fails with
      // ClassCastException for a non-ConstraintLayout root.
      return new FragmentSettingBinding(
          (ConstraintLayout) rootView, bannerPremium, bannerPremiumArchive, itemAddWidget,
          itemFeedback, itemFileManager, itemLanguage, itemPrivacy, itemRate, itemSAD,
          itemShareApp, languageText, tvCta, versionText);
    }
    // Converts the ID from the failed lookup into its resource name and includes it in the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
