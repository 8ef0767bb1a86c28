package com.fenbenor.app.adb.protocol

import com.fenbenor.app.adb.AdbPacket

/**
 * One ADB message as [AdbConnection] reads and writes it. [AdbPacket] computes the checksum and
 * magic and lays out the bytes. A String payload is sent NUL-terminated, as ADB service names are.
 */
class AdbMessage(
    val command: Int,
    val arg0: Int,
    val arg1: Int,
    val data_length: Int,
    val data_crc32: Int,
    val magic: Int,
    val data: ByteArray?,
) {
    constructor(command: Int, arg0: Int, arg1: Int, data: ByteArray?) :
        this(AdbPacket(command, arg0, arg1, data))

    constructor(command: Int, arg0: Int, arg1: Int, data: String) :
        this(command, arg0, arg1, (data + "\u0000").toByteArray())

    private constructor(packet: AdbPacket) : this(
        packet.command, packet.arg0, packet.arg1, packet.payloadLength,
        packet.payloadChecksum, packet.magic, packet.payload,
    )

    fun toByteArray(): ByteArray = AdbPacket(command, arg0, arg1, data).toByteArray()

    /** A received message is well formed when its magic is its command inverted. */
    fun validateOrThrow() {
        if (magic != command.inv()) error("Invalid ADB message magic: ${toStringShort()}")
    }

    fun toStringShort(): String = "%08x(%d, %d, len=%d)".format(command, arg0, arg1, data_length)
}
