package com.dortalor.android.libpdf;

/**
 * Wraps a native archive handle held in pointer. Every native method acts on that handle.
 */
public class Archive
{
	private long pointer;

	private native long newNativeArchive(String filename);
	private native long newNativeMultiArchive();

	/**
	 * Construct an Archive instance to open a file by name.
	 */
	public Archive(String filename)
	{
		pointer = newNativeArchive(filename);
	}

	/**
	 * Construct an Archive instance with zero archives in it.
	 */
	public Archive()
	{
		pointer = newNativeMultiArchive();
	}

	/**
	 * Adopts an existing native handle instead of opening one.
	 */
	public Archive(long p)
	{
		pointer = p;
	}

	/**
	 * Returns a list of the entries.
	 */
	public native String listEntries();

	/**
	 * Checks whether a named entry is in an archive or not.
	 */
	public native boolean hasEntry(String name);

	public native int countEntries();

	/**
	 * Read in an entry as a buffer.
	 */
	public native Buffer readEntry(String name);

	/**
	 * Returns a string describing the archive format.
	 */
	public native String getFormat();

	@Override
	public native void finalize();

	/**
	 * Close and release native resources held by this object.
	 * Can be called in place of finalize().
	 */
	public void destroy()
	{
		// Releases the native handle through the native finalize.
		finalize();
	}
}
