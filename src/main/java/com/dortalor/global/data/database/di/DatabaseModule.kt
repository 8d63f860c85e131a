/*
 * Supplies the app's database and its DAOs through Hilt. The database is built once in the
 * singleton scope, and each DAO provider below reads from that one shared instance whenever a DAO
 * is injected.
 */
package com.dortalor.global.data.database.di

import android.content.Context
import com.app.concurrency.CoroutineDispatchers
import com.app.database.DatabaseProvider
import com.dortalor.global.data.database.DocumentAppDatabase
import com.dortalor.global.data.database.dao.BookmarkEntityDao
import com.dortalor.global.data.database.dao.DocumentEntityDao
import com.dortalor.global.data.database.dao.SignatureEntityDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.asExecutor

@Module
@InstallIn(SingletonComponent::class)
interface DatabaseModule {

    companion object {
        /**
         * The one database of the app, with its migrations; queries run on the io dispatcher.
         */
        @Provides
        @Singleton
        fun providePetsAppDatabase(
            @ApplicationContext appContext: Context,
            appCoroutineDispatchers: CoroutineDispatchers
        ): DocumentAppDatabase =
            DatabaseProvider().getDatabase(appContext, appCoroutineDispatchers.io.asExecutor())

        /**
         * Not scoped: each injection asks the database for the DAO again instead of keeping one
         * here.
         */
        @Provides
        fun provideDocumentDao(db: DocumentAppDatabase): DocumentEntityDao = db.documentEntityDao()

        @Provides
        fun provideBookmarkDao(db: DocumentAppDatabase): BookmarkEntityDao = db.bookmarkEntityDao()

        @Provides
        fun provideSignatureDao(db: DocumentAppDatabase): SignatureEntityDao = db.signatureEntityDao()
    }
}
