/*
 * No-argument callback that, when invoked, calls goPreviewFile on an OptionBottomSheet with a
 * document item. It then starts a coroutine in that sheet's lifecycle scope, giving it the same
 * sheet and item.
 */
package com.dortalor.pdf.reader.widget.bottom_sheet.option;

import com.dortalor.global.data.domain.model.DocumentItem;
import kotlin.Unit;
import com.shaded.coroutines.CoroutineLauncher;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

public final class PdfConvertAction implements Function0 {
        public final OptionBottomSheet sheet;
        public final DocumentItem documentItem;

        public PdfConvertAction(OptionBottomSheet optionBottomSheet, DocumentItem documentItem) {
            sheet = optionBottomSheet;
            this.documentItem = documentItem;
        }

        @Override
        public final Object invoke() {
            sheet.goPreviewFile(documentItem);
            // The coroutine runs in the sheet's lifecycle scope, so it is cancelled when the
            // sheet's lifecycle is destroyed.
            CoroutineLauncher.launch(
                    LifecycleOwnerKt.getLifecycleScope(sheet),
                    null,
                    null,
                    new OptionBottomSheet$setupPdfConvert$1$1$2$1$1$1$1(sheet,
                            documentItem, null), 3);

            // Returns Unit right after launching, without waiting for the coroutine to finish.
            return Unit.INSTANCE;
        }
    }
