/*
 * A concrete type for the view-with-fragment component that adds nothing to its parent class.
 */
package com.app.di2;

import com.dortalor.pdf.reader.PDFReaderApplication_HiltComponents$ViewWithFragmentC;

public final class FragmentViewComponent extends PDFReaderApplication_HiltComponents$ViewWithFragmentC {
}
