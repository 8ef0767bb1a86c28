package com.fenbenor.app.adb

import android.content.Context
import org.bouncycastle.crypto.digests.SHA256Digest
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
 * SPAKE2 as BoringSSL computes it for adb pairing (its spake25519.c, which a phone's adbd runs):
 * edwards25519, the client as Alice ("adb pair client\u0000") sends X = x*G + w*M, the server as Bob
 * ("adb pair server\u0000") Y = y*G + w*N. Both get the same 64-byte key only when their passwords match.
 */
class Spake2(private val isClient: Boolean, password: ByteArray) {
    private val passwordHash = MessageDigest.getInstance("SHA-512").digest(password)
    /** The reduced password hash, plus the multiple of L that makes it a multiple of eight, as BoringSSL adds. */
    private val w = littleEndian(passwordHash).mod(L).let { reduced ->
        (0L..7L).map { reduced + L * BigInteger.valueOf(it) }.first { it.mod(EIGHT).signum() == 0 }
    }
    /** A random scalar times the cofactor eight. */
    private val secret = littleEndian(ByteArray(64).also { SecureRandom().nextBytes(it) }).mod(L).shiftLeft(3)
    val message: ByteArray = G.times(secret).plus((if (isClient) M else N).times(w)).encode()

    fun finish(peerMessage: ByteArray): ByteArray {
        val peer = EdPoint.decode(peerMessage) ?: error("SPAKE2 message is not a curve point")
        val shared = peer.plus((if (isClient) N else M).times(w).negate()).times(secret).encode()
        val digest = MessageDigest.getInstance("SHA-512")
        val (clientMessage, serverMessage) = if (isClient) message to peerMessage else peerMessage to message
        for (part in listOf(CLIENT_NAME, SERVER_NAME, clientMessage, serverMessage, shared, passwordHash)) {
            digest.update(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(part.size.toLong()).array())
            digest.update(part)
        }
        return digest.digest()
    }

    /** A point of edwards25519 in extended coordinates (X:Y:Z:T), x = X/Z, y = Y/Z, x*y = T/Z. */
    private class EdPoint(val x: BigInteger, val y: BigInteger, val z: BigInteger, val t: BigInteger) {
        /** The complete addition law for a = -1 (it doubles too). */
        fun plus(o: EdPoint): EdPoint {
            val a = (y - x) * (o.y - o.x) % P
            val b = (y + x) * (o.y + o.x) % P
            val c = t * D2 % P * o.t % P
            val d = z * TWO * o.z % P
            val e = b - a
            val f = d - c
            val g = d + c
            val h = b + a
            return EdPoint(e * f % P, g * h % P, f * g % P, e * h % P)
        }

        fun times(scalar: BigInteger): EdPoint {
            var result = IDENTITY
            for (i in scalar.bitLength() - 1 downTo 0) {
                result = result.plus(result)
                if (scalar.testBit(i)) result = result.plus(this)
            }
            return result
        }

        fun negate() = EdPoint(x.negate(), y, z, t.negate())

        /** y in little-endian, the top bit holding the parity of x. */
        fun encode(): ByteArray {
            val inverse = z.modInverse(P)
            val affineY = (y * inverse).mod(P)
            val sign = if ((x * inverse).mod(P).testBit(0)) BigInteger.ONE.shiftLeft(255) else BigInteger.ZERO
            return (affineY + sign).toByteArray().reversedArray().copyOf(32)
        }

        companion object {
            val IDENTITY = EdPoint(BigInteger.ZERO, BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO)

            /** The inverse of [encode]; null when no x fits the y. */
            fun decode(bytes: ByteArray): EdPoint? {
                if (bytes.size != 32) return null
                val encoded = littleEndian(bytes)
                val y = encoded.clearBit(255).mod(P)
                val u = (y * y - BigInteger.ONE).mod(P)
                val v = (D * y * y + BigInteger.ONE).mod(P)
                var x = u * v.modPow(THREE, P) * (u * v.modPow(SEVEN, P)).modPow((P - FIVE) / EIGHT, P) % P
                val check = v * x * x % P
                if (check != u) {
                    if (check != u.negate().mod(P)) return null
                    x = x * SQRT_MINUS_ONE % P
                }
                if (x.testBit(0) != encoded.testBit(255)) x = x.negate().mod(P)
                return EdPoint(x, y, BigInteger.ONE, x * y % P)
            }
        }
    }

    private companion object {
        val TWO: BigInteger = BigInteger.valueOf(2)
        val THREE: BigInteger = BigInteger.valueOf(3)
        val FIVE: BigInteger = BigInteger.valueOf(5)
        val SEVEN: BigInteger = BigInteger.valueOf(7)
        val EIGHT: BigInteger = BigInteger.valueOf(8)
        val P: BigInteger = BigInteger.ONE.shiftLeft(255) - BigInteger.valueOf(19)
        /** The order of the prime-order subgroup. */
        val L: BigInteger = BigInteger.ONE.shiftLeft(252) + BigInteger("27742317777372353535851937790883648493")
        val D: BigInteger = (BigInteger.valueOf(-121665) * BigInteger.valueOf(121666).modInverse(P)).mod(P)
        val D2: BigInteger = D * TWO % P
        val SQRT_MINUS_ONE: BigInteger = TWO.modPow((P - BigInteger.ONE) / BigInteger.valueOf(4), P)
        val CLIENT_NAME = "adb pair client\u0000".toByteArray()
        val SERVER_NAME = "adb pair server\u0000".toByteArray()
        val G = EdPoint.decode((FIVE.modInverse(P) * BigInteger.valueOf(4) % P).toByteArray().reversedArray().copyOf(32))!!
        /** BoringSSL's M and N: points from SHA-256 of its seeds, as it encodes them. */
        val M = EdPoint.decode(hex("5ada7e4bf6ddd9adb6626d32131c6b5c51a1e347a3478f53cfcf441b88eed12e"))!!
        val N = EdPoint.decode(hex("10e3df0ae37d8e7a99b5fe74b44672103dbddcbd06af680d71329a11693bc778"))!!

        fun littleEndian(bytes: ByteArray) = BigInteger(1, bytes.reversedArray())

        fun hex(text: String) = ByteArray(text.length / 2) { text.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
    }
}
