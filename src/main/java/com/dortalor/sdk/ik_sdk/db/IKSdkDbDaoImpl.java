/*
 * Keeps SDK ad configuration in a Room database, with one table per kind of configuration plus a
 * billing table searched by order id. Each public DAO method hands a connection-level helper to
 * DBUtil.performBlocking. A get helper prepares a SELECT, maps the first row to a DTO (or every
 * row, for the two list reads) and closes the statement in a finally block. An insert helper
 * passes the entity or list to the matching inserter field, and a deleteAll helper runs one DELETE
 * with no WHERE clause. Columns holding serialized lists or objects are decoded by the converter
 * fields, which every query on an instance shares. Between calls the instance holds only its final
 * fields, so data passes from one call to the next through the tables alone.
 */
package com.dortalor.sdk.ik_sdk.db;

import com.dortalor.android.sdk.data.converter.IKAdapterDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkAdDefaultConfigConverter;
import com.dortalor.android.sdk.data.converter.IKSdkCustomNCLConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdHp5Converter;
import com.dortalor.android.sdk.data.converter.IKSdkProdInterDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdOpenDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdRewardDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdWidgetDetailDtoConverter;
import com.dortalor.android.sdk.data.db.IKSdkDbDAO;
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseCustomDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkHp5Dto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO implementation for SDK configuration data access and local storage.
 */
public final class IKSdkDbDaoImpl implements IKSdkDbDAO {

    // Room database the queries run against.
    public final IKSdkRoomDB_Impl database;

    // Converters for the serialized list and object columns.
    public final IKAdapterDtoConverter adapterConverter = new IKAdapterDtoConverter();
    /**
     * Decodes the adConfigs column of ik_sdk_default_config into a list; in this class only
     * queryBackupAd uses it.
     */
    public final IKSdkAdDefaultConfigConverter defaultConfigConverter = new IKSdkAdDefaultConfigConverter();
    /**
     * Decodes the data column of ik_sdk_custom_ncl_config; only queryConfigNCL calls it here.
     */
    public final IKSdkCustomNCLConverter customNclConverter = new IKSdkCustomNCLConverter();
    /**
     * Decodes the data column of ik_sdk_hp5_config into the list handed to the IKSdkHp5Dto
     * constructor in queryConfigHp5.
     */
    public final IKSdkProdHp5Converter prodHp5Converter = new IKSdkProdHp5Converter();
    /**
     * This converter and the three after it each decode the data column of one ik_prod table:
     * inter, open, reward and widget, read by queryConfigInter, queryConfigOpen, queryConfigReward
     * and queryConfigWidget in turn.
     */
    public final IKSdkProdInterDetailDtoConverter interDetailConverter = new IKSdkProdInterDetailDtoConverter();
    public final IKSdkProdOpenDetailDtoConverter openDetailConverter = new IKSdkProdOpenDetailDtoConverter();
    public final IKSdkProdRewardDetailDtoConverter rewardDetailConverter = new IKSdkProdRewardDetailDtoConverter();
    public final IKSdkProdWidgetDetailDtoConverter widgetDetailConverter = new IKSdkProdWidgetDetailDtoConverter();

    // Entity inserters, one per table.
    public final UserBillingInserter userBillingInserter;
    /**
     * Each inserter is built once in the constructor and reused by every insert call on this
     * instance, always with the connection that performBlocking supplies.
     */
    public final BackupAdInserter backupAdInserter;
    public final GkAdInserter gkAdInserter;
    public final DataOpLocalInserter dataOpLocalInserter;
    public final InterInserter interInserter;
    public final OpenInserter openInserter;
    public final NativeInserter nativeInserter;
    public final BannerInserter bannerInserter;
    public final RewardInserter rewardInserter;
    public final RewardInterInserter rewardInterInserter;
    /**
     * Like userBillingInserter, this one is built with no argument, so it gets no reference to
     * this DAO.
     */
    public final FirstAdInserter firstAdInserter;
    public final ProdOpenInserter prodOpenInserter;
    public final ProdRewardInserter prodRewardInserter;
    public final ProdInterInserter prodInterInserter;
    public final ProdWidgetInserter prodWidgetInserter;
    public final Hp5Inserter hp5Inserter;
    public final CustomNclInserter customNclInserter;
    public final BannerInlineInserter bannerInlineInserter;
    public final MrecInserter mrecInserter;
    public final BannerCollapseInserter bannerCollapseInserter;
    public final NativeFullScreenInserter nativeFullScreenInserter;
    public final AudioIconInserter audioIconInserter;
    public final BannerCollapseCustomInserter bannerCollapseCustomInserter;

    /**
     * Java runs the field initializers before the constructor body, so all eight converter fields
     * already hold their objects by the time any inserter receives this.
     */
    public IKSdkDbDaoImpl(IKSdkRoomDB_Impl database) {
        // Stored as given, with no check. Every operation below passes it to
        // DBUtil.performBlocking, so this one database backs all reads and writes of the instance.
        this.database = database;
        // Built without this. The user billing rows use no converter in queryAllUserBilling
        // either.
        userBillingInserter = new UserBillingInserter();
        // Passing this lets the inserter keep the DAO before the later inserter fields are
        // assigned. Any inserter that read those fields inside its own constructor would still
        // find them null.
        backupAdInserter = new BackupAdInserter(this);
        gkAdInserter = new GkAdInserter(this);
        dataOpLocalInserter = new DataOpLocalInserter(this);
        interInserter = new InterInserter(this);
        openInserter = new OpenInserter(this);
        nativeInserter = new NativeInserter(this);
        bannerInserter = new BannerInserter(this);
        rewardInserter = new RewardInserter(this);
        rewardInterInserter = new RewardInterInserter(this);
        // Built with no DAO reference, matching queryFirstAd, which maps every column without a
        // converter.
        firstAdInserter = new FirstAdInserter();
        prodOpenInserter = new ProdOpenInserter(this);
        prodRewardInserter = new ProdRewardInserter(this);
        prodInterInserter = new ProdInterInserter(this);
        prodWidgetInserter = new ProdWidgetInserter(this);
        hp5Inserter = new Hp5Inserter(this);
        customNclInserter = new CustomNclInserter(this);
        bannerInlineInserter = new BannerInlineInserter(this);
        mrecInserter = new MrecInserter(this);
        bannerCollapseInserter = new BannerCollapseInserter(this);
        nativeFullScreenInserter = new NativeFullScreenInserter(this);
        audioIconInserter = new AudioIconInserter(this);
        // Java requires each final inserter field to be assigned exactly once before the
        // constructor ends. A new table therefore needs both a field and an assignment here, or
        // the class will not compile.
        bannerCollapseCustomInserter = new BannerCollapseCustomInserter(this);
    }

