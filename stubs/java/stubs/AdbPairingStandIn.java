package stubs;

import com.fenbenor.app.adb.PairingCipher;
import com.fenbenor.app.adb.Spake2;
import com.fenbenor.app.adb.WirelessPairingClient;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;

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

/**
 * Stand-in for adbd's pairing port ("pair device with pairing code"), the device side of the
 * exchange: TLS, SPAKE2 (the same primitive the app uses, as both ends of a real pairing share one
 * crypto library) over the code and the TLS exporter value, then encrypted peer info. A client key
 * that arrives readable is trusted by the {@link AdbdStandIn}; otherwise the connection is closed.
 */
final class AdbPairingStandIn implements Closeable {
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
        byte[] password = new byte[codeBytes.length + exported.length];
        System.arraycopy(codeBytes, 0, password, 0, codeBytes.length);
        System.arraycopy(exported, 0, password, codeBytes.length, exported.length);
        Spake2 spake = new Spake2(false, password);
        byte[] clientMessage = WirelessPairingClient.Companion.readPacket(in, WirelessPairingClient.TYPE_SPAKE2_MSG);
        WirelessPairingClient.Companion.writePacket(out, WirelessPairingClient.TYPE_SPAKE2_MSG, spake.getMessage());
        PairingCipher cipher = new PairingCipher(spake.finish(clientMessage));
        byte[] peerInfo = cipher.decrypt(WirelessPairingClient.Companion.readPacket(in, WirelessPairingClient.TYPE_PEER_INFO));
        adbd.trust(new String(peerInfo, 1, peerInfo.length - 1, StandardCharsets.UTF_8));
        byte[] ours = new byte[WirelessPairingClient.PEER_INFO_SIZE];
        ours[0] = 1;
        byte[] guid = "adb-stand-in".getBytes(StandardCharsets.UTF_8);
        System.arraycopy(guid, 0, ours, 1, guid.length);
        WirelessPairingClient.Companion.writePacket(out, WirelessPairingClient.TYPE_PEER_INFO, cipher.encrypt(ours));
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    /** TLS 1.3 server (BouncyCastle) with adbd's certificate; it can export keying material. */
    private final class PairingTlsServer extends DefaultTlsServer {
        PairingTlsServer() {
            super(WirelessPairingClient.Companion.getCRYPTO());
        }

        byte[] exported;

        @Override
        public void notifyHandshakeComplete() throws IOException {
            super.notifyHandshakeComplete();
            exported = context.exportKeyingMaterial(WirelessPairingClient.EXPORT_LABEL, null, 64);
        }

        @Override
        public TlsCredentials getCredentials() throws IOException {
            JcaTlsCrypto crypto = WirelessPairingClient.Companion.getCRYPTO();
            Certificate chain = new Certificate(TlsUtils.EMPTY_BYTES, new CertificateEntry[]{
                    new CertificateEntry(crypto.createCertificate(encoded(adbd.certificate)), null)});
            return new JcaDefaultTlsCredentialedSigner(new TlsCryptoParameters(context), crypto,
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
