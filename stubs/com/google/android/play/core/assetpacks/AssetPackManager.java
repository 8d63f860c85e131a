// Stand-in for Play Asset Delivery's AssetPackManager (asset-delivery is not served). Nothing is
// downloaded: a pack is reported as present (COMPLETED) at a folder of the app's files whose
// assets/font/ holds the fonts this machine has, copied from its font folders, the first sans
// font also under the name NotoSans-Regular.ttf, the general font the translate code falls back
// to. fetch() tells the registered listeners that the pack is complete.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AssetPackManager {
    static final String DEFAULT_FONT = "NotoSans-Regular.ttf";
    private static final String[] FONT_DIRS = {"/system/fonts", "/usr/share/fonts", "/usr/local/share/fonts"};
    private static final String[] PREFERRED_SANS = {"NotoSans-Regular.ttf", "Roboto-Regular.ttf", "DejaVuSans.ttf", "LiberationSans-Regular.ttf"};

    private final Context context;
    private final List<AssetPackStateUpdateListener> listeners = new ArrayList<>();

    AssetPackManager(Context context) {
        this.context = context;
    }

    /** The pack's folder, filled with the machine's fonts; null when the machine has none. */
    public synchronized AssetPackLocation getPackLocation(String packName) {
        // Any pack name gets a folder here, filled with this machine's .ttf fonts, whereas the
        // library returns null for a pack that has not been downloaded.
        File pack = new File(new File(context.getFilesDir(), "assetpacks"), packName);
        File fonts = new File(pack, "assets/font");
        if (!new File(fonts, DEFAULT_FONT).isFile() && !install(fonts)) {
            return null;
        }
        return new AssetPackLocation(pack.getAbsolutePath(), new File(pack, "assets").getAbsolutePath());
    }

    public Task<AssetPackStates> getPackStates(List<String> packNames) {
        return Tasks.forResult(states(packNames));
    }

    /**
     * Nothing is downloaded: every pack is reported COMPLETED at once, or FAILED when no fonts are
     * found, and the states go to the listeners on the main thread, whereas the library reports
     * progress as a download runs.
     */
    public Task<AssetPackStates> fetch(List<String> packNames) {
        AssetPackStates states = states(packNames);
        List<AssetPackStateUpdateListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AssetPackState state : states.packStates().values()) {
                for (AssetPackStateUpdateListener listener : current) {
                    listener.onStateUpdate(state);
                }
            }
        });
        return Tasks.forResult(states);
    }

    public AssetPackStates cancel(List<String> packNames) {
        return states(packNames);
    }

    public synchronized void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    public synchronized void clearListeners() {
        listeners.clear();
    }

    private AssetPackStates states(List<String> packNames) {
        Map<String, AssetPackState> states = new LinkedHashMap<>();
        for (String name : packNames) {
            AssetPackLocation location = getPackLocation(name);
            // totalBytesToDownload is the size of the files already on disk, not of a download.
            long size = location == null ? 0 : folderSize(new File(location.assetsPath()));
            int status = location == null ? AssetPackStatus.FAILED : AssetPackStatus.COMPLETED;
            states.put(name, new AssetPackState(name, status, size));
        }
        long total = 0;
        for (AssetPackState state : states.values()) {
            total += state.totalBytesToDownload();
        }
        return new AssetPackStates(total, states);
    }

    /** Copies the machine's .ttf fonts into the folder; false when there are none. */
    private static boolean install(File fonts) {
        List<File> found = new ArrayList<>();
        for (String dir : FONT_DIRS) {
            collect(new File(dir), found);
        }
        if (found.isEmpty()) {
            return false;
        }
        fonts.mkdirs();
        File sans = found.get(0);
        for (String preferred : PREFERRED_SANS) {
            for (File f : found) {
                if (f.getName().equals(preferred)) {
                    sans = f;
                    break;
                }
            }
            if (sans.getName().equals(preferred)) {
                break;
            }
        }
        try {
            for (File f : found) {
                Files.copy(f.toPath(), new File(fonts, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            Files.copy(sans.toPath(), new File(fonts, DEFAULT_FONT).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void collect(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, found);
            } else if (f.getName().toLowerCase().endsWith(".ttf")) {
                found.add(f);
            }
        }
    }

    private static long folderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? folderSize(f) : f.length();
            }
        }
        return size;
    }
}
