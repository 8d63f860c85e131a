package com.dortalor.pdf.reader.presentation.onboard;

import com.dortalor.pdf.pdfreader.pdfviewer.editor.R;

/**
 * The three onboarding pages, in pager order: the Lottie animation each page plays (configId, a
 * raw resource id, passed to IntroFragment as INTRO_CONFIG) and its position. Their titles are
 * OnboardFragment's title_intro_2, title_intro_3 and title_intro_ai (reading and editing,
 * converting, AI tools).
 */
public enum IntroConfig {
    INTRO_1(R.raw.anim_image_to_pdf, 0),
    INTRO_2(R.raw.anim_pdf_to_word, 1),
    INTRO_3(R.raw.anim_translate_loading, 2);

    public final int configId;
    public final int position;

    IntroConfig(int configId, int position) {
        this.configId = configId;
        this.position = position;
    }
}
