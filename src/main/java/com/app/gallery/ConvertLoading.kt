package com.app.gallery

/** Turning the images into a PDF has started. */
data object ConvertLoading : ConvertResult
