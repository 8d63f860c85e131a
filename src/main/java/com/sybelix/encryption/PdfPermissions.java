package com.sybelix.encryption;

public final class PdfPermissions {
    // permission bits; bit n is addressed with the 1-based index n
    public int bits;
    public boolean flag;

    /**
     * -4 sets every bit except bits 1 and 2.
     */
    public PdfPermissions() {
        this.flag = false;
        this.bits = -4;
    }

    /**
     * Big-endian: bytes[0] is the high byte and at least four bytes are read, e.g. {0,0,1,2} gives
     * 258.
     */
    public PdfPermissions(byte[] bytes) {
        this.flag = false;
        this.bits = 0;
        this.bits = bytes[3] & 255;
        this.bits |= (bytes[2] & 255) << 8;
        this.bits |= (bytes[1] & 255) << 16;
        this.bits |= (bytes[0] & 255) << 24;
    }

    /**
     * True when any of bits 9 to 12 is set, mask 0xF00.
     */
    public final boolean hasAnyReserved() {
        if (isBitSet(9)) {
            return true;
        }
        if (isBitSet(10)) {
            return true;
        }
        if (isBitSet(11)) {
            return true;
        }
        return isBitSet(12);
    }

    public final boolean isBitSet(int index) {
        // Index 1 maps to mask 1 and index 3 to mask 4.
        return ((1 << (index - 1)) & this.bits) != 0;
    }

    public final void setBit(int index, boolean value) {
        int currentBits = this.bits;
        if (value) {
            this.bits = (1 << (index - 1)) | currentBits;
        } else {
            this.bits = ~(1 << (index - 1)) & currentBits;
        }
    }

    public PdfPermissions(int i) {
    }
}
