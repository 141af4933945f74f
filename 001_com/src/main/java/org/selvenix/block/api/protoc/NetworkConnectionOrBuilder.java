package org.selvenix.block.api.protoc;

/**
 * Read-only accessors shared by the NetworkConnection message and its builder. Check hasLocal and
 * hasRemote before trusting getLocal or getRemote, since an unset message field still returns a
 * value. Use getProtocolValue when the wire number must be kept as sent, even one with no
 * IpProtocol constant.
 */
public interface NetworkConnectionOrBuilder extends
        // @@protoc_insertion_point(interface_extends:org.selvenix.block.api.NetworkConnection)
        com.google.protobuf.MessageOrBuilder {

    /**
     * The local connection reference.
     */
    boolean hasLocal();
    /**
     * The local connection reference.
     */
    NetworkConnection.ConnectionReference getLocal();
    /**
     * The local connection reference.
     */
    NetworkConnection.ConnectionReferenceOrBuilder getLocalOrBuilder();

    /**
     * The remote connection reference.
     */
    boolean hasRemote();
    /**
     * The remote connection reference.
     */
    NetworkConnection.ConnectionReference getRemote();
    /**
     * The remote connection reference.
     */
    NetworkConnection.ConnectionReferenceOrBuilder getRemoteOrBuilder();

    /**
     * The category of the connection.
     */
    String getCategory();
    /**
     * The category of the connection.
     */
    com.google.protobuf.ByteString getCategoryBytes();

    /**
     * The scheme identifier for this connection.
     */
    String getScheme();
    /**
     * The scheme identifier for this connection.
     */
    com.google.protobuf.ByteString getSchemeBytes();

    /**
     * The IP socket protocol used by this connection.
     *
     * @return The enum numeric value on the wire for protocol.
     */
    int getProtocolValue();
    /**
     * The IP socket protocol used by this connection.
     *
     * @return The protocol.
     */
    NetworkConnection.IpProtocol getProtocol();

    /**
     * Is TLS (Transport Layer Security) required?
     *
     * @return The tlsRequired.
     */
    boolean getTlsRequired();

    /**
     * The TLS certificate of this connection.
     *
     * @return The certificate.
     */
    com.google.protobuf.ByteString getCertificate();
}
