package com.app.language;

import com.app.adapter.ItemCallbacks;
import com.app.collections.CollectionUtils2;
import com.app.collections.ElementCollection;
import com.app.enums.EntryList;
import com.app.helpers.ShapeHelper;
import com.app.iterators.ArrayIterator;
import com.app.text.StringFormatter;
import com.dortalor.pdf.reader.presentation.language.model.LangItem;
import com.dortalor.pdf.reader.presentation.language.model.TranslateLangItem;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Immutable row for a language picker. Every field is final, so changing the selection means
 * building a new instance.
 */
public final class Language {

    public static final ItemCallbacks CALLBACK = new ItemCallbacks(10);
    public static final ArrayList LANGUAGES;
    public static final ArrayList TRANSLATE_LANGUAGES;

    public final int flagResId;
    public final int languageTextId;
    public final String languageCode;
    public final boolean isSelect;

    static {
        // LANGUAGES keeps the order of LangItem.entries. Only the SYSTEM entry starts selected.
        EntryList entries = LangItem.entries;
        ArrayList list = new ArrayList<>(CollectionUtils2.sizeOrDefault(entries, 10));
        ElementCollection collection = (ElementCollection) entries;
        ArrayIterator iterator = new ArrayIterator(collection, 8);
        while (iterator.hasNext()) {
            LangItem item = (LangItem) iterator.next();
            // Only the system language starts out selected.
            boolean isSelect = item == LangItem.SYSTEM;
            list.add(new Language(item.flagResId, item.languageTextId, item.languageCode, isSelect));
        }
        LANGUAGES = list;
        TranslateLangItem[] items = TranslateLangItem.values();
        // Sized to the enum length, so filling it never regrows the list.
        ArrayList translateList = new ArrayList<>(items.length);
        for (TranslateLangItem item : items) {
            // English is the default translation language.
            boolean isSelect = item == TranslateLangItem.ENGLISH;
            translateList.add(new Language(item.flagResId, item.languageTextId, item.languageCode, isSelect));
        }
        TRANSLATE_LANGUAGES = translateList;
    }

    /**
     * No validation is done here. languageCode may be null, and equals and hashCode accept that.
     */
    public Language(int flagResId, int languageTextId, String languageCode, boolean isSelect) {
        this.flagResId = flagResId;
        this.languageTextId = languageTextId;
        this.languageCode = languageCode;
        this.isSelect = isSelect;
    }

    // Returns a copy of the given language with another selection state.
    public static Language copyWithSelection(Language language, boolean isSelect) {
        return new Language(language.flagResId, language.languageTextId, language.languageCode, isSelect);
    }

    /**
     * All four fields take part, including isSelect. The same language with another selection
     * state is not equal.
     */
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
        if (!Objects.equals(languageCode, other.languageCode)) {
            return false;
        }
        return isSelect == other.isSelect;
    }

    @Override
    public final int hashCode() {
        // Built from the same four fields as equals. Keep the two in step when fields change.
        int result = Integer.hashCode(flagResId) * 31;
        int combined = ShapeHelper.combineString(ShapeHelper.combineInt(languageTextId, result, 31), 31, languageCode);
        return Boolean.hashCode(isSelect) + combined;
    }

    @Override
    public final String toString() {
        return StringFormatter.finish(new StringBuilder("Language(flagResId=").append(flagResId).append(", languageTextId=")
                .append(languageTextId).append(", languageCode=").append(languageCode).append(", isSelect="), isSelect, ")");
    }

    /** The default translation language: the one selected in TRANSLATE_LANGUAGES (English). */
    public static Language defaultLanguage() {
        for (Object item : TRANSLATE_LANGUAGES) {
            if (((Language) item).isSelect) {
                return (Language) item;
            }
        }
        return (Language) TRANSLATE_LANGUAGES.get(0);
    }
}
