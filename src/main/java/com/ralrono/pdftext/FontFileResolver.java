/*
 * Picks the bundled Noto font asset to use for a language and returns its path under the font/
 * asset folder. The choice depends only on the position of the LanguageCode constant. Several
 * positions share one file, and every unlisted position gets the general NotoSans-Regular face.
 */
package com.ralrono.pdftext;

import com.dortalor.pdf.reader.presentation.translate.pdf.helper.LanguageCode;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a {@link LanguageCode} to the bundled font asset that can render its script.
 */
public final class FontFileResolver {
    public static FontFileResolver INSTANCE;

    /**
     * Returns the asset path {@code font/<file>.ttf} of the font for the given language,
     * falling back to NotoSans-Regular.
     */
    public static String fontFileName(LanguageCode languageCode) {
        String assetName;
        // A null code throws NullPointerException naming languageCode before any lookup.
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        // Matching on ordinal ties each case to the declaration order of LanguageCode. Inserting,
        // removing or reordering constants there silently moves languages onto other fonts, so the
        // case numbers must be updated along with the enum.
        switch(languageCode.ordinal()) {
            case 4: {
                assetName = "NotoSansEthiopic-Regular.ttf";
                break;
            }
            case 5: {
                assetName = "NotoSansArabic-Regular.ttf";
                break;
            }
            // Two positions share the Bengali file here, and the Georgian, Ethiopic and Kufi
            // Arabic files below are likewise reached from more than one case.
            case 7: 
            case 14: {
                assetName = "NotoSansBengali.ttf";
                break;
            }
            case 17: {
                assetName = "NotoSansMyanmar-Regular.ttf";
                break;
            }
            case 21: {
                assetName = "NotoSansCherokee-Regular.ttf";
                break;
            }
            case 23: {
                assetName = "NotoSansSC-Regular.ttf";
                break;
            }
            case 34: 
            case 37: {
                assetName = "NotoSansGeorgian-Regular.ttf";
                break;
            }
            case 39: {
                assetName = "NotoSansHebrew-Regular.ttf";
                break;
            }
            case 47: {
                assetName = "NotoSansJP-Regular.ttf";
                break;
            }
            case 49: {
                assetName = "NotoSansKhmer-Regular.ttf";
                break;
            }
            case 51: {
                assetName = "NotoSansKR-Regular.ttf";
                break;
            }
            case 56: {
                assetName = "NotoSansMalayalam-Regular.ttf";
                break;
            }
            case 57: {
                assetName = "NotoSansSymbols-Regular.ttf";
                break;
            }
            case 69: {
                assetName = "NotoSansOriya-Regular.ttf";
                break;
            }
            case 71: 
            case 72: {
                assetName = "NotoKufiArabic-Regular.ttf";
                break;
            }
            case 75: {
                assetName = "NotoSansGurmukhi-Regular.ttf";
                break;
            }
            case 84: {
                assetName = "NotoSansTamil-Regular.ttf";
                break;
            }
            case 85: {
                assetName = "NotoSansTelugu-Regular.ttf";
                break;
            }
            case 86: {
                assetName = "NotoSansThai-Regular.ttf";
                break;
            }
            case 87: {
                assetName = "NotoSansEthiopic-Regular.ttf";
                break;
            }
            case 91: {
                assetName = "NotoKufiArabic-Regular.ttf";
                break;
            }
            // Every position not listed above lands here, including any constant added to the enum
            // later.
            default: {
                assetName = "NotoSans-Regular.ttf";
            }
        }
        // Only the folder prefix is added, so ordinal 86 yields font/NotoSansThai-Regular.ttf and
        // an unlisted ordinal yields font/NotoSans-Regular.ttf.
        StringBuilder sb = new StringBuilder();
        sb.append("font/");
        sb.append(assetName);
        return sb.toString();
    }
}
