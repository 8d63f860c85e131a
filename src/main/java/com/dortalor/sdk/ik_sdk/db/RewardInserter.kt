package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto

/**
 * Writes the SDK's rewarded ad config as a row of `ik_sdk_reward_config`, replacing the row of the same id. A zero id lets SQLite pick the next one.
 */
class RewardInserter(private val dao: IKSdkDbDaoImpl) : EntityInsertAdapter<IKSdkRewardDto>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ik_sdk_reward_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: IKSdkRewardDto) {
        statement.bindLong(1, entity.idAuto.toLong())
        entity.loadMode.let { if (it == null) statement.bindNull(2) else statement.bindText(2, it) }
        entity.maxQueue.let { if (it == null) statement.bindNull(3) else statement.bindLong(3, it.toLong()) }
        entity.label.let { if (it == null) statement.bindNull(4) else statement.bindText(4, it) }
        dao.adapterConverter.fromList(entity.adapters).let { if (it == null) statement.bindNull(5) else statement.bindText(5, it) }
    }
}
