package com.dortalor.pdf.reader.di

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.widget.TextView
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.utils.SetAppDefaultManager
import com.core.metrics.MetricsBuilder
import com.pelveno.adapter.ActionHandler
import com.app.config.UiFlags
import com.ralrono.cache.VideoCacheManager
import com.core.registry.PluginRegistry
import com.core.markdown.ConfigurationBuilder
import io.noties.markwon.Markwon
import com.core.markdown.MarkwonImpl
import io.noties.markwon.MarkwonPlugin
import com.core.plugin.BasePlugin
import io.noties.markwon.core.MarkwonTheme
import com.ralrono.hf.IKBilling
import com.core.image.CallbackSet
import com.core.image.ImageBounds
import com.core.image.ImageLoaderConfig
import com.core.image.ImageLoaderPlugin
import com.core.image.ImageSizeResolverBuilder
import com.core.image.ImageSizeSpec
import com.core.codeblock.CodeBlockPlugin
import com.core.codeblock.CodeBlockThemeBuilder
import com.app.util.PrintFlags
import com.ralrono.n.ClassAnnotationVisitor
import com.ralrono.repository3.Document2
import com.ralrono.repository3.RepositoryHolder
import androidx.core.content.ContextCompat
import com.core.render.MarkwonRenderer
import com.core.render.NodeVisitorRegistry
import com.core.handler.TagRegistry
import com.core.parser.BlockParserFactory
import com.core.parser.BlockQuoteParserFactory
import com.core.parser.FencedCodeParserFactory
import com.core.parser.HeadingParserFactory
import com.core.parser.HtmlBlockParserFactory
import com.core.parser.IndentedCodeParserFactory
import com.core.parser.ListParserFactory
import com.core.parser.MarkwonParserPlugin
import com.core.parser.ParserConfig
import com.core.parser.ParserPatterns
import com.core.parser.TableParserFactory
import com.core.parser.ThematicBreakParserFactory
import com.core.inline.InlineParserFactory
import com.core.tag.TagPlugin
import com.core.component.CommonComponent
import com.core.resolver.ClassIdResolver
import com.core.reporting.ReporterImpl
import com.core.values.ValueSet
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Collections
import java.util.concurrent.Executors
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideDocumentProvider(builder: RepositoryHolder): Document2 {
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
        // Taken from the application context, so the resolver does not hold an activity.
        return context.contentResolver
    }

    @Provides
    @Singleton
    fun provideIKBilling(): IKBilling {
        return IKBilling()
    }

    /**
     * Not scoped, so each injection builds a new Markwon, plugin list and cached thread pool.
     */
    @Provides
    fun provideMarkwon(
        @ApplicationContext context: Context
    ): Markwon {
        // Converts 16sp to px with rounding: scaledDensity 2.0 gives 16*2+0.5=32.5, so 32. Uses
        // system metrics, not the injected context's.
        val imageSizePx = (16F * Resources.getSystem().displayMetrics.scaledDensity + 0.5F).toInt().toFloat()

        // 3 is only the initial capacity; more plugins are added below.
        val plugins = ArrayList<MarkwonPlugin>(3)
        val bufferType = TextView.BufferType.SPANNABLE
        plugins.add(BasePlugin())

        val pattern = ParserPatterns.PATTERN
        val parserConfig = ParserConfig()
        parserConfig.isEnabled = true
        parserConfig.blockParsers.addAll(
            listOf<BlockParserFactory>(
                HeadingParserFactory(),
                ThematicBreakParserFactory(),
                BlockQuoteParserFactory(),
                ListParserFactory(0),
                FencedCodeParserFactory(),
                HtmlBlockParserFactory(),
                IndentedCodeParserFactory(),
                TableParserFactory(),
                ListParserFactory(1)
            )
        )
        parserConfig.inlineParsers.addAll(
            listOf(
                InlineParserFactory(0),
                InlineParserFactory(1)
            )
        )
        plugins.add(MarkwonParserPlugin(parserConfig))
        plugins.add(BasePlugin())

        val tagPlugin = TagPlugin()
        val tagRegistry = TagRegistry(7)
        val handlerBuilder = tagPlugin.handlerBuilder
        // Handlers can only be registered before the builder is built; a built builder is rejected
        // here.
        if (handlerBuilder.isBuilt) {
            throw IllegalStateException("Builder has been already built")
        }
        for (tag in tagRegistry.tags()) {
            // Every tag from the registry maps to this same registry instance.
            handlerBuilder.handlers[tag] = tagRegistry
        }
        plugins.add(tagPlugin)

        val sizeSpec = ImageSizeSpec()
        sizeSpec.maxWidth = imageSizePx
        sizeSpec.maxHeight = imageSizePx
        val sizeResolverBuilder = ImageSizeResolverBuilder(sizeSpec)
        sizeResolverBuilder.scaleType = true
        sizeResolverBuilder.spec.bounds = ImageBounds(2, 2, 2, 50, 0)

        // The loader config gets its own copy of the size spec
        val imageLoaderConfig = ImageLoaderConfig(0)
        val builtSpec = sizeResolverBuilder.spec
        val specCopy = ImageSizeSpec()
        specCopy.maxWidth = builtSpec.maxWidth
        specCopy.maxHeight = builtSpec.maxHeight
        // The same bounds instance is assigned to both specs, so changing it affects both.
        specCopy.bounds = builtSpec.bounds
        imageLoaderConfig.sizeSpec = specCopy
        imageLoaderConfig.isEnabled = true
        imageLoaderConfig.scaleType = sizeResolverBuilder.scaleType
        // A new pool per provider call, since this provider is unscoped.
        imageLoaderConfig.executor = Executors.newCachedThreadPool()
        plugins.add(ImageLoaderPlugin(imageLoaderConfig))

        val codeBlockThemeBuilder = CodeBlockThemeBuilder()
        codeBlockThemeBuilder.strokeWidth = -1
        val codeBlockDensity = context.resources.displayMetrics.density
        // dp to px with rounding: at density 2.75, 1*2.75+0.5=3.25 gives 3, and 4*2.75+0.5=11.5
        // gives 11.
        codeBlockThemeBuilder.strokeWidth = (1 * codeBlockDensity + 0.5F).toInt()
        codeBlockThemeBuilder.textColor = Color.BLACK
        codeBlockThemeBuilder.cornerRadius = (4 * codeBlockDensity + 0.5F).toInt()
        codeBlockThemeBuilder.backgroundColor = ContextCompat.getColor(context, R.color.neutral3)
        codeBlockThemeBuilder.strokeColor = Color.WHITE
        codeBlockThemeBuilder.contentColor = Color.WHITE
        plugins.add(BasePlugin(CodeBlockPlugin(codeBlockThemeBuilder)))
        plugins.add(BasePlugin(context))

        if (plugins.isEmpty()) {
            throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
        }
        val pluginRegistry = PluginRegistry(plugins)
        for (plugin in plugins) {
            pluginRegistry.register(plugin)
        }
        // Plugins are configured and returned in the registry's order, not in insertion order.
        val orderedPlugins = pluginRegistry.orderedPlugins

        val parserBuilder = VideoCacheManager(5)
        val density = context.resources.displayMetrics.density
        val theme = MarkwonTheme()
        theme.headingBreakHeight = -1
        theme.thematicBreakHeight = -1
        // At density 3: 8dp gives 24, 24dp gives 72, 4dp gives 12 and 1dp gives 3.
        theme.codeBlockMargin = (8 * density + 0.5F).toInt()
        theme.blockMargin = (24 * density + 0.5F).toInt()
        theme.blockQuoteWidth = (4 * density + 0.5F).toInt()
        theme.listItemStrokeWidth = (1 * density + 0.5F).toInt()
        theme.headingBreakHeight = (1 * density + 0.5F).toInt()
        theme.thematicBreakHeight = (4 * density + 0.5F).toInt()

        val annotationVisitor = ClassAnnotationVisitor(0)
        val configurationBuilder = ConfigurationBuilder(0)
        val visitorRegistry = NodeVisitorRegistry(1)
        // All four hooks of one plugin run before the next plugin's, and every plugin shares the
        // same builders.
        for (plugin in orderedPlugins) {
            plugin.configureParser(parserBuilder)
            plugin.configureTheme()
            plugin.configureConfiguration(configurationBuilder)
            plugin.configureVisitors(visitorRegistry)
        }

        // The copy holds int values taken after the plugin loop, so later changes to theme do not
        // reach the visitor.
        val themeCopy = MarkwonTheme()
        themeCopy.blockMargin = theme.blockMargin
        themeCopy.blockQuoteWidth = theme.blockQuoteWidth
        themeCopy.listItemStrokeWidth = theme.listItemStrokeWidth
        themeCopy.codeBlockMargin = theme.codeBlockMargin
        themeCopy.headingBreakHeight = theme.headingBreakHeight
        themeCopy.thematicBreakHeight = theme.thematicBreakHeight

        // unmodifiableMap is a read-only view, so later changes to visitorRegistry.visitors still
        // show through.
        val actionHandler = ActionHandler(Collections.unmodifiableMap(visitorRegistry.visitors), 8)
        annotationVisitor.theme = themeCopy
        annotationVisitor.actionHandler = actionHandler
        // Defaults are filled in only where the visitor has no value yet.
        if (annotationVisitor.valueSet == null) {
            annotationVisitor.valueSet = ValueSet()
        }
        if (annotationVisitor.reporter == null) {
            annotationVisitor.reporter = ReporterImpl(6)
        }
        if (annotationVisitor.commonComponent == null) {
            annotationVisitor.commonComponent = CommonComponent()
        }
        if (annotationVisitor.classIdResolver == null) {
            annotationVisitor.classIdResolver = ClassIdResolver(27)
        }
        if (annotationVisitor.callbackSet == null) {
            annotationVisitor.callbackSet = CallbackSet(2)
        }

        val configuration = VideoCacheManager(annotationVisitor)
        val renderer = MarkwonRenderer(22, configurationBuilder, configuration)
        val parser = MetricsBuilder(parserBuilder)
        // Callers get a read-only view of the ordered plugins.
        val unmodifiablePlugins = Collections.unmodifiableList(orderedPlugins)
        return MarkwonImpl(bufferType, parser, renderer, unmodifiablePlugins)
    }
}
