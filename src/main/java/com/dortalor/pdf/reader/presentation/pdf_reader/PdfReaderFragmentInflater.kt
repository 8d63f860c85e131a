/*
 * Builds the reader screen's binding object from the fragment_pdf_reader layout. A single shared
 * instance, kept in the companion, acts as a three-argument function whose invoke takes a
 * LayoutInflater, an optional parent and an attach flag. It inflates the layout, adds it to the
 * parent if asked, then looks up every required view by ID. Each nested section (the auto-scroll
 * bar, the bottom annotation, edit and signature bars, and four toolbars) is searched under its
 * own container and wrapped in its own binding before the top-level DrawSignatureBinding is
 * assembled. Any lookup that comes back null throws a NullPointerException naming the missing ID,
 * so a returned binding holds no null required view. The superclass arguments record arity 3, an
 * owner class, the name inflate and a JVM signature string; invoke never reads them.
 */
package com.dortalor.pdf.reader.presentation.pdf_reader

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dortalor.pdf.binding.BannerPermissionBinding
import com.dortalor.pdf.binding.ClearableEditBinding
import com.dortalor.pdf.binding.ColorPickerBinding
import com.dortalor.pdf.binding.DrawSignatureBinding
import com.dortalor.pdf.binding.FrameTextBinding
import com.dortalor.pdf.binding.IncludeSearchBarBinding
import com.dortalor.pdf.binding.IncludeSignatureBarBinding
import com.dortalor.pdf.binding.IncludeToolbarBinding
import com.dortalor.pdf.binding.OptionsPanelBinding
import com.dortalor.pdf.binding.ThreeImageBinding
import kotlin.jvm.functions.Function3
import com.ralrono.util.CommonUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.dortalor.pdf.pdfreader.pdfviewer.editor.R
import com.dortalor.pdf.reader.presentation.signature.draw.DrawActionView
import com.dortalor.pdf.reader.presentation.widget.CursorView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to the reader screen binding's inflate: inflates the layout, binds every required
 * child view and throws when one of them is missing.
 */
