/*
 * Bundles many unrelated zero-argument actions into one Function0. The constructor stores a target
 * object and a kind number, and invoke casts the target to the type that kind expects and runs
 * that one action. Some kinds act for their side effects and return Unit; others build and return
 * an object such as a descriptor, adapter, text watcher, database helper or ad view. The caller
 * must pair kind and target correctly, since a target of the wrong type fails with
 * ClassCastException on invoke.
 */
package com.app.carousel;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.adjust.sdk.AdjustEvent;
import com.app.cleanup.CleanerFactory;
import com.app.database.DatabaseConfig;
import com.app.descriptors.PolymorphicSerializerImpl;
import com.app.descriptors.SerialDescriptor;
import com.app.descriptors.SerialDescriptorImpl;
import com.app.descriptors.SerialKinds;
import kotlin.jvm.internal.Intrinsics;
import com.app.jobs.AdJob;
import com.dortalor.pdf.reader.lambdas.SwitchLambda;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwner;
import kotlin.reflect.KClass;
import com.sybelix.savedstate.LifecycleCallbackObserver;
import com.sybelix.savedstate.RegistryOwner;
import com.app.callbacks2.DataRequestCallback;
import com.app.dialog.SearchTextWatcher;
import com.app.serializers.PolymorphicSerializer;
import com.app.support.DescriptorSupport;
import com.app.gallery.SubmitTask;
import com.app.util2.ViewUtils;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseCustomDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkHp5Dto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;
import com.dortalor.pdf.reader.presentation.image_to_pdf.gallery.GalleryFragment;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment;
import com.dortalor.pdf.reader.presentation.search.SearchFragment;
import com.dortalor.pdf.reader.presentation.setting.SettingFragment;
import com.dortalor.pdf.reader.presentation.setting_2.SettingFragment2;
import com.dortalor.pdf.reader.presentation.widget.infinite_recycler_view.InfiniteRecyclerView;
import com.dortalor.pdf.reader.widget.bottom_sheet.detail.DetailBottomSheet;
import com.dortalor.pdf.reader.widget.bottom_sheet.set_app_default.GuideSetAppDefaultActivity;
import com.dortalor.sdk.ik_sdk.config.BannerInlineLoader;
import com.dortalor.sdk.ik_sdk.config.DataRequestLoader;
import com.dortalor.sdk.ik_sdk.config.DefaultConfigLoader;
import com.dortalor.sdk.ik_sdk.config.Hp5ConfigParser;
import com.dortalor.sdk.ik_sdk.config.InterLoader;
import com.dortalor.sdk.ik_sdk.config.NativeFullScreenDataLoader;
import com.dortalor.sdk.ik_sdk.config.NativeLoader;
import com.dortalor.sdk.ik_sdk.config.NclConfigLoader;
import com.dortalor.sdk.ik_sdk.config.OpenDataLoader;
import com.dortalor.sdk.ik_sdk.config.ProdOpenConfigLoader;
import com.dortalor.sdk.ik_sdk.config.RewardConfigLoader;
import com.dortalor.sdk.ik_sdk.config.RewardDataLoader;
import com.dortalor.sdk.ik_sdk.config.RewardInterConfigLoader;
import com.dortalor.sdk.ik_sdk.config.SdkBannerCollapseCustomLoader;
import com.dortalor.sdk.ik_sdk.config.SdkBannerCollapseLoader;
import com.dortalor.sdk.ik_sdk.config.SdkBannerLoader;
import com.dortalor.sdk.ik_sdk.config.WidgetConfigLoader;
import com.dortalor.sdk.ik_sdk.loader.AdEventTracker;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class SdkInitFactory implements Function0 {
    /**
     * Selects the branch in invoke; 0 to 28 have their own cases and any other value falls through
     * to the default ad-view branch.
     */
    public final int kind;
    /**
     * Receiver for the chosen action; its runtime type must match what the kind's branch casts to.
     */
    public final Object target;

    /**
     * Stores the pair without checking it; type errors surface only when invoke casts.
     */
    public SdkInitFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Side-effect branches return this so the Function0 contract still gets a non-null value.
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        // Every case reads the same target, cast per kind; no branch falls through, because each
        // ends in a return.
        switch (this.kind) {
            case 0:
                // Marks the first scroll as done and stops auto-scrolling: the running job, if
                // any, is cancelled and the field cleared, so a later start sees no job.
                InfiniteRecyclerView infiniteRecyclerView = (InfiniteRecyclerView) obj;
                int initialPosition = InfiniteRecyclerView.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(infiniteRecyclerView, "this$0");
                infiniteRecyclerView.initialScrollDone = true;
                AdJob autoScrollJob = infiniteRecyclerView.autoScrollJob;
                if (autoScrollJob != null) {
                    autoScrollJob.cancel(null);
                }
                infiniteRecyclerView.autoScrollJob = null;
                return unit;
            case 1:
                // Registers a new LifecycleCallbackObserver on the owner's lifecycle; each invoke
                // adds another observer instance, so calling this twice registers two.
                LifecycleOwner owner = (RegistryOwner) obj;
                owner.getLifecycle().addObserver(new LifecycleCallbackObserver(owner, 0));
                return unit;
            case 2:
                // Kinds 2 to 18 each hand one ad-configuration DTO to the matching static describe
                // method and return whatever it produces unchanged.
                IKSdkCustomNCLDto nclDto = (IKSdkCustomNCLDto) obj;
                return NclConfigLoader.describeNclConfig(nclDto);
            case 3:
                IKSdkProdOpenDto prodOpenDto = (IKSdkProdOpenDto) obj;
                return ProdOpenConfigLoader.describeProdOpenConfig(prodOpenDto);
            case 4:
                IKSdkProdRewardDto prodRewardDto = (IKSdkProdRewardDto) obj;
                return RewardConfigLoader.describeRewardConfig(prodRewardDto);
            case 5:
                IKSdkProdWidgetDto prodWidgetDto = (IKSdkProdWidgetDto) obj;
                return WidgetConfigLoader.describeWidgetConfig(prodWidgetDto);
            case 6:
                IKSdkBackupAdDto backupAdDto = (IKSdkBackupAdDto) obj;
                return DefaultConfigLoader.describeBackupDto(backupAdDto);
            case 7:
                DataRequestCallback dataRequestCallback = (DataRequestCallback) obj;
                return DataRequestLoader.describeDataRequest(dataRequestCallback);
            case 8:
                IKSdkBannerDto bannerDto = (IKSdkBannerDto) obj;
                return SdkBannerLoader.describeBanner(bannerDto);
            case 9:
                IKSdkBannerCollapseDto bannerCollapseDto = (IKSdkBannerCollapseDto) obj;
                return SdkBannerCollapseLoader.describeBannerCollapse(bannerCollapseDto);
            case 10:
                IKSdkBannerCollapseCustomDto bannerCollapseCustomDto = (IKSdkBannerCollapseCustomDto) obj;
                return SdkBannerCollapseCustomLoader.describeBannerCollapseCustom(bannerCollapseCustomDto);
            case 11:
                IKSdkBannerInlineDto bannerInlineDto = (IKSdkBannerInlineDto) obj;
                return BannerInlineLoader.describeBannerInline(bannerInlineDto);
            case 12:
                IKSdkInterDto interDto = (IKSdkInterDto) obj;
                return InterLoader.describeInter(interDto);
            case 13:
                IKSdkNativeDto nativeDto = (IKSdkNativeDto) obj;
                return NativeLoader.describeNative(nativeDto);
            case 14:
                IKSdkNativeFullScreenDto nativeFullScreenDto = (IKSdkNativeFullScreenDto) obj;
                return NativeFullScreenDataLoader.describeNativeFullScreen(nativeFullScreenDto);
            case 15:
                IKSdkOpenDto openDto = (IKSdkOpenDto) obj;
                return OpenDataLoader.describeOpen(openDto);
            case 16:
                IKSdkRewardDto rewardDto = (IKSdkRewardDto) obj;
                return RewardDataLoader.describeReward(rewardDto);
            case 17:
                IKSdkRewardInterDto rewardInterDto = (IKSdkRewardInterDto) obj;
                return RewardInterConfigLoader.describeRewardInter(rewardInterDto);
            case 18:
                IKSdkHp5Dto hp5Dto = (IKSdkHp5Dto) obj;
                return Hp5ConfigParser.describeHp5Config(hp5Dto);
            case 19:
                // Delegates adapter construction to the fragment's static factory and returns the
                // result.
                RecentFavoriteFragment recentFavoriteFragment = (RecentFavoriteFragment) obj;
                return RecentFavoriteFragment.createDocumentRcvAdapter(recentFavoriteFragment);
            case 20:
                SearchFragment searchFragment = (SearchFragment) obj;
                // Builds a text watcher bound to the search fragment; checkNotNullParameter throws
                // first if the fragment is null.
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                return new SearchTextWatcher(searchFragment, 11);
            case 21:
                // Builds the descriptor for polymorphic serialization, with OPEN kind, no type
                // parameters and the standard kotlinx.serialization polymorphic serial name. Its
                // builder block is a SwitchLambda over this serializer, and the result is then
                // wrapped together with the serializer's base class.
                SerialKinds openKind = SerialKinds.OPEN;
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                PolymorphicSerializer serializer = (PolymorphicSerializer) obj;
                SerialDescriptorImpl polymorphicDescriptor = ViewUtils.buildSerialDescriptor("kotlinx.serialization.Polymorphic", openKind, typeParameters, new SwitchLambda(serializer, 29));
                KClass baseClass = serializer.kClass;
                Intrinsics.checkNotNullParameter(baseClass, "context");
                return new PolymorphicSerializerImpl(polymorphicDescriptor, baseClass);
            case 22:
                AdEventTracker adEventTracker = (AdEventTracker) obj;
                return AdEventTracker.attach(adEventTracker);
            case 23:
                // Creates the database open helper from the config.
                DatabaseConfig config = (DatabaseConfig) obj;
                SQLiteOpenHelper helper;
                // Only a named database with noBackupDir set is relocated: its name becomes an
                // absolute path under the no-backup files directory, so notes.db becomes that
                // directory plus /notes.db. A null name or noBackupDir false passes the name
                // through unchanged.
                if (config.databaseName != null && config.noBackupDir) {
                    Context databaseContext = config.context;
                    Intrinsics.checkNotNullParameter(databaseContext, "context");
                    File noBackupFilesDir = databaseContext.getNoBackupFilesDir();
                    // The no-backup directory holds files excluded from automatic backup, so a
                    // database placed there is not restored onto a new device.
                    Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "getNoBackupFilesDir(...)");
                    String databaseName = config.databaseName;
                    String absolutePath = new File(noBackupFilesDir, databaseName).getAbsolutePath();
                    // Both branches build the same helper type and differ only in the name or path
                    // passed; CleanerFactory(23) and the config's callback and flag are passed
                    // through as they are.
                    helper = new androidx.sqlite.db.framework.a(config.context, absolutePath, new CleanerFactory(23), config.callback, config.flag);
                } else {
                    helper = new androidx.sqlite.db.framework.a(config.context, config.databaseName, new CleanerFactory(23), config.callback, config.flag);
                }
                // Write-ahead logging is applied after construction, so both branches share it.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLogging);
                return helper;
            case 24:
                SubmitTask submitTask = (SubmitTask) obj;
                // Hands the task to the gallery fragment's static submit runner and returns its
                // result.
                return GalleryFragment.runSubmitListTask(submitTask);
            case 25:
                // Opens the guide for setting the app as default, forwarding the fragment's
                // FILE_PATH argument (null when it has no arguments) with IS_OPEN_FILE false;
                // requireContext throws if the fragment is not attached.
                Fragment settingFragment = (SettingFragment) obj;
                Context settingContext = settingFragment.requireContext();
                Intent settingIntent = new Intent(settingFragment.requireContext(), GuideSetAppDefaultActivity.class);
                BaseBundle settingArguments = settingFragment.getArguments();
                settingIntent.putExtra("FILE_PATH", settingArguments != null ? settingArguments.getString("FILE_PATH") : null);
                settingIntent.putExtra("IS_OPEN_FILE", false);
                settingContext.startActivity(settingIntent);
                return unit;
            case 26:
                SerialDescriptorImpl serialDescriptor = (SerialDescriptorImpl) obj;
                // Builds a support object from the descriptor together with its own metadata.
                return DescriptorSupport.create(serialDescriptor, serialDescriptor.metadata);
            case 27:
                // Produces a log label: the prefix followed by the event's toString output.
                AdjustEvent event = (AdjustEvent) obj;
                return "trackingAdjustCamp:" + event;
            case 28:
                // Same launch as kind 25, for the second settings screen.
                Fragment settingFragment2 = (SettingFragment2) obj;
                Context settingContext2 = settingFragment2.requireContext();
                Intent settingIntent2 = new Intent(settingFragment2.requireContext(), GuideSetAppDefaultActivity.class);
                BaseBundle settingArguments2 = settingFragment2.getArguments();
                settingIntent2.putExtra("FILE_PATH", settingArguments2 != null ? settingArguments2.getString("FILE_PATH") : null);
                settingIntent2.putExtra("IS_OPEN_FILE", false);
                settingContext2.startActivity(settingIntent2);
                return unit;
            default:
                // Reached for kind 29 and any unlisted kind: creates a new widget ad view for the
                // bottom sheet with a transparent background (color 0), so each invoke yields a
                // separate view.
                Fragment detailBottomSheet = (DetailBottomSheet) obj;
                Intrinsics.checkNotNullParameter(detailBottomSheet, "this$0");
                Context context = detailBottomSheet.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                View adView = new IkmWidgetAdView(context);
                adView.setBackgroundColor(0);
                return adView;
        }
    }
}
