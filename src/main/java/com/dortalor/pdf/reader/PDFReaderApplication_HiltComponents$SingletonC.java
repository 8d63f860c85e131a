/*
 * Defines the root component, built once per application, that holds @Singleton bindings from the
 * app, data, database, network, notification and worker modules. Its builder modules register the
 * activity-retained and service components as children, and every other component descends from
 * those two. The implemented interfaces give direct access to the application, the widget provider
 * and Hilt's runtime managers. Through them the application and widget provider receive injection,
 * the worker factory entry point resolves, and the retained and service builders are reached.
 */
package com.dortalor.pdf.reader;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.dortalor.global.core.HiltWrapper_CoreModule;
import com.dortalor.global.data.database.di.DatabaseModule;
import com.dortalor.global.data.di.HiltWrapper_DataModule;
import com.dortalor.global.data.remote.di.HiltWrapper_NetworkModule;
import com.dortalor.pdf.reader.di.AppModule;
import com.dortalor.pdf.reader.di.PremiumModule;
import com.dortalor.pdf.reader.di.WorkerModule;
import com.dortalor.pdf.reader.notification.ContinueReadNotification_HiltModule;
import com.dortalor.pdf.reader.notification.HelpfulAnnotateNotification_HiltModule;
import com.dortalor.pdf.reader.notification.PasswordFeatureNotification_HiltModule;
import com.dortalor.pdf.reader.notification.ScanFeatureNotification_HiltModule;
import com.dortalor.pdf.reader.widget.bottom_sheet.widget.RecentFileWidgetProvider_GeneratedInjector;
import com.dortalor.pdf.reader.worker.ConvertHwpWorker_HiltModule;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * ApplicationContextModule supplies the application Context that the other modules can depend on.
 * HiltWrapper_WorkerFactoryModule, WorkerModule and ConvertHwpWorker_HiltModule feed the worker
 * bindings read through HiltWorkerFactoryEntryPoint. RecentFileWidgetProvider is injected straight
 * from this component, since no child component exists for it.
 */
@Singleton
@Component(
    modules = {
      AppModule.class,
      ApplicationContextModule.class,
      ContinueReadNotification_HiltModule.class,
      ConvertHwpWorker_HiltModule.class,
      DatabaseModule.class,
      HelpfulAnnotateNotification_HiltModule.class,
      HiltWrapper_CoreModule.class,
      HiltWrapper_DataModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      HiltWrapper_NetworkModule.class,
      HiltWrapper_WorkerFactoryModule.class,
      PDFReaderApplication_HiltComponents$ActivityRetainedCBuilderModule.class,
      PDFReaderApplication_HiltComponents$ServiceCBuilderModule.class,
      PasswordFeatureNotification_HiltModule.class,
      PremiumModule.class,
      ScanFeatureNotification_HiltModule.class,
      WorkerModule.class
    }
)
public abstract class PDFReaderApplication_HiltComponents$SingletonC implements
    PDFReaderApplication.HiltWorkerFactoryEntryPoint,
    PDFReaderApplication_GeneratedInjector,
    RecentFileWidgetProvider_GeneratedInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent {
}