class PdfReaderFragmentInflater :
    FunctionReferenceImpl(
        3,
        DrawSignatureBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dortalor/pdf/reader/databinding/FragmentPdfReaderBinding;",
        0,
    ),
    Function3<Any?, Any?, Any?, Any> {
    /**
     * Holds one shared instance. invoke reads and writes no instance fields, so this one object
     * can be reused for every inflation.
     */
    companion object {
        @JvmField
        val INFLATER = PdfReaderFragmentInflater()
    }

    /**
     * The parameters are untyped because the class implements Function3<Any?, Any?, Any?, Any>.
     * The casts below fix their order as inflater, parent, then attach flag. A value of the wrong
     * type in any position fails with a ClassCastException before anything is inflated.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        // p0 must be a non-null LayoutInflater. A null here fails the non-null cast immediately.
        val inflater = p0 as LayoutInflater
        // Parent may be null. It is then used only if attachToParent is true, where the !! below
        // rejects it.
        val parent = p1 as ViewGroup?
        val attachToParent = p2 as Boolean
        // Passing false as attachToRoot makes inflate return the layout's own root rather than
        // parent. Everything below needs that view as both search root and binding root. A
        // non-null parent still supplies the layout params during inflation.
        val rootView = inflater.inflate(R.layout.fragment_pdf_reader, parent, false)
        // Attaching happens only after inflation, so rootView stays the layout root. If
        // attachToParent is true and parent is null, the !! throws. Because attaching comes before
        // the lookups, a later missing-view exception leaves the half-bound view already added to
        // parent.
        if (attachToParent) {
            parent!!.addView(rootView)
        }

        // The section container is checked before its children, and those children are then
        // searched under it. The lookup itself is untyped; the ConstraintLayout cast happens when
        // it is passed to IncludeToolbarBinding. The exception message is built only on failure,
        // because the elvis right-hand side runs only for null. getResourceName turns the int ID
        // into a readable package:type/name string.
        val autoScrollLayout = CommonUtils.findViewInChildren(rootView, R.id.autoScrollLayout)
                ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                    rootView.resources.getResourceName(
                        R.id.autoScrollLayout
                    )
                )
        // Arguments are evaluated left to right, so the first missing child in this list is the
        // one reported. Their order must match the constructor's parameter order, and the compiler
        // checks only types. Five neighbours are FrameLayouts, so swapping two of them would still
        // compile but wire the wrong buttons. shadow is kept as an untyped View.
        val autoScroll = IncludeToolbarBinding(
                    autoScrollLayout as ConstraintLayout,
            CommonUtils.findViewInChildren(autoScrollLayout, R.id.btnClose) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                autoScrollLayout.resources.getResourceName(
                    R.id.btnClose
                )
            ),
            CommonUtils.findViewInChildren(autoScrollLayout, R.id.btnDecreaseSpeed) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                autoScrollLayout.resources.getResourceName(
                    R.id.btnDecreaseSpeed
                )
            ),
            CommonUtils.findViewInChildren(autoScrollLayout, R.id.btnDirection) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                autoScrollLayout.resources.getResourceName(
                    R.id.btnDirection
                )
            ),
            CommonUtils.findViewInChildren(autoScrollLayout, R.id.btnIncreaseSpeed) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                autoScrollLayout.resources.getResourceName(
                    R.id.btnIncreaseSpeed
                )
            ),
            CommonUtils.findViewInChildren(autoScrollLayout, R.id.btnPlay) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                autoScrollLayout.resources.getResourceName(
                    R.id.btnPlay
                )
            ),
            CommonUtils.findViewInChildren(autoScrollLayout, R.id.icDirection) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                autoScrollLayout.resources.getResourceName(
                    R.id.icDirection
                )
            ),
            CommonUtils.findViewInChildren(autoScrollLayout, R.id.icPlay) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                autoScrollLayout.resources.getResourceName(
                    R.id.icPlay
                )
            ),
            CommonUtils.findViewInChildren(autoScrollLayout, R.id.shadow) ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                autoScrollLayout.resources.getResourceName(
                    R.id.shadow
                )
            ),
            CommonUtils.findViewInChildren(autoScrollLayout, R.id.speed) as AppCompatTextView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                autoScrollLayout.resources.getResourceName(
                    R.id.speed
                )
            )
        )

        // Here the children are looked up into locals. That lets btnDelete and layoutAnnotate be
        // checked in between, even though IncludeSearchBarBinding receives only five of the seven
        // views searched under this container.
        val bottomAnnotationLayout = CommonUtils.findViewInChildren(rootView, R.id.bottomAnnotationLayout)
                ?: throw java.lang.NullPointerException("Missing required view with ID: " +
            rootView.resources.getResourceName(
                R.id.bottomAnnotationLayout
            )
        )
        // The cast must match the view actually inflated for this ID. If the layout declared
        // btnCopy as another widget type, this line would throw ClassCastException, not the
        // NullPointerException used for absence.
        val btnCopy = CommonUtils.findViewInChildren(bottomAnnotationLayout, R.id.btnCopy) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                bottomAnnotationLayout.resources.getResourceName(
                    R.id.btnCopy
                )
            )
        // Required by the layout but not kept in the binding.
        CommonUtils.findViewInChildren(bottomAnnotationLayout, R.id.btnDelete) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                bottomAnnotationLayout.resources.getResourceName(
                    R.id.btnDelete
                )
            )
        val btnDraw = CommonUtils.findViewInChildren(bottomAnnotationLayout, R.id.btnDraw) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                bottomAnnotationLayout.resources.getResourceName(
                    R.id.btnDraw
                )
            )
        val btnHighlight = CommonUtils.findViewInChildren(bottomAnnotationLayout, R.id.btnHighlight) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                bottomAnnotationLayout.resources.getResourceName(
                    R.id.btnHighlight
                )
            )
        val btnStrikeThrough = CommonUtils.findViewInChildren(bottomAnnotationLayout, R.id.btnStrikeThrough) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                bottomAnnotationLayout.resources.getResourceName(
                    R.id.btnStrikeThrough
                )
            )
        val btnUnderline = CommonUtils.findViewInChildren(bottomAnnotationLayout, R.id.btnUnderline) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                bottomAnnotationLayout.resources.getResourceName(
                    R.id.btnUnderline
                )
            )
        // Required by the layout but not kept in the binding.
        CommonUtils.findViewInChildren(bottomAnnotationLayout, R.id.layoutAnnotate) as ConstraintLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " + bottomAnnotationLayout.resources.getResourceName(
                R.id.layoutAnnotate))
        // Takes the section root plus five image buttons in copy, draw, highlight, strike-through,
        // underline order. All five share the AppCompatImageView type, so a reordering would
        // compile and attach handlers to the wrong button.
        val bottomAnnotation = IncludeSearchBarBinding(
                    bottomAnnotationLayout as ConstraintLayout,
            btnCopy,
            btnDraw,
            btnHighlight,
            btnStrikeThrough,
            btnUnderline
        )

        // Same pattern for the edit bar: check the container, then search its three image buttons
        // under it.
        val bottomEditLayout = CommonUtils.findViewInChildren(rootView, R.id.bottomEditLayout)
            ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(
                    R.id.bottomEditLayout
                )
            )
        // The three buttons are passed inline in add-image, add-text, edit-mode order. The first
        // missing one aborts before the later lookups run.
        val bottomEdit = ThreeImageBinding(
                    bottomEditLayout as ConstraintLayout,
            CommonUtils.findViewInChildren(bottomEditLayout, R.id.btnAddImage) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                bottomEditLayout.resources.getResourceName(
                    R.id.btnAddImage
                )
            ),
            CommonUtils.findViewInChildren(bottomEditLayout, R.id.btnAddText) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                bottomEditLayout.resources.getResourceName(
                    R.id.btnAddText
                )
            ),
            CommonUtils.findViewInChildren(bottomEditLayout, R.id.btnEditMode) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                bottomEditLayout.resources.getResourceName(
                    R.id.btnEditMode
                )
            )
        )

        // The signature bar is the third bottom section, and its children are searched under it
        // rather than under rootView.
        val bottomSignatureLayout = CommonUtils.findViewInChildren(rootView, R.id.bottomSignatureLayout)
            ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(
                    R.id.bottomSignatureLayout
                )
            )
        // btnAddSignature and btnCreateSignature are bound as ConstraintLayout containers, not
        // image views. Changing either one's tag in the layout to another type fails the cast when
        // the screen is inflated.
        val btnAddSignature = CommonUtils.findViewInChildren(bottomSignatureLayout, R.id.btnAddSignature) as ConstraintLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                bottomSignatureLayout.resources.getResourceName(
                    R.id.btnAddSignature
                )
            )
        val btnCreateSignature = CommonUtils.findViewInChildren(bottomSignatureLayout, R.id.btnCreateSignature) as ConstraintLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                bottomSignatureLayout.resources.getResourceName(
                    R.id.btnCreateSignature
                )
            )
        // divider2 is kept as a plain View with no cast, so any view type with this ID is
        // accepted.
        val divider2 = CommonUtils.findViewInChildren(bottomSignatureLayout, R.id.divider2) ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                bottomSignatureLayout.resources.getResourceName(R.id.divider2)
            )
        // Required by the layout but not kept in the binding.
        CommonUtils.findViewInChildren(bottomSignatureLayout, R.id.icPlus) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                bottomSignatureLayout.resources.getResourceName(R.id.icPlus)
            )
        // The RecyclerView is only found and type-checked here. Nothing in this method sets its
        // adapter or layout manager.
        val rcvSignature = CommonUtils.findViewInChildren(bottomSignatureLayout, R.id.rcvSignature) as RecyclerView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                bottomSignatureLayout.resources.getResourceName(
                    R.id.rcvSignature
                )
            )
        // icPlus was verified above but is not among these arguments. The binding holds the root,
        // two containers, the divider and the list, in that order.
        val bottomSignature = IncludeSignatureBarBinding(
                    bottomSignatureLayout as ConstraintLayout,
            btnAddSignature,
            btnCreateSignature,
            divider2,
            rcvSignature,
        )

        // From here on the lookups search from rootView directly. Each cast names the exact class
        // expected for the ID, so btnConvert must be a MaterialButton or a subclass of it.
        val btnConvert = CommonUtils.findViewInChildren(rootView, R.id.btnConvert) as MaterialButton?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.btnConvert
                ))
        val btnEdit = CommonUtils.findViewInChildren(rootView, R.id.btnEdit) as AppCompatImageView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.btnEdit
                ))
        val convertFrame = CommonUtils.findViewInChildren(rootView, R.id.convertFrame) as ConstraintLayout?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.convertFrame
                ))
        val currentPage = CommonUtils.findViewInChildren(rootView, R.id.currentPage) as AppCompatTextView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.currentPage
                ))
        // divider, like divider2, stays an untyped View. It is a separate ID looked up from the
        // root, not the signature bar's divider.
        val divider = CommonUtils.findViewInChildren(rootView, R.id.divider)
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.divider
                ))
        val documentName = CommonUtils.findViewInChildren(rootView, R.id.documentName) as AppCompatTextView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.documentName
                ))
        val documentNameContainer = CommonUtils.findViewInChildren(rootView, R.id.documentNameContainer) as LinearLayoutCompat?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.documentNameContainer
                ))
        // drawActionView must be the app's own DrawActionView type. A plain View with this ID
        // would fail the cast.
        val drawActionView = CommonUtils.findViewInChildren(rootView, R.id.drawActionView) as DrawActionView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.drawActionView
                ))
        val flContainerAds = CommonUtils.findViewInChildren(rootView, R.id.flContainerAds) as FrameLayout?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.flContainerAds
                ))
        // horizontalCursor and verticalCursor further down are both CursorView, found by separate
        // IDs from the root.
        val horizontalCursor = CommonUtils.findViewInChildren(rootView, R.id.horizontalCursor) as CursorView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.horizontalCursor
                ))
        // layoutEditBottomTab must be found before layoutBannerPermission, which is built from it
        // on the next statement instead of from a lookup of its own.
        val layoutEditBottomTab = CommonUtils.findViewInChildren(rootView, R.id.layoutEditBottomTab) as TabLayout?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                    rootView.resources.getResourceName(
                        R.id.layoutEditBottomTab
                    )
                )
        val layoutBannerPermission = BannerPermissionBinding(
            layoutEditBottomTab, layoutEditBottomTab, 3)
        val noResultFound = CommonUtils.findViewInChildren(rootView, R.id.noResultFound) as AppCompatImageView?
            ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                R.id.noResultFound
            ))
        // overlayLayout is kept untyped, so its layout tag may be any View.
        val overlayLayout = CommonUtils.findViewInChildren(rootView, R.id.overlayLayout)
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.overlayLayout
                ))
        val pageInfoContainer = CommonUtils.findViewInChildren(rootView, R.id.pageInfoContainer) as LinearLayoutCompat?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                R.id.pageInfoContainer
            ))
        val pdfReaderFrame = CommonUtils.findViewInChildren(rootView, R.id.pdfReaderFrame) as FrameLayout?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                R.id.pdfReaderFrame
            ))
        val previewPageContainer = CommonUtils.findViewInChildren(rootView, R.id.previewPageContainer) as ConstraintLayout?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
            R.id.previewPageContainer
        ))
        // The preview-page list is found from the root, separately from rcvSignature inside the
        // signature bar.
        val rcvPreviewPage = CommonUtils.findViewInChildren(rootView, R.id.rcvPreviewPage) as RecyclerView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                    rootView.resources.getResourceName(
                        R.id.rcvPreviewPage
                    )
                )
        val toastMessage = CommonUtils.findViewInChildren(rootView, R.id.toastMessage) as AppCompatTextView?
            ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                R.id.toastMessage
            ))
        val toolbarContainer = CommonUtils.findViewInChildren(rootView, R.id.toolbarContainer) as LinearLayoutCompat?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " +
            rootView.resources.getResourceName(R.id.toolbarContainer)
        )

        // The four toolbars (edit, preview, read, search) each contain a view with ID btnBack. So
        // each toolbar's children are searched under that toolbar's container, and every btnBack
        // is kept in a separately named local.
        val toolbarEdit = CommonUtils.findViewInChildren(rootView, R.id.toolbar_edit)
            ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(
                    R.id.toolbar_edit
                )
            )
        // This is the btnBack searched under toolbar_edit. It goes into ColorPickerBinding, not
        // into the other three toolbar bindings.
        val editBtnBack = CommonUtils.findViewInChildren(toolbarEdit, R.id.btnBack) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarEdit.resources.getResourceName(R.id.btnBack))
        // btnDone is cast only to TextView, so any TextView subclass in the layout satisfies it.
        val btnDone = CommonUtils.findViewInChildren(toolbarEdit, R.id.btnDone) as TextView? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarEdit.resources.getResourceName(R.id.btnDone))
        val btnRedo = CommonUtils.findViewInChildren(toolbarEdit, R.id.btnRedo) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarEdit.resources.getResourceName(R.id.btnRedo))
        val btnUndo = CommonUtils.findViewInChildren(toolbarEdit, R.id.btnUndo) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarEdit.resources.getResourceName(R.id.btnUndo))
        // Required by the layout but not kept in the binding.
        CommonUtils.findViewInChildren(toolbarEdit, R.id.pageStatus) as AppCompatTextView? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarEdit.resources.getResourceName(R.id.pageStatus))
        // pageStatus was checked above but is left out. The binding takes the toolbar root, back,
        // done, redo and undo in that order, and the toolbar root must be a ConstraintLayout.
        val incToolbarEdit = ColorPickerBinding(
            toolbarEdit as ConstraintLayout,
            editBtnBack,
            btnDone,
            btnRedo,
            btnUndo,
        )

        // The preview toolbar has the same structure: check the container, then search btnBack,
        // icBack and title under it.
        val toolbarPreview = CommonUtils.findViewInChildren(rootView, R.id.toolbar_preview)
            ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(
                    R.id.toolbar_preview
                )
            )
        val previewBtnBack = CommonUtils.findViewInChildren(toolbarPreview, R.id.btnBack) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                toolbarPreview.resources.getResourceName(
                    R.id.btnBack
                )
            )
        // Required by the layout but not kept in the binding.
        CommonUtils.findViewInChildren(toolbarPreview, R.id.icBack) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                toolbarPreview.resources.getResourceName(
                    R.id.icBack
                )
            )
        // title is searched only under toolbar_preview. The name previewTitle keeps it apart from
        // other text views in this method.
        val previewTitle = CommonUtils.findViewInChildren(toolbarPreview, R.id.title) as AppCompatTextView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                toolbarPreview.resources.getResourceName(
                    R.id.title
                )
            )
        // FrameTextBinding receives the preview toolbar root, its back button and its title.
        // icBack is validated but not passed.
        val incToolbarPreview = FrameTextBinding(
            toolbarPreview as ConstraintLayout,
            previewBtnBack,
            previewTitle
        )

        // toolbar_read is the only toolbar cast to LinearLayoutCompat when its binding is built.
        // The other three toolbar roots are cast to ConstraintLayout.
        val toolbarRead = CommonUtils.findViewInChildren(rootView, R.id.toolbar_read)
            ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(
                    R.id.toolbar_read
                )
            )
        // Required by the layout but not kept in the binding.
        CommonUtils.findViewInChildren(toolbarRead, R.id.autoScroll) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarRead.resources.getResourceName(R.id.autoScroll))
        // btnAiTools must be a LottieAnimationView; the other read-toolbar buttons are mostly
        // FrameLayouts.
        val btnAiTools = CommonUtils.findViewInChildren(toolbarRead, R.id.btnAiTools) as LottieAnimationView? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarRead.resources.getResourceName(R.id.btnAiTools))
        val btnAutoScroll = CommonUtils.findViewInChildren(toolbarRead, R.id.btnAutoScroll) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarRead.resources.getResourceName(R.id.btnAutoScroll))
        // This btnBack is the one inside toolbar_read, kept as readBtnBack to avoid confusion with
        // the other toolbars' back buttons.
        val readBtnBack = CommonUtils.findViewInChildren(toolbarRead, R.id.btnBack) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarRead.resources.getResourceName(R.id.btnBack))
        val btnColorInversion = CommonUtils.findViewInChildren(toolbarRead, R.id.btnColorInversion) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarRead.resources.getResourceName(R.id.btnColorInversion))
        val btnConvertToWord = CommonUtils.findViewInChildren(toolbarRead, R.id.btn_convert_to_word) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarRead.resources.getResourceName(R.id.btn_convert_to_word))
        val btnMore = CommonUtils.findViewInChildren(toolbarRead, R.id.btnMore) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarRead.resources.getResourceName(R.id.btnMore))
        val btnPageViewMode = CommonUtils.findViewInChildren(toolbarRead, R.id.btnPageViewMode) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarRead.resources.getResourceName(R.id.btnPageViewMode))
        val btnRotate = CommonUtils.findViewInChildren(toolbarRead, R.id.btnRotate) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarRead.resources.getResourceName(R.id.btnRotate))
        val btnSearch = CommonUtils.findViewInChildren(toolbarRead, R.id.btnSearch) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarRead.resources.getResourceName(R.id.btnSearch))
        val btnShare = CommonUtils.findViewInChildren(toolbarRead, R.id.btnShare) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarRead.resources.getResourceName(R.id.btnShare))
        val icColorInversion = CommonUtils.findViewInChildren(toolbarRead, R.id.icColorInversion) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarRead.resources.getResourceName(R.id.icColorInversion))
        val icPdfToWord = CommonUtils.findViewInChildren(toolbarRead, R.id.icPdfToWord) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarRead.resources.getResourceName(R.id.icPdfToWord))
        val pageMode = CommonUtils.findViewInChildren(toolbarRead, R.id.pageMode) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " + toolbarRead.resources.getResourceName(R.id.pageMode))
        // OptionsPanelBinding receives the root plus thirteen views. Eleven of them are
        // FrameLayouts, so the constructor order (AI tools, auto-scroll, back, color inversion,
        // convert, more, page view mode, rotate, search, share, then the two icons and pageMode)
        // has to be kept by hand.
        val incToolbarRead = OptionsPanelBinding(
            toolbarRead as LinearLayoutCompat,
            btnAiTools,
            btnAutoScroll,
            readBtnBack,
            btnColorInversion,
            btnConvertToWord,
            btnMore,
            btnPageViewMode,
            btnRotate,
            btnSearch,
            btnShare,
            icColorInversion,
            icPdfToWord,
            pageMode,
        )

        // The search toolbar is the last nested section. Its back button, clear button, next and
        // previous buttons, action container and input are all searched under it.
        val toolbarSearch = CommonUtils.findViewInChildren(rootView, R.id.toolbar_search)
            ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(
                    R.id.toolbar_search
                )
            )
        // This btnBack is scoped to toolbar_search, the fourth view with this ID that invoke looks
        // up.
        val searchBtnBack = CommonUtils.findViewInChildren(toolbarSearch, R.id.btnBack) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                toolbarSearch.resources.getResourceName(
                    R.id.btnBack
                )
            )
        // btnClear is an AppCompatImageView, unlike the FrameLayout next and previous buttons that
        // follow.
        val btnClear = CommonUtils.findViewInChildren(toolbarSearch, R.id.btnClear) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                toolbarSearch.resources.getResourceName(
                    R.id.btnClear
                )
            )
        val btnSearchNext = CommonUtils.findViewInChildren(toolbarSearch, R.id.btnSearchNext) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                toolbarSearch.resources.getResourceName(
                    R.id.btnSearchNext
                )
            )
        val btnSearchPrevious = CommonUtils.findViewInChildren(toolbarSearch, R.id.btnSearchPrevious) as FrameLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                toolbarSearch.resources.getResourceName(
                    R.id.btnSearchPrevious
                )
            )
        // Required by the layout but not kept in the binding.
        CommonUtils.findViewInChildren(toolbarSearch, R.id.icBack) as AppCompatImageView? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                toolbarSearch.resources.getResourceName(
                    R.id.icBack
                )
            )
        val searchActionContainer = CommonUtils.findViewInChildren(toolbarSearch, R.id.searchActionContainer) as ConstraintLayout? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                toolbarSearch.resources.getResourceName(
                    R.id.searchActionContainer
                )
            )
        // searchInput must be an AppCompatEditText. Only the view is bound here; no listeners or
        // text are set.
        val searchInput = CommonUtils.findViewInChildren(toolbarSearch, R.id.searchInput) as AppCompatEditText? ?: throw java.lang.NullPointerException("Missing required view with ID: " +
                toolbarSearch.resources.getResourceName(
                    R.id.searchInput
                )
            )
        // ClearableEditBinding takes the root, back, clear, next, previous, action container and
        // input in that order. icBack was checked but is not passed.
        val incToolbarSearch = ClearableEditBinding(
            toolbarSearch as ConstraintLayout,
            searchBtnBack,
            btnClear,
            btnSearchNext,
            btnSearchPrevious,
            searchActionContainer,
            searchInput,
        )

        // The remaining top-level views are looked up from rootView, alongside currentPage above.
        val totalPage = CommonUtils.findViewInChildren(rootView, R.id.totalPage) as AppCompatTextView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.totalPage
                ))
        // tvPageNumberCenter is cast to TextView rather than AppCompatTextView, so any TextView
        // subclass is accepted.
        val tvPageNumberCenter = CommonUtils.findViewInChildren(rootView, R.id.tvPageNumberCenter) as TextView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.tvPageNumberCenter
                ))
        // verticalCursor is the final lookup. If every earlier view was present, only this check
        // and the root cast below remain before the binding is returned.
        val verticalCursor = CommonUtils.findViewInChildren(rootView, R.id.verticalCursor) as CursorView?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
                    R.id.verticalCursor
                ))
        // The root is cast to ConstraintLayout only here, so a root of another type fails after
        // all lookups, and after any attach to parent. Argument order must match the
        // DrawSignatureBinding constructor. The result is returned as Any because of Function3, so
        // callers must cast it back.
        return DrawSignatureBinding(
            rootView as ConstraintLayout, autoScroll, bottomAnnotation, bottomEdit, bottomSignature, btnConvert, btnEdit, convertFrame, currentPage, divider, documentName, documentNameContainer, drawActionView, flContainerAds, horizontalCursor, layoutBannerPermission, noResultFound, overlayLayout, pageInfoContainer, pdfReaderFrame, previewPageContainer, rcvPreviewPage, toastMessage, toolbarContainer, incToolbarEdit, incToolbarPreview, incToolbarRead, incToolbarSearch, totalPage, tvPageNumberCenter, verticalCursor
        )
    }
}
