/*
 * Hilt module for the singleton component. It supplies app-wide objects: several no-argument
 * singletons, the application ContentResolver, a Document2 built on the repository, and an
 * unscoped Markwon renderer with LaTeX, HTML and custom theme plugins.
 */
package com.dortalor.pdf.reader.di

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.widget.TextView
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.app.config.UiFlags
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.ext.latex.JLatexMathPlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.core.MarkwonTheme
import com.ralrono.hf.IKBilling
import com.app.util.PrintFlags
import com.ralrono.repository3.Document2
import com.ralrono.repository3.RepositoryHolder
import androidx.core.content.ContextCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.Executors
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideDocumentProvider(builder: RepositoryHolder): Document2 {
        // Document2 gets a new RepositoryHolder wrapping the injected holder's repository, not the
        // injected holder itself.
        return Document2(RepositoryHolder(builder.repository))
    }

    @Provides
    @Singleton
    fun appNotificationSessionManager(): UiFlags {
        return UiFlags()
    }

    @Provides
    @Singleton
    fun provideRateAppManager(): PrintFlags {
        return PrintFlags()
    }

    @Provides
    @Singleton
    fun provideAppSessionManager(): SetAppDefaultManager {
        return SetAppDefaultManager()
    }

    @Provides
    @Singleton
    fun provideContentResolver(
        @ApplicationContext context: Context
    ): ContentResolver {
        return context.contentResolver
    }

    @Provides
    @Singleton
    fun provideIKBilling(): IKBilling {
        return IKBilling()
    }

    /**
     * There is no scope annotation, so every injection builds a new Markwon.
     */
    @Provides
    fun provideMarkwon(
        @ApplicationContext context: Context
    ): Markwon {
        // Converts 16sp to whole pixels using system display metrics, not the context's. For
        // example, a scaledDensity of 2.0 gives 16 * 2 + 0.5 = 32.5, which truncates to 32 and
        // becomes 32f.
        val imageSizePx = (16F * Resources.getSystem().displayMetrics.scaledDensity + 0.5F).toInt().toFloat()
        // Theme sizes below are dp values rounded to pixels with +0.5 and truncation. At a density
        // of 2.75, the 24dp block margin gives 66.5, so 66px.
        val density = context.resources.displayMetrics.density
        return Markwon.builder(context)
            .bufferType(TextView.BufferType.SPANNABLE)
            // Inline parsing with the LaTeX inline processor next to the default ones.
            .usePlugin(MarkwonInlineParserPlugin.create())
            // LaTeX blocks and inlines, drawn at 16sp; a new pool per provider call, since this
            // provider is unscoped.
            .usePlugin(JLatexMathPlugin.create(imageSizePx) { builder ->
                builder.inlinesEnabled(true)
                builder.executorService(Executors.newCachedThreadPool())
            })
            .usePlugin(HtmlPlugin.create())
            .usePlugin(object : AbstractMarkwonPlugin() {
                // Code text is black in both inline code and code blocks, and code blocks get the
                // neutral3 background.
                override fun configureTheme(builder: MarkwonTheme.Builder) {
                    builder.codeBlockMargin((8 * density + 0.5F).toInt())
                        .blockMargin((24 * density + 0.5F).toInt())
                        .blockQuoteWidth((4 * density + 0.5F).toInt())
                        .bulletListItemStrokeWidth((1 * density + 0.5F).toInt())
                        .headingBreakHeight((1 * density + 0.5F).toInt())
                        .thematicBreakHeight((4 * density + 0.5F).toInt())
                        .codeTextColor(Color.BLACK)
                        .codeBlockTextColor(Color.BLACK)
                        .codeBlockBackgroundColor(ContextCompat.getColor(context, R.color.neutral3))
                }
            })
            .build()
    }
}
