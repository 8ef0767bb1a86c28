package stubs;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.LongByReference;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.tls.Certificate;
import org.bouncycastle.tls.CertificateEntry;
import org.bouncycastle.tls.DefaultTlsServer;
import org.bouncycastle.tls.SignatureAndHashAlgorithm;
import org.bouncycastle.tls.TlsCredentials;
import org.bouncycastle.tls.TlsServerProtocol;
import org.bouncycastle.tls.TlsUtils;
import org.bouncycastle.tls.crypto.TlsCryptoParameters;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaDefaultTlsCredentialedSigner;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCrypto;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCryptoProvider;

/**
 * Stand-in for adbd's pairing port ("pair device with pairing code"), the device side of the
 * exchange: TLS, SPAKE2 as Bob over the code and the TLS exporter value, computed by BoringSSL
 * itself (Debian's android-libboringssl, through JNA), then AES-128-GCM peer info. A client key that
 * arrives readable is trusted by the {@link AdbdStandIn}; otherwise the connection is closed.
 */
final class AdbPairingStandIn implements Closeable {
    private static final int SPAKE2_MSG = 0, PEER_INFO = 1, PEER_INFO_SIZE = 8192, BOB = 1;
    private static final byte[] CLIENT_NAME = "adb pair client\0".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] SERVER_NAME = "adb pair server\0".getBytes(StandardCharsets.US_ASCII);
    private static final JcaTlsCrypto CRYPTO =
            new JcaTlsCryptoProvider().setProvider(new BouncyCastleProvider()).create(new SecureRandom());

    /** BoringSSL's SPAKE2 calls; size_t is 64 bits on both machines (x86-64 and arm64). */
    interface BoringSsl extends Library {
        Pointer SPAKE2_CTX_new(int role, byte[] myName, long myNameLength, byte[] theirName, long theirNameLength);
        int SPAKE2_generate_msg(Pointer ctx, byte[] out, LongByReference outLength, long maxOut, byte[] password, long passwordLength);
        int SPAKE2_process_msg(Pointer ctx, byte[] key, LongByReference keyLength, long maxKey, byte[] theirMessage, long theirLength);
        void SPAKE2_CTX_free(Pointer ctx);
    }

    private static BoringSsl boringSsl;

    /** Debian's libcrypto of android-libboringssl, in the multiarch folder of this machine. */
    private static synchronized BoringSsl boringSsl() {
        if (boringSsl == null) {
            String arch = System.getProperty("os.arch").equals("aarch64") ? "aarch64-linux-gnu" : "x86_64-linux-gnu";
            boringSsl = Native.load("/usr/lib/" + arch + "/android/libcrypto.so.0", BoringSsl.class);
        }
        return boringSsl;
    }

    private final AdbdStandIn adbd;
    private final String code;
    private final ServerSocket server;

    AdbPairingStandIn(AdbdStandIn adbd, String code) throws IOException {
        this.adbd = adbd;
        this.code = code;
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "adbd-pairing-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return server.getLocalPort();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                pair(socket);
            } catch (Exception failedOrClosed) {
                // a wrong code or a closed port ends only this attempt
            }
        }
    }

    private void pair(Socket plain) throws Exception {
        TlsServerProtocol tls = new TlsServerProtocol(plain.getInputStream(), plain.getOutputStream());
        PairingTlsServer tlsServer = new PairingTlsServer();
        try {
            tls.accept(tlsServer);
            exchange(tls, tlsServer.exported);
        } finally {
            tls.close();
        }
    }

    private void exchange(TlsServerProtocol tls, byte[] exported) throws Exception {
        DataInputStream in = new DataInputStream(tls.getInputStream());
        DataOutputStream out = new DataOutputStream(tls.getOutputStream());
        byte[] codeBytes = code.getBytes(StandardCharsets.UTF_8);
        byte[] password = Arrays.copyOf(codeBytes, codeBytes.length + exported.length);
        System.arraycopy(exported, 0, password, codeBytes.length, exported.length);
        byte[] clientMessage = readPacket(in, SPAKE2_MSG);
        byte[] ourMessage = new byte[32];
        byte[] spakeKey = new byte[64];
        BoringSsl ssl = boringSsl();
        Pointer ctx = ssl.SPAKE2_CTX_new(BOB, SERVER_NAME, SERVER_NAME.length, CLIENT_NAME, CLIENT_NAME.length);
        try {
            LongByReference length = new LongByReference();
            if (ssl.SPAKE2_generate_msg(ctx, ourMessage, length, ourMessage.length, password, password.length) != 1
                    || ssl.SPAKE2_process_msg(ctx, spakeKey, length, spakeKey.length, clientMessage, clientMessage.length) != 1) {
                throw new IOException("SPAKE2 failed");
            }
        } finally {
            ssl.SPAKE2_CTX_free(ctx);
        }
        writePacket(out, SPAKE2_MSG, ourMessage);
        byte[] key = hkdfSha256(spakeKey, "adb pairing_auth aes-128-gcm key".getBytes(StandardCharsets.US_ASCII), 16);
        byte[] peerInfo = gcm(Cipher.DECRYPT_MODE, key, 0, readPacket(in, PEER_INFO));
        adbd.trust(new String(peerInfo, 1, peerInfo.length - 1, StandardCharsets.UTF_8));
        byte[] ours = new byte[PEER_INFO_SIZE];
        ours[0] = 1;
        byte[] guid = "adb-stand-in".getBytes(StandardCharsets.UTF_8);
        System.arraycopy(guid, 0, ours, 1, guid.length);
        writePacket(out, PEER_INFO, gcm(Cipher.ENCRYPT_MODE, key, 0, ours));
    }

    /** RFC 5869 with an empty salt, for at most one block of output. */
    private static byte[] hkdfSha256(byte[] secret, byte[] info, int length) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(new byte[32], "HmacSHA256"));
        byte[] prk = mac.doFinal(secret);
        mac.init(new SecretKeySpec(prk, "HmacSHA256"));
        mac.update(info);
        mac.update((byte) 1);
        return Arrays.copyOf(mac.doFinal(), length);
    }

    /** AES-128-GCM whose 12-byte nonce starts with the message counter, little-endian. */
    private static byte[] gcm(int mode, byte[] key, long counter, byte[] data) throws Exception {
        byte[] nonce = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putLong(counter).array();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        return cipher.doFinal(data);
    }

    /** Header: version 1, type, then the payload size as a big-endian int. */
    private static void writePacket(DataOutputStream out, int type, byte[] payload) throws IOException {
        out.writeByte(1);
        out.writeByte(type);
        out.writeInt(payload.length);
        out.write(payload);
        out.flush();
    }

    private static byte[] readPacket(DataInputStream in, int type) throws IOException {
        int version = in.readUnsignedByte();
        int actualType = in.readUnsignedByte();
        int size = in.readInt();
        if (version != 1 || actualType != type || size <= 0 || size > 2 * PEER_INFO_SIZE) {
            throw new IOException("Unexpected pairing packet");
        }
        byte[] payload = new byte[size];
        in.readFully(payload);
        return payload;
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    /** TLS 1.3 server (BouncyCastle) with adbd's certificate; it exports keying material. */
    private final class PairingTlsServer extends DefaultTlsServer {
        PairingTlsServer() {
            super(CRYPTO);
        }

        byte[] exported;

        @Override
        public void notifyHandshakeComplete() throws IOException {
            super.notifyHandshakeComplete();
            exported = context.exportKeyingMaterial("adb-label\0", null, 64);
        }

        @Override
        public TlsCredentials getCredentials() throws IOException {
            Certificate chain = new Certificate(TlsUtils.EMPTY_BYTES, new CertificateEntry[]{
                    new CertificateEntry(CRYPTO.createCertificate(encoded(adbd.certificate)), null)});
            return new JcaDefaultTlsCredentialedSigner(new TlsCryptoParameters(context), CRYPTO,
                    adbd.keyPair.getPrivate(), chain, SignatureAndHashAlgorithm.rsa_pss_rsae_sha256);
        }
    }

    private static byte[] encoded(X509Certificate certificate) throws IOException {
        try {
            return certificate.getEncoded();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
