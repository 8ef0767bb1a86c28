/*
 * Opens an ADB session to host:port by sending CNXN over TCP and branching on the device's first
 * reply. STLS upgrades the same socket to TLS, AUTH runs the signature and public-key exchange,
 * and any other reply must already be CNXN. readMessage and writeMessage pick the plain or the TLS
 * streams from the tlsEnabled flag, so once the TLS handshake sets that flag every later frame
 * goes over TLS. connect must succeed before command or shellCommand, which open a stream, pass
 * WRTE payloads to a handler and acknowledge each one.
 */
package com.fenbenor.app.adb.protocol

import android.os.Build
import android.util.Log
import com.fenbenor.app.adb.AdbConstants
import com.fenbenor.app.adb.AdbKeyManager
import com.fenbenor.app.adb.AdbPairingRequiredException
import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLProtocolException
import javax.net.ssl.SSLSocket

/**
 * 轻量 ADB 连接实现，支持：TCP -> 按设备要求升级 TLS (Android 10+ 无线调试 / Wireless ADB) 或走传统 ADB 认证。
 *
 * 说明：
 * - Android 的无线调试 (Wireless ADB) 通常在 TCP 上升级为 TLS（STARTTLS），我们尝试把 TCP socket
 *   包装成 SSLSocket 并把它作为新的流，这样后续读写都走 ADB 帧协议（走 TLS）。
 * - TLS 握手失败时抛出异常（设备未配对时抛出 AdbPairingRequiredException）。
 * - 如果设备未要求 TLS，则走传统 ADB（含 AUTH 交换）。
 */
class AdbConnection(val host: String, val port: Int) : Closeable {

    /**
     * Assigned only inside connect. close wraps each access in a catch of Throwable, so calling
     * close before connect does not throw on these unset lateinit fields.
     */
    private lateinit var socket: Socket

    // 原始明文流（用于在 TLS 升级前收发消息）
    private lateinit var plainInputStream: DataInputStream
    private lateinit var plainOutputStream: DataOutputStream

    // 当启用 TLS 后，使用该 SSLSocket 的流来收发消息
    private var tlsEnabled: Boolean = false
    /**
     * Set only on the STLS path. The other members read them only while tlsEnabled is true.
     */
    private lateinit var tlsSocket: SSLSocket
    private lateinit var tlsInputStream: DataInputStream
    private lateinit var tlsOutputStream: DataOutputStream

    // 本端在 CNXN 中声明的最大负载
    private val maxPayload = 4096

