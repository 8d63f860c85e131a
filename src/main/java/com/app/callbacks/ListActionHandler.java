/*
 * Binds an IKSdkDbDaoImpl and a list of rows to one of two DAO inserts. invoke() passes the stored
 * list together with its argument to that insert and returns the insert's result.
 */
package com.app.callbacks;

import com.dortalor.sdk.ik_sdk.db.IKSdkDbDaoImpl;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListActionHandler implements Function1 {
    // selects which DAO insert invoke() runs
    public final int caseId;
    public final IKSdkDbDaoImpl service;
    public final List items;

    public ListActionHandler(IKSdkDbDaoImpl iKSdkDbDaoImpl, List list, int i) {
        this.caseId = i;
        this.service = iKSdkDbDaoImpl;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 selects insertUserBillingRows; any other value, such as 1 or -1, runs
        // insertOpenDefaultRows.
        switch (this.caseId) {
            case 0:
                return this.service.insertUserBillingRows(this.items, (com.ralrono.n4.a) obj);
            default:
                return this.service.insertOpenDefaultRows(this.items, (com.ralrono.n4.a) obj);
        }
    }
}
