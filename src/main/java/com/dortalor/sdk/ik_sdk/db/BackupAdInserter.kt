package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto

/**
 * Writes the backup ad configs as a row of `ik_sdk_default_config`; a null id lets SQLite pick one.
 */
class BackupAdInserter(private val dao: IKSdkDbDaoImpl) : EntityInsertAdapter<IKSdkBackupAdDto>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ik_sdk_default_config` (`idAuto`,`adConfigs`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: IKSdkBackupAdDto) {
        entity.idAuto.let { if (it == null) statement.bindNull(1) else statement.bindLong(1, it.toLong()) }
        dao.defaultConfigConverter.fromList(entity.adConfigs).let { if (it == null) statement.bindNull(2) else statement.bindText(2, it) }
    }
}
