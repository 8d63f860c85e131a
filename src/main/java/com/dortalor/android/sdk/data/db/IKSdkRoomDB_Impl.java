/*
 * Room database for the SDK's ad and config tables: it hands Room a schema delegate that opens
 * connections, tracks and clears one fixed set of 23 tables, and lazily builds a single shared
 * DAO. Room calls createOpenDelegate and createInvalidationTracker while it sets up the database,
 * and the delegate then calls back into initInvalidationTracker on each new connection. The table
 * names appear twice, in the tracker and in clearAllTables, in the same order.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.InvalidationTracker;

import com.app.db.IKSdkRoomSchemaDelegate;
import com.dortalor.sdk.ik_sdk.db.IKSdkDbDaoImpl;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IKSdkRoomDB_Impl extends IKSdkRoomDB {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  // Holds the one DAO that commonAdsDao builds. It is volatile so a thread that reads it outside
  // the lock sees a fully built object.
  public volatile IKSdkDbDaoImpl commonAdsDaoInstance;

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    // A new delegate is made on each call, bound to this database so it can call back into
    // initInvalidationTracker.
    final RoomOpenDelegate _openDelegate = new IKSdkRoomSchemaDelegate(this);
    return _openDelegate;
  }

  /**
   * The open delegate lives in another package, so it starts the invalidation tracker on each new
   * connection through this.
   */
  public final void initInvalidationTracker(final SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no shadow tables or views are declared, so the tracker watches
    // only the table names passed after them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ik_sdk_user_billing_config","ik_sdk_data_o_lc","ik_prod_first_config","ik_sdk_open_config","ik_sdk_banner_config","ik_sdk_native_config","ik_sdk_default_config","ik_sdk_reward_config","ik_sdk_inter_config","ik_prod_open_config","ik_prod_widget_config","ik_prod_inter_config","ik_prod_reward_config","ik_sdk_gk","ik_sdk_custom_ncl_config","ik_sdk_mrec_config","ik_sdk_banner_inline_config","ik_sdk_banner_cl_config","ik_sdk_native_fs_config","ik_sdk_audio_icon","ik_sdk_banner_cl_custom","ik_sdk_reward_inter_config","ik_sdk_hp5_config");
  }

  @Override
  public final void clearAllTables() {
    // Gives Room's performClear the same 23 names, in the same order, that
    // createInvalidationTracker watches.
    performClear(false, "ik_sdk_user_billing_config","ik_sdk_data_o_lc","ik_prod_first_config","ik_sdk_open_config","ik_sdk_banner_config","ik_sdk_native_config","ik_sdk_default_config","ik_sdk_reward_config","ik_sdk_inter_config","ik_prod_open_config","ik_prod_widget_config","ik_prod_inter_config","ik_prod_reward_config","ik_sdk_gk","ik_sdk_custom_ncl_config","ik_sdk_mrec_config","ik_sdk_banner_inline_config","ik_sdk_banner_cl_config","ik_sdk_native_fs_config","ik_sdk_audio_icon","ik_sdk_banner_cl_custom","ik_sdk_reward_inter_config","ik_sdk_hp5_config");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(IKSdkDbDAO.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the list below are returned new and empty
    // on each call.
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final IKSdkDbDAO commonAdsDao() {
    // Double-checked locking: once the DAO exists, the first read skips the lock, and the second
    // check inside the lock stops two threads that both saw null from each building an instance.
    if (commonAdsDaoInstance != null) {
      return commonAdsDaoInstance;
    } else {
      synchronized(this) {
        if(commonAdsDaoInstance == null) {
          commonAdsDaoInstance = new IKSdkDbDaoImpl(this);
        }
        return commonAdsDaoInstance;
      }
    }
  }
}
