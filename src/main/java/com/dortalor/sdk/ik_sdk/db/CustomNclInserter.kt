package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto

/**
 * Writes the app's custom native layout configs as a row of `ik_sdk_custom_ncl_config`, replacing the row of the same id. A zero id lets SQLite pick the next one.
 */
class CustomNclInserter(private val dao: IKSdkDbDaoImpl) : EntityInsertAdapter<IKSdkCustomNCLDto>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ik_sdk_custom_ncl_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SQLiteStatement, entity: IKSdkCustomNCLDto) {
        statement.bindLong(1, entity.idAuto.toLong())
        entity.label.let { if (it == null) statement.bindNull(2) else statement.bindText(2, it) }
        dao.customNclConverter.fromList(entity.data).let { if (it == null) statement.bindNull(3) else statement.bindText(3, it) }
    }
}
