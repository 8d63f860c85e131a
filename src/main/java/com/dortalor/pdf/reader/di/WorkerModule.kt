package com.dortalor.pdf.reader.di

import com.core.convert.ConvertWorkerRepository
import com.app.work.ConvertWorkEnqueuer
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class WorkerModule {

    /**
     * ConvertWorkerRepository injections resolve to ConvertWorkEnqueuer, one shared instance per
     * singleton component.
     */
    @Binds
    @Singleton
    abstract fun bindConvertWorkerRepository(convertWorkerRepositoryImpl: ConvertWorkEnqueuer): ConvertWorkerRepository

    companion object
}
