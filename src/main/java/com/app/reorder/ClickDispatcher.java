/*
 * One Function1 class serves as the callback for many unrelated places. The integer kind chooses a
 * branch, owner is the object the callback belongs to, and argument is the value captured when the
 * callback was built. Most branches treat the invoked value as the clicked View and forward the
 * captured item to the owner's listener. Others pass all three values to a static handler, and
 * kinds 9 and 10 treat the invoked value as a coroutine Continuation for a database upsert. The
 * creator must pair each kind with an owner, argument and invoked value of matching types, or the
 * casts throw ClassCastException.
 */
package com.app.reorder;

import android.view.View;

import com.app.room.dao.BookmarkDaoImpl;
import com.app.room.dao.DocumentEntityDaoImpl;
import com.dortalor.pdf.reader.databinding.BottomSheetOptionReadPdfBinding;
import com.dortalor.pdf.reader.databinding.BottomSheetOptionBinding;
import com.dortalor.pdf.reader.databinding.BottomSheetOptionReadOtherBinding;
import com.app.gallery.ImageItem;
import com.garmedor.ui.LanguageViewHolder;
import com.app.language.Language;
import com.app.merge2.MergeProcessViewHolder;
import com.app.onboard.OnboardFeatureAdapter;
import com.app.share.ShareCallback;
import com.app.share.ShareItem;
import com.app.share.ShareItemViewHolder;
import com.rendarix.ui.ColorAdapter;
import com.rendarix.ui.DrawSignatureColor;
import com.rendarix.ui.SignatureViewHolder;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.global.data.database.dao.EntityUpsertKt;
import com.dortalor.global.data.database.model.BookmarkEntity;
import com.dortalor.global.data.database.model.DocumentEntity;
import com.dortalor.global.data.domain.model.DocumentItem;
import com.dortalor.global.domain.model.Signature;
import com.dortalor.pdf.reader.presentation.doc_file.CustomRecyclerView;
import com.dortalor.pdf.reader.presentation.onboard.model.JobOrFeature;
import com.dortalor.pdf.reader.presentation.splash.SuggestFunctionFragment;
import com.dortalor.pdf.reader.presentation.split_pdf.PageSelectionFragment;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadOtherBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.option.OptionReadPdfBottomSheet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.Triple;

public final class ClickDispatcher implements Function1 {
    /**
     * Branch selector: values 0 to 12 have their own case, and anything else runs the onboarding
     * feature branch.
     */
    public final int kind;
    /**
     * Object whose listener field or static handler receives the event; it is cast to a different
     * type in each branch.
     */
    public final Object owner;
    /**
     * Value captured when the callback was created, such as the item bound to a row, and passed
     * unchanged to the handler.
     */
    public final Object argument;

