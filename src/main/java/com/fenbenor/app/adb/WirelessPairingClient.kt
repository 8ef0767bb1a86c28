package com.fenbenor.app.adb

import android.content.Context
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.ec.CustomNamedCurves
import org.bouncycastle.crypto.generators.HKDFBytesGenerator
import org.bouncycastle.crypto.params.HKDFParameters
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.tls.Certificate
import org.bouncycastle.tls.CertificateEntry
import org.bouncycastle.tls.CertificateRequest
import org.bouncycastle.tls.DefaultTlsClient
import org.bouncycastle.tls.SignatureAndHashAlgorithm
import org.bouncycastle.tls.TlsAuthentication
import org.bouncycastle.tls.TlsClientProtocol
import org.bouncycastle.tls.TlsCredentials
import org.bouncycastle.tls.TlsServerCertificate
import org.bouncycastle.tls.crypto.TlsCryptoParameters
import org.bouncycastle.tls.crypto.impl.jcajce.JcaDefaultTlsCredentialedSigner
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCrypto
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCryptoProvider
import org.bouncycastle.math.ec.ECPoint
import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.math.BigInteger
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Pairs with the device's wireless-debugging pairing port. Over TLS both sides run SPAKE2 on the
 * six-digit code joined with the TLS exporter value, derive an AES-128-GCM key, and swap their
 * peer info encrypted: ours carries this app's ADB public key. A device that was given another
 * code cannot read it and hangs up.
 */
class WirelessPairingClient(
    private val context: Context,
    private val host: String,
    private val port: Int,
    private val pairingCode: String,
) : Closeable {
    private var socket: Socket? = null

    /** True when the device accepted our key; false when it refused the code. */
    fun start(): Boolean {
        AdbKeyManager.init(context)
        val tcp = Socket().also { it.connect(InetSocketAddress(host, port), 5000); it.soTimeout = 10000 }
        socket = tcp
        val tls = TlsClientProtocol(tcp.getInputStream(), tcp.getOutputStream())
        val client = PairingTlsClient()
        tls.connect(client)
        val exported = client.exported
        val input = DataInputStream(tls.inputStream)
        val output = DataOutputStream(tls.outputStream)
        val spake = Spake2(true, pairingCode.toByteArray() + exported)
        writePacket(output, TYPE_SPAKE2_MSG, spake.message)
        val cipher = PairingCipher(spake.finish(readPacket(input, TYPE_SPAKE2_MSG)))
        val peerInfo = ByteArray(PEER_INFO_SIZE)
        val publicKey = AdbKeyManager.getPublicKeyEncoded() ?: error("Public key not available")
        publicKey.copyInto(peerInfo, 1, 0, minOf(publicKey.size, PEER_INFO_SIZE - 1))
        writePacket(output, TYPE_PEER_INFO, cipher.encrypt(peerInfo))
        return try {
            cipher.decrypt(readPeerInfo(input))
            true
        } catch (e: AdbInvalidPairingCodeException) {
            false
        }
    }

    private fun readPeerInfo(input: DataInputStream): ByteArray = try {
        readPacket(input, TYPE_PEER_INFO)
    } catch (e: EOFException) {
        throw AdbInvalidPairingCodeException()
    }

    override fun close() {
        try { socket?.close() } catch (_: Exception) {}
    }

    /** TLS 1.3 client (BouncyCastle) that shows this app's certificate and can export keying material. */
    private class PairingTlsClient : DefaultTlsClient(CRYPTO) {
        lateinit var exported: ByteArray

        override fun notifyHandshakeComplete() {
            super.notifyHandshakeComplete()
            exported = context.exportKeyingMaterial(EXPORT_LABEL, null, 64)
        }

        override fun getAuthentication(): TlsAuthentication = object : TlsAuthentication {
            override fun notifyServerCertificate(serverCertificate: TlsServerCertificate) {}

            override fun getClientCredentials(request: CertificateRequest): TlsCredentials? {
                val certificate = AdbKeyManager.certificate ?: return null
                val key = AdbKeyManager.privateKey ?: return null
                val chain = Certificate(
                    request.certificateRequestContext,
                    arrayOf(CertificateEntry(CRYPTO.createCertificate(certificate.encoded), null))
                )
                return JcaDefaultTlsCredentialedSigner(
                    TlsCryptoParameters(context), CRYPTO, key, chain, SignatureAndHashAlgorithm.rsa_pss_rsae_sha256
                )
            }
        }
    }

    companion object {
        val CRYPTO: JcaTlsCrypto = JcaTlsCryptoProvider().setProvider(BouncyCastleProvider()).create(SecureRandom())
        const val EXPORT_LABEL = "adb-label\u0000"
        const val TYPE_SPAKE2_MSG = 0
        const val TYPE_PEER_INFO = 1
        const val PEER_INFO_SIZE = 8192

        /** Header: version 1, type, then the payload size as a big-endian int. */
        fun writePacket(output: DataOutputStream, type: Int, payload: ByteArray) {
            output.writeByte(1)
            output.writeByte(type)
            output.writeInt(payload.size)
            output.write(payload)
            output.flush()
        }

        fun readPacket(input: DataInputStream, type: Int): ByteArray {
            val version = input.readUnsignedByte()
            val actualType = input.readUnsignedByte()
            val size = input.readInt()
            if (version != 1 || actualType != type || size !in 1..2 * PEER_INFO_SIZE) {
                error("Unexpected pairing packet: version $version, type $actualType, size $size")
            }
            return ByteArray(size).also { input.readFully(it) }
        }
    }
}