    // Each operation runs on a connection of the database through DBUtil.performBlocking.
    @Override
    public void deleteAllBackup() {
        // Reads in this class pass true, false and every insert or delete passes false, true. A
        // new operation should take the pair that matches its kind.
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteDefaultConfig);
    }

    /**
     * Empties ik_sdk_data_o_lc, the table that both getOpenDefaultDto and getAllOpenDefault read,
     * so the single-row and list forms are cleared together.
     */
    @Override
    public void deleteAllDefaultOpen() {
        // The static delete and query methods below need neither the converters nor the
        // inserters held here.
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteOpenDataLocal);
    }

    /**
     * After this, getSDKAudioIcon finds no row and returns null until something inserts again.
     */
    @Override
    public void deleteAllSDKAudioIcon() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteAudioIcon);
    }

    /**
     * Clears only ik_sdk_banner_config. The inline, collapse and collapse-custom banner tables
     * have their own delete methods and keep their rows.
     */
    @Override
    public void deleteAllSDKBanner() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteBannerConfig);
    }

    /**
     * Targets ik_sdk_banner_cl_config, which is a different table from the ik_sdk_banner_cl_custom
     * cleared by the next method.
     */
    @Override
    public void deleteAllSDKBannerCollapse() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteBannerCollapseConfig);
    }

    /**
     * Empties ik_sdk_banner_cl_custom; the table querySDKBannerCollapseCustom reads.
     */
    @Override
    public void deleteAllSDKBannerCollapseCustom() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteBannerCollapseCustomConfig);
    }

    /**
     * Empties ik_sdk_banner_inline_config and leaves the plain banner table alone.
     */
    @Override
    public void deleteAllSDKBannerInline() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteBannerInlineConfig);
    }

    /**
     * Empties ik_sdk_hp5_config, after which getConfigHp5 returns null.
     */
    @Override
    public void deleteAllSDKConfigHp5() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteHp5Config);
    }

    /**
     * Clears the ik_prod_inter_config table that getConfigInter reads. The separate
     * ik_sdk_inter_config table, cleared by deleteAllSDKInter, is untouched.
     */
    @Override
    public void deleteAllSDKConfigInter() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteProdInterConfig);
    }

    /**
     * Empties ik_sdk_custom_ncl_config, the table behind getConfigNCL.
     */
    @Override
    public void deleteAllSDKConfigNCL() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteCustomNclConfig);
    }

    /**
     * Clears ik_prod_open_config. The ik_sdk_open_config table (getSDKOpen) and the
     * ik_sdk_data_o_lc table (getOpenDefaultDto) keep their rows.
     */
    @Override
    public void deleteAllSDKConfigOpen() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteProdOpenConfig);
    }

    /**
     * Clears ik_prod_reward_config only; the reward and reward-inter sdk tables each have their
     * own delete.
     */
    @Override
    public void deleteAllSDKConfigReward() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteProdRewardConfig);
    }

    /**
     * Empties ik_prod_widget_config, the table read by getConfigWidget.
     */
    @Override
    public void deleteAllSDKConfigWidget() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteProdWidgetConfig);
    }

    /**
     * Empties ik_prod_first_config, the table that getSDKFirstAd maps column by column.
     */
    @Override
    public void deleteAllSDKFirstAd() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteProdFirstConfig);
    }

    /**
     * Clears ik_sdk_inter_config, not the prod inter table that deleteAllSDKConfigInter handles.
     */
    @Override
    public void deleteAllSDKInter() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteInterConfig);
    }

    /**
     * Empties ik_sdk_mrec_config, the table querySDKMREC reads.
     */
    @Override
    public void deleteAllSDKMREC() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteMrecConfig);
    }

    /**
     * Clears ik_sdk_native_config only; full-screen native rows live in ik_sdk_native_fs_config.
     */
    @Override
    public void deleteAllSDKNative() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteNativeConfig);
    }

    /**
     * Empties ik_sdk_native_fs_config.
     */
    @Override
    public void deleteAllSDKNativeFullScreen() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteNativeFullScreenConfig);
    }

    /**
     * Clears ik_sdk_open_config, the table behind getSDKOpen.
     */
    @Override
    public void deleteAllSDKOpen() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteOpenConfig);
    }

    /**
     * Clears ik_sdk_reward_config and leaves ik_sdk_reward_inter_config as it is.
     */
    @Override
    public void deleteAllSDKReward() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteRewardConfig);
    }

    /**
     * Empties ik_sdk_reward_inter_config.
     */
    @Override
    public void deleteAllSDKRewardInter() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteRewardInterConfig);
    }

    /**
     * Removes every billing row, whatever its orderId. Unlike getUserBillingDto, there is no
     * per-order filter.
     */
    @Override
    public void deleteAllUserBilling() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteUserBillingConfig);
    }

    /**
     * Empties ik_sdk_gk, so a later getIKGkAdDto returns null.
     */
    @Override
    public void deleteIKGkAdDto() {
        DBUtil.performBlocking(this.database, false, true, IKSdkDbDaoImpl::deleteGkAdConfig);
    }

    /**
     * Because the second argument is true and the third false, the query runs as read-only work
     * with no transaction.
     */
    @Override
    public IKGkAdDto getIKGkAdDto() {
        // The cast to IKGkAdDto is checked only at run time, so the query must return this
        // type.
        return (IKGkAdDto) DBUtil.performBlocking(this.database, true, false, this::queryGkAd);
    }

    /**
     * An instance method, because the five adapter columns are decoded with the adapterConverter
     * field of this DAO.
     */
    public IKGkAdDto queryGkAd(SQLiteConnection connection) {
        // There is no ORDER BY, so when the table holds several rows SQLite decides which one is
        // stepped first; only that row is read.
        String sql = "SELECT * FROM ik_sdk_gk";
        Integer num;

        // Prepared outside the try, since a failed prepare leaves no statement to close. From here
        // on, the finally block closes the statement on every path, including a thrown exception.
        SQLiteStatement statement = connection.prepare(sql);
        try {

            // Column indexes are looked up before the first step. A column missing from the table
            // therefore throws even when the table has no rows.
            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "inter");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "banner");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nativeAd");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "open");
            int idx6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reward");
            // step() returns true only when a row is available. The method never steps a second
            // time, so any further rows are ignored.
            if (statement.step()) {
                // Unlike most tables here, idAuto is read as a nullable Integer, so a NULL id
                // reaches the DTO as null rather than as a number.
                if (statement.isNull(idx)) {
                    num = null;
                } else {
                    // The cast keeps the low 32 bits of the long. A stored 7 becomes 7, while
                    // 4294967303 would also become 7.
                    num = Integer.valueOf((int) statement.getLong(idx));
                }
                // A NULL column is passed on as a null string. What toObject returns for null is
                // decided by the converter.
                String text = statement.isNull(idx2) ? null : statement.getText(idx2);

                // Each of the five columns is decoded separately with the same converter, so a bad
                // value in one column does not change how the others are read.
                IKAdapterDto interObject = adapterConverter.toObject(text);
                String text2 = statement.isNull(idx3) ? null : statement.getText(idx3);

                IKAdapterDto bannerObject = adapterConverter.toObject(text2);
                String text3 = statement.isNull(idx4) ? null : statement.getText(idx4);

                IKAdapterDto nativeObject = adapterConverter.toObject(text3);
                String text4 = statement.isNull(idx5) ? null : statement.getText(idx5);

                IKAdapterDto openObject = adapterConverter.toObject(text4);
                String text5 = statement.isNull(idx6) ? null : statement.getText(idx6);

                // The arguments follow the constructor order id, inter, banner, native, open,
                // reward. All five adapter values share one type, so swapping two of them would
                // still compile and would store the networks under the wrong format.
                return new IKGkAdDto(num, interObject, bannerObject, nativeObject, openObject, adapterConverter.toObject(text5));
            } else {
                // An empty table yields null rather than an empty DTO, so callers of getIKGkAdDto
                // must check for null.
                return null;
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Passing false then true marks the work as a write inside a transaction. Room rolls the
     * transaction back if the block throws, so a failed insert leaves the table unchanged.
     */
    @Override
    public void insertIKGkAdDto(final IKGkAdDto ikGkAdDto) {
        // Each insert runs on the connection with the entity to store.
        DBUtil.performBlocking(this.database, false, true, connection -> insertGkAdRow(ikGkAdDto, connection));
    }

    /**
     * Returns null only because performBlocking needs a block that produces a value. The void
     * caller discards it.
     */
    public Object insertGkAdRow(IKGkAdDto entity, SQLiteConnection connection) {
        gkAdInserter.insert(connection, entity);
        return null;
    }

    /**
     * The order id is captured by the lambda and bound inside the statement on the database
     * connection.
     */
    @Override
    public UserBillingDetail getUserBillingDto(String str) {
        return (UserBillingDetail) DBUtil.performBlocking(this.database, true, false, connection -> queryUserBillingByOrderId(str, connection));
    }

    /**
     * Static because both columns are plain text, so no DAO field is needed.
     */
    public static UserBillingDetail queryUserBillingByOrderId(String str, SQLiteConnection connection) {
        // The order id goes in through the ? placeholder, so quotes or other SQL characters in it
        // are matched as literal text.
        String sql = "SELECT * FROM ik_sdk_user_billing_config WHERE orderId = ?";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            // Binding NULL makes the condition orderId = NULL, which SQL never treats as true. A
            // null argument therefore finds no row and the method returns null.
            if (str == null) {
                statement.bindNull(1);
            } else {
                // Parameter indexes start at 1, so 1 is the only placeholder in the query.
                statement.bindText(1, str);
            }
            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orderId");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endDate");
            // If several rows share the same orderId, only the first one stepped is returned.
            if (statement.step()) {
                // The constructor takes orderId then endDate. Each is null when its column is
                // NULL, and endDate is read as text, not parsed.
                UserBillingDetail userBillingDetail = new UserBillingDetail(statement.isNull(idx) ? null : statement.getText(idx), statement.isNull(idx2) ? null : statement.getText(idx2));
                return userBillingDetail;
            } else {
                return null;
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Reads the same table as getAllOpenDefault but keeps only the first row, returning null when
     * the table is empty.
     */
    @Override
    public IKSdkDataOpLocalDto getOpenDefaultDto() {
        return (IKSdkDataOpLocalDto) DBUtil.performBlocking(this.database, true, false, this::queryOpenDefault);
    }

    /**
     * Needs the instance for adapterConverter, which decodes the adapters column.
     */
    public IKSdkDataOpLocalDto queryOpenDefault(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_data_o_lc";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "validDate");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loadMode");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxQueue");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adapters");
            if (statement.step()) {
                // Only idAuto and validDate go through the constructor. The four remaining columns
                // are applied with setters afterwards, so the DTO is complete only once all four
                // have run.
                IKSdkDataOpLocalDto ikSdkDataOpLocalDto = new IKSdkDataOpLocalDto((int) statement.getLong(idx), statement.isNull(idx2) ? null : statement.getText(idx2));
                ikSdkDataOpLocalDto.setLoadMode(statement.isNull(idx3) ? null : statement.getText(idx3));
                // A NULL maxQueue stays null instead of becoming 0, so an unset limit can be told
                // apart from a limit of zero.
                ikSdkDataOpLocalDto.setMaxQueue(statement.isNull(idx4) ? null : Integer.valueOf((int) statement.getLong(idx4)));
                ikSdkDataOpLocalDto.setLabel(statement.isNull(idx5) ? null : statement.getText(idx5));
                // The adapters text, or null, goes to toList, and whatever list it builds is
                // stored unchanged.
                ikSdkDataOpLocalDto.setAdapters(adapterConverter.toList(statement.isNull(idx6) ? null : statement.getText(idx6)));
                return ikSdkDataOpLocalDto;
            } else {
                // Reached when ik_sdk_data_o_lc has no rows.
                return null;
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Stores one entity with the same inserter that insertAllOpenDefault uses for a whole list.
     */
    @Override
    public void insertOpenDefault(final IKSdkDataOpLocalDto ikSdkDataOpLocalDto) {
        DBUtil.performBlocking(this.database, false, true, connection -> insertDataOpLocalRow(ikSdkDataOpLocalDto, connection));
    }

    /**
     * Hands the single entity to the overload of insert that takes one object.
     */
    public Object insertDataOpLocalRow(IKSdkDataOpLocalDto entity, SQLiteConnection connection) {
        dataOpLocalInserter.insert(connection, entity);
        return null;
    }

    /**
     * Returns null when ik_sdk_audio_icon is empty, otherwise a DTO built from its first row.
     */
    @Override
    public IKSdkAudioIconDto getSDKAudioIcon() {
        return (IKSdkAudioIconDto) DBUtil.performBlocking(this.database, true, false, this::querySDKAudioIcon);
    }

    /**
     * This table has no validDate column, so only idAuto goes through the constructor and the
     * other four columns are set afterwards.
     */
    public IKSdkAudioIconDto querySDKAudioIcon(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_audio_icon";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loadMode");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxQueue");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adapters");
            if (statement.step()) {
                // idAuto is read with getLong and no null check, then cast to int.
                IKSdkAudioIconDto ikSdkAudioIconDto = new IKSdkAudioIconDto((int) statement.getLong(idx));
                ikSdkAudioIconDto.setLoadMode(statement.isNull(idx2) ? null : statement.getText(idx2));
                // NULL maps to a null Integer. A stored 3 becomes Integer 3.
                ikSdkAudioIconDto.setMaxQueue(statement.isNull(idx3) ? null : Integer.valueOf((int) statement.getLong(idx3)));
                ikSdkAudioIconDto.setLabel(statement.isNull(idx4) ? null : statement.getText(idx4));
                // The adapters column is decoded exactly as for the other ad-format tables in this
                // class.
                ikSdkAudioIconDto.setAdapters(adapterConverter.toList(statement.isNull(idx5) ? null : statement.getText(idx5)));
                return ikSdkAudioIconDto;
            } else {
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertSDKAudioIcon(final IKSdkAudioIconDto ikSdkAudioIconDto) {
        // Runs the insert inside a write transaction on the database connection.
        DBUtil.performBlocking(this.database, false, true, connection -> insertAudioIconRow(ikSdkAudioIconDto, connection));
    }

    /**
     * Returns null so the lambda satisfies the value-returning block that performBlocking expects.
     */
    public Object insertAudioIconRow(IKSdkAudioIconDto entity, SQLiteConnection connection) {
        audioIconInserter.insert(connection, entity);
        return null;
    }

    /**
     * Reads ik_sdk_default_config, the same table that deleteAllBackup empties.
     */
    @Override
    public IKSdkBackupAdDto getBackupDto() {
        return (IKSdkBackupAdDto) DBUtil.performBlocking(this.database, true, false, this::queryBackupAd);
    }

    /**
     * Reads only idAuto and adConfigs. Of these, adConfigs needs defaultConfigConverter, so the
     * method is not static.
     */
    public IKSdkBackupAdDto queryBackupAd(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_default_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adConfigs");
            if (statement.step()) {
                // idAuto is nullable here, as in queryGkAd, and the adConfigs text (or null) is
                // decoded into the list passed to the constructor.
                IKSdkBackupAdDto ikSdkBackupAdDto = new IKSdkBackupAdDto(statement.isNull(idx) ? null : Integer.valueOf((int) statement.getLong(idx)), defaultConfigConverter.toList(statement.isNull(idx2) ? null : statement.getText(idx2)));
                return ikSdkBackupAdDto;
            } else {
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertBackup(final IKSdkBackupAdDto ikSdkBackupAdDto) {
        // The backup, banner, banner collapse and native inserts run like the others, with
        // this DAO and the entity.
        DBUtil.performBlocking(this.database, false, true, connection -> insertBackupAdRow(ikSdkBackupAdDto, connection));
    }

    /**
     * The entity is stored by backupAdInserter on the transaction's connection; nothing is
     * returned to the caller.
     */
    public Object insertBackupAdRow(IKSdkBackupAdDto entity, SQLiteConnection connection) {
        backupAdInserter.insert(connection, entity);
        return null;
    }

    /**
     * Reads ik_sdk_banner_cl_custom, which is separate from the plain collapse table that
     * getSDKBannerCollapse reads.
     */
    @Override
    public IKSdkBannerCollapseCustomDto getSDKBannerCollapseCustom() {
        return (IKSdkBannerCollapseCustomDto) DBUtil.performBlocking(this.database, true, false, this::querySDKBannerCollapseCustom);
    }

    /**
     * Uses the same five-column layout as the banner, inter, native and reward tables: idAuto,
     * loadMode, maxQueue, label and adapters.
     */
    public IKSdkBannerCollapseCustomDto querySDKBannerCollapseCustom(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_banner_cl_custom";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loadMode");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxQueue");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adapters");
            // Only the first row counts; an empty table gives null.
            if (statement.step()) {
                IKSdkBannerCollapseCustomDto ikSdkBannerCollapseCustomDto = new IKSdkBannerCollapseCustomDto((int) statement.getLong(idx));
                ikSdkBannerCollapseCustomDto.setLoadMode(statement.isNull(idx2) ? null : statement.getText(idx2));
                ikSdkBannerCollapseCustomDto.setMaxQueue(statement.isNull(idx3) ? null : Integer.valueOf((int) statement.getLong(idx3)));
                ikSdkBannerCollapseCustomDto.setLabel(statement.isNull(idx4) ? null : statement.getText(idx4));
                // The adapters list is decoded from text, and a NULL column gives toList a null
                // string.
                ikSdkBannerCollapseCustomDto.setAdapters(adapterConverter.toList(statement.isNull(idx5) ? null : statement.getText(idx5)));
                return ikSdkBannerCollapseCustomDto;
            } else {
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertSDKBannerCollapseCustom(final IKSdkBannerCollapseCustomDto ikSdkBannerCollapseCustomDto) {
        // The entity is captured by the lambda and written inside a transaction.
        DBUtil.performBlocking(this.database, false, true, connection -> insertBannerCollapseCustomRow(ikSdkBannerCollapseCustomDto, connection));
    }

    /**
     * Delegates to bannerCollapseCustomInserter and returns null for performBlocking.
     */
    public Object insertBannerCollapseCustomRow(IKSdkBannerCollapseCustomDto entity, SQLiteConnection connection) {
        bannerCollapseCustomInserter.insert(connection, entity);
        return null;
    }

    /**
     * Returns the first row of ik_sdk_banner_cl_config, or null if there is none.
     */
    @Override
    public IKSdkBannerCollapseDto getSDKBannerCollapse() {
        return (IKSdkBannerCollapseDto) DBUtil.performBlocking(this.database, true, false, this::querySDKBannerCollapse);
    }

    /**
     * Column lookups come before the step, so a renamed column fails here even on an empty table.
     */
    public IKSdkBannerCollapseDto querySDKBannerCollapse(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_banner_cl_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loadMode");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxQueue");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adapters");
            if (statement.step()) {
                // The id is narrowed from long to int, which keeps only its low 32 bits.
                IKSdkBannerCollapseDto ikSdkBannerCollapseDto = new IKSdkBannerCollapseDto((int) statement.getLong(idx));
                ikSdkBannerCollapseDto.setLoadMode(statement.isNull(idx2) ? null : statement.getText(idx2));
                // A NULL maxQueue remains null and is not turned into 0.
                ikSdkBannerCollapseDto.setMaxQueue(statement.isNull(idx3) ? null : Integer.valueOf((int) statement.getLong(idx3)));
                ikSdkBannerCollapseDto.setLabel(statement.isNull(idx4) ? null : statement.getText(idx4));
                ikSdkBannerCollapseDto.setAdapters(adapterConverter.toList(statement.isNull(idx5) ? null : statement.getText(idx5)));
                return ikSdkBannerCollapseDto;
            } else {
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertSDKBannerCollapse(final IKSdkBannerCollapseDto ikSdkBannerCollapseDto) {
        // The write runs inside a transaction and rolls back if the inserter throws.
        DBUtil.performBlocking(this.database, false, true, connection -> insertBannerCollapseRow(ikSdkBannerCollapseDto, connection));
    }

    /**
     * Returns null only to give performBlocking a value.
     */
    public Object insertBannerCollapseRow(IKSdkBannerCollapseDto entity, SQLiteConnection connection) {
        bannerCollapseInserter.insert(connection, entity);
        return null;
    }

    /**
     * Reads only ik_sdk_banner_config; the inline, collapse and custom variants each have their
     * own get.
     */
    @Override
    public IKSdkBannerDto getSDKBanner() {
        return (IKSdkBannerDto) DBUtil.performBlocking(this.database, true, false, this::querySDKBanner);
    }

    /**
     * Maps the first row of the banner table with the shared adapter converter.
     */
    public IKSdkBannerDto querySDKBanner(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_banner_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loadMode");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxQueue");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adapters");
            if (statement.step()) {
                // idAuto goes through the constructor, and the remaining fields are filled in by
                // the setters that follow.
                IKSdkBannerDto ikSdkBannerDto = new IKSdkBannerDto((int) statement.getLong(idx));
                ikSdkBannerDto.setLoadMode(statement.isNull(idx2) ? null : statement.getText(idx2));
                ikSdkBannerDto.setMaxQueue(statement.isNull(idx3) ? null : Integer.valueOf((int) statement.getLong(idx3)));
                ikSdkBannerDto.setLabel(statement.isNull(idx4) ? null : statement.getText(idx4));
                // Decodes the serialized adapter list; a NULL column reaches toList as null.
                ikSdkBannerDto.setAdapters(adapterConverter.toList(statement.isNull(idx5) ? null : statement.getText(idx5)));
                return ikSdkBannerDto;
            } else {
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertSDKBanner(final IKSdkBannerDto ikSdkBannerDto) {
        // Write transaction, matching every other single-entity insert in this class.
        DBUtil.performBlocking(this.database, false, true, connection -> insertBannerRow(ikSdkBannerDto, connection));
    }

    /**
     * Stores the entity through bannerInserter and returns null.
     */
    public Object insertBannerRow(IKSdkBannerDto entity, SQLiteConnection connection) {
        bannerInserter.insert(connection, entity);
        return null;
    }

    /**
     * Reads the first row of ik_sdk_banner_inline_config, or returns null when there is none.
     */
    @Override
    public IKSdkBannerInlineDto getSDKBannerInline() {
        return (IKSdkBannerInlineDto) DBUtil.performBlocking(this.database, true, false, this::querySDKBannerInline);
    }

    /**
     * Has the same layout and mapping as querySDKBanner; only the table differs.
     */
    public IKSdkBannerInlineDto querySDKBannerInline(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_banner_inline_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loadMode");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxQueue");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adapters");
            if (statement.step()) {
                // Constructed from idAuto alone, with no null check on that column.
                IKSdkBannerInlineDto ikSdkBannerInlineDto = new IKSdkBannerInlineDto((int) statement.getLong(idx));
                ikSdkBannerInlineDto.setLoadMode(statement.isNull(idx2) ? null : statement.getText(idx2));
                ikSdkBannerInlineDto.setMaxQueue(statement.isNull(idx3) ? null : Integer.valueOf((int) statement.getLong(idx3)));
                ikSdkBannerInlineDto.setLabel(statement.isNull(idx4) ? null : statement.getText(idx4));
                // The adapters text is decoded into a list with adapterConverter.
                ikSdkBannerInlineDto.setAdapters(adapterConverter.toList(statement.isNull(idx5) ? null : statement.getText(idx5)));
                return ikSdkBannerInlineDto;
            } else {
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertSDKBannerInline(final IKSdkBannerInlineDto ikSdkBannerInlineDto) {
        // Inserts one banner-inline entity inside a transaction.
        DBUtil.performBlocking(this.database, false, true, connection -> insertBannerInlineRow(ikSdkBannerInlineDto, connection));
    }

    /**
     * Delegates to bannerInlineInserter; the null it returns is discarded.
     */
    public Object insertBannerInlineRow(IKSdkBannerInlineDto entity, SQLiteConnection connection) {
        bannerInlineInserter.insert(connection, entity);
        return null;
    }

    /**
     * The static query is passed by method reference, because it needs no instance state.
     */
    @Override
    public IKSdkFirstAdDto getSDKFirstAd() {
        return (IKSdkFirstAdDto) DBUtil.performBlocking(this.database, true, false, IKSdkDbDaoImpl::queryFirstAd);
    }

    /**
     * Static because every column maps to a plain String, Long or Boolean, with no converter from
     * this DAO.
     */
    public static IKSdkFirstAdDto queryFirstAd(SQLiteConnection connection) {
        // Reads ik_prod_first_config, the table deleteAllSDKFirstAd empties.
        String sql = "SELECT * FROM ik_prod_first_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {


            // Looks up fifteen columns by name before stepping, so the table must contain each of
            // them or the call throws.
            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adFormat");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adNetwork");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backupAdFormat");
            // backupAdEnable is stored as an integer and mapped to a Boolean below.
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backupAdEnable");
            // The five time columns, from timeOut to timeOutWaitLoading, are read as nullable Long
            // values with no narrowing cast.
            int idx6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeOut");
            int idx7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeExtend");
            int idx8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeReload");
            int idx9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeOutSoon");
            int idx10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeOutWaitLoading");
            int idx11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enableTimeOutWaitLoading");
            int idx12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "disableAd");
            int idx13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "disableDataLocal");
            int idx14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enableBid");
            int idx15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "customLabel");
            // Reads a single row. Any later rows of the table are not visited.
            if (statement.step()) {
                // The arguments follow the column order idx to idx15. The four flag columns become
                // Booleans by testing the int-cast value against 0, so 1 gives true and 0 gives
                // false, while NULL gives null. Several adjacent arguments share a type, so
                // reordering them would compile unnoticed.
                IKSdkFirstAdDto ikSdkFirstAdDto = new IKSdkFirstAdDto((int) statement.getLong(idx),
                        statement.isNull(idx2) ? null : statement.getText(idx2),
                        statement.isNull(idx3) ? null : statement.getText(idx3),
                        statement.isNull(idx4) ? null : statement.getText(idx4),
                        statement.isNull(idx5) ? null : Boolean.valueOf((int) statement.getLong(idx5) != 0),
                        statement.isNull(idx6) ? null : Long.valueOf(statement.getLong(idx6)),
                        statement.isNull(idx7) ? null : Long.valueOf(statement.getLong(idx7)),
                        statement.isNull(idx8) ? null : Long.valueOf(statement.getLong(idx8)),
                        statement.isNull(idx9) ? null : Long.valueOf(statement.getLong(idx9)),
                        statement.isNull(idx10) ? null : Long.valueOf(statement.getLong(idx10)),
                        statement.isNull(idx11) ? null : Boolean.valueOf((int) statement.getLong(idx11) != 0),
                        statement.isNull(idx12) ? null : Boolean.valueOf((int) statement.getLong(idx12) != 0),
                        statement.isNull(idx13) ? null : Boolean.valueOf((int) statement.getLong(idx13) != 0),
                        statement.isNull(idx14) ? null : Boolean.valueOf((int) statement.getLong(idx14) != 0),
                        statement.isNull(idx15) ? null : statement.getText(idx15));
                // The DTO is returned with every field set through the constructor; no setters are
                // involved.
                return ikSdkFirstAdDto;
            } else {
                // Null when ik_prod_first_config is empty.
                return null;
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Writes the first-ad entity inside a transaction.
     */
    @Override
    public void insertSDKFirstAd(final IKSdkFirstAdDto ikSdkFirstAdDto) {
        // The entity is captured by the lambda and inserted on the transaction's connection.
        DBUtil.performBlocking(this.database, false, true, connection -> insertFirstAdRow(ikSdkFirstAdDto, connection));
    }

    /**
     * Returns null because performBlocking needs the block to return a value.
     */
    public Object insertFirstAdRow(IKSdkFirstAdDto entity, SQLiteConnection connection) {
        // firstAdInserter was built without a DAO reference.
        firstAdInserter.insert(connection, entity);
        return null;
    }

    /**
     * Reads ik_sdk_inter_config, not the prod inter table behind getConfigInter.
     */
    @Override
    public IKSdkInterDto getSDKInter() {
        return (IKSdkInterDto) DBUtil.performBlocking(this.database, true, false, this::querySDKInter);
    }

    /**
     * Maps the first row of ik_sdk_inter_config with the five-column layout.
     */
    public IKSdkInterDto querySDKInter(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_inter_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loadMode");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxQueue");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adapters");
            if (statement.step()) {
                // idAuto is narrowed to int and goes straight into the constructor.
                IKSdkInterDto ikSdkInterDto = new IKSdkInterDto((int) statement.getLong(idx));
                ikSdkInterDto.setLoadMode(statement.isNull(idx2) ? null : statement.getText(idx2));
                // Keeps NULL as null, so a missing limit is not read as 0.
                ikSdkInterDto.setMaxQueue(statement.isNull(idx3) ? null : Integer.valueOf((int) statement.getLong(idx3)));
                ikSdkInterDto.setLabel(statement.isNull(idx4) ? null : statement.getText(idx4));
                // Decodes the adapters column with the shared adapter converter.
                ikSdkInterDto.setAdapters(adapterConverter.toList(statement.isNull(idx5) ? null : statement.getText(idx5)));
                return ikSdkInterDto;
            } else {
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertSDKInter(final IKSdkInterDto ikSdkInterDto) {
        // Inserts one inter entity within a write transaction.
        DBUtil.performBlocking(this.database, false, true, connection -> insertInterRow(ikSdkInterDto, connection));
    }

    /**
     * Delegates to interInserter and returns null for performBlocking.
     */
    public Object insertInterRow(IKSdkInterDto entity, SQLiteConnection connection) {
        interInserter.insert(connection, entity);
        return null;
    }

    /**
     * Returns the first row of ik_sdk_mrec_config, or null.
     */
    @Override
    public IKSdkMRECDto getSDKMREC() {
        return (IKSdkMRECDto) DBUtil.performBlocking(this.database, true, false, this::querySDKMREC);
    }

    /**
     * Uses the same five-column mapping as the other ad-format tables.
     */
    public IKSdkMRECDto querySDKMREC(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_mrec_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loadMode");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxQueue");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adapters");
            if (statement.step()) {
                // The DTO is created from idAuto, and the setters below fill in the rest.
                IKSdkMRECDto ikSdkMRECDto = new IKSdkMRECDto((int) statement.getLong(idx));
                ikSdkMRECDto.setLoadMode(statement.isNull(idx2) ? null : statement.getText(idx2));
                ikSdkMRECDto.setMaxQueue(statement.isNull(idx3) ? null : Integer.valueOf((int) statement.getLong(idx3)));
                ikSdkMRECDto.setLabel(statement.isNull(idx4) ? null : statement.getText(idx4));
                // The adapters text goes to toList, even when it is null.
                ikSdkMRECDto.setAdapters(adapterConverter.toList(statement.isNull(idx5) ? null : statement.getText(idx5)));
                return ikSdkMRECDto;
            } else {
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertSDKMREC(final IKSdkMRECDto ikSdkMRECDto) {
        // A transactional write of one MREC entity.
        DBUtil.performBlocking(this.database, false, true, connection -> insertMrecRow(ikSdkMRECDto, connection));
    }

    /**
     * Delegates to mrecInserter and returns null.
     */
    public Object insertMrecRow(IKSdkMRECDto entity, SQLiteConnection connection) {
        mrecInserter.insert(connection, entity);
        return null;
    }

    /**
     * Reads ik_sdk_native_config only; full-screen native has its own table and get method.
     */
    @Override
    public IKSdkNativeDto getSDKNative() {
        return (IKSdkNativeDto) DBUtil.performBlocking(this.database, true, false, this::querySDKNative);
    }

    /**
     * Maps the first row of the native table.
     */
    public IKSdkNativeDto querySDKNative(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_native_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loadMode");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxQueue");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adapters");
            if (statement.step()) {
                // idAuto is narrowed from long to int here.
                IKSdkNativeDto ikSdkNativeDto = new IKSdkNativeDto((int) statement.getLong(idx));
                ikSdkNativeDto.setLoadMode(statement.isNull(idx2) ? null : statement.getText(idx2));
                ikSdkNativeDto.setMaxQueue(statement.isNull(idx3) ? null : Integer.valueOf((int) statement.getLong(idx3)));
                ikSdkNativeDto.setLabel(statement.isNull(idx4) ? null : statement.getText(idx4));
                // Decodes the serialized adapter list.
                ikSdkNativeDto.setAdapters(adapterConverter.toList(statement.isNull(idx5) ? null : statement.getText(idx5)));
                return ikSdkNativeDto;
            } else {
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertSDKNative(final IKSdkNativeDto ikSdkNativeDto) {
        // Writes one native entity inside a transaction.
        DBUtil.performBlocking(this.database, false, true, connection -> insertNativeRow(ikSdkNativeDto, connection));
    }

    /**
     * Delegates to nativeInserter and returns null for performBlocking.
     */
    public Object insertNativeRow(IKSdkNativeDto entity, SQLiteConnection connection) {
        nativeInserter.insert(connection, entity);
        return null;
    }

    /**
     * Reads ik_sdk_native_fs_config, separate from the plain native table.
     */
    @Override
    public IKSdkNativeFullScreenDto getSDKNativeFullScreen() {
        return (IKSdkNativeFullScreenDto) DBUtil.performBlocking(this.database, true, false, this::querySDKNativeFullScreen);
    }

    /**
     * Uses the same mapping as querySDKNative against a different table.
     */
    public IKSdkNativeFullScreenDto querySDKNativeFullScreen(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_native_fs_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loadMode");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxQueue");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adapters");
            if (statement.step()) {
                // Constructed from idAuto, with no null check on that column.
                IKSdkNativeFullScreenDto ikSdkNativeFullScreenDto = new IKSdkNativeFullScreenDto((int) statement.getLong(idx));
                ikSdkNativeFullScreenDto.setLoadMode(statement.isNull(idx2) ? null : statement.getText(idx2));
                ikSdkNativeFullScreenDto.setMaxQueue(statement.isNull(idx3) ? null : Integer.valueOf((int) statement.getLong(idx3)));
                ikSdkNativeFullScreenDto.setLabel(statement.isNull(idx4) ? null : statement.getText(idx4));
                // The adapters column is decoded with adapterConverter.
                ikSdkNativeFullScreenDto.setAdapters(adapterConverter.toList(statement.isNull(idx5) ? null : statement.getText(idx5)));
                return ikSdkNativeFullScreenDto;
            } else {
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertSDKNativeFullScreen(final IKSdkNativeFullScreenDto ikSdkNativeFullScreenDto) {
        // A transactional insert of one full-screen native entity.
        DBUtil.performBlocking(this.database, false, true, connection -> insertNativeFullScreenRow(ikSdkNativeFullScreenDto, connection));
    }

    /**
     * Delegates to nativeFullScreenInserter and returns null.
     */
    public Object insertNativeFullScreenRow(IKSdkNativeFullScreenDto entity, SQLiteConnection connection) {
        nativeFullScreenInserter.insert(connection, entity);
        return null;
    }

    /**
     * Reads ik_sdk_open_config, not ik_prod_open_config and not the ik_sdk_data_o_lc table.
     */
    @Override
    public IKSdkOpenDto getSDKOpen() {
        return (IKSdkOpenDto) DBUtil.performBlocking(this.database, true, false, this::querySDKOpen);
    }

    /**
     * Maps the first row of the sdk open table.
     */
    public IKSdkOpenDto querySDKOpen(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_open_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loadMode");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxQueue");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adapters");
            if (statement.step()) {
                // idAuto is passed to the constructor after narrowing to int.
                IKSdkOpenDto ikSdkOpenDto = new IKSdkOpenDto((int) statement.getLong(idx));
                ikSdkOpenDto.setLoadMode(statement.isNull(idx2) ? null : statement.getText(idx2));
                ikSdkOpenDto.setMaxQueue(statement.isNull(idx3) ? null : Integer.valueOf((int) statement.getLong(idx3)));
                ikSdkOpenDto.setLabel(statement.isNull(idx4) ? null : statement.getText(idx4));
                // Decodes the adapters text into a list.
                ikSdkOpenDto.setAdapters(adapterConverter.toList(statement.isNull(idx5) ? null : statement.getText(idx5)));
                return ikSdkOpenDto;
            } else {
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertSDKOpen(final IKSdkOpenDto ikSdkOpenDto) {
        // Writes one open entity inside a transaction.
        DBUtil.performBlocking(this.database, false, true, connection -> insertOpenRow(ikSdkOpenDto, connection));
    }

    /**
     * Delegates to openInserter; the returned null is discarded.
     */
    public Object insertOpenRow(IKSdkOpenDto entity, SQLiteConnection connection) {
        openInserter.insert(connection, entity);
        return null;
    }

    /**
     * Reads ik_sdk_reward_config, separate from the reward-inter table.
     */
    @Override
    public IKSdkRewardDto getSDKReward() {
        return (IKSdkRewardDto) DBUtil.performBlocking(this.database, true, false, this::querySDKReward);
    }

    /**
     * Uses the same five-column mapping as the other sdk ad tables.
     */
    public IKSdkRewardDto querySDKReward(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_reward_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loadMode");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxQueue");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adapters");
            if (statement.step()) {
                // The DTO is created from idAuto, and the setters below add the other fields.
                IKSdkRewardDto ikSdkRewardDto = new IKSdkRewardDto((int) statement.getLong(idx));
                ikSdkRewardDto.setLoadMode(statement.isNull(idx2) ? null : statement.getText(idx2));
                ikSdkRewardDto.setMaxQueue(statement.isNull(idx3) ? null : Integer.valueOf((int) statement.getLong(idx3)));
                ikSdkRewardDto.setLabel(statement.isNull(idx4) ? null : statement.getText(idx4));
                // The adapters column goes through the shared converter.
                ikSdkRewardDto.setAdapters(adapterConverter.toList(statement.isNull(idx5) ? null : statement.getText(idx5)));
                return ikSdkRewardDto;
            } else {
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertSDKReward(final IKSdkRewardDto ikSdkRewardDto) {
        // A transactional insert of one reward entity.
        DBUtil.performBlocking(this.database, false, true, connection -> insertRewardRow(ikSdkRewardDto, connection));
    }

    /**
     * Delegates to rewardInserter and returns null.
     */
    public Object insertRewardRow(IKSdkRewardDto entity, SQLiteConnection connection) {
        rewardInserter.insert(connection, entity);
        return null;
    }

    /**
     * Returns the first row of ik_sdk_reward_inter_config, or null.
     */
    @Override
    public IKSdkRewardInterDto getSDKRewardInter() {
        return (IKSdkRewardInterDto) DBUtil.performBlocking(this.database, true, false, this::querySDKRewardInter);
    }

    /**
     * Maps the reward-inter table the same way as the reward table.
     */
    public IKSdkRewardInterDto querySDKRewardInter(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_reward_inter_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loadMode");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxQueue");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adapters");
            if (statement.step()) {
                // idAuto is cast from long to int, keeping its low 32 bits.
                IKSdkRewardInterDto ikSdkRewardInterDto = new IKSdkRewardInterDto((int) statement.getLong(idx));
                ikSdkRewardInterDto.setLoadMode(statement.isNull(idx2) ? null : statement.getText(idx2));
                ikSdkRewardInterDto.setMaxQueue(statement.isNull(idx3) ? null : Integer.valueOf((int) statement.getLong(idx3)));
                ikSdkRewardInterDto.setLabel(statement.isNull(idx4) ? null : statement.getText(idx4));
                // Decodes the adapters text with adapterConverter.
                ikSdkRewardInterDto.setAdapters(adapterConverter.toList(statement.isNull(idx5) ? null : statement.getText(idx5)));
                return ikSdkRewardInterDto;
            } else {
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertSDKRewardInter(final IKSdkRewardInterDto ikSdkRewardInterDto) {
        // Writes one reward-inter entity inside a transaction.
        DBUtil.performBlocking(this.database, false, true, connection -> insertRewardInterRow(ikSdkRewardInterDto, connection));
    }

    /**
     * Delegates to rewardInterInserter and returns null.
     */
    public Object insertRewardInterRow(IKSdkRewardInterDto entity, SQLiteConnection connection) {
        rewardInterInserter.insert(connection, entity);
        return null;
    }

    /**
     * Returns the first row of ik_sdk_hp5_config, or null.
     */
    @Override
    public IKSdkHp5Dto getConfigHp5() {
        return (IKSdkHp5Dto) DBUtil.performBlocking(this.database, true, false, this::queryConfigHp5);
    }

    /**
     * This table has only idAuto, label and data, and data is decoded by prodHp5Converter rather
     * than the adapter converter.
     */
    public IKSdkHp5Dto queryConfigHp5(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_hp5_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
            if (statement.step()) {
                // All three values go through the constructor. data becomes a list, and NULL text
                // reaches toList as null.
                IKSdkHp5Dto ikSdkHp5Dto = new IKSdkHp5Dto((int) statement.getLong(idx), statement.isNull(idx2) ? null : statement.getText(idx2),
                        prodHp5Converter.toList(statement.isNull(idx3) ? null : statement.getText(idx3)));
                // The DTO needs no setters after construction.
                return ikSdkHp5Dto;
            } else {
                // Reached when the hp5 table is empty.
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertConfigHp5(final IKSdkHp5Dto ikSdkHp5Dto) {
        // Writes one hp5 entity inside a transaction.
        DBUtil.performBlocking(this.database, false, true, connection -> insertHp5Row(ikSdkHp5Dto, connection));
    }

    /**
     * Delegates to hp5Inserter and returns null.
     */
    public Object insertHp5Row(IKSdkHp5Dto entity, SQLiteConnection connection) {
        hp5Inserter.insert(connection, entity);
        return null;
    }

    /**
     * Reads ik_prod_inter_config, the prod table that deleteAllSDKConfigInter empties.
     */
    @Override
    public IKSdkProdInterDto getConfigInter() {
        return (IKSdkProdInterDto) DBUtil.performBlocking(this.database, true, false, this::queryConfigInter);
    }

    /**
     * Three columns: idAuto, label and data, with data decoded by interDetailConverter.
     */
    public IKSdkProdInterDto queryConfigInter(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_prod_inter_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
            if (statement.step()) {
                // Builds the DTO from idAuto, label and the decoded data list in that order.
                IKSdkProdInterDto ikSdkProdInterDto = new IKSdkProdInterDto((int) statement.getLong(idx), statement.isNull(idx2) ? null : statement.getText(idx2),
                        interDetailConverter.toList(statement.isNull(idx3) ? null : statement.getText(idx3)));
                return ikSdkProdInterDto;
            } else {
                // Null when ik_prod_inter_config has no rows.
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertConfigInter(final IKSdkProdInterDto ikSdkProdInterDto) {
        // A transactional insert of one prod inter entity.
        DBUtil.performBlocking(this.database, false, true, connection -> insertProdInterRow(ikSdkProdInterDto, connection));
    }

    /**
     * Delegates to prodInterInserter and returns null.
     */
    public Object insertProdInterRow(IKSdkProdInterDto entity, SQLiteConnection connection) {
        prodInterInserter.insert(connection, entity);
        return null;
    }

    /**
     * Returns the first row of ik_sdk_custom_ncl_config, or null.
     */
    @Override
    public IKSdkCustomNCLDto getConfigNCL() {
        return (IKSdkCustomNCLDto) DBUtil.performBlocking(this.database, true, false, this::queryConfigNCL);
    }

    /**
     * Uses the label-and-data layout, with data decoded by customNclConverter.
     */
    public IKSdkCustomNCLDto queryConfigNCL(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_custom_ncl_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
            if (statement.step()) {
                // Constructor order is id, label, then the decoded list.
                IKSdkCustomNCLDto ikSdkCustomNCLDto = new IKSdkCustomNCLDto((int) statement.getLong(idx), statement.isNull(idx2) ? null : statement.getText(idx2),
                        customNclConverter.toList(statement.isNull(idx3) ? null : statement.getText(idx3)));
                return ikSdkCustomNCLDto;
            } else {
                // Reached when the table is empty.
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertConfigNCL(final IKSdkCustomNCLDto ikSdkCustomNCLDto) {
        // Writes one NCL entity inside a transaction.
        DBUtil.performBlocking(this.database, false, true, connection -> insertCustomNclRow(ikSdkCustomNCLDto, connection));
    }

    /**
     * Delegates to customNclInserter and returns null.
     */
    public Object insertCustomNclRow(IKSdkCustomNCLDto entity, SQLiteConnection connection) {
        customNclInserter.insert(connection, entity);
        return null;
    }

    /**
     * Reads ik_prod_open_config and keeps the first row only.
     */
    @Override
    public IKSdkProdOpenDto getConfigOpen() {
        return (IKSdkProdOpenDto) DBUtil.performBlocking(this.database, true, false, this::queryConfigOpen);
    }

    /**
     * The data column is decoded by openDetailConverter.
     */
    public IKSdkProdOpenDto queryConfigOpen(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_prod_open_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
            if (statement.step()) {
                // Builds the DTO from idAuto, label and the decoded detail list.
                IKSdkProdOpenDto ikSdkProdOpenDto = new IKSdkProdOpenDto((int) statement.getLong(idx), statement.isNull(idx2) ? null : statement.getText(idx2),
                        openDetailConverter.toList(statement.isNull(idx3) ? null : statement.getText(idx3)));
                return ikSdkProdOpenDto;
            } else {
                // Null when the table has no rows.
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertConfigOpen(final IKSdkProdOpenDto ikSdkProdOpenDto) {
        // A transactional insert of one prod open entity.
        DBUtil.performBlocking(this.database, false, true, connection -> insertProdOpenRow(ikSdkProdOpenDto, connection));
    }

    /**
     * Delegates to prodOpenInserter and returns null.
     */
    public Object insertProdOpenRow(IKSdkProdOpenDto entity, SQLiteConnection connection) {
        prodOpenInserter.insert(connection, entity);
        return null;
    }

    /**
     * Returns the first row of ik_prod_reward_config, or null.
     */
    @Override
    public IKSdkProdRewardDto getConfigReward() {
        return (IKSdkProdRewardDto) DBUtil.performBlocking(this.database, true, false, this::queryConfigReward);
    }

    /**
     * The data column is decoded by rewardDetailConverter.
     */
    public IKSdkProdRewardDto queryConfigReward(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_prod_reward_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
            if (statement.step()) {
                // Constructor order is id, label, then the decoded list.
                IKSdkProdRewardDto ikSdkProdRewardDto = new IKSdkProdRewardDto((int) statement.getLong(idx), statement.isNull(idx2) ? null : statement.getText(idx2),
                        rewardDetailConverter.toList(statement.isNull(idx3) ? null : statement.getText(idx3)));
                return ikSdkProdRewardDto;
            } else {
                // Reached when the table is empty.
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertConfigReward(final IKSdkProdRewardDto ikSdkProdRewardDto) {
        // Writes one prod reward entity inside a transaction.
        DBUtil.performBlocking(this.database, false, true, connection -> insertProdRewardRow(ikSdkProdRewardDto, connection));
    }

    /**
     * Delegates to prodRewardInserter and returns null.
     */
    public Object insertProdRewardRow(IKSdkProdRewardDto entity, SQLiteConnection connection) {
        prodRewardInserter.insert(connection, entity);
        return null;
    }

    /**
     * Returns the first row of ik_prod_widget_config, or null.
     */
    @Override
    public IKSdkProdWidgetDto getConfigWidget() {
        return (IKSdkProdWidgetDto) DBUtil.performBlocking(this.database, true, false, this::queryConfigWidget);
    }

    /**
     * The data column is decoded by widgetDetailConverter.
     */
    public IKSdkProdWidgetDto queryConfigWidget(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_prod_widget_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "data");
            if (statement.step()) {
                // Builds the DTO from idAuto, label and the decoded widget details.
                IKSdkProdWidgetDto ikSdkProdWidgetDto = new IKSdkProdWidgetDto((int) statement.getLong(idx), statement.isNull(idx2) ? null : statement.getText(idx2),
                        widgetDetailConverter.toList(statement.isNull(idx3) ? null : statement.getText(idx3)));
                return ikSdkProdWidgetDto;
            } else {
                // Null when the widget table has no rows.
                return null;
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public void insertConfigWidget(final IKSdkProdWidgetDto ikSdkProdWidgetDto) {
        // A transactional insert of one prod widget entity.
        DBUtil.performBlocking(this.database, false, true, connection -> insertProdWidgetRow(ikSdkProdWidgetDto, connection));
    }

    /**
     * Delegates to prodWidgetInserter and returns null.
     */
    public Object insertProdWidgetRow(IKSdkProdWidgetDto entity, SQLiteConnection connection) {
        prodWidgetInserter.insert(connection, entity);
        return null;
    }

    /**
     * Returns a raw List; its elements are the UserBillingDetail objects that queryAllUserBilling
     * creates, and the cast is not checked per element.
     */
    @Override
    public List getAllUserBilling() {
        // The list is built without any DAO state.
        return (List) DBUtil.performBlocking(this.database, true, false, IKSdkDbDaoImpl::queryAllUserBilling);
    }

    /**
     * Hands the whole list to the list overload of insert in one call, on the connection of the
     * surrounding transaction.
     */
    public Object insertUserBillingRows(List ik_sdk_user_billing_config, SQLiteConnection connection) {
        userBillingInserter.insert(connection, ik_sdk_user_billing_config);
        return null;
    }

    /**
     * The entire list is written in one transaction, so if the inserter throws partway Room rolls
     * back the rows already written.
     */
    @Override
    public void insertAllUserBilling(final List list) {
        // Billing rows here; open-default rows go through insertAllOpenDefault.
        DBUtil.performBlocking(this.database, false, true, connection -> insertUserBillingRows(list, connection));
    }

    /**
     * Static delete run by deleteAllUserBilling; it removes every billing row.
     */
    public static Object deleteUserBillingConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_user_billing_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            // A DELETE returns no rows, so one step runs it to completion and its boolean result
            // is ignored. An empty table is simply left empty.
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns every row of ik_sdk_data_o_lc, unlike getOpenDefaultDto, which keeps only the first.
     */
    @Override
    public List getAllOpenDefault() {
        return (List) DBUtil.performBlocking(this.database, true, false, this::queryAllOpenDefault);
    }

    /**
     * Looks up columns once before the loop, then applies the same row mapping as queryOpenDefault
     * to every row.
     */
    public List queryAllOpenDefault(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_data_o_lc";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "idAuto");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "validDate");
            int idx3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loadMode");
            int idx4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maxQueue");
            int idx5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            int idx6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adapters");
            // A raw ArrayList, which the caller receives through the unchecked List cast.
            ArrayList arrayList = new ArrayList();
            // Steps until SQLite reports no more rows. Without ORDER BY, the list order is
            // whatever SQLite returns.
            while (statement.step()) {
                IKSdkDataOpLocalDto ikSdkDataOpLocalDto = new IKSdkDataOpLocalDto((int) statement.getLong(idx), statement.isNull(idx2) ? null : statement.getText(idx2));
                ikSdkDataOpLocalDto.setLoadMode(statement.isNull(idx3) ? null : statement.getText(idx3));
                ikSdkDataOpLocalDto.setMaxQueue(statement.isNull(idx4) ? null : Integer.valueOf((int) statement.getLong(idx4)));
                ikSdkDataOpLocalDto.setLabel(statement.isNull(idx5) ? null : statement.getText(idx5));
                ikSdkDataOpLocalDto.setAdapters(adapterConverter.toList(statement.isNull(idx6) ? null : statement.getText(idx6)));
                // Each row becomes its own DTO, so the list holds one element per table row.
                arrayList.add(ikSdkDataOpLocalDto);
            }
            // An empty table gives an empty list here, not null.
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * Writes the whole list in one transaction, through the same inserter as the single-entity
     * insertOpenDefault.
     */
    @Override
    public void insertAllOpenDefault(final List list) {
        DBUtil.performBlocking(this.database, false, true, connection -> insertOpenDefaultRows(list, connection));
    }

    /**
     * Passes the list to the overload of insert that takes a list.
     */
    public Object insertOpenDefaultRows(List ik_sdk_data_o_lc, SQLiteConnection connection) {
        dataOpLocalInserter.insert(connection, ik_sdk_data_o_lc);
        return null;
    }

    /**
     * Run by deleteAllDefaultOpen; the empty table then makes getOpenDefaultDto return null and
     * getAllOpenDefault return an empty list.
     */
    public static Object deleteOpenDataLocal(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_data_o_lc";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKAudioIcon; static because it uses no DAO field.
     */
    public static Object deleteAudioIcon(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_audio_icon";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKBanner and limited to ik_sdk_banner_config.
     */
    public static Object deleteBannerConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_banner_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKBannerCollapse.
     */
    public static Object deleteBannerCollapseConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_banner_cl_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKBannerCollapseCustom.
     */
    public static Object deleteBannerCollapseCustomConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_banner_cl_custom";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKBannerInline.
     */
    public static Object deleteBannerInlineConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_banner_inline_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKConfigHp5.
     */
    public static Object deleteHp5Config(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_hp5_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKConfigInter and aimed at the prod inter table.
     */
    public static Object deleteProdInterConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_prod_inter_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKConfigNCL.
     */
    public static Object deleteCustomNclConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_custom_ncl_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKConfigOpen and aimed at the prod open table.
     */
    public static Object deleteProdOpenConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_prod_open_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKConfigReward.
     */
    public static Object deleteProdRewardConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_prod_reward_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKConfigWidget.
     */
    public static Object deleteProdWidgetConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_prod_widget_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKFirstAd.
     */
    public static Object deleteProdFirstConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_prod_first_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKInter and aimed at the sdk inter table.
     */
    public static Object deleteInterConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_inter_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKMREC.
     */
    public static Object deleteMrecConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_mrec_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKNative.
     */
    public static Object deleteNativeConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_native_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKNativeFullScreen.
     */
    public static Object deleteNativeFullScreenConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_native_fs_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKOpen.
     */
    public static Object deleteOpenConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_open_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKReward.
     */
    public static Object deleteRewardConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_reward_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllSDKRewardInter.
     */
    public static Object deleteRewardInterConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_reward_inter_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteIKGkAdDto. It clears ik_sdk_gk, the table queryGkAd reads.
     */
    public static Object deleteGkAdConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_gk";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by deleteAllBackup. It clears ik_sdk_default_config, the table queryBackupAd reads.
     */
    public static Object deleteDefaultConfig(SQLiteConnection connection) {
        String sql = "DELETE FROM ik_sdk_default_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Run by getAllUserBilling. Unlike queryUserBillingByOrderId it has no WHERE clause, so every
     * billing row is returned.
     */
    public static List queryAllUserBilling(SQLiteConnection connection) {
        String sql = "SELECT * FROM ik_sdk_user_billing_config";
        SQLiteStatement statement = connection.prepare(sql);
        try {

            int idx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orderId");
            int idx2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endDate");
            ArrayList arrayList = new ArrayList();
            // Each stepped row adds one UserBillingDetail of orderId and endDate, with NULL
            // columns kept as null.
            while (statement.step()) {
                UserBillingDetail userBillingDetail = new UserBillingDetail(statement.isNull(idx) ? null : statement.getText(idx), statement.isNull(idx2) ? null : statement.getText(idx2));
                arrayList.add(userBillingDetail);
            }
            // An empty billing table gives an empty list, never null.
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
