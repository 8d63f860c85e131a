/*
 * Declares no fields or methods, so it carries no behaviour or state.
 */
package com.app.imagetopdf;

public final class ImageToPdfHelper {

}
