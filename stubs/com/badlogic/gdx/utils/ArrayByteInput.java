// Stand-in for the engine's big-endian reader over a byte array; reading past the end throws
// EOFException.
package com.badlogic.gdx.utils;

import java.io.EOFException;
import java.io.IOException;

public class ArrayByteInput {
	private final byte[] data;
	private int pos;

	public ArrayByteInput(byte[] data) {
		this.data = data;
	}

	public byte readByte() throws IOException {
		if (pos >= data.length)
			throw new EOFException();
		return data[pos++];
	}

	public int readUByte() throws IOException {
		return readByte() & 0xff;
	}

	public short readShort() throws IOException {
		return (short) readUShort();
	}

	public int readUShort() throws IOException {
		return readUByte() << 8 | readUByte();
	}

	public int readInt() throws IOException {
		return readUShort() << 16 | readUShort();
	}

	public void readShortArray(short[] out, int offset, int length) throws IOException {
		for (int i = 0; i < length; i++)
			out[offset + i] = readShort();
	}

	public void readIntArray(int[] out, int offset, int length) throws IOException {
		for (int i = 0; i < length; i++)
			out[offset + i] = readInt();
	}

	public void close() {
	}
}
