package com.alvirix.beaconsdk.beacon;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class CRC16Test {
    /** The beacon packets carry CRC-16/ARC (IBM, reflected 0xA001, init 0); its check value is 0xBB3D. */
    @Test
    public void checksumMatchesTheStandardCheckValue() {
        CRC16 crc = new CRC16(CRC16.IBM);
        assertEquals(0xBB3D, crc.checksum("123456789".getBytes(StandardCharsets.US_ASCII)));
        assertEquals(0, crc.checksum(new byte[0]));
    }
}