/** AES-128-GCM with the HKDF key of the SPAKE2 result; each direction counts its own nonces. */
class PairingCipher(spakeKey: ByteArray) {
    private val key = ByteArray(16).also {
        HKDFBytesGenerator(SHA256Digest()).apply {
            init(HKDFParameters(spakeKey, null, "adb pairing_auth aes-128-gcm key".toByteArray()))
        }.generateBytes(it, 0, it.size)
    }
    private var encryptCounter = 0L
    private var decryptCounter = 0L

    fun encrypt(data: ByteArray): ByteArray = cipher(Cipher.ENCRYPT_MODE, encryptCounter++).doFinal(data)

    fun decrypt(data: ByteArray): ByteArray = try {
        cipher(Cipher.DECRYPT_MODE, decryptCounter++).doFinal(data)
    } catch (e: AEADBadTagException) {
        throw AdbInvalidPairingCodeException()
    }

    private fun cipher(mode: Int, counter: Long): Cipher {
        val nonce = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putLong(counter).array()
        return Cipher.getInstance("AES/GCM/NoPadding")
            .apply { init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce)) }
    }
}

/**
 * SPAKE2 on Curve25519 (BouncyCastle's group arithmetic): the client sends X = x*G + w*M, the
 * server Y = y*G + w*N, with w from the password; both get the same 64-byte key only when their
 * passwords match.
 */
class Spake2(private val isClient: Boolean, password: ByteArray) {
    private val w = BigInteger(1, MessageDigest.getInstance("SHA-512").digest(password)).mod(ORDER)
    private val secret = BigInteger(1, ByteArray(64).also { SecureRandom().nextBytes(it) }).mod(ORDER)
    val message: ByteArray =
        CURVE.g.multiply(secret).add((if (isClient) M else N).multiply(w)).normalize().getEncoded(true)

    fun finish(peerMessage: ByteArray): ByteArray {
        val peer = CURVE.curve.decodePoint(peerMessage)
        val shared = peer.subtract((if (isClient) N else M).multiply(w)).multiply(secret).normalize()
        val digest = MessageDigest.getInstance("SHA-512")
        val (clientMessage, serverMessage) = if (isClient) message to peerMessage else peerMessage to message
        for (part in listOf(clientMessage, serverMessage, shared.getEncoded(true), w.toByteArray())) {
            digest.update(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(part.size.toLong()).array())
            digest.update(part)
        }
        return digest.digest()
    }

    private companion object {
        val CURVE = CustomNamedCurves.getByName("curve25519")
        val ORDER: BigInteger = CURVE.n
        val M = pointFromSeed("adb pairing spake2 M")
        val N = pointFromSeed("adb pairing spake2 N")

        /** A point nobody knows the logarithm of: the first hash of the seed that is an x-coordinate. */
        fun pointFromSeed(seed: String): ECPoint {
            var counter = 0
            while (true) {
                val x = MessageDigest.getInstance("SHA-256").digest("$seed ${counter++}".toByteArray())
                val point = try { CURVE.curve.decodePoint(byteArrayOf(2) + x) } catch (e: IllegalArgumentException) { continue }
                val inGroup = point.multiply(CURVE.h).normalize()
                if (!inGroup.isInfinity) return inGroup
            }
        }
    }
}
