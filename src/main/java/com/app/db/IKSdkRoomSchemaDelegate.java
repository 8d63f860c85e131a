/*
 * Defines the SQLite layout of 23 tables for a Room database and checks an opened file against
 * that layout. Room drives the class through its RoomOpenDelegate callbacks. createAllTables
 * builds every table plus room_master_table, and dropAllTables removes the 23 data tables. onOpen
 * hands the connection to the owning database object, and onValidateSchema compares each live
 * table with an expected TableInfo. The identity hash given to the superclass is the same string
 * written into room_master_table, so the CREATE statements, the validation maps and that hash must
 * be changed together. Validation stops at the first table that differs and reports it; a fully
 * matching file yields a valid result with no message.
 */
package com.app.db;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.sdk.ik_sdk.db.ColumnMaps;
import com.dortalor.sdk.ik_sdk.db.Strings;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and validates the tables of the SDK's Room database.
 */
public final class IKSdkRoomSchemaDelegate extends RoomOpenDelegate {
	/**
	 * The database instance this delegate works for. It is only used in onOpen, where the live
	 * connection is passed to it.
	 */
	public final IKSdkRoomDB_Impl database;

	/**
	 * Stores the database instance handed in. No SQL runs until Room calls the callbacks below
	 * with a connection.
	 */
	public IKSdkRoomSchemaDelegate(IKSdkRoomDB_Impl iKSdkRoomDB_Impl) {
		// Passes the schema version 408 and two hash strings to RoomOpenDelegate. The first string
		// equals the identity hash written into room_master_table by createAllTables. Room
		// compares the stored value with it when opening an existing file, so any change to the
		// tables here needs a new hash in both places. Raising the version number is what makes
		// Room look for a migration instead of reusing the file as is.
		super(408, "8ec4afb944caabdf932547187821713f", "7f8622a090d7645a843c5f3208719438");
		this.database = iKSdkRoomDB_Impl;
	}

