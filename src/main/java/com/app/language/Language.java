/*
 * Builds immutable language entries from two enumerations when the class loads. One list holds the
 * UI languages, with the system entry selected; the other holds translation targets, with English
 * selected. The selection flag is a field like any other and takes part in equals and hashCode, so
 * changing selection means making a copy with copyWithSelection, and the copy is not equal to the
 * original. defaultLanguage reads the translation list and returns its first selected entry.
 */
package com.app.language;

import com.app.helpers.ShapeHelper;
import com.app.text.StringFormatter;
import com.dortalor.pdf.reader.lambdas.ItemDiffCallback;
import com.dortalor.pdf.reader.presentation.language.model.LangItem;
import com.dortalor.pdf.reader.presentation.language.model.TranslateLangItem;

import java.util.ArrayList;
import java.util.Objects;

public final class Language {

    public static final ItemDiffCallback CALLBACK = new ItemDiffCallback(13);
    /**
     * Filled once by the static block, with one entry per LangItem constant.
     */
    public static final ArrayList<Language> languageItems;
    public static final ArrayList<Language> translateLanguages;

    public final int flagResId;
    public final int languageTextId;
    public final String languageCode;
    public final boolean selected;

    static {
        // values() returns constants in declaration order and the loop appends in that order, so
        // list index equals ordinal; for example, the constant with ordinal 2 lands at index 2.
        LangItem[] entries = LangItem.values();
        ArrayList<Language> list = new ArrayList<>(entries.length);
        for (LangItem item : entries) {
            // Only the system language starts out selected.
            boolean isSelect = item == LangItem.SYSTEM;
            list.add(new Language(item.getFlagResId(), item.getLanguageTextId(), item.getLanguageCode(), isSelect));
        }
        languageItems = list;
        TranslateLangItem[] items = TranslateLangItem.values();
        ArrayList<Language> translateList = new ArrayList<>(items.length);
        for (TranslateLangItem item : items) {
            // English is the default translation language.
            boolean isSelect = item == TranslateLangItem.ENGLISH;
            translateList.add(new Language(item.getFlagResId(), item.getLanguageTextId(), item.getLanguageCode(), isSelect));
        }
        translateLanguages = translateList;
    }

    public Language(int flagResId, int languageTextId, String languageCode, boolean isSelect) {
        this.flagResId = flagResId;
        this.languageTextId = languageTextId;
        this.languageCode = languageCode;
        this.selected = isSelect;
    }

    /** The default translation target: English, selected. */
    public static Language defaultLanguage() {
        // With the lists as the static block builds them, this returns the English entry.
        for (Language language : translateLanguages) {
            if (language.selected) {
                return language;
            }
        }
        // Reached only when no entry is selected; on an empty list get(0) throws
        // IndexOutOfBoundsException.
        return translateLanguages.get(0);
    }

    // Returns a copy of this language with another selection state.
    public final Language copyWithSelection(boolean isSelect) {
        return copyWithSelection(this, isSelect);
    }

    // Returns a copy of the given language with another selection state.
    public static Language copyWithSelection(Language language, boolean isSelect) {
        // Copies three fields unchanged; the languageCode reference is shared, which is harmless
        // because String is immutable.
        return new Language(language.flagResId, language.languageTextId, language.languageCode, isSelect);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Language)) {
            return false;
        }
        Language other = (Language) o;
        if (flagResId != other.flagResId) {
            return false;
        }
        if (languageTextId != other.languageTextId) {
            return false;
        }
        // Objects.equals lets two null codes compare equal instead of throwing.
        if (!Objects.equals(languageCode, other.languageCode)) {
            return false;
        }
        // Selection is part of equality, so the same language selected and unselected gives two
        // unequal values.
        return selected == other.selected;
    }

    @Override
    public final int hashCode() {
        // Starts from the same four fields that equals compares, so equal objects get equal
        // hashes; the two helper calls take languageTextId and languageCode as inputs, and
        // selected is added last.
        int result = Integer.hashCode(flagResId) * 31;
        int combined = ShapeHelper.hashStringScale(ShapeHelper.hashScale(languageTextId, result, 31), 31, languageCode);
        return Boolean.hashCode(selected) + combined;
    }

    @Override
    public final String toString() {
        // The selected field is printed under the label isSelect, which is the constructor
        // parameter name.
        return StringFormatter.finish(new StringBuilder("Language(flagResId=").append(flagResId).append(", languageTextId=")
                .append(languageTextId).append(", languageCode=").append(languageCode).append(", isSelect="), selected, ")");
    }
}
