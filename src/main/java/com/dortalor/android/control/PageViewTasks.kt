package com.dortalor.android.control

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope

// The jobs PageView launches, each handing the work to the PageView extension that does it.

/** Reads the page's links. */
fun SetPageTask(view: PageView): suspend CoroutineScope.() -> Unit = { view.setPage() }

/** Draws the page image. */
fun SetPageBitmapTask(view: PageView): suspend CoroutineScope.() -> Unit = { view.renderPreview() }

/** Draws the page image again. */
fun UpdateTask(view: PageView): suspend CoroutineScope.() -> Unit = { view.update() }

/** Draws the sharp patch of a zoomed page. */
fun UpdateHqTask(update: Boolean, view: PageView, viewArea: Point, patchArea: Rect): suspend CoroutineScope.() -> Unit =
    { view.updateHq(update, viewArea, patchArea) }

/** Runs the annotation frame's third button (delete). */
fun ClickAnnotationOptionTask(view: PageView): suspend CoroutineScope.() -> Unit = { view.handleClickAnnotationOption() }

/** Adds the text markup for the selected quads. */
fun MarkupSelectionTask(view: PageView, page: Int, quads: List<Any>, type: AnnotationType): suspend CoroutineScope.() -> Unit =
    { view.markupSelection(page, ArrayList(quads.filterIsInstance<PointF>()), type) }
