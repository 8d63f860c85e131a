/*
 * Room calls createQuery for the statement text and then bind for each entity, filling the fifteen
 * placeholders by position from one IKSdkFirstAdDto. A nullable field binds as SQL NULL when
 * absent. Strings bind as text, Int fields widen to Long, and Booleans are stored as 1 or 0. It
 * takes no dao because none of its columns go through a converter.
 */
package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

/**
 * Writes the first (splash) ad's config as a row of `ik_prod_first_config`, replacing the row of the same id. A zero id lets SQLite pick the next one.
 */
class FirstAdInserter : EntityInsertAdapter<IKSdkFirstAdDto>() {
    /**
     * The column order here fixes the indices used in bind, so a new column needs a placeholder
     * here and a matching index there.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ik_prod_first_config` (`idAuto`,`adFormat`,`adNetwork`,`backupAdFormat`,`backupAdEnable`,`timeOut`,`timeExtend`,`timeReload`,`timeOutSoon`,`timeOutWaitLoading`,`enableTimeOutWaitLoading`,`disableAd`,`disableDataLocal`,`enableBid`,`customLabel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: IKSdkFirstAdDto) {
        // The id is bound even when it is 0. Then nullif yields NULL and a new row is made, while
        // an id of 7 replaces row 7.
        statement.bindLong(1, entity.idAuto.toLong())
        // Property adsFormat fills column adFormat.
        entity.adsFormat.let { if (it == null) statement.bindNull(2) else statement.bindText(2, it) }
        entity.adNetwork.let { if (it == null) statement.bindNull(3) else statement.bindText(3, it) }
        entity.backupAdFormat.let { if (it == null) statement.bindNull(4) else statement.bindText(4, it) }
        // Null, false and true are stored as three distinct values: NULL, 0 and 1.
        entity.backupAdEnable.let { if (it == null) statement.bindNull(5) else statement.bindLong(5, if (it) 1L else 0L) }
        entity.timeOut.let { if (it == null) statement.bindNull(6) else statement.bindLong(6, it.toLong()) }
        entity.timeExtend.let { if (it == null) statement.bindNull(7) else statement.bindLong(7, it.toLong()) }
        entity.timeReload.let { if (it == null) statement.bindNull(8) else statement.bindLong(8, it.toLong()) }
        entity.timeOutSoon.let { if (it == null) statement.bindNull(9) else statement.bindLong(9, it.toLong()) }
        entity.timeOutWaitLoading.let { if (it == null) statement.bindNull(10) else statement.bindLong(10, it.toLong()) }
        entity.enableTimeOutWaitLoading.let { if (it == null) statement.bindNull(11) else statement.bindLong(11, if (it) 1L else 0L) }
        entity.disableAd.let { if (it == null) statement.bindNull(12) else statement.bindLong(12, if (it) 1L else 0L) }
        entity.disableDataLocal.let { if (it == null) statement.bindNull(13) else statement.bindLong(13, if (it) 1L else 0L) }
        entity.enableBid.let { if (it == null) statement.bindNull(14) else statement.bindLong(14, if (it) 1L else 0L) }
        entity.customLabel.let { if (it == null) statement.bindNull(15) else statement.bindText(15, it) }
    }
}
