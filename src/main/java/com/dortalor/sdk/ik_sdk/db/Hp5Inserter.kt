package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkHp5Dto

/**
 * Writes the app's hp5 configs as a row of `ik_sdk_hp5_config`, replacing the row of the same id. A zero id lets SQLite pick the next one.
 */
class Hp5Inserter(private val dao: IKSdkDbDaoImpl) : EntityInsertAdapter<IKSdkHp5Dto>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ik_sdk_hp5_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SQLiteStatement, entity: IKSdkHp5Dto) {
        statement.bindLong(1, entity.idAuto.toLong())
        entity.label.let { if (it == null) statement.bindNull(2) else statement.bindText(2, it) }
        dao.prodHp5Converter.fromList(entity.data).let { if (it == null) statement.bindNull(3) else statement.bindText(3, it) }
    }
}
