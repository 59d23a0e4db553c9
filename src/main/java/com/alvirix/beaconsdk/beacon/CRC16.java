/*
 * A table-driven CRC-16 over a byte array, using a 256-entry table built per instance from a
 * reflected polynomial. DriveMarkClient checksums packet bodies with it, starting from zero.
 */
package com.alvirix.beaconsdk.beacon;

/* CRC-16-IBM x^16+x^15+x^2+1 */
class CRC16 {
    // reversed polynomial representation
    public static final int IBM = 0xA001;
    private int[] table = new int[256];   // lookup table

    public CRC16(int polynomial) {
        initTable(polynomial);
    }

    public int checksum(byte[] data) {
        int crc = 0;

        for (byte b : data) {
            // The running CRC's low byte XORed with the data byte picks a table entry, which is
            // XORed with the CRC shifted right eight. An empty array yields 0.
            crc = table[(b ^ crc) & 0xff] ^ (crc >>  8);
        }
        return crc;
    }

    private void initTable(int polynomial) {
        for (int y = 0; y < 256; y++) {
            // Each entry is the CRC of one byte value after eight least-significant-bit-first
            // shift and XOR steps.
            int crc = y;
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x01) > 0)
                    crc = (crc >> 1) ^ polynomial;
                else
                    crc >>= 1;
            }
            table[y] = crc;
        }
    }
}
