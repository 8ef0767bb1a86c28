package com.fenbenor.app.adb

import android.content.Context
import android.util.Base64
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import java.io.File
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import java.util.Date
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * The app's ADB identity: one RSA-2048 key with a self-signed certificate, kept in the app's
 * files. The same key signs legacy AUTH tokens, is sent as the ADB public key, and is the client
 * certificate of the wireless-debugging TLS connection and of pairing.
 */
object AdbKeyManager {
    private const val KEY_ALIAS = "adbkey"
    private val STORE_PASSWORD = "adbkey".toCharArray()

    // DER prefix of a SHA-1 DigestInfo; ADB signs its 20-byte token as if it were that digest.
    private val SHA1_DIGEST_INFO = byteArrayOf(
        0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14
    )

    var privateKey: PrivateKey? = null
        private set
    var certificate: X509Certificate? = null
        private set

    /** TLS context whose client certificate is this key; it accepts the device's self-signed one. */
    var sslContext: SSLContext? = null
        private set

    @Synchronized
    fun init(context: Context) {
        if (sslContext != null) return
        val file = File(File(context.filesDir, "adb").apply { mkdirs() }, "adbkey.p12")
        val store = KeyStore.getInstance("PKCS12")
        if (file.exists()) {
            file.inputStream().use { store.load(it, STORE_PASSWORD) }
        } else {
            store.load(null, null)
            val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
            val name = X500Name("CN=XuanJie ADB")
            val now = System.currentTimeMillis()
            val holder = JcaX509v3CertificateBuilder(
                name, BigInteger.valueOf(now), Date(now - 86_400_000L),
                Date(now + 30L * 365 * 86_400_000L), name, keyPair.public
            ).build(JcaContentSignerBuilder("SHA256withRSA").build(keyPair.private))
            val cert = JcaX509CertificateConverter().getCertificate(holder)
            store.setKeyEntry(KEY_ALIAS, keyPair.private, STORE_PASSWORD, arrayOf(cert))
            file.outputStream().use { store.store(it, STORE_PASSWORD) }
        }
        privateKey = store.getKey(KEY_ALIAS, STORE_PASSWORD) as PrivateKey
        certificate = store.getCertificate(KEY_ALIAS) as X509Certificate
        val provider = BouncyCastleJsseProvider(BouncyCastleProvider())
        val keyManagers = KeyManagerFactory.getInstance("PKIX", provider)
            .apply { init(store, STORE_PASSWORD) }.keyManagers
        sslContext = SSLContext.getInstance("TLS", provider)
            .apply { init(keyManagers, arrayOf<TrustManager>(AcceptAnyCertificate), SecureRandom()) }
    }

    /** Signs an AUTH token: PKCS#1 v1.5 over the token taken as a SHA-1 digest. */
    fun sign(data: ByteArray?): ByteArray? {
        val key = privateKey ?: return null
        return Signature.getInstance("NONEwithRSA").run {
            initSign(key)
            update(SHA1_DIGEST_INFO)
            update(data ?: ByteArray(0))
            sign()
        }
    }

    /**
     * The public key in adbd's format: little-endian word count, -1/n[0] mod 2^32, modulus words,
     * R^2 mod n and the exponent, base64-encoded, then " name" and a NUL.
     */
    fun getPublicKeyEncoded(): ByteArray? {
        val key = certificate?.publicKey as? RSAPublicKey ?: return null
        val n = key.modulus
        val words = n.bitLength() / 32
        val r32 = BigInteger.ONE.shiftLeft(32)
        val mask = r32 - BigInteger.ONE
        val buffer = ByteBuffer.allocate(4 * (3 + 2 * words)).order(ByteOrder.LITTLE_ENDIAN)
        buffer.putInt(words)
        buffer.putInt((r32 - n.mod(r32).modInverse(r32)).toInt())
        for (i in 0 until words) buffer.putInt(n.shiftRight(32 * i).and(mask).toInt())
        val rr = BigInteger.ONE.shiftLeft(64 * words).mod(n)
        for (i in 0 until words) buffer.putInt(rr.shiftRight(32 * i).and(mask).toInt())
        buffer.putInt(key.publicExponent.toInt())
        val encoded = Base64.encodeToString(buffer.array(), Base64.NO_WRAP)
        return "$encoded xuanjie@android\u0000".toByteArray()
    }

    private object AcceptAnyCertificate : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }
}
