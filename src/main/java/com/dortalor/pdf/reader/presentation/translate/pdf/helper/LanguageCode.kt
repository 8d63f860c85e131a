package com.dortalor.pdf.reader.presentation.translate.pdf.helper

/**
 * The languages a PDF can be translated into, with the code sent to the translate server. The
 * translated page's font is chosen by the constant's ordinal (FontFileResolver), so the order of
 * the languages written in a script of their own is fixed.
 */
enum class LanguageCode(val code: String) {
    AB("ab"), // Abkhaz
    ACE("ace"), // Acehnese
    AF("af"), // Afrikaans
    SQ("sq"), // Albanian
    AM("am"), // Amharic
    AR("ar"), // Arabic
    HY("hy"), // Armenian
    AS("as"), // Assamese
    AY("ay"), // Aymara
    AZ("az"), // Azerbaijani
    BM("bm"), // Bambara
    EU("eu"), // Basque
    BE("be"), // Belarusian
    BEM("bem"), // Bemba
    BN("bn"), // Bengali
    BS("bs"), // Bosnian
    BG("bg"), // Bulgarian
    MY("my"), // Burmese
    CA("ca"), // Catalan
    CEB("ceb"), // Cebuano
    CE("ce"), // Chechen
    CHR("chr"), // Cherokee
    NY("ny"), // Chichewa
    ZH("zh-CN"), // Chinese (Simplified)
    ZH_TW("zh-TW"), // Chinese (Traditional)
    CO("co"), // Corsican
    HR("hr"), // Croatian
    CS("cs"), // Czech
    DA("da"), // Danish
    NL("nl"), // Dutch
    EN("en"), // English
    EO("eo"), // Esperanto
    ET("et"), // Estonian
    FI("fi"), // Finnish
    KA("ka"), // Georgian
    FR("fr"), // French
    DE("de"), // German
    XMF("xmf"), // Mingrelian
    EL("el"), // Greek
    HE("he"), // Hebrew
    GU("gu"), // Gujarati
    HT("ht"), // Haitian Creole
    HA("ha"), // Hausa
    HI("hi"), // Hindi
    HU("hu"), // Hungarian
    IS("is"), // Icelandic
    IT("it"), // Italian
    JA("ja"), // Japanese
    JV("jv"), // Javanese
    KM("km"), // Khmer
    KN("kn"), // Kannada
    KO("ko"), // Korean
    KU("ku"), // Kurdish
    LO("lo"), // Lao
    LV("lv"), // Latvian
    LT("lt"), // Lithuanian
    ML("ml"), // Malayalam
    MNI_MTEI("mni-Mtei"), // Meiteilon (Manipuri)
    MR("mr"), // Marathi
    MN("mn"), // Mongolian
    NE("ne"), // Nepali
    NO("no"), // Norwegian
    ID("id"), // Indonesian
    GA("ga"), // Irish
    KK("kk"), // Kazakh
    KY("ky"), // Kyrgyz
    LB("lb"), // Luxembourgish
    MK("mk"), // Macedonian
    MS("ms"), // Malay
    OR("or"), // Odia
    PL("pl"), // Polish
    PS("ps"), // Pashto
    FA("fa"), // Persian
    PT("pt"), // Portuguese
    RU("ru"), // Russian
    PA("pa"), // Punjabi
    RO("ro"), // Romanian
    SM("sm"), // Samoan
    SR("sr"), // Serbian
    SK("sk"), // Slovak
    SL("sl"), // Slovenian
    ES("es"), // Spanish
    SW("sw"), // Swahili
    SV("sv"), // Swedish
    TA("ta"), // Tamil
    TE("te"), // Telugu
    TH("th"), // Thai
    TI("ti"), // Tigrinya
    TR("tr"), // Turkish
    UK("uk"), // Ukrainian
    TK("tk"), // Turkmen
    UR("ur"), // Urdu
    UZ("uz"), // Uzbek
    VI("vi"), // Vietnamese
    CY("cy"), // Welsh
    XH("xh"), // Xhosa
    YI("yi"), // Yiddish
    YO("yo"), // Yoruba
    ZU("zu"), // Zulu
    TL("tl"); // Filipino

    companion object {
        /**
         * The language with the given code, ignoring case; failing that, the first one with the
         * same primary subtag ("zh" gives Chinese (Simplified)); failing that, English.
         */
        @JvmStatic
        fun fromCode(code: String): LanguageCode =
            entries.firstOrNull { it.code.equals(code, ignoreCase = true) }
                ?: entries.firstOrNull {
                    it.code.substringBefore('-').equals(code.substringBefore('-'), ignoreCase = true)
                }
                ?: EN
    }
}
