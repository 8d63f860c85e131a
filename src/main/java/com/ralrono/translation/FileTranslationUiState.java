/*
 * Immutable UI state for translating a document: file type, target language, translation status
 * and page count. Updates go through copy$default, which builds a new object and can replace only
 * the language and the status, carrying file type and page count over unchanged. equals, hashCode
 * and toString treat all four fields as the value.
 */
package com.ralrono.translation;

import com.app.language.Language;
import com.dortalor.pdf.reader.presentation.translate.pdf.TranslateFileType;

public final class FileTranslationUiState {

    public final TranslateFileType fileType;
    public final int pageCount;

    public final Language languageTo;

    public final TranslateStatus translateStatus;

    /**
     * Arguments come in the order file type, language, status, page count. The three object
     * arguments must not be null, or the checks fail before any field is set.
     */
    public FileTranslationUiState(TranslateFileType translateFileType, Language language, TranslateStatus translateStatus, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateFileType, "translateFileType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(language, "languageTo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateStatus, "translateStatus");
        this.fileType = translateFileType;
        this.languageTo = language;
        this.translateStatus = translateStatus;
        this.pageCount = i;
    }

    // Mask bit 2 keeps the current languageTo, bit 4 the current translateStatus
    public static FileTranslationUiState copy$default(FileTranslationUiState fileTranslationUiState, Language language, TranslateStatus translateStatus, int i) {
        // File type and page count always come from the source. The caller's language or status is
        // used only when that field's mask bit is clear. Example: mask 2 with a new status keeps
        // the old language and takes the new status, while mask 6 returns a copy equal to the
        // source.
        TranslateFileType translateFileType = fileTranslationUiState.fileType;
        if ((i & 2) != 0) {
            language = fileTranslationUiState.languageTo;
        }
        if ((i & 4) != 0) {
            translateStatus = fileTranslationUiState.translateStatus;
        }
        int pageCount = fileTranslationUiState.pageCount;
        fileTranslationUiState.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateFileType, "translateFileType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(language, "languageTo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateStatus, "translateStatus");
        return new FileTranslationUiState(translateFileType, language, translateStatus, pageCount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileTranslationUiState)) {
            return false;
        }
        FileTranslationUiState fileTranslationUiState = (FileTranslationUiState) obj;
        // File type is compared by reference, and language and status through areEqual.
        return this.fileType == fileTranslationUiState.fileType && kotlin.jvm.internal.Intrinsics.areEqual(this.languageTo, fileTranslationUiState.languageTo) && kotlin.jvm.internal.Intrinsics.areEqual(this.translateStatus, fileTranslationUiState.translateStatus) && this.pageCount == fileTranslationUiState.pageCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.pageCount) + ((this.translateStatus.hashCode() + ((this.languageTo.hashCode() + (this.fileType.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The labels in this text differ from the field names (translateFileType,
        // documentPageCount), which matters when searching logs.
        return "FileTranslationUiState(translateFileType=" + this.fileType + ", languageTo=" + this.languageTo + ", translateStatus=" + this.translateStatus + ", documentPageCount=" + this.pageCount + ")";
    }
}
