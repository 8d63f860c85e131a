/*
 * Service-scope component; injectBaseService has an empty body, so a BaseService receives no
 * members from it.
 */
package com.app.di2;

import com.dortalor.pdf.reader.PDFReaderApplication_HiltComponents$ServiceC;
import com.dortalor.pdf.reader.base.BaseService;

public final class ServiceComponent2 extends PDFReaderApplication_HiltComponents$ServiceC {

    @Override
    public final void injectBaseService(BaseService instance) {}
}
