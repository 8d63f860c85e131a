/*
 * A single Function1 whose invoke() does one of many small jobs, chosen by the kind fixed at
 * construction. These cover DataStore setup (corruption handling and migrations), forwarding
 * strings, views and annotations to dialog and reader handlers, and pulling text out of
 * TextCharacter and TextLine. Other kinds filter a ChannelContext, read SQLite statements, select
 * one PdfReaderUiState field, return a constant, or run one of two string checks. The argument
 * must have the type its kind casts to, or invoke() throws ClassCastException.
 */
package com.ralrono.preferences;

import android.content.Context;
import android.view.View;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;

import com.dortalor.android.libpdf.PDFAnnotation;
import com.dortalor.global.data.datasource.local.data_store.DataStorePrefsMigration;
import com.dortalor.pdf.reader.presentation.pdf_reader.PdfReaderFragment;
import com.dortalor.pdf.reader.widget.dialog.MergeFileDialog;
import com.dortalor.pdf.reader.widget.dialog.SaveScanFileDialog;
import com.dortalor.pdf.reader.widget.dialog.SplitFileDialog;
import com.dortalor.sdk.ik_sdk.startup.CommaListChecker;
import com.dortalor.sdk.ik_sdk.startup.EuCountries;
import com.core.channels.ChannelContext;
import com.core.coroutines.ContextElement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.core.lines.TextLine;
import com.core.pdftext.TextCharacter;
import com.dortalor.pdf.reader.action.PdfReaderUiState;
import com.lib.sqlite.SqlStatement;
import com.core.support.LanguageUtils;
import com.core.util.CloseableUtils;

import kotlin.collections.builders.SetBuilder;

public final class PreferenceMapper implements Function1 {

    public final int kind;

    public PreferenceMapper(int i) {
        this.kind = i;
    }

    @Override 
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 behave the same: the exception is only null-checked, and an empty
                // Preferences with no entries is returned in place of the corrupt data.
                CorruptionException it = (CorruptionException) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return PreferencesFactory.createEmpty();
            case 1:
                CorruptionException it2 = (CorruptionException) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return PreferencesFactory.createEmpty();
            case 2:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                // Returns a one-element list holding a DataStorePrefsMigration built for the given
                // context.
                return CloseableUtils.listOf(new DataStorePrefsMigration(context));
            case 3:
                return MergeFileDialog.onPageCountSelected((String) obj);
            case 4:
                return SaveScanFileDialog.onItemSelected((String) obj);
            case 5:
                return SplitFileDialog.onItemSelected((String) obj);
            case 6:
                // Kinds 6, 7, 8 and 10 are identical: each returns the character's unicode string,
                // throwing if the character or its unicode field is null.
                TextCharacter it3 = (TextCharacter) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                String unicode = it3.unicode;
                Intrinsics.checkNotNullExpressionValue(unicode, "getUnicode(...)");
                return unicode;
            case 7:
                TextCharacter it4 = (TextCharacter) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                String unicode2 = it4.unicode;
                Intrinsics.checkNotNullExpressionValue(unicode2, "getUnicode(...)");
                return unicode2;
            case 8:
                TextCharacter it5 = (TextCharacter) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                String unicode3 = it5.unicode;
                Intrinsics.checkNotNullExpressionValue(unicode3, "getUnicode(...)");
                return unicode3;
            case 9:
                TextLine it6 = (TextLine) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                return it6.text;
            case 10:
                TextCharacter it7 = (TextCharacter) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                String unicode4 = it7.unicode;
                Intrinsics.checkNotNullExpressionValue(unicode4, "getUnicode(...)");
                return unicode4;
            case 11:
                ContextElement it8 = (ContextElement) obj;
                // A null element fails instanceof too, so it yields null, as does any element that
                // is not a ChannelContext.
                if (it8 instanceof ChannelContext) {
                    return (ChannelContext) it8;
                }
                return null;
            case 12:
                SqlStatement statement = (SqlStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "it");
                // Makes one call to step() and returns its boolean result boxed.
                return statement.step();
            case 13:
                SqlStatement statement2 = (SqlStatement) obj;
                Intrinsics.checkNotNullParameter(statement2, "statement");
                SetBuilder setBuilder = new SetBuilder<>();
                // Steps until step() returns false, adding column 0 of each row; duplicate values
                // collapse in the set, and a query with no rows gives an empty one. The long is
                // narrowed by a cast that keeps its low 32 bits, so 4294967297 becomes 1.
                while (statement2.step()) {
                    setBuilder.add((int) statement2.getLong(0));
                }
                return LanguageUtils.buildSet(setBuilder);
            case 14:
                return PdfReaderFragment.onTapToEditTextAnnotation((PDFAnnotation) obj);
            case 15:
                return PdfReaderFragment.onAutoScrollClick((View) obj);
            case 16:
                return PdfReaderFragment.onToolbarReadPlainClick((View) obj);
            case 17:
                // Kinds 17 to 26 each return one PdfReaderUiState field unchanged, letting a
                // caller map the state to a single property.
                return ((PdfReaderUiState) obj).pdfAnnotation;
            case 18:
                return ((PdfReaderUiState) obj).isConverting;
            case 19:
                return ((PdfReaderUiState) obj).isColorInverted;
            case 20:
                return ((PdfReaderUiState) obj).pageViewMode;
            case 21:
                return ((PdfReaderUiState) obj).uiMode;
            case 22:
                return ((PdfReaderUiState) obj).editTab;
            case 23:
                return ((PdfReaderUiState) obj).documentAction;
            case 24:
                return ((PdfReaderUiState) obj).isFullscreen;
            case 25:
                return ((PdfReaderUiState) obj).autoScrollUiState;
            case 26:
                return ((PdfReaderUiState) obj).previewPageList;
            case 27:
                // Kind 27 ignores its argument, even null, and returns 300 boxed as a Long.
                return 300L;
            case 28:
                return CommaListChecker.isNonEmpty((String) obj);
            default:
                // The default covers kind 29 and above and all negative kinds, and sends the
                // string to EuCountries.isNonEmpty.
                return EuCountries.isNonEmpty((String) obj);
        }
    }
}
