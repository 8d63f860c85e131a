package com.dortalor.android.control

/** What the annotation frame (AnnotationEditView) is drawn around. */
class AddAnnotateViewContainer {
    enum class AnnotType {
        TEXT,
        SIGNATURE,
        IMAGE
    }
}
