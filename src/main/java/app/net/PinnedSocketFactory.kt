/*
 * Provides an SSLSocketFactory that either trusts only the X.509 certificates read from a byte
 * stream, or forwards to an SSLContext the caller assigns to delegate. The certificate constructor
 * loads those certificates into a keystore, builds a trust manager factory and a TLS context from
 * it, and stores the context's socket factory in delegate. mode records which of the two kinds of
 * object delegate holds, and each override switches on it. In the certificate mode, each connected
 * socket is limited to TLS 1.2 and 1.3 where the socket supports them.
 */
package app.net

import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

class PinnedSocketFactory : SSLSocketFactory {

    companion object {

        /**
         * Keeps, in their supported order, only the protocols that are TLSv1.2 or TLSv1.3. A
         * socket supporting neither ends up with no enabled protocols. Sockets that are not
         * SSLSocket are left unchanged.
         */
        fun enableTlsProtocols(socket: Socket) {
            if (socket is SSLSocket) {
                socket.enabledProtocols = socket.supportedProtocols.toMutableList()
                    .also { it.retainAll(listOf("TLSv1.2", "TLSv1.3")) }.toTypedArray()
            }
        }

    }

    // 0: delegate holds an SSLContext; 1: delegate holds the factory trusting the given certificates
    private val mode: Int

    /**
     * The certificate constructor sets this. In mode 0 the caller must assign an SSLContext before
     * a socket is created, or the casts below throw.
     */
    var delegate: Any? = null

    constructor() : super() {
        mode = 0
    }

    constructor(inputStream: ByteArrayInputStream) : super() {
        mode = 1
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        val sslContext = SSLContext.getInstance("TLS")
        try {
            // Loading with null creates an empty in-memory keystore to receive the certificates.
            keyStore.load(null, null)
            certificateFactory.generateCertificates(inputStream).forEach {
                if (it is X509Certificate) {
                    // The subject name is the alias, so certificates with the same subject
                    // overwrite each other and only the last one read is trusted.
                    val name = it.subjectDN.name
                    keyStore.setCertificateEntry(name, it)
                }
            }
            trustManagerFactory.init(keyStore)
            // Null key managers mean no client certificate is offered; null randomness uses the
            // default source.
            sslContext.init(null, trustManagerFactory.trustManagers, null)
            delegate = sslContext.socketFactory
        } catch (e: Exception) {
            // Any parsing or initialisation failure is rethrown as an SSLException that carries
            // only the original message.
            throw SSLException(e.message)
        } finally {
            // The stream is closed whether setup succeeds or fails, and errors while closing are
            // ignored.
            try {
                inputStream.close()
            } catch (_: IOException) {
            } catch (_: NullPointerException) {
            }
        }
    }

    override fun getDefaultCipherSuites(): Array<String?> {
        return when (mode) {
            // Mode 0 reports no cipher suites at all.
            0 -> emptyArray()
            else -> (delegate as SSLSocketFactory).defaultCipherSuites
        }
    }

    override fun getSupportedCipherSuites(): Array<String?> {
        return when (mode) {
            0 -> emptyArray()
            else -> (delegate as SSLSocketFactory).supportedCipherSuites
        }
    }

    override fun createSocket(): Socket {
        return when (mode) {
            // Mode 0 uses the context's own factory; mode 1 falls back to the default
            // SocketFactory behaviour for unconnected sockets.
            0 -> (delegate as SSLContext).socketFactory.createSocket()
            else -> super.createSocket()
        }
    }

    override fun createSocket(socket: Socket?, host: String?, port: Int, autoClose: Boolean): Socket? {
        if (mode == 0) {
            // Wrapping an existing socket is the only connecting call that mode 0 serves, and here
            // the protocols stay as the context sets them.
            return (delegate as SSLContext).socketFactory.createSocket(socket, host, port, autoClose)
        }
        val sslSocket =
            (delegate as SSLSocketFactory).createSocket(socket, host, port, autoClose)
        enableTlsProtocols(sslSocket)
        return sslSocket
    }

    override fun createSocket(host: String?, port: Int): Socket? {
        if (mode == 0) {
            // Mode 0 gives no socket for direct host connections, so callers receive null and must
            // handle it; the three overloads below behave the same way.
            return null
        }
        val sslSocket = (delegate as SSLSocketFactory).createSocket(host, port)
        enableTlsProtocols(sslSocket)
        return sslSocket
    }

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket? {
        if (mode == 0) {
            return null
        }
        val sslSocket =
            (delegate as SSLSocketFactory).createSocket(host, port, localHost, localPort)
        enableTlsProtocols(sslSocket)
        return sslSocket
    }

    override fun createSocket(host: InetAddress?, port: Int): Socket? {
        if (mode == 0) {
            return null
        }
        val sslSocket = (delegate as SSLSocketFactory).createSocket(host, port)
        enableTlsProtocols(sslSocket)
        return sslSocket
    }

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket? {
        if (mode == 0) {
            return null
        }
        val sslSocket =
            (delegate as SSLSocketFactory).createSocket(address, port, localAddress, localPort)
        enableTlsProtocols(sslSocket)
        return sslSocket
    }

}
