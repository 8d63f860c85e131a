// Stand-in for Firebase Remote Config (firebase-config, not served).
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Remote config with no server behind it: it serves the defaults set from an XML resource or a
 * map, and the values a test puts in with {@link #setRemoteValues(Map)}. Those count as fetched:
 * fetch() takes them, activate() makes them the active values, and they win over the defaults.
 */
public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> server = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched = null;
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** The values the (absent) server would answer with: a test sets them. */
    public static void setRemoteValues(Map<String, String> values) {
        synchronized (server) {
            server.clear();
            if (values != null) server.putAll(values);
        }
    }

    /**
     * Defaults are added only when the application context can be reached through ActivityThread
     * by reflection; otherwise nothing is added and the task still succeeds.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = applicationContext();
        if (context != null) {
            synchronized (this) {
                defaults.putAll(DefaultsXmlParser.getDefaultsFromXml(context, resourceId));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (this) {
            for (Map.Entry<String, Object> e : values.entrySet()) {
                if (e.getValue() != null) defaults.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * The settings are only kept: fetch ignores their minimum fetch interval and timeout, which
     * the library applies.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Copies the values a test gave setRemoteValues instead of calling the Remote Config backend,
     * so it never fails or is throttled; fetch(long) ignores its interval in the same way.
     */
    public Task<Void> fetch() {
        synchronized (server) {
            synchronized (this) {
                fetched = new HashMap<>(server);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetch();
    }

    public Task<Boolean> activate() {
        synchronized (this) {
            if (fetched == null) return Tasks.forResult(false);
            boolean changed = !fetched.equals(active);
            active.clear();
            active.putAll(fetched);
            fetched = null;
            return Tasks.forResult(changed);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (active.containsKey(key)) return new Value(active.get(key), VALUE_SOURCE_REMOTE);
        if (defaults.containsKey(key)) return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
        return new Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        FirebaseRemoteConfigValue value = getValue(key);
        try {
            return value.asBoolean();
        } catch (IllegalArgumentException e) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
    }

    public long getLong(String key) {
        try {
            return getValue(key).asLong();
        } catch (IllegalArgumentException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        try {
            return getValue(key).asDouble();
        } catch (IllegalArgumentException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Set<String> keys = new HashSet<>(defaults.keySet());
        keys.addAll(active.keySet());
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : keys) all.put(key, getValue(key));
        return all;
    }

    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override public String asString() { return value; }

        @Override public long asLong() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_LONG;
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.");
            }
        }

        @Override public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_DOUBLE;
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.");
            }
        }

        @Override public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_BOOLEAN;
            String v = value.trim().toLowerCase();
            if (v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on")) return true;
            if (v.equals("0") || v.equals("false") || v.equals("f") || v.equals("no") || v.equals("n") || v.equals("off") || v.isEmpty()) return false;
            throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
        }

        @Override public byte[] asByteArray() { return value.getBytes(); }

        @Override public int getSource() { return source; }
    }
}
