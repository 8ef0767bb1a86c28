package stubs;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * Stand-in for the phone's adbd (wireless debugging), which this machine lacks. It listens on
 * 127.0.0.1 and speaks the device side of what the app's client speaks: CNXN, then STLS and a TLS
 * connection that accepts only client keys paired before, then OPEN "shell:..." streams (WRTE,
 * OKAY, CLSE) whose commands run through a given shell (the phone-shell stand-in, {@link PhoneShell}).
 * "tcpip:PORT" makes it also listen on that fixed port, where it authenticates with AUTH (token
 * signed by a paired key) as adbd does in TCP mode. Pairing is the
 * {@link #startPairing(String)} port, served by {@link AdbPairingStandIn}.
 */
public final class AdbdStandIn implements Closeable {
    static final int CNXN = 0x4e584e43, STLS = 0x534c5453, OPEN = 0x4e45504f, OKAY = 0x59414b4f,
            CLSE = 0x45534c43, WRTE = 0x45545257, AUTH = 0x48545541;
    /** DER prefix of a SHA-1 DigestInfo: ADB signs its token as if it were that digest. */
    private static final byte[] SHA1_DIGEST_INFO = {0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14};

    private final Function<String, String> shell;
    private final ServerSocket server;
    private final SSLContext tls;
    /** Moduli of the RSA keys that paired. */
    final Set<BigInteger> pairedKeys = ConcurrentHashMap.newKeySet();
    final KeyPair keyPair;
    final X509Certificate certificate;
    private AdbPairingStandIn pairing;
    private final java.util.List<ServerSocket> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<Thread> acceptors = new java.util.concurrent.CopyOnWriteArrayList<>();

    public AdbdStandIn(Function<String, String> shell) throws Exception {
        this.shell = shell;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=adbd");
        long now = System.currentTimeMillis();
        certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                name, BigInteger.ONE, new Date(now - 86_400_000L), new Date(now + 86_400_000L), name,
                keyPair.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("adbd", keyPair.getPrivate(), new char[0], new X509Certificate[]{certificate});
        BouncyCastleJsseProvider provider = new BouncyCastleJsseProvider(new BouncyCastleProvider());
        KeyManagerFactory keys = KeyManagerFactory.getInstance("PKIX", provider);
        keys.init(store, new char[0]);
        tls = SSLContext.getInstance("TLS", provider);
        tls.init(keys.getKeyManagers(), new TrustManager[]{new PairedKeysOnly()}, new SecureRandom());
        server = listen(0, true);
    }

    /** A listener on 127.0.0.1: the wireless-debugging (TLS) port, or the "tcpip" port with AUTH. */
    private ServerSocket listen(int port, boolean tlsMode) throws IOException {
        ServerSocket listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        listeners.add(listener);
        Thread acceptor = new Thread(() -> acceptLoop(listener, tlsMode), "adbd-stand-in");
        acceptor.setDaemon(true);
        acceptors.add(acceptor);
        acceptor.start();
        return listener;
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Opens the pairing port ("pair with code") and returns it. */
    public int startPairing(String code) throws IOException {
        if (pairing != null) pairing.close();
        pairing = new AdbPairingStandIn(this, code);
        return pairing.port();
    }

    /** Adds a key given in adbkey.pub form (base64 of the little-endian modulus words, etc.). */
    void trust(String adbPublicKey) {
        String base64 = adbPublicKey.split("[ \\u0000]")[0];
        ByteBuffer buffer = ByteBuffer.wrap(Base64.getDecoder().decode(base64)).order(ByteOrder.LITTLE_ENDIAN);
        int words = buffer.getInt();
        buffer.getInt();
        BigInteger modulus = BigInteger.ZERO;
        for (int i = 0; i < words; i++) {
            modulus = modulus.or(BigInteger.valueOf(buffer.getInt() & 0xffffffffL).shiftLeft(32 * i));
        }
        pairedKeys.add(modulus);
    }

    private void acceptLoop(ServerSocket listener, boolean tlsMode) {
        while (!listener.isClosed()) {
            try {
                Socket socket = listener.accept();
                Thread worker = new Thread(() -> serve(socket, tlsMode), "adbd-connection");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket plain, boolean tlsMode) {
        try (Socket socket = plain) {
            int[] header = new int[6];
            readMessage(socket.getInputStream(), header);
            if (header[0] != CNXN) return;
            int maxPayload = header[2];
            if (!tlsMode) {
                if (authenticate(socket.getInputStream(), socket.getOutputStream(), header)) {
                    streams(socket.getInputStream(), socket.getOutputStream(), maxPayload);
                }
                return;
            }
            writeMessage(socket.getOutputStream(), STLS, 0x01000000, 0, null);
            readMessage(socket.getInputStream(), header);
            if (header[0] != STLS) return;
            SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(socket, "127.0.0.1", socket.getPort(), false);
            ssl.setUseClientMode(false);
            ssl.setNeedClientAuth(true);
            try {
                ssl.startHandshake();
            } catch (IOException refused) {
                // let the client read the alert before the connection goes away
                socket.setSoTimeout(2000);
                socket.getInputStream().transferTo(OutputStream.nullOutputStream());
                return;
            }
            InputStream in = ssl.getInputStream();
            OutputStream out = ssl.getOutputStream();
            streams(in, out, maxPayload);
        } catch (IOException endOfConnection) {
            // the client closed the connection or failed the TLS handshake
        }
    }

    /**
     * adbd's AUTH exchange in TCP mode: a random token, then the client's signature of it, which
     * must verify with a paired key. A client that sends its public key instead would need the
     * user's consent on the phone; the stand-in refuses it.
     */
    private boolean authenticate(InputStream in, OutputStream out, int[] header) throws IOException {
        byte[] token = new byte[20];
        new SecureRandom().nextBytes(token);
        writeMessage(out, AUTH, 1, 0, token);
        byte[] signature = readMessage(in, header);
        if (header[0] != AUTH || header[1] != 2) return false;
        for (BigInteger modulus : pairedKeys) {
            try {
                java.security.Signature verifier = java.security.Signature.getInstance("NONEwithRSA");
                verifier.initVerify(java.security.KeyFactory.getInstance("RSA")
                        .generatePublic(new java.security.spec.RSAPublicKeySpec(modulus, BigInteger.valueOf(65537))));
                verifier.update(SHA1_DIGEST_INFO);
                verifier.update(token);
                if (verifier.verify(signature)) return true;
            } catch (java.security.GeneralSecurityException notThisKey) {
                // try the next paired key
            }
        }
        return false;
    }

    /** After the handshake: CNXN, then OPEN streams until the client goes away. */
    private void streams(InputStream in, OutputStream out, int maxPayload) throws IOException {
        int[] header = new int[6];
        {
            writeMessage(out, CNXN, 0x01000000, 4096, "device::ro.product.name=standin;\u0000".getBytes(StandardCharsets.UTF_8));
            int nextId = 1;
            while (true) {
                byte[] data = readMessage(in, header);
                if (header[0] != OPEN) continue;
                int localId = nextId++;
                int remoteId = header[1];
                String service = new String(data, StandardCharsets.UTF_8).replace("\u0000", "");
                byte[] output;
                if (service.startsWith("shell:")) {
                    output = shell.apply(service.substring("shell:".length())).getBytes(StandardCharsets.UTF_8);
                } else if (service.startsWith("tcpip:")) {
                    // adbd starts listening on the fixed TCP port, where it authenticates with AUTH
                    int port = Integer.parseInt(service.substring("tcpip:".length()));
                    listen(port, false);
                    output = ("restarting in TCP mode port: " + port + "\n").getBytes(StandardCharsets.UTF_8);
                } else {
                    writeMessage(out, CLSE, 0, remoteId, null);
                    continue;
                }
                writeMessage(out, OKAY, localId, remoteId, null);
                for (int offset = 0; offset < output.length; offset += maxPayload) {
                    int length = Math.min(maxPayload, output.length - offset);
                    byte[] chunk = new byte[length];
                    System.arraycopy(output, offset, chunk, 0, length);
                    writeMessage(out, WRTE, localId, remoteId, chunk);
                    readMessage(in, header);
                    if (header[0] != OKAY) return;
                }
                writeMessage(out, CLSE, localId, remoteId, null);
                readMessage(in, header);
            }
        }
    }

    static byte[] readMessage(InputStream input, int[] header) throws IOException {
        DataInputStream in = new DataInputStream(input);
        byte[] raw = new byte[24];
        in.readFully(raw);
        ByteBuffer buffer = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 6; i++) header[i] = buffer.getInt();
        if (header[5] != ~header[0]) throw new IOException("bad magic");
        byte[] data = new byte[header[3]];
        in.readFully(data);
        return data;
    }

    static void writeMessage(OutputStream out, int command, int arg0, int arg1, byte[] data) throws IOException {
        int length = data == null ? 0 : data.length;
        int sum = 0;
        for (int i = 0; i < length; i++) sum += data[i] & 0xff;
        ByteBuffer buffer = ByteBuffer.allocate(24 + length).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(command).putInt(arg0).putInt(arg1).putInt(length).putInt(sum).putInt(~command);
        if (data != null) buffer.put(data);
        out.write(buffer.array());
        out.flush();
    }

    @Override
    public void close() throws IOException {
        if (pairing != null) pairing.close();
        for (ServerSocket listener : listeners) listener.close();
        // A port stays open until the accept blocked on it returns
        try {
            for (Thread acceptor : acceptors) acceptor.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private final class PairedKeysOnly implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (chain == null || chain.length == 0 || !(chain[0].getPublicKey() instanceof RSAPublicKey)
                    || !pairedKeys.contains(((RSAPublicKey) chain[0].getPublicKey()).getModulus())) {
                throw new CertificateException("client key is not paired");
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
