/*
 * Routes many unrelated one-argument callbacks through a single Function1 class, choosing
 * behaviour by the integer index given at construction. Each call casts the stored receiver and
 * the incoming argument to the types its branch expects, then acts: dialog and view click
 * handlers, search-field clearing, seek-value updates, Room database wiring, update-flow
 * launching, deferred completion, and building kotlinx.serialization descriptors. Most branches
 * return Unit, while 2, 5, 7, 8, 9, 11, 13, 15, 23, 25 and 26 return whatever their delegate or
 * formatter yields. Any exception, checked or not, leaves invoke unchanged through sneakyThrow.
 */
package com.dortalor.pdf.reader.lambdas;

import android.app.PendingIntent;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.room.RoomDatabase;
import androidx.work.impl.utils.PreferenceUtils;

import kotlinx.coroutines.CompletableDeferred;
import com.app.builtins.StringSerializer;
import kotlin.Unit;
import com.dortalor.pdf.reader.databinding.FragmentGalleryAndCameraBinding;
import com.dortalor.pdf.binding.ItemImageBinding;
import com.dortalor.pdf.binding.SearchBarBinding;
import com.dortalor.pdf.binding.SearchBinding;
import com.app.descriptors.SerialDescriptor;
import com.app.descriptors.SerialDescriptorBuilder;
import com.app.descriptors.SerialKind;
import com.app.dialog.DismissibleDialog;
import com.lib.sqlite.SqlConnection;
import kotlin.jvm.functions.Function1;
import com.dortalor.pdf.reader.action.PdfReaderSeekHandler;
import kotlin.jvm.internal.Intrinsics;
import com.app.jvm.KTypeReference;
import com.app.jvm.WhenMappings;
import com.app.datastore.PreferenceSource;
import com.app.preferences.PreferenceStore;
import com.app.reflect.KTypeValue;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import com.app.room.DatabaseHolder;
import com.app.room.OpenConfig;
import com.app.serialization.SerialDescriptors;
import com.app.serializers.PolymorphicSerializer;
import com.app.sqlite.RoomDatabaseInstance;
import com.app.input.EditTextActionTask;
import com.app.tutorial.CallbackAction;
import com.app.tutorial.SpotlightOverlay;
import com.app.update.IntentLogger;
import com.app.update.IntentSenderResult;
import com.dortalor.pdf.update.AppUpdateManagerWrapper;
import com.dortalor.android.control.PdfReaderController;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.add_image_annot.GalleryAndCameraFragment;
import com.dortalor.pdf.reader.presentation.document.DocumentViewModel;
import com.dortalor.pdf.reader.presentation.onboard.OnboardFragment;
import com.dortalor.pdf.reader.presentation.print.DialogEnterPasswordPrint;
import com.dortalor.pdf.reader.presentation.widget.SwitchButtonCircleView;
import com.dortalor.pdf.reader.presentation.widget.infinite_recycler_view.InfiniteRecyclerView;
import com.dortalor.pdf.reader.widget.dialog.ActionFailedDialog;
import com.dortalor.pdf.reader.widget.dialog.BaseSetNameDialog;
import com.dortalor.pdf.reader.widget.dialog.GoToPageDialog;
import com.dortalor.pdf.reader.widget.dialog.MergeFileDialog;
import com.dortalor.pdf.reader.widget.dialog.RenameDialog;
import com.dortalor.pdf.reader.widget.dialog.SaveScanFileDialog;
import com.dortalor.pdf.reader.widget.dialog.SplitFileDialog;
import com.dortalor.sdk.ik_sdk.startup2.AdLoaderDelegate;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KVariance;

public final class SwitchLambda implements Function1 {
    /**
     * Captured object the chosen branch works on; its runtime type must match the index, or the
     * cast throws ClassCastException, which is rethrown to the caller.
     */
    public final Object receiver;
    /**
     * Selects the branch in invoke; values 0 to 28 pick a specific case, and any other value,
     * including negatives, falls to the default descriptor-building branch.
     */
    public final int index;

