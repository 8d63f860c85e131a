/*
 * Room binds one IKGkAdDto into the six placeholders: the id as given, then the five format
 * configs, each turned into text by the dao's adapterConverter.fromObject.
 */
package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto

/**
 * Writes the per-format adapter configs as a row of `ik_sdk_gk`; a null id lets SQLite pick one.
 */
class GkAdInserter(private val dao: IKSdkDbDaoImpl) : EntityInsertAdapter<IKGkAdDto>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ik_sdk_gk` (`idAuto`,`inter`,`banner`,`nativeAd`,`open`,`reward`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: IKGkAdDto) {
        // There is no nullif here, so only a null id gets a new row. An id of 0 is stored as 0 and
        // replaces any row 0.
        entity.idAuto.let { if (it == null) statement.bindNull(1) else statement.bindLong(1, it.toLong()) }
        // A null result from the converter is stored as NULL.
        dao.adapterConverter.fromObject(entity.inter).let { if (it == null) statement.bindNull(2) else statement.bindText(2, it) }
        dao.adapterConverter.fromObject(entity.banner).let { if (it == null) statement.bindNull(3) else statement.bindText(3, it) }
        dao.adapterConverter.fromObject(entity.nativeAd).let { if (it == null) statement.bindNull(4) else statement.bindText(4, it) }
        dao.adapterConverter.fromObject(entity.open).let { if (it == null) statement.bindNull(5) else statement.bindText(5, it) }
        dao.adapterConverter.fromObject(entity.reward).let { if (it == null) statement.bindNull(6) else statement.bindText(6, it) }
    }
}
