package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

/**
 * Writes the app's interstitial configs by screen as a row of `ik_prod_inter_config`, replacing the row of the same id. A zero id lets SQLite pick the next one.
 */
class ProdInterInserter(private val dao: IKSdkDbDaoImpl) : EntityInsertAdapter<IKSdkProdInterDto>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ik_prod_inter_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)"

    override fun bind(statement: SQLiteStatement, entity: IKSdkProdInterDto) {
        statement.bindLong(1, entity.idAuto.toLong())
        entity.label.let { if (it == null) statement.bindNull(2) else statement.bindText(2, it) }
        dao.interDetailConverter.fromList(entity.data).let { if (it == null) statement.bindNull(3) else statement.bindText(3, it) }
    }
}
