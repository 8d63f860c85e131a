/*
 * Deletes the selected annotation, then redraws the page and clears the selection and outline
 * editing.
 */
package com.dortalor.android.control

fun PageView.handleClickAnnotationOption() {
    if (selectedAnnotation != null && selectedAnnotation!!.type == 13) {
        val annot = selectedAnnotation ?: pdfAnnotations.getOrNull(pdfAnnotations.size - selectedIndex - 1)
        annot?.let {
            core.deleteAnnotation(page, it)
        }
    } else {
        // selectedIndex counts from the end of pdfAnnotations; with 5 annotations, index 0 deletes
        // position 4.
        core.deleteAnnotationAt(page, (pdfAnnotations.size - selectedIndex - 1))
    }
    reloadAnnotations()
    refreshPage()
    updateHqPatch(fromTouch = true)
    selectedIndex = -1
    outlineView?.clearEditing()
}
