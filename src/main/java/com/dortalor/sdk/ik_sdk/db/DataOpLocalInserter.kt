package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto

/**
 * Writes the locally kept default app-open config, with the date it holds until, as a row of `ik_sdk_data_o_lc`. A zero id lets SQLite pick the next one.
 */
class DataOpLocalInserter(private val dao: IKSdkDbDaoImpl) : EntityInsertAdapter<IKSdkDataOpLocalDto>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ik_sdk_data_o_lc` (`idAuto`,`validDate`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: IKSdkDataOpLocalDto) {
        statement.bindLong(1, entity.idAuto.toLong())
        entity.validDate.let { if (it == null) statement.bindNull(2) else statement.bindText(2, it) }
        entity.loadMode.let { if (it == null) statement.bindNull(3) else statement.bindText(3, it) }
        entity.maxQueue.let { if (it == null) statement.bindNull(4) else statement.bindLong(4, it.toLong()) }
        entity.label.let { if (it == null) statement.bindNull(5) else statement.bindText(5, it) }
        dao.adapterConverter.fromList(entity.adapters).let { if (it == null) statement.bindNull(6) else statement.bindText(6, it) }
    }
}
