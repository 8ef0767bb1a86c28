/*
 * Holds one ADB message and turns it into bytes: a 24-byte little-endian header of six ints
 * followed by the payload. The constructor derives length, checksum and magic once from the
 * command and payload, so the header always matches the data the packet holds.
 */
package com.fenbenor.app.adb;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdbPacket {
    public final int command;
    public final int arg0;
    public final int arg1;
    public final byte[] payload;
    public final int payloadLength;
    public final int payloadChecksum;
    /**
     * Bitwise complement of command, so command ^ magic is always -1; for example, command 0 gives
     * magic -1.
     */
    public final int magic;

    /**
     * A null payload gives length 0 and checksum 0, and nothing follows the header when the packet
     * is serialized.
     */
    public AdbPacket(int command, int arg0, int arg1, byte[] payload) {
        this.command = command;   // packet type
        this.arg0 = arg0;         // first argument
        this.arg1 = arg1;         // second argument
        this.payload = payload;   // actual data (can be null)

        this.payloadLength = (payload != null) ? payload.length : 0;
        // store how big the data is

        this.payloadChecksum = Companion.calculateChecksum(payload);
        // calculate checksum for verification

        this.magic = ~command;
        // magic = bitwise NOT (~) of command
    }

    public AdbPacket(int command, int arg0, int arg1, byte[] payload, int mask, DefaultConstructorMarker marker) {
        // If bit 8 of mask is set, the given payload is dropped and a header-only packet is built.
        this(command, arg0, arg1, (mask & 8) != 0 ? null : payload);
    }

    public final int getArg0() {
        return this.arg0;
    }

    public final int getArg1() {
        return this.arg1;
    }

    public final int getCommand() {
        return this.command;
    }

    public final int getMagic() {
        return this.magic;
    }

    public final byte[] getPayload() {
        return this.payload;
    }

    public final int getPayloadChecksum() {
        return this.payloadChecksum;
    }

    public final int getPayloadLength() {
        return this.payloadLength;
    }

    public final byte[] toByteArray() {
        // The buffer is exactly header plus payload, so a 5-byte payload gives a 29-byte array
        // with no spare room.
        ByteBuffer bb = ByteBuffer.allocate(this.payloadLength + HEADER_LENGTH);
        bb.order(ByteOrder.LITTLE_ENDIAN);

        bb.putInt(this.command);
        bb.putInt(this.arg0);
        bb.putInt(this.arg1);
        bb.putInt(this.payloadLength);
        bb.putInt(this.payloadChecksum);
        bb.putInt(this.magic);

        if (this.payload != null) {
            bb.put(this.payload);
        }

        return bb.array();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The command is printed as eight zero-padded hex digits; payload bytes are never printed.
        String format = String.format("%08x", Arrays.copyOf(new Object[]{Integer.valueOf(this.command)}, 1));
        builder.append("AdbPacket(cmd=" + format);
        builder.append(", arg0=" + this.arg0);
        builder.append(", arg1=" + this.arg1);
        builder.append(", len=" + this.payloadLength);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Adds up each byte read as unsigned 0 to 255, for example bytes 0x01 and 0xFF give 1 +
         * 255 = 256; on very large payloads the int sum wraps silently.
         */
        public final int calculateChecksum(byte[] payload) {
            if (payload == null) return 0;
            int checksum = 0;
            for (byte b : payload) {
                checksum += b & 255;
            }
            return checksum;
        }
    }

    public static final int HEADER_LENGTH = 24;
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
}
