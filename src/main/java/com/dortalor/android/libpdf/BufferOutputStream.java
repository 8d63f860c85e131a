/*
 * Adapts a Buffer to the OutputStream interface: each write overload calls the matching Buffer
 * write method directly, so the Buffer alone decides where the bytes are placed.
 */
package com.dortalor.android.libpdf;

import java.io.OutputStream;

public class BufferOutputStream extends OutputStream
{
	protected Buffer buffer;
	protected int position;
	protected int resetPosition;

	/**
	 * Construct an OutputStream with the given buffer.
	 */
	public BufferOutputStream(Buffer b)
	{
		buffer = b;
		position = 0;
	}

	@Override
	public void write(int b)
	{
		buffer.writeByte((byte) b);
	}

	@Override
	public void write(byte[] b)
	{
		buffer.writeBytes(b);
	}

	@Override
	public void write(byte[] b, int offset, int length)
	{
		buffer.writeBytesFrom(b, offset, length);
	}
}