    /**
     * Blocks for up to 5 s on the TCP connect and up to 10 s on each read. Protocol mismatches
     * throw IllegalStateException through error().
     */
    fun connect() {
        // 建立 TCP 连接
        val socket = Socket()
        socket.connect(InetSocketAddress(host, port), 5000)
        this.socket = socket
        socket.tcpNoDelay = true
        socket.soTimeout = 10000

        plainInputStream = DataInputStream(socket.getInputStream())
        plainOutputStream = DataOutputStream(socket.getOutputStream())

        // 发送 CONNECT
        val connectMsg = AdbMessage(
            AdbConstants.CMD_CNXN,
            0x01000000, // 协议版本
            maxPayload, // 最大负载
            "host::"
        )
        // tlsEnabled is still false at this point, so CNXN and the reply to it go over the plain
        // streams.
        writeMessage(connectMsg)

        // 读取第一个回应（可能是 STLS）
        var response = readMessage()

        if (response.command == AdbConstants.CMD_STLS) {
            // 设备要求进行 TLS 升级（无线调试 / Wireless ADB）。仅支持 Android 10+ (API 29+)。
            val sdk = Build.VERSION.SDK_INT
            // The check runs before STLS is echoed back, so on older SDKs the device never
            // receives the acknowledgement.
            if (sdk < 29) {
                error("Connect to adb with TLS is not supported before Android 10")
            }

            // 确认升级：把 STLS 返回给设备
            sendCommand(AdbConstants.CMD_STLS, 0x01000000, 0)

            // 尝试把 TCP socket 升级为 TLS（使用 AdbKeyManager 提供的 SSLContext）
            val sslContext = AdbKeyManager.sslContext ?: error("SSL context not available")
            try {
                // autoClose is true, so closing tlsSocket also closes the underlying TCP socket.
                val ssl = sslContext.socketFactory.createSocket(socket, host, port, true) as SSLSocket
                tlsSocket = ssl
                tlsSocket.useClientMode = true
                // 尽量支持 TLS1.3/1.2
                tlsSocket.enabledProtocols = arrayOf("TLSv1.3", "TLSv1.2")
                tlsSocket.soTimeout = 10000

                // 启动握手；如果对端要求客户端证书且用户未完成配对，这里会抛出异常
                tlsSocket.startHandshake()
                // tlsEnabled is set only after both TLS streams exist. From then on, the
                // readMessage below and every later frame use TLS.
                Log.d("AdbConnection", "TLS handshake succeeded")
                tlsInputStream = DataInputStream(tlsSocket.getInputStream())
                tlsOutputStream = DataOutputStream(tlsSocket.getOutputStream())
                tlsEnabled = true

                // 握手完成，继续读取下一条握手（应为 CNXN）
                response = readMessage()
            } catch (e: Exception) {
                // 检查是否为“设备未配对”相关错误
                // 标记为“未配对”的条件包括：SSLHandshakeException、SSLProtocolException 或 SSLException，
                // 以及任意包含与证书/配对相关关键字的异常信息（含递归遍历 cause 链）
                val pairingRequired = generateSequence<Throwable>(e) { it.cause }.any { ex ->
                    val msg = ex.message ?: ""
                    // SSLHandshakeException and SSLProtocolException are both SSLException
                    // subclasses, so any SSLException anywhere in the cause chain counts as
                    // pairing required. The message checks decide only for chains with no
                    // SSLException.
                    ex is SSLHandshakeException || ex is SSLProtocolException || ex is SSLException ||
                        msg.contains("TLSV1_ALERT_CERTIFICATE_REQUIRED", ignoreCase = true) ||
                        msg.contains("CERTIFICATE_REQUIRED", ignoreCase = true) ||
                        msg.contains("CERTIFICATE_UNKNOWN", ignoreCase = true)
                }

                // Clearing the flag makes close skip the TLS fields. If createSocket itself threw,
                // tlsSocket is unset and the access inside the try is swallowed.
                tlsEnabled = false
                try { tlsSocket.close() } catch (_: Exception) {}

                // The original exception is kept as the cause. Any non-matching failure, such as a
                // bad CNXN after the handshake, is rethrown unchanged.
                if (pairingRequired) {
                    // 抛出专用异常，表示设备需要先进行配对
                    throw AdbPairingRequiredException("Device is not paired for wireless debugging", e)
                } else {
                    throw e
                }
            }
        } else if (response.command == AdbConstants.CMD_AUTH) {
            // 传统 ADB 认证流程（未使用无线调试）
            val authMsg = response
            // Inside this branch the command is always AUTH, so only arg0 is really checked. It
            // must be AUTH_TOKEN before the token is signed.
            if (authMsg.command != AdbConstants.CMD_AUTH || authMsg.arg0 != AdbConstants.AUTH_TOKEN) {
                error("Expected AUTH_TOKEN")
            }

            val signature = AdbKeyManager.sign(authMsg.data)
                ?: error("Failed to sign auth token")
            val sigMsg = AdbMessage(AdbConstants.CMD_AUTH, AdbConstants.AUTH_SIGNATURE, 0, signature)
            writeMessage(sigMsg)

            response = readMessage()

            // 签名未被接受时再发送公钥
            if (response.command != AdbConstants.CMD_CNXN) {
                val pubKey = AdbKeyManager.getPublicKeyEncoded() ?: error("Public key not available")
                val pubMsg = AdbMessage(AdbConstants.CMD_AUTH, AdbConstants.AUTH_RSAPUBLICKEY, 0, pubKey)
                writeMessage(pubMsg)

                // 读取最终握手（应为 CNXN）
                response = readMessage()
            }
        }

        // Every path ends here. For example, if the device answers AUTH again after the public
        // key, connect fails with this error.
        if (response.command != AdbConstants.CMD_CNXN) {
            error("Connection failed: unexpected response")
        }
        Log.d("AdbConnection", "ADB connection established")
    }

