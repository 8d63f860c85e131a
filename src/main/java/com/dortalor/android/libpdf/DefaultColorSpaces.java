/*
 * Wraps a native handle stored in pointer, set by the only constructor, which is private. Native
 * getters and setters cover the default RGB, gray and CMYK color spaces and the output intent, and
 * destroy releases the handle through finalize.
 */
package com.dortalor.android.libpdf;

/** Default colorspaces.
*/
public class DefaultColorSpaces
{
	private long pointer = 0;
	private DefaultColorSpaces(long p)
	{
		pointer = p;
	}

	@Override
	public native void finalize();

	public void destroy()
	{
		finalize();
	}

	public native void setDefaultRGB(ColorSpace cs);
	public native ColorSpace getDefaultRGB();

	public native void setDefaultGray(ColorSpace cs);
	public native ColorSpace getDefaultGray();

	public native void setDefaultCMYK(ColorSpace cs);
	public native ColorSpace getDefaultCMYK();

	/** Output intent.
	*/
	public native void setOutputIntent(ColorSpace cs);
	public native ColorSpace getOutputIntent();
}
