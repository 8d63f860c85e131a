/*
 * Hilt module that binds ConvertWorkEnqueuer as the singleton ConvertWorkerRepository and provides
 * the WorkManager instance obtained from the application context.
 */
package com.dortalor.pdf.reader.di

import com.app.work.ConvertWorkerRepository
import com.app.work.ConvertWorkEnqueuer
import dagger.Binds
import android.content.Context
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class WorkerModule {

    @Binds
    @Singleton
    abstract fun bindConvertWorkerRepository(convertWorkerRepositoryImpl: ConvertWorkEnqueuer): ConvertWorkerRepository

    companion object {
        @Provides
        @Singleton
        fun provideWorkManager(@ApplicationContext context: Context): WorkManager =
            WorkManager.getInstance(context)
    }
}
