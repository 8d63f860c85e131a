package com.dortalor.android.sdk.data.db;

import androidx.room.RoomDatabase;

/**
 * The SDK's database; Room finds its implementation, IKSdkRoomDB_Impl, by name.
 */
public abstract class IKSdkRoomDB extends RoomDatabase {
    public abstract IKSdkDbDAO commonAdsDao();
}