	/**
	 * Room calls this for a new database, and after dropAllTables when it recreates the file
	 * destructively. Every statement uses CREATE TABLE IF NOT EXISTS, so a table already present
	 * keeps its old layout even if it differs. onValidateSchema would then report that mismatch.
	 */
	@Override
	public final void createAllTables(SQLiteConnection sqlConnection) {
		// orderId is a TEXT primary key rather than a generated integer, so at most one row can
		// exist per orderId. A second insert with the same orderId either fails or replaces,
		// depending on the conflict strategy of that insert. endDate may not be NULL.
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_user_billing_config` (`orderId` TEXT NOT NULL, `endDate` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
		// validDate is NOT NULL, so every row must carry one. The remaining columns repeat the
		// loadMode, maxQueue, label and adapters set that many tables below also use, giving six
		// columns in total.
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_data_o_lc` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `validDate` TEXT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
		// The widest table, with fifteen columns. Every column except idAuto is nullable, so a
		// setting that is absent is stored as NULL rather than as a default value.
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_prod_first_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adFormat` TEXT, `adNetwork` TEXT, `backupAdFormat` TEXT, `backupAdEnable` INTEGER, `timeOut` INTEGER, `timeExtend` INTEGER, `timeReload` INTEGER, `timeOutSoon` INTEGER, `timeOutWaitLoading` INTEGER, `enableTimeOutWaitLoading` INTEGER, `disableAd` INTEGER, `disableDataLocal` INTEGER, `enableBid` INTEGER, `customLabel` TEXT)");
		// Idauto plus four nullable columns. This layout repeats exactly in the banner, native,
		// reward, inter, mrec, banner_inline, banner_cl, native_fs, audio_icon, banner_cl_custom
		// and reward_inter tables. Each of them is still validated by its own map, so changing one
		// table means editing its CREATE statement and its own map, not the others.
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_open_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_banner_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_native_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
		// Unlike most tables, idAuto here lacks NOT NULL, and the matching Column in
		// onValidateSchema is built with notNull false. Adding NOT NULL on only one side would
		// make validation fail for this table.
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_default_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT, `adConfigs` TEXT)");
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_reward_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_inter_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
		// Label and data layout, also used by the widget, inter, reward, custom_ncl and hp5
		// tables. Each row holds a nullable label and a nullable data text next to the generated
		// key.
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_prod_open_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_prod_widget_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_prod_inter_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_prod_reward_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
		// As in ik_sdk_default_config, idAuto has no NOT NULL here. Its five other TEXT columns
		// are all nullable.
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_gk` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT, `inter` TEXT, `banner` TEXT, `nativeAd` TEXT, `open` TEXT, `reward` TEXT)");
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_custom_ncl_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_mrec_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_banner_inline_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_banner_cl_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_native_fs_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
		// Uses the five-column layout even though its name lacks the _config suffix. Table names
		// are used verbatim, so renaming one means changing its CREATE, DROP and validation
		// strings together.
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_audio_icon` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_banner_cl_custom` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_reward_inter_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS `ik_sdk_hp5_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
		// Room's own bookkeeping table, created here next to the entity tables. dropAllTables does
		// not remove it.
		SQLite.execSQL(sqlConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// INSERT OR REPLACE on the fixed id 42 keeps a single row, so running createAllTables
		// again overwrites the hash instead of adding rows. The literal must equal the identity
		// hash in the constructor, or Room will report a mismatch the next time it opens the file.
		SQLite.execSQL(sqlConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ec4afb944caabdf932547187821713f')");
	}

	/**
	 * Drops the 23 entity tables created above, in the same order, and leaves room_master_table in
	 * place. IF EXISTS lets it run on a file where some tables were never created. When Room
	 * recreates a database destructively, it calls this before createAllTables.
	 */
	@Override
	public final void dropAllTables(SQLiteConnection sqlConnection) {
		// The order matches createAllTables. No table declares a foreign key in its CREATE
		// statement, so SQLite accepts any drop order here.
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_user_billing_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_data_o_lc`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_prod_first_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_open_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_banner_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_native_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_default_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_reward_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_inter_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_prod_open_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_prod_widget_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_prod_inter_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_prod_reward_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_gk`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_custom_ncl_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_mrec_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_banner_inline_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_banner_cl_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_native_fs_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_audio_icon`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_banner_cl_custom`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_reward_inter_config`");
		SQLite.execSQL(sqlConnection, "DROP TABLE IF EXISTS `ik_sdk_hp5_config`");
	}

	/**
	 * Empty: a new database gets only the tables and the hash row from createAllTables, with no
	 * seed rows.
	 */
	@Override
	public final void onCreate(SQLiteConnection sqlConnection) {
	}

	/**
	 * Runs after the file has been opened and, where needed, created or migrated and validated.
	 */
	@Override
	public final void onOpen(SQLiteConnection sqlConnection) {
		// Passes the open connection to the database's initInvalidationTracker. In Room, this sets
		// up the table-change tracking used by observable queries.
		this.database.initInvalidationTracker(sqlConnection);
	}

	/**
	 * Nothing needs to run before a migration starts.
	 */
	@Override
	public final void onPreMigrate(SQLiteConnection sqlConnection) {
	}

	@Override
	public final void onPostMigrate(SQLiteConnection sqlConnection) {
		// Removes the content-sync triggers that Room creates for FTS tables, so that the migrated
		// schema starts without stale triggers.
		DBUtil.dropFtsSyncTriggers(sqlConnection);
	}

	/**
	 * Builds the expected TableInfo for each of the 23 tables in turn. It reads the actual layout
	 * from the connection and compares the two with equals. The first table that differs ends the
	 * method with an invalid result whose message names the table, an entity class and both
	 * layouts; tables after it are not checked. Room calls this after creating or migrating the
	 * file, and an invalid result stops the open with that message.
	 */
	@Override
	public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection sqlConnection) {
		// Column map for ik_sdk_user_billing_config. The initial capacity of 2 equals its column
		// count, and every later map is sized the same way; for example, ik_prod_first_config uses
		// 15.
		HashMap hashMap = new HashMap(2);
		// Column arguments are the name, declared type, notNull, primary-key position and default
		// value, followed by the created-from value 1. orderId has position 1 because it is the
		// only key column; non-key columns use 0.
		hashMap.put("orderId", new Column("orderId", "TEXT", true, 1, null, 1));
		// The last column of each table is handed to ColumnMaps.putAndCreateSet together with the
		// map. The set it returns is passed to TableInfo as the foreign-key set.
		HashSet foreignKeys = ColumnMaps.putAndCreateSet(hashMap, "endDate", new Column("endDate", "TEXT", true, 0, null, 1), 0);
		// The expected index set is empty because no CREATE INDEX is issued for any table. Because
		// it is non-null, Room's equality check also compares it with the indices it finds in the
		// file, so an extra index on the table would count as a difference.
		HashSet hashSet = new HashSet(0);
		TableInfo roomTableInfo = new TableInfo("ik_sdk_user_billing_config", hashMap, foreignKeys, hashSet);
		TableInfo foundTableInfo = TableInfo.Companion.read(sqlConnection, "ik_sdk_user_billing_config");
		// equals compares the table name, columns, foreign keys and indices. For columns, Room
		// matches the name, primary-key position, nullability and type affinity, so a column
		// declared INT would still pass against INTEGER, while TEXT against INTEGER would not.
		if (!roomTableInfo.equals(foundTableInfo)) {
			// The message holds the table name, an entity class in parentheses, then the expected
			// and found TableInfo. A failed open therefore shows which columns differ.
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_user_billing_config(com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail).\n Expected:\n", roomTableInfo, "\n Found:\n", foundTableInfo));
		}
		// Besides the billing table, this is the only table with a NOT NULL non-key column,
		// validDate. That column is marked true below to match its CREATE statement.
		HashMap hashMap2 = new HashMap(6);
		hashMap2.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap2.put("validDate", new Column("validDate", "TEXT", true, 0, null, 1));
		hashMap2.put("loadMode", new Column("loadMode", "TEXT", false, 0, null, 1));
		hashMap2.put("maxQueue", new Column("maxQueue", "INTEGER", false, 0, null, 1));
		hashMap2.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys2 = ColumnMaps.putAndCreateSet(hashMap2, "adapters", new Column("adapters", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet2 = new HashSet(0);
		TableInfo roomTableInfo2 = new TableInfo("ik_sdk_data_o_lc", hashMap2, foreignKeys2, hashSet2);
		TableInfo foundTableInfo2 = TableInfo.Companion.read(sqlConnection, "ik_sdk_data_o_lc");
		if (!roomTableInfo2.equals(foundTableInfo2)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_data_o_lc(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto).\n Expected:\n", roomTableInfo2, "\n Found:\n", foundTableInfo2));
		}
		// Fifteen entries for ik_prod_first_config: idAuto as key position 1, then fourteen
		// columns that all have notNull false.
		HashMap hashMap3 = new HashMap(15);
		hashMap3.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap3.put("adFormat", new Column("adFormat", "TEXT", false, 0, null, 1));
		hashMap3.put("adNetwork", new Column("adNetwork", "TEXT", false, 0, null, 1));
		hashMap3.put("backupAdFormat", new Column("backupAdFormat", "TEXT", false, 0, null, 1));
		hashMap3.put("backupAdEnable", new Column("backupAdEnable", "INTEGER", false, 0, null, 1));
		hashMap3.put("timeOut", new Column("timeOut", "INTEGER", false, 0, null, 1));
		hashMap3.put("timeExtend", new Column("timeExtend", "INTEGER", false, 0, null, 1));
		hashMap3.put("timeReload", new Column("timeReload", "INTEGER", false, 0, null, 1));
		hashMap3.put("timeOutSoon", new Column("timeOutSoon", "INTEGER", false, 0, null, 1));
		hashMap3.put("timeOutWaitLoading", new Column("timeOutWaitLoading", "INTEGER", false, 0, null, 1));
		hashMap3.put("enableTimeOutWaitLoading", new Column("enableTimeOutWaitLoading", "INTEGER", false, 0, null, 1));
		hashMap3.put("disableAd", new Column("disableAd", "INTEGER", false, 0, null, 1));
		hashMap3.put("disableDataLocal", new Column("disableDataLocal", "INTEGER", false, 0, null, 1));
		hashMap3.put("enableBid", new Column("enableBid", "INTEGER", false, 0, null, 1));
		// customLabel is the fifteenth column. It is passed through the helper, like the last
		// column of every table.
		HashSet foreignKeys3 = ColumnMaps.putAndCreateSet(hashMap3, "customLabel", new Column("customLabel", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet3 = new HashSet(0);
		TableInfo roomTableInfo3 = new TableInfo("ik_prod_first_config", hashMap3, foreignKeys3, hashSet3);
		TableInfo foundTableInfo3 = TableInfo.Companion.read(sqlConnection, "ik_prod_first_config");
		if (!roomTableInfo3.equals(foundTableInfo3)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_prod_first_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto).\n Expected:\n", roomTableInfo3, "\n Found:\n", foundTableInfo3));
		}
		// Five entries: idAuto as key position 1 with notNull true, then loadMode, maxQueue and
		// label. adapters is added by the helper call.
		HashMap hashMap4 = new HashMap(5);
		hashMap4.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap4.put("loadMode", new Column("loadMode", "TEXT", false, 0, null, 1));
		hashMap4.put("maxQueue", new Column("maxQueue", "INTEGER", false, 0, null, 1));
		hashMap4.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys4 = ColumnMaps.putAndCreateSet(hashMap4, "adapters", new Column("adapters", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet4 = new HashSet(0);
		TableInfo roomTableInfo4 = new TableInfo("ik_sdk_open_config", hashMap4, foreignKeys4, hashSet4);
		TableInfo foundTableInfo4 = TableInfo.Companion.read(sqlConnection, "ik_sdk_open_config");
		if (!roomTableInfo4.equals(foundTableInfo4)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_open_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto).\n Expected:\n", roomTableInfo4, "\n Found:\n", foundTableInfo4));
		}
		HashMap hashMap5 = new HashMap(5);
		hashMap5.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap5.put("loadMode", new Column("loadMode", "TEXT", false, 0, null, 1));
		hashMap5.put("maxQueue", new Column("maxQueue", "INTEGER", false, 0, null, 1));
		hashMap5.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys5 = ColumnMaps.putAndCreateSet(hashMap5, "adapters", new Column("adapters", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet5 = new HashSet(0);
		TableInfo roomTableInfo5 = new TableInfo("ik_sdk_banner_config", hashMap5, foreignKeys5, hashSet5);
		TableInfo foundTableInfo5 = TableInfo.Companion.read(sqlConnection, "ik_sdk_banner_config");
		if (!roomTableInfo5.equals(foundTableInfo5)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_banner_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto).\n Expected:\n", roomTableInfo5, "\n Found:\n", foundTableInfo5));
		}
		HashMap hashMap6 = new HashMap(5);
		hashMap6.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap6.put("loadMode", new Column("loadMode", "TEXT", false, 0, null, 1));
		hashMap6.put("maxQueue", new Column("maxQueue", "INTEGER", false, 0, null, 1));
		hashMap6.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys6 = ColumnMaps.putAndCreateSet(hashMap6, "adapters", new Column("adapters", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet6 = new HashSet(0);
		TableInfo roomTableInfo6 = new TableInfo("ik_sdk_native_config", hashMap6, foreignKeys6, hashSet6);
		TableInfo foundTableInfo6 = TableInfo.Companion.read(sqlConnection, "ik_sdk_native_config");
		if (!roomTableInfo6.equals(foundTableInfo6)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_native_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto).\n Expected:\n", roomTableInfo6, "\n Found:\n", foundTableInfo6));
		}
		// Capacity 2 for ik_sdk_default_config, which has only idAuto and adConfigs.
		HashMap hashMap7 = new HashMap(2);
		// notNull is false because this table's CREATE statement omits NOT NULL on idAuto. For
		// example, the file declares INTEGER PRIMARY KEY AUTOINCREMENT with no NOT NULL, so the
		// found column reports notNull false, which equals this entry. Writing true here would
		// fail validation for this table.
		hashMap7.put("idAuto", new Column("idAuto", "INTEGER", false, 1, null, 1));
		HashSet foreignKeys7 = ColumnMaps.putAndCreateSet(hashMap7, "adConfigs", new Column("adConfigs", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet7 = new HashSet(0);
		TableInfo roomTableInfo7 = new TableInfo("ik_sdk_default_config", hashMap7, foreignKeys7, hashSet7);
		TableInfo foundTableInfo7 = TableInfo.Companion.read(sqlConnection, "ik_sdk_default_config");
		if (!roomTableInfo7.equals(foundTableInfo7)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_default_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto).\n Expected:\n", roomTableInfo7, "\n Found:\n", foundTableInfo7));
		}
		HashMap hashMap8 = new HashMap(5);
		hashMap8.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap8.put("loadMode", new Column("loadMode", "TEXT", false, 0, null, 1));
		hashMap8.put("maxQueue", new Column("maxQueue", "INTEGER", false, 0, null, 1));
		hashMap8.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys8 = ColumnMaps.putAndCreateSet(hashMap8, "adapters", new Column("adapters", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet8 = new HashSet(0);
		TableInfo roomTableInfo8 = new TableInfo("ik_sdk_reward_config", hashMap8, foreignKeys8, hashSet8);
		TableInfo foundTableInfo8 = TableInfo.Companion.read(sqlConnection, "ik_sdk_reward_config");
		if (!roomTableInfo8.equals(foundTableInfo8)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_reward_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto).\n Expected:\n", roomTableInfo8, "\n Found:\n", foundTableInfo8));
		}
		HashMap hashMap9 = new HashMap(5);
		hashMap9.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap9.put("loadMode", new Column("loadMode", "TEXT", false, 0, null, 1));
		hashMap9.put("maxQueue", new Column("maxQueue", "INTEGER", false, 0, null, 1));
		hashMap9.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys9 = ColumnMaps.putAndCreateSet(hashMap9, "adapters", new Column("adapters", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet9 = new HashSet(0);
		TableInfo roomTableInfo9 = new TableInfo("ik_sdk_inter_config", hashMap9, foreignKeys9, hashSet9);
		TableInfo foundTableInfo9 = TableInfo.Companion.read(sqlConnection, "ik_sdk_inter_config");
		if (!roomTableInfo9.equals(foundTableInfo9)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_inter_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto).\n Expected:\n", roomTableInfo9, "\n Found:\n", foundTableInfo9));
		}
		// Three-entry map for the label and data layout of ik_prod_open_config. The widget, inter,
		// reward, custom_ncl and hp5 tables use the same shape.
		HashMap hashMap10 = new HashMap(3);
		hashMap10.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap10.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys10 = ColumnMaps.putAndCreateSet(hashMap10, "data", new Column("data", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet10 = new HashSet(0);
		TableInfo roomTableInfo10 = new TableInfo("ik_prod_open_config", hashMap10, foreignKeys10, hashSet10);
		TableInfo foundTableInfo10 = TableInfo.Companion.read(sqlConnection, "ik_prod_open_config");
		if (!roomTableInfo10.equals(foundTableInfo10)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_prod_open_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto).\n Expected:\n", roomTableInfo10, "\n Found:\n", foundTableInfo10));
		}
		HashMap hashMap11 = new HashMap(3);
		hashMap11.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap11.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys11 = ColumnMaps.putAndCreateSet(hashMap11, "data", new Column("data", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet11 = new HashSet(0);
		TableInfo roomTableInfo11 = new TableInfo("ik_prod_widget_config", hashMap11, foreignKeys11, hashSet11);
		TableInfo foundTableInfo11 = TableInfo.Companion.read(sqlConnection, "ik_prod_widget_config");
		if (!roomTableInfo11.equals(foundTableInfo11)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_prod_widget_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto).\n Expected:\n", roomTableInfo11, "\n Found:\n", foundTableInfo11));
		}
		HashMap hashMap12 = new HashMap(3);
		hashMap12.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap12.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys12 = ColumnMaps.putAndCreateSet(hashMap12, "data", new Column("data", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet12 = new HashSet(0);
		TableInfo roomTableInfo12 = new TableInfo("ik_prod_inter_config", hashMap12, foreignKeys12, hashSet12);
		TableInfo foundTableInfo12 = TableInfo.Companion.read(sqlConnection, "ik_prod_inter_config");
		if (!roomTableInfo12.equals(foundTableInfo12)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_prod_inter_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto).\n Expected:\n", roomTableInfo12, "\n Found:\n", foundTableInfo12));
		}
		HashMap hashMap13 = new HashMap(3);
		hashMap13.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap13.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys13 = ColumnMaps.putAndCreateSet(hashMap13, "data", new Column("data", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet13 = new HashSet(0);
		TableInfo roomTableInfo13 = new TableInfo("ik_prod_reward_config", hashMap13, foreignKeys13, hashSet13);
		TableInfo foundTableInfo13 = TableInfo.Companion.read(sqlConnection, "ik_prod_reward_config");
		if (!roomTableInfo13.equals(foundTableInfo13)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_prod_reward_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto).\n Expected:\n", roomTableInfo13, "\n Found:\n", foundTableInfo13));
		}
		// ik_sdk_gk has six columns. Like the default config table, its idAuto entry is nullable
		// to match its CREATE statement.
		HashMap hashMap14 = new HashMap(6);
		hashMap14.put("idAuto", new Column("idAuto", "INTEGER", false, 1, null, 1));
		hashMap14.put("inter", new Column("inter", "TEXT", false, 0, null, 1));
		hashMap14.put("banner", new Column("banner", "TEXT", false, 0, null, 1));
		hashMap14.put("nativeAd", new Column("nativeAd", "TEXT", false, 0, null, 1));
		hashMap14.put("open", new Column("open", "TEXT", false, 0, null, 1));
		HashSet foreignKeys14 = ColumnMaps.putAndCreateSet(hashMap14, "reward", new Column("reward", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet14 = new HashSet(0);
		TableInfo roomTableInfo14 = new TableInfo("ik_sdk_gk", hashMap14, foreignKeys14, hashSet14);
		TableInfo foundTableInfo14 = TableInfo.Companion.read(sqlConnection, "ik_sdk_gk");
		if (!roomTableInfo14.equals(foundTableInfo14)) {
			// The entity class named in this message sits one package level above the others. The
			// text only feeds the error message and has no effect on the comparison.
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_gk(com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto).\n Expected:\n", roomTableInfo14, "\n Found:\n", foundTableInfo14));
		}
		HashMap hashMap15 = new HashMap(3);
		hashMap15.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap15.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys15 = ColumnMaps.putAndCreateSet(hashMap15, "data", new Column("data", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet15 = new HashSet(0);
		TableInfo roomTableInfo15 = new TableInfo("ik_sdk_custom_ncl_config", hashMap15, foreignKeys15, hashSet15);
		TableInfo foundTableInfo15 = TableInfo.Companion.read(sqlConnection, "ik_sdk_custom_ncl_config");
		if (!roomTableInfo15.equals(foundTableInfo15)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_custom_ncl_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto).\n Expected:\n", roomTableInfo15, "\n Found:\n", foundTableInfo15));
		}
		HashMap hashMap16 = new HashMap(5);
		hashMap16.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap16.put("loadMode", new Column("loadMode", "TEXT", false, 0, null, 1));
		hashMap16.put("maxQueue", new Column("maxQueue", "INTEGER", false, 0, null, 1));
		hashMap16.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys16 = ColumnMaps.putAndCreateSet(hashMap16, "adapters", new Column("adapters", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet16 = new HashSet(0);
		TableInfo roomTableInfo16 = new TableInfo("ik_sdk_mrec_config", hashMap16, foreignKeys16, hashSet16);
		TableInfo foundTableInfo16 = TableInfo.Companion.read(sqlConnection, "ik_sdk_mrec_config");
		if (!roomTableInfo16.equals(foundTableInfo16)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_mrec_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto).\n Expected:\n", roomTableInfo16, "\n Found:\n", foundTableInfo16));
		}
		HashMap hashMap17 = new HashMap(5);
		hashMap17.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap17.put("loadMode", new Column("loadMode", "TEXT", false, 0, null, 1));
		hashMap17.put("maxQueue", new Column("maxQueue", "INTEGER", false, 0, null, 1));
		hashMap17.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys17 = ColumnMaps.putAndCreateSet(hashMap17, "adapters", new Column("adapters", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet17 = new HashSet(0);
		TableInfo roomTableInfo17 = new TableInfo("ik_sdk_banner_inline_config", hashMap17, foreignKeys17, hashSet17);
		TableInfo foundTableInfo17 = TableInfo.Companion.read(sqlConnection, "ik_sdk_banner_inline_config");
		if (!roomTableInfo17.equals(foundTableInfo17)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_banner_inline_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto).\n Expected:\n", roomTableInfo17, "\n Found:\n", foundTableInfo17));
		}
		HashMap hashMap18 = new HashMap(5);
		hashMap18.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap18.put("loadMode", new Column("loadMode", "TEXT", false, 0, null, 1));
		hashMap18.put("maxQueue", new Column("maxQueue", "INTEGER", false, 0, null, 1));
		hashMap18.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys18 = ColumnMaps.putAndCreateSet(hashMap18, "adapters", new Column("adapters", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet18 = new HashSet(0);
		TableInfo roomTableInfo18 = new TableInfo("ik_sdk_banner_cl_config", hashMap18, foreignKeys18, hashSet18);
		TableInfo foundTableInfo18 = TableInfo.Companion.read(sqlConnection, "ik_sdk_banner_cl_config");
		if (!roomTableInfo18.equals(foundTableInfo18)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_banner_cl_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto).\n Expected:\n", roomTableInfo18, "\n Found:\n", foundTableInfo18));
		}
		HashMap hashMap19 = new HashMap(5);
		hashMap19.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap19.put("loadMode", new Column("loadMode", "TEXT", false, 0, null, 1));
		hashMap19.put("maxQueue", new Column("maxQueue", "INTEGER", false, 0, null, 1));
		hashMap19.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys19 = ColumnMaps.putAndCreateSet(hashMap19, "adapters", new Column("adapters", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet19 = new HashSet(0);
		TableInfo roomTableInfo19 = new TableInfo("ik_sdk_native_fs_config", hashMap19, foreignKeys19, hashSet19);
		TableInfo foundTableInfo19 = TableInfo.Companion.read(sqlConnection, "ik_sdk_native_fs_config");
		if (!roomTableInfo19.equals(foundTableInfo19)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_native_fs_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto).\n Expected:\n", roomTableInfo19, "\n Found:\n", foundTableInfo19));
		}
		HashMap hashMap20 = new HashMap(5);
		hashMap20.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap20.put("loadMode", new Column("loadMode", "TEXT", false, 0, null, 1));
		hashMap20.put("maxQueue", new Column("maxQueue", "INTEGER", false, 0, null, 1));
		hashMap20.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys20 = ColumnMaps.putAndCreateSet(hashMap20, "adapters", new Column("adapters", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet20 = new HashSet(0);
		TableInfo roomTableInfo20 = new TableInfo("ik_sdk_audio_icon", hashMap20, foreignKeys20, hashSet20);
		TableInfo foundTableInfo20 = TableInfo.Companion.read(sqlConnection, "ik_sdk_audio_icon");
		if (!roomTableInfo20.equals(foundTableInfo20)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_audio_icon(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto).\n Expected:\n", roomTableInfo20, "\n Found:\n", foundTableInfo20));
		}
		HashMap hashMap21 = new HashMap(5);
		hashMap21.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap21.put("loadMode", new Column("loadMode", "TEXT", false, 0, null, 1));
		hashMap21.put("maxQueue", new Column("maxQueue", "INTEGER", false, 0, null, 1));
		hashMap21.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys21 = ColumnMaps.putAndCreateSet(hashMap21, "adapters", new Column("adapters", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet21 = new HashSet(0);
		TableInfo roomTableInfo21 = new TableInfo("ik_sdk_banner_cl_custom", hashMap21, foreignKeys21, hashSet21);
		TableInfo foundTableInfo21 = TableInfo.Companion.read(sqlConnection, "ik_sdk_banner_cl_custom");
		if (!roomTableInfo21.equals(foundTableInfo21)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_banner_cl_custom(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseCustomDto).\n Expected:\n", roomTableInfo21, "\n Found:\n", foundTableInfo21));
		}
		HashMap hashMap22 = new HashMap(5);
		hashMap22.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap22.put("loadMode", new Column("loadMode", "TEXT", false, 0, null, 1));
		hashMap22.put("maxQueue", new Column("maxQueue", "INTEGER", false, 0, null, 1));
		hashMap22.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys22 = ColumnMaps.putAndCreateSet(hashMap22, "adapters", new Column("adapters", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet22 = new HashSet(0);
		TableInfo roomTableInfo22 = new TableInfo("ik_sdk_reward_inter_config", hashMap22, foreignKeys22, hashSet22);
		TableInfo foundTableInfo22 = TableInfo.Companion.read(sqlConnection, "ik_sdk_reward_inter_config");
		if (!roomTableInfo22.equals(foundTableInfo22)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_reward_inter_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto).\n Expected:\n", roomTableInfo22, "\n Found:\n", foundTableInfo22));
		}
		// The last table checked, ik_sdk_hp5_config, using the three-column label and data layout.
		HashMap hashMap23 = new HashMap(3);
		hashMap23.put("idAuto", new Column("idAuto", "INTEGER", true, 1, null, 1));
		hashMap23.put("label", new Column("label", "TEXT", false, 0, null, 1));
		HashSet foreignKeys23 = ColumnMaps.putAndCreateSet(hashMap23, "data", new Column("data", "TEXT", false, 0, null, 1), 0);
		HashSet hashSet23 = new HashSet(0);
		TableInfo roomTableInfo23 = new TableInfo("ik_sdk_hp5_config", hashMap23, foreignKeys23, hashSet23);
		TableInfo foundTableInfo23 = TableInfo.Companion.read(sqlConnection, "ik_sdk_hp5_config");
		// A mismatch here still returns early, but only after all 22 earlier tables have matched.
		if (!roomTableInfo23.equals(foundTableInfo23)) {
			return new RoomOpenDelegate.ValidationResult(false, Strings.concat("ik_sdk_hp5_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkHp5Dto).\n Expected:\n", roomTableInfo23, "\n Found:\n", foundTableInfo23));
		}
		// Reached only when all 23 comparisons matched; the message is null because there is
		// nothing to report.
		return new RoomOpenDelegate.ValidationResult(true, null);
	}
}
