/*
 * A deferred value whose invoke maps a selector fixed at construction to one result: a value from
 * a static method, a fixed string, or a shared instance. One class serves many call sites, each
 * instance bound to a single selector, and static methods are called again on every invoke rather
 * than cached.
 */
package com.app.suppliers;

import com.dortalor.ads.reward.RewardAdManager;
import com.dortalor.pdf.reader.presentation.home.HomeFragment;
import com.dortalor.pdf.reader.presentation.home_2.Home2Fragment;
import com.dortalor.pdf.reader.presentation.recent_favorite.RecentFavoriteFragment;
import com.dortalor.pdf.reader.widget.FakeProgressbar;
import com.dortalor.sdk.ik_sdk.ads4.BackupLoadCallback;
import com.dortalor.sdk.ik_sdk.ads4.BannerCollapseCallback;
import com.dortalor.sdk.ik_sdk.ads4.PreloadBackupCallback;
import com.dortalor.sdk.ik_sdk.ads4.PreloadLatchCallback;
import com.dortalor.sdk.ik_sdk.config.RemoteConfigLoader;
import com.dortalor.sdk.ik_sdk.config.RemoteConfigLoader2;
import com.dortalor.sdk.ik_sdk.config.RemoteConfigManager2;
import com.dortalor.sdk.ik_sdk.config.RemoteConfigSync2;
import com.dortalor.sdk.ik_sdk.db.AdConfigService;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {
    public final int selector;

    public IndexedSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 28 each have their own case; any other value, including negatives, falls
        // to the default.
        switch (this.selector) {
            case 0:
                // Cases 0 to 5 read from RemoteConfigManager2.
                return RemoteConfigManager2.getStartTag();
            case 1:
                return RemoteConfigManager2.getRemoteConfigFromHolder();
            case 2:
                return RemoteConfigManager2.getDefaultLocalStorage();
            case 3:
                return RemoteConfigManager2.getStartMessage();
            case 4:
                return RemoteConfigManager2.getFailureTag();
            case 5:
                return RemoteConfigManager2.getCacheStartTag();
            case 6:
                // Cases 6 to 10 delegate to the config loaders and sync class.
                return RemoteConfigLoader.describeRemoteConfig();
            case 7:
                return RemoteConfigLoader.describeCacheMiss();
            case 8:
                return RemoteConfigLoader2.getLogTag();
            case 9:
                return RemoteConfigSync2.describeLastTimeBlock();
            case 10:
                return RemoteConfigSync2.describeOnDone();
            case 11:
                // Cases 11 to 16 return fixed labels and call nothing else.
                return "preloadInterHp5_2 block1";
            case 12:
                return "preloadInterHp5_2";
            case 13:
                return "preloadInterHp5_2 block2";
            case 14:
                return "preloadInterHp5_2 pre start";
            case 15:
                return "showInterHp5_2";
            case 16:
                return "showInterHp5_2 start";
            case 17:
                // Cases 17 and 21 to 25 return whatever those static methods produce, unchanged.
                return RecentFavoriteFragment.noOpResult();
            case 18:
                int defaultId = RewardAdManager.DEFAULT_ID;
                return "start run f1";
            case 19:
                // Returns the shared instance itself, not a value derived from it.
                return AdConfigService.INSTANCE;
            case 20:
                int defaultId2 = RewardAdManager.DEFAULT_ID;
                return "start run";
            case 21:
                return HomeFragment.onNoOpAction();
            case 22:
                return HomeFragment.createInterAd();
            case 23:
                return Home2Fragment.doNothingAction();
            case 24:
                return Home2Fragment.createInterAd();
            case 25:
                return FakeProgressbar.emptyCallback();
            case 26:
                // Cases 26 to 28 and the default each return a log message from a callback class.
                return BannerCollapseCallback.readyLogMessage();
            case 27:
                return BackupLoadCallback.loadedLogMessage();
            case 28:
                return PreloadLatchCallback.loadedLogMessage();
            default:
                return PreloadBackupCallback.loadedLogMessage();
        }
    }
}