    // 统一读取消息：当启用 TLS 时从 tlsInputStream 读取，否则从 plainInputStream 读取
    private fun readMessage(): AdbMessage {
        // The header is 24 bytes read as six little-endian ints in this order: command, arg0,
        // arg1, length, CRC, magic.
        val buffer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
        val input = if (tlsEnabled) tlsInputStream else plainInputStream
        input.readFully(buffer.array(), 0, 24)
        val command = buffer.int
        val arg0 = buffer.int
        val arg1 = buffer.int
        val dataLength = buffer.int
        val dataCrc32 = buffer.int
        val magic = buffer.int

        // The limit is the local maxPayload of 4096. A frame declaring 8192 bytes is rejected
        // before any buffer is allocated.
        if (dataLength > maxPayload) {
            error("Message payload too large: $dataLength")
        }

        val data = if (dataLength > 0) {
            val dataBytes = ByteArray(dataLength)
            (if (tlsEnabled) tlsInputStream else plainInputStream).readFully(dataBytes, 0, dataLength)
            dataBytes
        } else null

        val msg = AdbMessage(command, arg0, arg1, dataLength, dataCrc32, magic, data)
        msg.validateOrThrow()
        Log.v("AdbConnection", "Received: ${msg.toStringShort()}")
        return msg
    }

    // 统一写入消息：当启用 TLS 时写入到 tlsOutputStream，否则写入到 plainOutputStream
    private fun writeMessage(msg: AdbMessage) {
        val output = if (tlsEnabled) tlsOutputStream else plainOutputStream
        // Each frame is flushed right away, so a reply never waits on a buffered request.
        output.write(msg.toByteArray())
        output.flush()
        Log.v("AdbConnection", "Sent: ${msg.toStringShort()}")
    }

    private fun sendCommand(command: Int, arg0: Int, arg1: Int) {
        writeMessage(AdbMessage(command, arg0, arg1, null as ByteArray?))
    }

    /**
     * Prefixes "shell:" and runs the service through command with the same blocking behaviour.
     */
    fun shellCommand(command: String, outputHandler: ((ByteArray) -> Unit)? = null) {
        val service = "shell:$command"
        this.command(service, outputHandler)
    }

    /**
     * 执行通用 ADB 命令
     * @param service 服务字符串，如 "shell:<命令>"
     * @param outputHandler 输出数据回调
     */
    fun command(service: String, outputHandler: ((ByteArray) -> Unit)? = null) {
        // 发送 OPEN 命令
        val openMsg = AdbMessage(
            AdbConstants.CMD_OPEN,
            1, // localId
            0, // remoteId
            service
        )
        // Every frame this class sends for a stream uses local id 1. A connection therefore
        // carries one command at a time.
        writeMessage(openMsg)

        // 读取 OPEN 响应（可能为 OKAY 或 CLSE）
        val response = readMessage()
        when (response.command) {
            AdbConstants.CMD_OKAY -> {
                // 继续
            }
            // The device refused the service. CLSE is echoed with the device's id and the method
            // returns without error, just as it would for a command with no output.
            AdbConstants.CMD_CLSE -> {
                // 命令失败，直接返回
                sendCommand(AdbConstants.CMD_CLSE, 1, response.arg0)
                return
            }
            else -> error("Command failed: unexpected response ${response.command}")
        }

        var remoteId = 0
        // 读取命令输出
        loop@ while (true) {
            val msg = readMessage()
            // The id is taken from each incoming frame, so the final CLSE uses the arg0 of the
            // last frame received.
            remoteId = msg.arg0
            when (msg.command) {
                AdbConstants.CMD_WRTE -> {
                    if (msg.data_length > 0 && outputHandler != null) {
                        outputHandler(msg.data!!)
                    }
                    // Each WRTE is acknowledged with OKAY even when there is no handler, otherwise
                    // the device would not send more data.
                    sendCommand(AdbConstants.CMD_OKAY, 1, remoteId)
                }
                // An unexpected command throws, leaving the stream open without a CLSE reply.
                AdbConstants.CMD_CLSE -> break@loop
                else -> error("Unexpected command: ${msg.command}")
            }
        }

        // 发送 CLOSE 命令
        sendCommand(AdbConstants.CMD_CLSE, 1, remoteId)
    }

    /**
     * The plain streams and the TCP socket close first. The TLS objects close only if the upgrade
     * completed and the flag was not cleared.
     */
    override fun close() {
        try { plainInputStream.close() } catch (_: Throwable) {}
        try { plainOutputStream.close() } catch (_: Throwable) {}
        try { socket.close() } catch (_: Throwable) {}

        if (tlsEnabled) {
            try { tlsInputStream.close() } catch (_: Throwable) {}
            try { tlsOutputStream.close() } catch (_: Throwable) {}
            try { tlsSocket.close() } catch (_: Throwable) {}
        }

        Log.d("AdbConnection", "Connection closed")
    }
}
