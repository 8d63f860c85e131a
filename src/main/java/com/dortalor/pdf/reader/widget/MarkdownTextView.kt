package com.dortalor.pdf.reader.widget

import android.content.Context
import android.util.AttributeSet
import com.app.concurrency.CoroutineDispatchers
import com.app.concurrency.CoroutineScopeProvider
import com.app.widget.MarkdownTextViewBase
import dagger.hilt.android.AndroidEntryPoint
import io.noties.markwon.Markwon
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MarkdownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MarkdownTextViewBase(context, attrs, defStyleAttr) {
    @Inject
    lateinit var appCoroutineScope: CoroutineScopeProvider

    @Inject
    lateinit var appCoroutineDispatchers: CoroutineDispatchers

    @Inject
    lateinit var markwon: Markwon

    private var typingJob: Job? = null

    private var currentText: String = ""

    private var typingText: String = ""

    var onFinishTyping: (() -> Unit)? = null

    var isFinishTyping = false
        private set

    init {
        inject()
        currentText = ""
        typingText = ""
    }

    companion object {
        const val TEXT_TYPING_DELAY = 10L

        const val INLINE_LATEX_GPT = """\\\((.*?)\\\)"""

        /**
         *  Works with Markwon
         * */
        const val INLINE_LATEX_MARK_WON = "\\\$\\\$\$1\\\$\\\$"

        const val BLOCK_LATEX_GPT = """\\\[(.*?)\\\]"""

        /**
         *  Works with Markwon
         * */
        const val BLOCK_LATEX_MARK_WON = "\\\$\\\$\$1\\\$\\\$"
    }

    /**
     * Rewrites \(x\) and \[x\] into $$x$$ for Markwon. Since "." does not match newlines, a
     * formula spanning lines is left untouched.
     */
    private fun convertLatexFormatFromGPTToJLatexMath(input: String): String {
        return try {
            var textConvert =
                input.replace(Regex(INLINE_LATEX_GPT), INLINE_LATEX_MARK_WON)
            textConvert = textConvert.replace(
                Regex(BLOCK_LATEX_GPT),
                BLOCK_LATEX_MARK_WON
            )
            textConvert
        } catch (e: Exception) {
            e.printStackTrace()
            input
        }
    }

    private fun initView() {
        setTextIsSelectable(true)
    }

    private fun setTypingMarkdownText() {
        val renderMarkdown = markwon.toMarkdown(convertLatexFormatFromGPTToJLatexMath(typingText))
        markwon.setParsedMarkdown(this, renderMarkdown)
    }

    /**
     * Re-renders the whole typed text after each character, 10 ms apart. For example, 500
     * characters take at least 5 s.
     */
    private fun startTypeText() {
        typingJob?.cancel()
        typingText = ""
        typingJob = appCoroutineScope.launch(appCoroutineDispatchers.main) {
            // With empty text, isFinishTyping stays unchanged and onFinishTyping is not called.
            if (currentText.isEmpty()) return@launch

            for (char in currentText) {
                this@MarkdownTextView.typingText += char
                setTypingMarkdownText()
                delay(TEXT_TYPING_DELAY)
            }
            isFinishTyping = true
            onFinishTyping?.invoke()
        }
    }

    /**
     * Renders the accumulated text at once, with no typing effect.
     */
    fun appendMarkdown(content: String) {
        this.currentText = currentText + content
        val renderMarkdown = markwon.toMarkdown(convertLatexFormatFromGPTToJLatexMath(currentText))
        markwon.setParsedMarkdown(this, renderMarkdown)
    }

    fun setMarkdownText(content: String) {
        this.currentText = content
        this.startTypeText()
    }

    /**
     * Drops the callback so a detached view never reports finishing.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onFinishTyping = null
        isFinishTyping = true
        typingJob?.cancel()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }
}