    @Override
    public final Object invoke(Object data) {
        // Nothing is swallowed here; the catch only exists so checked exceptions from
        // Callable.call and startIntentSenderForResult can be rethrown without being declared or
        // wrapped.
        try {
            switch (this.index) {
                case 0: {
                    // Only stores the ad view on the onboard fragment; later code there reads
                    // ikmView.
                    IkmWidgetAdView ikmWidgetAdView = (IkmWidgetAdView) data;
                    ((OnboardFragment) this.receiver).ikmView = ikmWidgetAdView;
                    return Unit.INSTANCE;
                }
                case 1: {
                    View it = (View) data;
                    ActionFailedDialog actionFailedDialog = (ActionFailedDialog) this.receiver;
                    Intrinsics.checkNotNullParameter(actionFailedDialog, "this$0");
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The action runs before dismiss, so the callback executes while the dialog is
                    // still attached.
                    actionFailedDialog.onAction.invoke();
                    actionFailedDialog.dismiss();
                    return Unit.INSTANCE;
                }
                case 2:
                    // Branches 2, 5, 7, 8, 9, 11, 23 and 25 hand both objects to a static handler
                    // and return its result as is.
                    return BaseSetNameDialog.handleClick((BaseSetNameDialog) this.receiver, (View) data);
                case 3: {
                    View it = (View) data;
                    SearchBinding searchBinding = (SearchBinding) this.receiver;
                    Intrinsics.checkNotNullParameter(searchBinding, "$this_apply");
                    Intrinsics.checkNotNullParameter(it, "it");
                    // getText can return null on an EditText, so clearing is skipped in that case
                    // rather than failing.
                    Editable text = searchBinding.edtSearch.getText();
                    if (text != null) {
                        text.clear();
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    View it = (View) data;
                    DialogFragment dialogFragment = (GoToPageDialog) this.receiver;
                    Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                    Intrinsics.checkNotNullParameter(it, "it");
                    dialogFragment.dismiss();
                    return Unit.INSTANCE;
                }
                case 5:
                    return MergeFileDialog.handleClick((MergeFileDialog) this.receiver, (View) data);
                case 6: {
                    View it = (View) data;
                    DismissibleDialog dismissibleDialog = (DismissibleDialog) this.receiver;
                    Intrinsics.checkNotNullParameter(dismissibleDialog, "this$0");
                    Intrinsics.checkNotNullParameter(it, "it");
                    // onAction is optional here, unlike branch 1; with no action set the click
                    // only dismisses the dialog.
                    Function0 onAction = dismissibleDialog.onAction;
                    if (onAction != null) {
                        onAction.invoke();
                    }
                    dismissibleDialog.dismiss();
                    return Unit.INSTANCE;
                }
                case 7:
                    return RenameDialog.handleClick((RenameDialog) this.receiver, (View) data);
                case 8:
                    return SaveScanFileDialog.handleClick((SaveScanFileDialog) this.receiver, (View) data);
                case 9:
                    return SplitFileDialog.handleClick((SplitFileDialog) this.receiver, (View) data);
                case 10: {
                    Float f = (Float) data;
                    float floatValue = f;
                    PdfReaderController pdfReaderController = (PdfReaderController) this.receiver;
                    Intrinsics.checkNotNullParameter(pdfReaderController, "this$0");
                    // The controller's currentValue is written before the handler is notified, so
                    // a handler reading the controller sees the new value; with no handler the
                    // value is just stored.
                    pdfReaderController.currentValue = floatValue;
                    PdfReaderSeekHandler pdfReaderSeekHandler = pdfReaderController.onValueChanged;
                    if (pdfReaderSeekHandler == null) {
                        return Unit.INSTANCE;
                    }
                    pdfReaderSeekHandler.invoke(f);
                    return Unit.INSTANCE;
                }
                case 11:
                    return GalleryAndCameraFragment.handleClick((FragmentGalleryAndCameraBinding) this.receiver, (View) data);
                case 12: {
                    View it = (View) data;
                    SpotlightOverlay spotlightOverlay = (SpotlightOverlay) this.receiver;
                    Intrinsics.checkNotNullParameter(spotlightOverlay, "this$0");
                    Intrinsics.checkNotNullParameter(it, "it");
                    // A null onClickAction makes the click a no-op that still returns Unit.
                    CallbackAction callbackAction = spotlightOverlay.onClickAction;
                    if (callbackAction == null) {
                        return Unit.INSTANCE;
                    }
                    callbackAction.invoke();
                    return Unit.INSTANCE;
                }
                case 13:
                    // The SqlConnection argument is only null-checked; the result comes entirely
                    // from the receiver Callable, and its checked exceptions surface through
                    // sneakyThrow.
                    Intrinsics.checkNotNullParameter((SqlConnection) data, "it");
                    return ((Callable) this.receiver).call();
                case 14: {
                    // Stores the created database on the holder so later code can reach it through
                    // that field.
                    RoomDatabaseInstance roomDatabaseInstance = (RoomDatabaseInstance) data;
                    Intrinsics.checkNotNullParameter(roomDatabaseInstance, "db");
                    ((DatabaseHolder) this.receiver).database = roomDatabaseInstance;
                    return Unit.INSTANCE;
                }
                case 15: {
                    OpenConfig openConfig = (OpenConfig) data;
                    Intrinsics.checkNotNullParameter(openConfig, "config");
                    // Unlike most branches this returns a real value, the open helper the
                    // RoomDatabase builds from the given config.
                    return ((RoomDatabase) this.receiver).createOpenHelper(openConfig);
                }
                case 16: {
                    // The ad error itself is never inspected; any failure just hides the ad view,
                    // and 8 is View.GONE, so an already-gone or null view is left alone.
                    IKAdError iKAdError = (IKAdError) data;
                    IkmWidgetAdView ikmWidgetAdView = (IkmWidgetAdView) this.receiver;
                    if (ikmWidgetAdView == null || ikmWidgetAdView.getVisibility() == 8) {
                        return Unit.INSTANCE;
                    }
                    ikmWidgetAdView.setVisibility(8);
                    return Unit.INSTANCE;
                }
                case 17: {
                    Boolean bl = (Boolean) data;
                    ((CompletableDeferred) this.receiver).complete(bl);
                    return Unit.INSTANCE;
                }
                case 18: {
                    IntentSenderResult result = (IntentSenderResult) data;
                    AppUpdateManagerWrapper wrapper = (AppUpdateManagerWrapper) this.receiver;
                    Intrinsics.checkNotNullParameter(wrapper, "this$0");
                    // Only a result with status 2 and a non-null pendingIntent launches anything;
                    // the consumed flag is set before launching so the same result can never start
                    // the intent sender twice.
                    if (result.status == 2) {
                        IntentLogger.log();
                        PendingIntent pendingIntent = result.pendingIntent;
                        if (pendingIntent != null) {
                            IntentLogger.log();
                            androidx.activity.a activity = wrapper.activity;
                            if (!result.consumed) {
                                result.consumed = true;
                                // Launches the update flow from the wrapper's activity with
                                // request code 688, which the activity's result handling must
                                // match.
                                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 688,
                                        null, 0, 0, 0, null);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    Throwable throwable = (Throwable) data;
                    DocumentViewModel documentViewModel = (DocumentViewModel) this.receiver;
                    // The refreshing state is only written when it currently reads true, then
                    // isSync is cleared unconditionally, so after any error the view model stops
                    // reporting a sync in progress.
                    if ((Boolean) ((kotlinx.coroutines.flow.m) documentViewModel._isRefreshing).getValue()) {
                        ((kotlinx.coroutines.flow.m) documentViewModel._isRefreshing).n(null, Boolean.FALSE);
                    }
                    documentViewModel.isSync = false;
                    return Unit.INSTANCE;
                }
                case 20: {
                    View it = (View) data;
                    ItemImageBinding this_with = (ItemImageBinding) this.receiver;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The task is posted to the thumbnail view's message queue, so it runs later
                    // on the UI thread instead of inside the click callback.
                    EditTextActionTask task = new EditTextActionTask(this_with, 1);
                    ((AppCompatEditText) this_with.thumbnail).post(task);
                    return Unit.INSTANCE;
                }
                case 21: {
                    View it = (View) data;
                    List ALLOW_LANGUAGES = SwitchButtonCircleView.ALLOW_LANGUAGES;
                    SwitchButtonCircleView this$0 = (SwitchButtonCircleView) this.receiver;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Toggle runs first, so the listener receives the layout root's enabled state
                    // after the switch has flipped.
                    this$0.toggle();
                    Function1 function1 = this$0.onSwitchListener;
                    if (function1 == null) {
                        return Unit.INSTANCE;
                    }
                    function1.invoke(((ConstraintLayout) this$0.binding.layoutRoot).isEnabled());
                    return Unit.INSTANCE;
                }
                case 22: {
                    // The converted value from PreferenceUtils is what gets saved to the store.
                    Long l = PreferenceUtils.a((Long) data);
                    ((PreferenceStore) this.receiver).saveValue(l);
                    return Unit.INSTANCE;
                }
                case 23:
                    return DialogEnterPasswordPrint.handleClick((DialogEnterPasswordPrint) this.receiver, (View) data);
                case 24: {
                    Integer n = (Integer) data;
                    int position = n;
                    int classMarker = InfiniteRecyclerView.CLASS_MARKER;
                    InfiniteRecyclerView infiniteRecyclerView = (InfiniteRecyclerView) this.receiver;
                    Intrinsics.checkNotNullParameter(infiniteRecyclerView, "this$0");
                    // Position -1 is ignored entirely, leaving currentPosition untouched and the
                    // listener uncalled.
                    if (position == -1) {
                        return Unit.INSTANCE;
                    }
                    // currentPosition is updated before the listener fires, so a listener reading
                    // the view sees the new position; the boxed Integer is passed on as received.
                    infiniteRecyclerView.currentPosition = position;
                    Function1 function1 = infiniteRecyclerView.onItemSelected;
                    if (function1 == null) {
                        return Unit.INSTANCE;
                    }
                    function1.invoke(n);
                    return Unit.INSTANCE;
                }
                case 25:
                    return AdLoaderDelegate.handleValue((AdLoaderDelegate) this.receiver, (String) data);
                case 26: {
                    // Formats a type projection as source text: a null variance gives the star
                    // projection "*"; otherwise the type's text gets a variance prefix.
                    TypeProjection typeProjection = (TypeProjection) data;
                    Intrinsics.checkNotNullParameter(typeProjection, "it");
                    KVariance variance = typeProjection.variance;
                    if (variance == null) {
                        return "*";
                    }
                    KTypeValue kTypeValue = typeProjection.type;
                    // KTypeReference instances render through asString(true); any other type
                    // value, or a null rendering, falls back to String.valueOf.
                    KTypeReference kTypeReference = kTypeValue instanceof KTypeReference ? (KTypeReference) kTypeValue : null;
                    String string = kTypeReference != null ? kTypeReference.asString(true) : null;
                    if (string == null) {
                        string = String.valueOf(kTypeValue);
                    }
                    // The mapped variance decides the prefix: 1 returns the bare type, 2 prepends
                    // "in ", 3 prepends "out ", so a type rendered as "T" under mapping 2 becomes
                    // "in T"; any other mapping throws NoWhenBranchMatchedException.
                    int n2 = WhenMappings.$SwitchMap$kotlin$reflect$KVariance[variance.ordinal()];
                    if (n2 != 1) {
                        if (n2 != 2) {
                            if (n2 == 3) {
                                return "out " + string;
                            }
                            throw new NoWhenBranchMatchedException();
                        }
                        return "in " + string;
                    }
                    return string;
                }
                case 27: {
                    View it = (View) data;
                    SearchBarBinding searchBarBinding = (SearchBarBinding) this.receiver;
                    Intrinsics.checkNotNullParameter(searchBarBinding, "$this_apply");
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Same clearing as branch 3, but for the search bar binding's field.
                    Editable text = searchBarBinding.edtSearch.getText();
                    if (text != null) {
                        text.clear();
                    }
                    return Unit.INSTANCE;
                }
                case 28: {
                    // Builder callback that gives the descriptor no annotations by assigning the
                    // shared EmptyList.
                    SerialDescriptorBuilder buildSerialDescriptor = (SerialDescriptorBuilder) data;
                    Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                    EmptyList emptyList = EmptyList.INSTANCE;
                    Intrinsics.checkNotNullParameter(emptyList, "<set-?>");
                    buildSerialDescriptor.annotations = emptyList;
                    return Unit.INSTANCE;
                }
                default: {
                    // Builds the polymorphic descriptor's two elements in order: "type" as a
                    // string, then "value" as a contextual descriptor named from the base class,
                    // e.g. a base class whose simple name is Shape yields
                    // "kotlinx.serialization.Polymorphic<Shape>".
                    SerialDescriptorBuilder buildSerialDescriptor = (SerialDescriptorBuilder) data;
                    Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                    SerialDescriptorBuilder.element(buildSerialDescriptor, "type", StringSerializer.DESCRIPTOR);
                    PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) this.receiver;
                    SerialDescriptorBuilder.element(buildSerialDescriptor, "value",
                            SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + polymorphicSerializer.baseClass.getSimpleName() + ">",
                                    SerialKind.CONTEXTUAL, new SerialDescriptor[0]));
                    EmptyList typeArguments = polymorphicSerializer.typeArguments;
                    Intrinsics.checkNotNullParameter(typeArguments, "<set-?>");
                    // The serializer's typeArguments list is assigned as the builder's
                    // annotations.
                    buildSerialDescriptor.annotations = typeArguments;
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (from Callable.call and startIntentSenderForResult) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable propagates; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * The index passed here must be paired with a receiver of the type its branch casts to; invoke
     * does not check the pairing beforehand.
     */
    public SwitchLambda(Object object, int n) {
        this.index = n;
        this.receiver = object;
    }

    /**
     * Builds the preference-saving variant, fixing the index at 22 with the store as receiver.
     */
    public SwitchLambda(PreferenceStore preferenceStore, PreferenceSource preferenceSource) {
        this.index = 22;
        this.receiver = preferenceStore;
    }
}