    public ClickDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Listener branches return Unit.INSTANCE themselves, while static handler branches return
        // whatever the handler returns.
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                ImageReorderAdapter imageReorderAdapter = (ImageReorderAdapter) this.owner;
                // These Intrinsics checks throw NullPointerException, naming the parameter, before
                // the listener is touched if the owner or view is null.
                Intrinsics.checkNotNullParameter(imageReorderAdapter, "this$0");
                ImageItem imageItem = (ImageItem) this.argument;
                Intrinsics.checkNotNullParameter(view, "it");
                // The listener is invoked with no null check, unlike the share, language and
                // signature branches that skip a missing listener.
                imageReorderAdapter.itemListener.invoke(imageItem);
                return Unit.INSTANCE;
            case 1:
                View shareView = (View) obj;
                ShareItemViewHolder shareItemViewHolder = (ShareItemViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(shareItemViewHolder, "this$0");
                ShareItem shareItem = (ShareItem) this.argument;
                Intrinsics.checkNotNullParameter(shareView, "it");
                ShareCallback shareCallback = shareItemViewHolder.listener;
                // A null listener means the tap is ignored, but Unit is still returned.
                if (shareCallback != null) {
                    shareCallback.invoke(shareItem);
                }
                return Unit.INSTANCE;
            case 2:
                View languageView = (View) obj;
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(languageViewHolder, "this$0");
                Language language = (Language) this.argument;
                // The captured item is also null-checked, so a null language fails here rather
                // than inside the listener.
                Intrinsics.checkNotNullParameter(language, "$item");
                Intrinsics.checkNotNullParameter(languageView, "it");
                Function1 languageListener = languageViewHolder.listener;
                if (languageListener != null) {
                    languageListener.invoke(language);
                }
                return Unit.INSTANCE;
            case 3:
                // Kinds 3 to 5 route the favorite tap to three bottom sheet types, each receiving
                // its own binding type as the argument.
                return OptionBottomSheet.onFavoriteClick((OptionBottomSheet) this.owner, (BottomSheetOptionBinding) this.argument, (View) obj);
            case 4:
                return OptionReadOtherBottomSheet.onFavoriteClick((OptionReadOtherBottomSheet) this.owner, (BottomSheetOptionReadOtherBinding) this.argument, (View) obj);
            case 5:
                return OptionReadPdfBottomSheet.onFavoriteClick((OptionReadPdfBottomSheet) this.owner, (BottomSheetOptionReadPdfBinding) this.argument, (View) obj);
            case 6:
                View colorView = (View) obj;
                ColorAdapter colorAdapter = (ColorAdapter) this.owner;
                Intrinsics.checkNotNullParameter(colorAdapter, "this$0");
                DrawSignatureColor drawSignatureColor = (DrawSignatureColor) this.argument;
                Intrinsics.checkNotNullParameter(colorView, "it");
                colorAdapter.listener.invoke(drawSignatureColor);
                return Unit.INSTANCE;
            case 7:
                View deleteView = (View) obj;
                SignatureViewHolder signatureViewHolder = (SignatureViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(signatureViewHolder, "this$0");
                Signature signature = (Signature) this.argument;
                Intrinsics.checkNotNullParameter(signature, "$item");
                Intrinsics.checkNotNullParameter(deleteView, "it");
                Function1 deleteListener = signatureViewHolder.onDeleteClick;
                if (deleteListener != null) {
                    deleteListener.invoke(signature);
                }
                return Unit.INSTANCE;
            case 8:
                // The argument is a Triple whose meaning is left to the fragment's handler.
                return SuggestFunctionFragment.onTryFeatureClicked((SuggestFunctionFragment) this.owner, (Triple) this.argument, (View) obj);
            case 9:
                // Here the invoked value is a Continuation, not a View, and the upsert's return
                // value is passed through unchanged.
                return EntityUpsertKt.upsertBookmarkEntity((BookmarkDaoImpl) this.owner, (BookmarkEntity) this.argument, (Continuation) obj);
            case 10:
                return EntityUpsertKt.upsertDocumentEntity((DocumentEntityDaoImpl) this.owner, (DocumentEntity) this.argument, (Continuation) obj);
            case 11:
                // The invoked value is the widget ad view, and the captured recycler view is
                // passed along with it.
                return PageSelectionFragment.showWidgetAdInSetup((PageSelectionFragment) this.owner, (CustomRecyclerView) this.argument, (IkmWidgetAdView) obj);
            case 12:
                View mergeView = (View) obj;
                MergeProcessViewHolder mergeProcessViewHolder = (MergeProcessViewHolder) this.owner;
                Intrinsics.checkNotNullParameter(mergeProcessViewHolder, "this$0");
                DocumentItem documentItem = (DocumentItem) this.argument;
                Intrinsics.checkNotNullParameter(mergeView, "it");
                mergeProcessViewHolder.clickListener.invoke(documentItem);
                return Unit.INSTANCE;
            // The default branch covers every kind from 13 up and every negative kind, so a wrong
            // kind shows up as a ClassCastException on the owner cast.
            default:
                View featureView = (View) obj;
                OnboardFeatureAdapter onboardFeatureAdapter = (OnboardFeatureAdapter) this.owner;
                Intrinsics.checkNotNullParameter(onboardFeatureAdapter, "this$0");
                JobOrFeature jobOrFeature = (JobOrFeature) this.argument;
                Intrinsics.checkNotNullParameter(featureView, "it");
                onboardFeatureAdapter.clickHandler.invoke(jobOrFeature);
                return Unit.INSTANCE;
        }
    }
}
