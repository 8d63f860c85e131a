package com.dortalor.sdk.ik_sdk.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail

/**
 * Writes a purchase's order id and end date as a row of `ik_sdk_user_billing_config`, replacing the row of the same order.
 */
class UserBillingInserter : EntityInsertAdapter<UserBillingDetail>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ik_sdk_user_billing_config` (`orderId`,`endDate`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: UserBillingDetail) {
        entity.orderId.let { if (it == null) statement.bindNull(1) else statement.bindText(1, it) }
        entity.endDate.let { if (it == null) statement.bindNull(2) else statement.bindText(2, it) }
    }
}
