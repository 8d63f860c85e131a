/*
 * Room database that provides DAOs for documents, bookmarks and signatures. It is built lazily as
 * a process-wide singleton that runs its queries on a caller-supplied executor.
 */
package com.dortalor.global.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dortalor.global.data.database.dao.BookmarkEntityDao
import com.dortalor.global.data.database.dao.DocumentEntityDao
import com.dortalor.global.data.database.dao.SignatureEntityDao
import java.util.concurrent.Executor

abstract class DocumentAppDatabase : RoomDatabase() {

    abstract fun documentEntityDao(): DocumentEntityDao

    abstract fun bookmarkEntityDao(): BookmarkEntityDao

    abstract fun signatureEntityDao(): SignatureEntityDao

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: DocumentAppDatabase? = null

        /**
         * Changing this name opens a different database file, so rows stored under the old name
         * are no longer read.
         */
        private const val DB_NAME = "app_document_database_2.db"

        @JvmStatic
        fun getInstance(context: Context, executor: Executor): DocumentAppDatabase {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside synchronized makes concurrent first calls build only one
            // database.
            return INSTANCE ?: synchronized(this) {
                // The application context keeps the database from holding an Activity. Only the
                // first successful call's executor is used, and executors passed later are
                // ignored.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    DocumentAppDatabase::class.java,
                    DB_NAME
                )
                    .setQueryExecutor(executor)
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
