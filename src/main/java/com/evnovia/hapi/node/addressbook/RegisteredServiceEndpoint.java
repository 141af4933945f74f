/*
 * Models a registered service endpoint as an immutable protobuf-style message. It holds an address
 * oneof (IP bytes or a domain name), a port, a TLS flag, and an endpoint-type oneof holding one of
 * four nested messages, each nested type built the same way. Values are gathered in a mutable
 * Builder and passed to a constructor that rejects null oneofs; after that every field is final
 * and only the lazily filled size and hash caches change. protobufSize adds per-field sizes from
 * ProtoWriterTools, hands nested messages to their own PROTOBUF codec, and adds tag plus raw byte
 * length for each preserved unknown field. The oneof kind enums and BlockNodeApi map between
 * constants, proto ordinals, names and raw list elements.
 */
package com.evnovia.hapi.node.addressbook;

import com.evnovia.hapi.node.addressbook.codec.RegisteredServiceEndpointJsonCodec;
import com.evnovia.hapi.node.addressbook.codec.RegisteredServiceEndpointProtoCodec;
import com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Protobuf message with an address oneof (IP bytes or a domain name), a port, a TLS flag, and an
 * endpoint-type oneof that holds one of four nested messages. All fields are final; only the size
 * and hash caches change after construction.
 */
public final class RegisteredServiceEndpoint {
    /**
     * Created once during class initialization and shared by every caller; each nested type holds
     * its own codec in the same way.
     */
    public static final Codec<RegisteredServiceEndpoint> PROTOBUF = new RegisteredServiceEndpointProtoCodec();
    /**
     * The JSON counterpart of PROTOBUF, likewise a single shared instance for the whole type.
     */
    public static final JsonCodec<RegisteredServiceEndpoint> JSON = new RegisteredServiceEndpointJsonCodec();
    /**
     * hashCode compares every field against this instance, so fields left at their defaults add
     * nothing to any hash.
     */
    public static final RegisteredServiceEndpoint DEFAULT = newBuilder().build();
    /**
     * -1 means not yet computed. The cache is written without locking; a racing thread at worst
     * computes the same int again, since int writes are atomic. A hash that happens to come out as
     * -1 is recomputed on every call but stays correct.
     */
    private int $hashCode = -1;
    /**
     * Same -1 convention as the hash cache. Caching is valid only because no field changes after
     * construction.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Null and empty both mean no unknown fields throughout this class.
     */
    private final List<UnknownField> $unknownFields;
    /**
     * Never null once a constructor returns. Its kind selects which typed accessor, ipAddress or
     * domainName, returns a value, and the UNSET kind makes both return null.
     */
    private final OneOf<AddressOneOfType> address;
    /**
     * Stored as any int with no range check; the value 0 equals DEFAULT's port and so is left out
     * of the hash.
     */
    private final int port;
    /**
     * False is the default value, so only true adds a term to the hash.
     */
    private final boolean requiresTls;
    /**
     * Never null after construction. Its kind decides which of the four nested-message accessors
     * returns a value and which nested codec protobufSize uses.
     */
    private final OneOf<EndpointTypeOneOfType> endpointType;

    /**
     * Builds an instance with no unknown fields. The address check runs before the endpointType
     * check, so when both are null the exception names address.
     */
    public RegisteredServiceEndpoint(
            @NonNull OneOf<AddressOneOfType> address,
            int port,
            boolean requiresTls,
            @NonNull OneOf<EndpointTypeOneOfType> endpointType) {
        // Stored as null rather than an empty list; getUnknownFields, protobufSize, hashCode,
        // equals and toString each handle the null case.
        this.$unknownFields = null;
        // A null oneof throws NullPointerException. An unset oneof must be passed as a non-null
        // OneOf object.
        if (address == null) {
            throw new NullPointerException("Parameter 'address' must be supplied and can not be null");
        } else {
            // Port and TLS are assigned before endpointType is checked, but a throw below abandons
            // the half-built object, so no caller ever receives it.
            this.address = address;
            this.port = port;
            this.requiresTls = requiresTls;
            if (endpointType == null) {
                throw new NullPointerException("Parameter 'endpointType' must be supplied and can not be null");
            } else {
                this.endpointType = endpointType;
            }
        }
    }

    /**
     * Every builder's build method calls this constructor, so unknown fields carried by a Builder
     * reach the message through here.
     */
    public RegisteredServiceEndpoint(
            @NonNull OneOf<AddressOneOfType> address,
            int port,
            boolean requiresTls,
            @NonNull OneOf<EndpointTypeOneOfType> endpointType,
            List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList wraps the caller's list rather than copying it. Later
        // changes to that list show through here and are not seen by the cached size or hash, so
        // the list must not change after it is passed in.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Same null checks, in the same order, as the constructor without unknown fields.
        if (address == null) {
            throw new NullPointerException("Parameter 'address' must be supplied and can not be null");
        } else {
            this.address = address;
            this.port = port;
            this.requiresTls = requiresTls;
            if (endpointType == null) {
                throw new NullPointerException("Parameter 'endpointType' must be supplied and can not be null");
            } else {
                this.endpointType = endpointType;
            }
        }
    }

    /**
     * Returns the OneOf object itself; callers test kind() before reading its value, or use the
     * typed accessors further down.
     */
    @NonNull
    public OneOf<AddressOneOfType> address() {
        return this.address;
    }

    /**
     * Returns the stored port, which may be any int, including a negative one.
     */
    public int port() {
        return this.port;
    }

    public boolean requiresTls() {
        return this.requiresTls;
    }

    @NonNull
    public OneOf<EndpointTypeOneOfType> endpointType() {
        return this.endpointType;
    }

    /**
     * Returns the stored unmodifiable view, so callers cannot add or remove entries through it.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null; absent unknown fields read as an empty list.
        return this.$unknownFields == null ? Collections.emptyList() : this.$unknownFields;
    }

    /**
     * Byte size of the protobuf encoding, computed once and cached. Each OneOf has one kind, so at
     * most one address term and one endpoint-type term is added. An UNSET kind adds neither.
     */
    public int protobufSize() {
        // The cache is filled on the first call; because every field is final, later calls return
        // the stored sum without walking the fields again.
        if (this.$protobufEncodedSize == -1) {
            int _size = 0;
            if (this.address.kind() == RegisteredServiceEndpoint.AddressOneOfType.IP_ADDRESS) {
                // The cast relies on the IP_ADDRESS kind carrying Bytes and DOMAIN_NAME carrying a
                // String. A OneOf that pairs a kind with another value type throws
                // ClassCastException here.
                _size += ProtoWriterTools.sizeOfBytes(RegisteredServiceEndpointSchema.IP_ADDRESS, (RandomAccessData)
                        this.address.as(), true);
            }

            if (this.address.kind() == RegisteredServiceEndpoint.AddressOneOfType.DOMAIN_NAME) {
                _size += ProtoWriterTools.sizeOfString(RegisteredServiceEndpointSchema.DOMAIN_NAME, (String)
                        this.address.as(), true);
            }

            // Port and TLS are always passed to the size helpers, whatever their values, and the
            // helpers decide what each contributes.
            _size += ProtoWriterTools.sizeOfInteger(RegisteredServiceEndpointSchema.PORT, this.port, true);
            _size += ProtoWriterTools.sizeOfBoolean(RegisteredServiceEndpointSchema.REQUIRES_TLS, this.requiresTls, true);
            // Each nested branch hands the nested value together with that type's own PROTOBUF
            // codec to sizeOfMessage, so the nested size is worked out through the nested codec
            // rather than here.
            if (this.endpointType.kind()
                    == RegisteredServiceEndpoint.EndpointTypeOneOfType.BLOCK_NODE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        RegisteredServiceEndpointSchema.BLOCK_NODE,
                        (RegisteredServiceEndpoint.BlockNodeEndpoint) this.endpointType.as(),
                        RegisteredServiceEndpoint.BlockNodeEndpoint.PROTOBUF);
            }

            if (this.endpointType.kind()
                    == RegisteredServiceEndpoint.EndpointTypeOneOfType.MIRROR_NODE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        RegisteredServiceEndpointSchema.MIRROR_NODE,
                        (RegisteredServiceEndpoint.MirrorNodeEndpoint) this.endpointType.as(),
                        RegisteredServiceEndpoint.MirrorNodeEndpoint.PROTOBUF);
            }

            if (this.endpointType.kind()
                    == RegisteredServiceEndpoint.EndpointTypeOneOfType.RPC_RELAY) {
                _size += ProtoWriterTools.sizeOfMessage(
                        RegisteredServiceEndpointSchema.RPC_RELAY,
                        (RegisteredServiceEndpoint.RpcRelayEndpoint) this.endpointType.as(),
                        RegisteredServiceEndpoint.RpcRelayEndpoint.PROTOBUF);
            }

            if (this.endpointType.kind()
                    == RegisteredServiceEndpoint.EndpointTypeOneOfType.GENERAL_SERVICE) {
                _size += ProtoWriterTools.sizeOfMessage(
                        RegisteredServiceEndpointSchema.GENERAL_SERVICE,
                        (RegisteredServiceEndpoint.GeneralServiceEndpoint) this.endpointType.as(),
                        RegisteredServiceEndpoint.GeneralServiceEndpoint.PROTOBUF);
            }

            // Unknown fields are kept as raw bytes, so each one adds only its tag varint plus its
            // stored byte count, with no further encoding.
            if (this.$unknownFields != null) {
                for (int i = 0; i < this.$unknownFields.size(); ++i) {
                    UnknownField uf = this.$unknownFields.get(i);
                    // The tag puts the field number above the three wire-type bits. Example: field
                    // 9 with wire type ordinal 2 gives 9 << 3 | 2 = 74, one varint byte; field 16
                    // with ordinal 0 gives 128, which takes two bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping if the stored
                    // bytes are longer than an int can count.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }

            // Nothing ever resets this value, so the first computed sum is returned for the rest
            // of the object's life.
            this.$protobufEncodedSize = _size;
        }

        return this.$protobufEncodedSize;
    }

    /**
     * Fields equal to DEFAULT's are left out of the sum, so an all-default instance hashes like
     * DEFAULT. Equal objects still hash alike, because a field is skipped only when it holds the
     * default value.
     */
    public int hashCode() {
        if (this.$hashCode == -1) {
            // Seed 1 is the base each included field multiplies by 31 before adding its own hash;
            // with every field at its default and no unknown fields, result stays 1.
            int result = 1;
            // An unset address equals DEFAULT's unset oneof and is skipped, while a set address
            // adds its OneOf hash.
            if (this.address != null && !this.address.equals(DEFAULT.address)) {
                result = 31 * result + this.address.hashCode();
            }

            // Example: with a default address, port 443 gives 31 * 1 + 443 = 474; requiresTls true
            // then gives 31 * 474 + 1231 = 15925, before the mixing rounds below.
            if (this.port != DEFAULT.port) {
                result = 31 * result + Integer.hashCode(this.port);
            }

            if (this.requiresTls != DEFAULT.requiresTls) {
                result = 31 * result + Boolean.hashCode(this.requiresTls);
            }

            // Same rule as for the address: only an endpoint type that differs from DEFAULT's
            // unset oneof adds a term.
            if (this.endpointType != null && !this.endpointType.equals(DEFAULT.endpointType)) {
                result = 31 * result + this.endpointType.hashCode();
            }

            // Each unknown field is folded in list order, so the same fields in a different order
            // give a different hash.
            if (this.$unknownFields != null) {
                for (int i = 0; i < this.$unknownFields.size(); ++i) {
                    result = 31 * result + this.$unknownFields.get(i).hashCode();
                }
            }

            // The shift-add and shift-xor rounds spread the 31-multiplier result over all bits.
            // Overflow in the long just wraps, and only the low 32 bits are kept.
            long hashCode = (long) result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The cast keeps only the low 32 bits of the mixed long.
            this.$hashCode = (int) hashCode;
        }

        return this.$hashCode;
    }

    public boolean equals(Object that) {
        // Uses exact class comparison, so an object of any other class is never equal.
        if (that != null && this.getClass() == that.getClass()) {
            // The cast cannot fail, because the exact classes matched just above.
            RegisteredServiceEndpoint thatObj = (RegisteredServiceEndpoint) that;
            // When both sides already hold a cached hash and the two differ, the objects cannot be
            // equal, so the field comparison is skipped. An uncached hash is never computed here.
            if (this.$hashCode != -1
                    && thatObj.$hashCode != -1
                    && this.$hashCode != thatObj.$hashCode) {
                return false;
            } else if (this.address == null && thatObj.address != null) {
                return false;
            } else if (this.address != null && !this.address.equals(thatObj.address)) {
                return false;
            } else if (this.port != thatObj.port) {
                return false;
            } else if (this.requiresTls != thatObj.requiresTls) {
                return false;
            } else if (this.endpointType == null && thatObj.endpointType != null) {
                return false;
            } else if (this.endpointType != null && !this.endpointType.equals(thatObj.endpointType)) {
                return false;
            } else if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
                // Comparing sizes first rejects lists of different length before List.equals walks
                // them element by element.
                if (thatObj.$unknownFields != null && this.$unknownFields.size() == thatObj.$unknownFields.size()) {
                    // List.equals compares in order, so the same unknown fields in another order
                    // make the two objects unequal.
                    return this.$unknownFields.equals(thatObj.$unknownFields);
                } else {
                    return false;
                }
            } else {
                // This side has no unknown fields, so the other side must have none either.
                return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
            }
        } else {
            return false;
        }
    }

    /**
     * Unknown fields are appended only when present, joined with ", ".
     */
    public String toString() {
        // Stays null when there are no unknown fields, which keeps the trailing part out of the
        // result.
        String $ufstr = null;
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < this.$unknownFields.size(); ++i) {
                if (i > 0) {
                    sb.append(", ");
                }

                this.$unknownFields.get(i).printToString(sb);
            }

            $ufstr = sb.toString();
        }

        // Fields are printed in declaration order through their own toString methods, followed by
        // the unknown fields when there are any.
        return "RegisteredServiceEndpoint[address="
                + this.address
                + ", port="
                + this.port
                + ", requiresTls="
                + this.requiresTls
                + ", endpointType="
                + this.endpointType
                + ($ufstr == null ? "" : ", " + $ufstr)
                + "]";
    }

    /**
     * Null when the address holds a domain name or nothing.
     */
    @Nullable
    public Bytes ipAddress() {
        // Reads value() and casts it to Bytes; a OneOf pairing IP_ADDRESS with a value of another
        // type throws ClassCastException here.
        return this.address.kind() == AddressOneOfType.IP_ADDRESS ? (Bytes) this.address.value() : null;
    }

    /**
     * Tests only the kind, so it returns true even when the value stored under IP_ADDRESS is null.
     */
    public boolean hasIpAddress() {
        return this.address.kind() == AddressOneOfType.IP_ADDRESS;
    }

    @NonNull
    public Bytes ipAddressOrElse(@NonNull Bytes defaultValue) {
        // defaultValue is returned only when the kind is not IP_ADDRESS; the value check is left
        // to ipAddress.
        return this.hasIpAddress() ? this.ipAddress() : defaultValue;
    }

    @NonNull
    public Bytes ipAddressOrThrow() {
        // Throws NullPointerException with this message whenever the address is not an IP address.
        return Objects.requireNonNull(this.ipAddress(), "Field ipAddress is null");
    }

    @Nullable
    public String domainName() {
        // Null when the address holds an IP address or nothing.
        return this.address.kind() == AddressOneOfType.DOMAIN_NAME ? (String) this.address.value() : null;
    }

    /**
     * Tests only the kind, in the same way as hasIpAddress.
     */
    public boolean hasDomainName() {
        return this.address.kind() == AddressOneOfType.DOMAIN_NAME;
    }

    @NonNull
    public String domainNameOrElse(@NonNull String defaultValue) {
        // defaultValue is returned only when the kind is not DOMAIN_NAME.
        return this.hasDomainName() ? this.domainName() : defaultValue;
    }

    @NonNull
    public String domainNameOrThrow() {
        // Throws NullPointerException with this message whenever domainName returns null, which
        // includes an IP address or unset address.
        return Objects.requireNonNull(this.domainName(), "Field domainName is null");
    }

    /**
     * Null when another endpoint type or none is set. It is also null after the builder was given
     * a null BLOCK_NODE value, even though hasBlockNode then returns true.
     */
    @Nullable
    public RegisteredServiceEndpoint.BlockNodeEndpoint blockNode() {
        // Casts value() to the nested type; a mismatched value stored under BLOCK_NODE throws
        // ClassCastException.
        return this.endpointType.kind() == EndpointTypeOneOfType.BLOCK_NODE
                ? (RegisteredServiceEndpoint.BlockNodeEndpoint) this.endpointType.value()
                : null;
    }

    /**
     * True for the BLOCK_NODE kind regardless of the value it holds.
     */
    public boolean hasBlockNode() {
        return this.endpointType.kind() == EndpointTypeOneOfType.BLOCK_NODE;
    }

    @NonNull
    public RegisteredServiceEndpoint.BlockNodeEndpoint blockNodeOrElse(@NonNull RegisteredServiceEndpoint.BlockNodeEndpoint defaultValue) {
        // defaultValue is used only when another endpoint type or UNSET is set.
        return this.hasBlockNode() ? this.blockNode() : defaultValue;
    }

    @NonNull
    public RegisteredServiceEndpoint.BlockNodeEndpoint blockNodeOrThrow() {
        // Throws NullPointerException when another endpoint type or none is set, and also when
        // BLOCK_NODE holds null.
        return Objects.requireNonNull(this.blockNode(), "Field blockNode is null");
    }

    @Nullable
    public RegisteredServiceEndpoint.MirrorNodeEndpoint mirrorNode() {
        // Same pattern as blockNode: the value is returned only when the kind is MIRROR_NODE,
        // otherwise null.
        return this.endpointType.kind() == EndpointTypeOneOfType.MIRROR_NODE
                ? (RegisteredServiceEndpoint.MirrorNodeEndpoint) this.endpointType.value()
                : null;
    }

    /**
     * Checks the kind only, not whether the stored value is null.
     */
    public boolean hasMirrorNode() {
        return this.endpointType.kind() == EndpointTypeOneOfType.MIRROR_NODE;
    }

    @NonNull
    public RegisteredServiceEndpoint.MirrorNodeEndpoint mirrorNodeOrElse(
            @NonNull RegisteredServiceEndpoint.MirrorNodeEndpoint defaultValue) {
        // defaultValue is returned only when the kind is something other than MIRROR_NODE.
        return this.hasMirrorNode() ? this.mirrorNode() : defaultValue;
    }

    @NonNull
    public RegisteredServiceEndpoint.MirrorNodeEndpoint mirrorNodeOrThrow() {
        // Throws NullPointerException whenever mirrorNode returns null.
        return Objects.requireNonNull(this.mirrorNode(), "Field mirrorNode is null");
    }

    @Nullable
    public RegisteredServiceEndpoint.RpcRelayEndpoint rpcRelay() {
        // Returns the value cast to RpcRelayEndpoint when the kind is RPC_RELAY, otherwise null.
        return this.endpointType.kind() == EndpointTypeOneOfType.RPC_RELAY
                ? (RegisteredServiceEndpoint.RpcRelayEndpoint) this.endpointType.value()
                : null;
    }

    /**
     * True for the RPC_RELAY kind whatever value it carries.
     */
    public boolean hasRpcRelay() {
        return this.endpointType.kind() == EndpointTypeOneOfType.RPC_RELAY;
    }

    @NonNull
    public RegisteredServiceEndpoint.RpcRelayEndpoint rpcRelayOrElse(
            @NonNull RegisteredServiceEndpoint.RpcRelayEndpoint defaultValue) {
        // Falls back to defaultValue only when another endpoint type or none is set.
        return this.hasRpcRelay() ? this.rpcRelay() : defaultValue;
    }

    @NonNull
    public RegisteredServiceEndpoint.RpcRelayEndpoint rpcRelayOrThrow() {
        // Throws NullPointerException whenever rpcRelay returns null.
        return Objects.requireNonNull(this.rpcRelay(), "Field rpcRelay is null");
    }

    @Nullable
    public RegisteredServiceEndpoint.GeneralServiceEndpoint generalService() {
        // Returns the value cast to GeneralServiceEndpoint when the kind is GENERAL_SERVICE,
        // otherwise null.
        return this.endpointType.kind() == EndpointTypeOneOfType.GENERAL_SERVICE
                ? (RegisteredServiceEndpoint.GeneralServiceEndpoint) this.endpointType.value()
                : null;
    }

    /**
     * True for the GENERAL_SERVICE kind whatever value it carries.
     */
    public boolean hasGeneralService() {
        return this.endpointType.kind() == EndpointTypeOneOfType.GENERAL_SERVICE;
    }

    @NonNull
    public RegisteredServiceEndpoint.GeneralServiceEndpoint generalServiceOrElse(
            @NonNull RegisteredServiceEndpoint.GeneralServiceEndpoint defaultValue) {
        // Falls back to defaultValue only when the kind is not GENERAL_SERVICE.
        return this.hasGeneralService() ? this.generalService() : defaultValue;
    }

    @NonNull
    public RegisteredServiceEndpoint.GeneralServiceEndpoint generalServiceOrThrow() {
        // Throws NullPointerException whenever generalService returns null.
        return Objects.requireNonNull(this.generalService(), "Field generalService is null");
    }

    @NonNull
    public RegisteredServiceEndpoint.Builder copyBuilder() {
        // The new builder starts with the same OneOf objects and the same unknown-field elements,
        // so building it unchanged yields an instance equal to this one.
        return new RegisteredServiceEndpoint.Builder(
                this.address, this.port, this.requiresTls, this.endpointType, this.$unknownFields);
    }

    @NonNull
    public static RegisteredServiceEndpoint.Builder newBuilder() {
        // A fresh builder holds unset oneofs, port 0 and TLS false, the same values DEFAULT is
        // built from.
        return new RegisteredServiceEndpoint.Builder();
    }

    /**
     * Mutable and unsynchronized, so one builder must not be shared between threads. Each setter
     * replaces the whole oneof, so the last address setter and the last endpoint-type setter win.
     */
    public static final class Builder {
        /**
         * Starts unset, so building without calling an address setter gives an UNSET address
         * rather than failing the null check.
         */
        @NonNull
        private OneOf<AddressOneOfType> address = RegisteredServiceEndpointProtoCodec.ADDRESS_UNSET;

        /**
         * 0 and false match DEFAULT's port and TLS flag.
         */
        private int port = 0;
        private boolean requiresTls = false;
        /**
         * Starts unset for the same reason as address.
         */
        @NonNull
        private OneOf<EndpointTypeOneOfType> endpointType = RegisteredServiceEndpointProtoCodec.ENDPOINT_TYPE_UNSET;
        /**
         * No setter writes this field; only the constructors fill it, so a builder from newBuilder
         * never carries unknown fields.
         */
        private final List<UnknownField> $unknownFields;

        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * No null check runs here; a null oneof is kept until build passes it to the message
         * constructor.
         */
        public Builder(
                @NonNull OneOf<AddressOneOfType> address,
                int port,
                boolean requiresTls,
                @NonNull OneOf<EndpointTypeOneOfType> endpointType) {
            this.$unknownFields = null;
            this.address = address;
            this.port = port;
            this.requiresTls = requiresTls;
            this.endpointType = endpointType;
        }

        /**
         * Wraps the list in an unmodifiable view; build hands that view to the message
         * constructor, which wraps it again.
         */
        public Builder(
                @NonNull OneOf<AddressOneOfType> address,
                int port,
                boolean requiresTls,
                @NonNull OneOf<EndpointTypeOneOfType> endpointType,
                List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.address = address;
            this.port = port;
            this.requiresTls = requiresTls;
            this.endpointType = endpointType;
        }

        @NonNull
        public RegisteredServiceEndpoint build() {
            // The null checks run here. A null oneof handed to a builder constructor first
            // surfaces as a NullPointerException from build.
            return new RegisteredServiceEndpoint(
                    this.address, this.port, this.requiresTls, this.endpointType, this.$unknownFields);
        }

        /**
         * Returns void, so it cannot sit inside a setter chain and must be called as a separate
         * statement.
         */
        @NonNull
        public void clearAddress() {
            this.address = RegisteredServiceEndpointProtoCodec.ADDRESS_UNSET;
        }

        /**
         * Replaces the whole address oneof, discarding any domain name set before; the value is
         * stored without a null check.
         */
        @NonNull
        public RegisteredServiceEndpoint.Builder ipAddress(@NonNull Bytes ipAddress) {
            this.address = new OneOf(RegisteredServiceEndpoint.AddressOneOfType.IP_ADDRESS, ipAddress);
            return this;
        }

        /**
         * Replaces the address oneof, discarding any IP address set before.
         */
        @NonNull
        public RegisteredServiceEndpoint.Builder domainName(@NonNull String domainName) {
            this.address = new OneOf(RegisteredServiceEndpoint.AddressOneOfType.DOMAIN_NAME, domainName);
            return this;
        }

        /**
         * Any int is accepted and stored unchanged.
         */
        @NonNull
        public RegisteredServiceEndpoint.Builder port(int port) {
            this.port = port;
            return this;
        }

        /**
         * Returns this builder so calls can be chained.
         */
        @NonNull
        public RegisteredServiceEndpoint.Builder requiresTls(boolean requiresTls) {
            this.requiresTls = requiresTls;
            return this;
        }

        /**
         * Also returns void, like clearAddress, and resets the endpoint type to unset.
         */
        @NonNull
        public void clearEndpointType() {
            this.endpointType = RegisteredServiceEndpointProtoCodec.ENDPOINT_TYPE_UNSET;
        }

        /**
         * Replaces any endpoint type set before. A null value is stored under the BLOCK_NODE kind,
         * which hasBlockNode then reports as set.
         */
        @NonNull
        public RegisteredServiceEndpoint.Builder blockNode(@Nullable RegisteredServiceEndpoint.BlockNodeEndpoint blockNode) {
            this.endpointType = new OneOf(RegisteredServiceEndpoint.EndpointTypeOneOfType.BLOCK_NODE, blockNode);
            return this;
        }

        /**
         * Calls build on the nested builder right away, so changes made to that builder afterwards
         * do not reach this one; a null builder throws NullPointerException.
         */
        @NonNull
        public RegisteredServiceEndpoint.Builder blockNode(RegisteredServiceEndpoint.BlockNodeEndpoint.Builder builder) {
            this.endpointType = new OneOf(
                    RegisteredServiceEndpoint.EndpointTypeOneOfType.BLOCK_NODE, builder.build());
            return this;
        }

        /**
         * Same rules as the BlockNodeEndpoint overload: replaces the oneof and accepts null.
         */
        @NonNull
        public RegisteredServiceEndpoint.Builder mirrorNode(@Nullable RegisteredServiceEndpoint.MirrorNodeEndpoint mirrorNode) {
            this.endpointType = new OneOf(RegisteredServiceEndpoint.EndpointTypeOneOfType.MIRROR_NODE, mirrorNode);
            return this;
        }

        /**
         * Builds the nested message immediately, so later edits to that nested builder are not
         * seen here.
         */
        @NonNull
        public RegisteredServiceEndpoint.Builder mirrorNode(RegisteredServiceEndpoint.MirrorNodeEndpoint.Builder builder) {
            this.endpointType = new OneOf(
                    RegisteredServiceEndpoint.EndpointTypeOneOfType.MIRROR_NODE, builder.build());
            return this;
        }

        /**
         * Replaces any endpoint type set before and stores a null value under RPC_RELAY without a
         * check.
         */
        @NonNull
        public RegisteredServiceEndpoint.Builder rpcRelay(@Nullable RegisteredServiceEndpoint.RpcRelayEndpoint rpcRelay) {
            this.endpointType = new OneOf(RegisteredServiceEndpoint.EndpointTypeOneOfType.RPC_RELAY, rpcRelay);
            return this;
        }

        /**
         * Builds the nested message immediately; a null builder throws NullPointerException.
         */
        @NonNull
        public RegisteredServiceEndpoint.Builder rpcRelay(RegisteredServiceEndpoint.RpcRelayEndpoint.Builder builder) {
            this.endpointType = new OneOf(
                    RegisteredServiceEndpoint.EndpointTypeOneOfType.RPC_RELAY, builder.build());
            return this;
        }

        /**
         * Replaces any endpoint type set before and stores a null value under GENERAL_SERVICE
         * without a check.
         */
        @NonNull
        public RegisteredServiceEndpoint.Builder generalService(
                @Nullable RegisteredServiceEndpoint.GeneralServiceEndpoint generalService) {
            this.endpointType = new OneOf(RegisteredServiceEndpoint.EndpointTypeOneOfType.GENERAL_SERVICE, generalService);
            return this;
        }

        /**
         * Builds the nested message immediately, so later edits to that nested builder are not
         * seen here.
         */
        @NonNull
        public RegisteredServiceEndpoint.Builder generalService(
                RegisteredServiceEndpoint.GeneralServiceEndpoint.Builder builder) {
            this.endpointType = new OneOf(
                    RegisteredServiceEndpoint.EndpointTypeOneOfType.GENERAL_SERVICE, builder.build());
            return this;
        }

        /**
         * Returns the builder's current oneof object without copying it.
         */
        @NonNull
        public OneOf<AddressOneOfType> address() {
            return this.address;
        }

        /**
         * Returns the port the builder currently holds.
         */
        public int port() {
            return this.port;
        }

        public boolean requiresTls() {
            return this.requiresTls;
        }

        /**
         * Returns the builder's current endpoint-type oneof, UNSET until a setter runs.
         */
        @NonNull
        public OneOf<EndpointTypeOneOfType> endpointType() {
            return this.endpointType;
        }
    }

    /**
     * Lists the APIs a block node endpoint offers. Raw elements may be BlockNodeApi constants or
     * Integer proto ordinals, the two kinds toProtoOrdinal accepts; the accessors convert them on
     * the way out.
     */
    public static final class BlockNodeEndpoint {
        /**
         * This codec is what the outer message's protobufSize passes to sizeOfMessage for the
         * BLOCK_NODE member.
         */
        public static final Codec<RegisteredServiceEndpoint.BlockNodeEndpoint> PROTOBUF = new RegisteredServiceEndpointProtoCodec.BlockNodeEndpointProtoCodec();
        public static final JsonCodec<RegisteredServiceEndpoint.BlockNodeEndpoint> JSON = new RegisteredServiceEndpointJsonCodec.BlockNodeEndpointJsonCodec();
        /**
         * Built from an empty builder, so it holds an empty API list and no unknown fields.
         */
        public static final RegisteredServiceEndpoint.BlockNodeEndpoint DEFAULT = newBuilder().build();
        /**
         * Uses the same -1 convention and lock-free caching as the outer message's caches.
         */
        private int $hashCode = -1;
        private int $protobufEncodedSize = -1;
        private final List<UnknownField> $unknownFields;
        /**
         * Typed as List<?> so that decoded numbers outside BlockNodeApi can sit next to constants;
         * the constructors never store null here.
         */
        @NonNull
        private final List<?> endpointApi;

        public BlockNodeEndpoint(@NonNull List<?> endpointApi) {
            this.$unknownFields = null;
            // A null list becomes empty. A non-null list is stored by reference, not copied, so
            // the caller must not change it afterwards.
            this.endpointApi = (List) (endpointApi == null ? Collections.emptyList() : endpointApi);
        }

        /**
         * Same list handling as the one-argument constructor, plus an unmodifiable view over the
         * unknown fields.
         */
        public BlockNodeEndpoint(@NonNull List<?> endpointApi, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.endpointApi = (List) (endpointApi == null ? Collections.emptyList() : endpointApi);
        }

        @NonNull
        public List<RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi> endpointApi() {
            // Maps each raw element through fromObject into a new unmodifiable list on every call.
            // Example: a stored list [STATUS, 7] reads back as [STATUS, UNRECOGNIZED], and a null
            // element reads back as OTHER.
            return BlockNodeApi.fromObjects(this.endpointApi);
        }

        /**
         * Keeps the raw value of Integer elements, so ordinals BlockNodeApi does not list survive
         * here. Example: [STATUS, 7] gives [1, 7]. Any element that is neither type throws
         * IllegalArgumentException.
         */
        public List<Integer> endpointApiProtoOrdinals() {
            return BlockNodeApi.toProtoOrdinals(this.endpointApi);
        }

        /**
         * Like the outer message, returns an empty list when no unknown fields were stored.
         */
        @NonNull
        public List<UnknownField> getUnknownFields() {
            return this.$unknownFields == null ? Collections.emptyList() : this.$unknownFields;
        }

        /**
         * Filled once, like the outer cache, from the raw API list and the unknown fields.
         */
        public int protobufSize() {
            if (this.$protobufEncodedSize == -1) {
                int _size = 0;
                // The raw list is passed to the size helper without converting its elements.
                _size += ProtoWriterTools.sizeOfEnumList(
                        RegisteredServiceEndpointSchema.BlockNodeEndpointSchema.ENDPOINT_API, this.endpointApi);
                if (this.$unknownFields != null) {
                    for (int i = 0; i < this.$unknownFields.size(); ++i) {
                        UnknownField uf = this.$unknownFields.get(i);
                        _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                        _size += Math.toIntExact(uf.bytes().length());
                    }
                }

                this.$protobufEncodedSize = _size;
            }

            return this.$protobufEncodedSize;
        }

        public int hashCode() {
            if (this.$hashCode == -1) {
                // Unlike the outer hash, no field is compared with DEFAULT here; an empty list and
                // no unknown fields leave result at 1 before mixing, the same as DEFAULT.
                int result = 1;
                // Enum constants hash by identity, so this hash can differ between JVM runs for
                // the same list and must not be stored or sent. Integer elements hash to their own
                // value.
                List list$endpointApi = this.endpointApi;
                // The constructors never store null, so this branch always runs for built
                // instances.
                if (list$endpointApi != null) {
                    Iterator iterator = list$endpointApi.iterator();

                    while (iterator.hasNext()) {
                        Object o = iterator.next();
                        // A null element is counted as hash 0.
                        if (o != null) {
                            result = 31 * result + o.hashCode();
                        } else {
                            result *= 31;
                        }
                    }
                }

                // Unknown fields are folded after the list elements, in list order.
                if (this.$unknownFields != null) {
                    for (int i = 0; i < this.$unknownFields.size(); ++i) {
                        result = 31 * result + this.$unknownFields.get(i).hashCode();
                    }
                }

                // Same mixing rounds as the outer message's hash.
                long hashCode = (long) result;
                hashCode += hashCode << 30;
                hashCode ^= hashCode >>> 27;
                hashCode += hashCode << 16;
                hashCode ^= hashCode >>> 20;
                hashCode += hashCode << 5;
                hashCode ^= hashCode >>> 18;
                hashCode += hashCode << 10;
                hashCode ^= hashCode >>> 24;
                hashCode += hashCode << 30;
                this.$hashCode = (int) hashCode;
            }

            return this.$hashCode;
        }

        public boolean equals(Object that) {
            if (that != null && this.getClass() == that.getClass()) {
                // The raw lists are compared with List.equals, in order, so STATUS and Integer 1
                // count as different elements even though both stand for proto ordinal 1.
                RegisteredServiceEndpoint.BlockNodeEndpoint thatObj = (RegisteredServiceEndpoint.BlockNodeEndpoint) that;
                if (this.$hashCode != -1
                        && thatObj.$hashCode != -1
                        && this.$hashCode != thatObj.$hashCode) {
                    return false;
                } else if (this.endpointApi == null && thatObj.endpointApi != null) {
                    return false;
                } else if (this.endpointApi != null && !this.endpointApi.equals(thatObj.endpointApi)) {
                    return false;
                } else if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
                    if (thatObj.$unknownFields != null && this.$unknownFields.size() == thatObj.$unknownFields.size()) {
                        return this.$unknownFields.equals(thatObj.$unknownFields);
                    } else {
                        return false;
                    }
                } else {
                    return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
                }
            } else {
                return false;
            }
        }

        /**
         * The raw list is printed, so Integer elements appear as plain numbers next to constant
         * names.
         */
        public String toString() {
            String $ufstr = null;
            if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < this.$unknownFields.size(); ++i) {
                    if (i > 0) {
                        sb.append(", ");
                    }

                    this.$unknownFields.get(i).printToString(sb);
                }

                $ufstr = sb.toString();
            }

            return "BlockNodeEndpoint[endpointApi=" + this.endpointApi + ($ufstr == null ? "" : ", " + $ufstr) + "]";
        }

        @NonNull
        public RegisteredServiceEndpoint.BlockNodeEndpoint.Builder copyBuilder() {
            // The new builder shares this raw list, so it can still hold Integer elements that the
            // typed setters cannot produce.
            return new RegisteredServiceEndpoint.BlockNodeEndpoint.Builder(this.endpointApi, this.$unknownFields);
        }

        @NonNull
        public static RegisteredServiceEndpoint.BlockNodeEndpoint.Builder newBuilder() {
            // A fresh builder holds an empty list and no unknown fields, matching DEFAULT.
            return new RegisteredServiceEndpoint.BlockNodeEndpoint.Builder();
        }

        /**
         * Holds the raw list until build; each setter replaces it wholesale and no method adds
         * single elements.
         */
        public static final class Builder {
            /**
             * Starts empty so build without a setter gives an empty API list.
             */
            @NonNull
            private List<?> endpointApi = Collections.emptyList();
            private final List<UnknownField> $unknownFields;

            public Builder() {
                this.$unknownFields = null;
            }

            /**
             * A null list becomes empty; a non-null list is kept by reference.
             */
            public Builder(@NonNull List<?> endpointApi) {
                this.$unknownFields = null;
                this.endpointApi = (List) (endpointApi == null ? Collections.emptyList() : endpointApi);
            }

            /**
             * Same list handling as the one-argument constructor, plus an unmodifiable view over
             * the unknown fields.
             */
            public Builder(@NonNull List<?> endpointApi, List<UnknownField> $unknownFields) {
                this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
                this.endpointApi = (List) (endpointApi == null ? Collections.emptyList() : endpointApi);
            }

            @NonNull
            public RegisteredServiceEndpoint.BlockNodeEndpoint build() {
                // The builder's list reference is handed over as is.
                return new RegisteredServiceEndpoint.BlockNodeEndpoint(this.endpointApi, this.$unknownFields);
            }

            @NonNull
            public RegisteredServiceEndpoint.BlockNodeEndpoint.Builder endpointApi(
                    @NonNull List<RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi> endpointApi) {
                // Null becomes an empty list; a non-null list is stored by reference.
                this.endpointApi = endpointApi != null ? endpointApi : Collections.emptyList();
                return this;
            }

            @NonNull
            public RegisteredServiceEndpoint.BlockNodeEndpoint.Builder endpointApi(
                    RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi... values) {
                // List.of copies the array into an unmodifiable list and throws
                // NullPointerException on a null element. A call with no arguments gives an empty
                // list.
                this.endpointApi = values == null ? Collections.emptyList() : List.of(values);
                return this;
            }

            /**
             * Converts the same way as the message accessor, so Integer elements read as
             * UNRECOGNIZED here too.
             */
            @NonNull
            public List<RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi> endpointApi() {
                return BlockNodeApi.fromObjects(this.endpointApi);
            }

            /**
             * Keeps raw Integer values, as the message's ordinal accessor does.
             */
            public List<Integer> endpointApiProtoOrdinals() {
                return BlockNodeApi.toProtoOrdinals(this.endpointApi);
            }
        }

        /**
         * protoOrdinal is the value on the wire. UNRECOGNIZED (-1) stands for any value not listed
         * here and is declared last, so for it declaration order and protoOrdinal order differ.
         */
        public static enum BlockNodeApi implements EnumWithProtoMetadata {
            /**
             * OTHER has proto ordinal 0 and is what a null element reads as.
             */
            OTHER(0, "OTHER"),
            STATUS(1, "STATUS"),
            PUBLISH(2, "PUBLISH"),
            SUBSCRIBE_STREAM(3, "SUBSCRIBE_STREAM"),
            STATE_PROOF(4, "STATE_PROOF"),
            /**
             * The only constant whose proto ordinal is negative.
             */
            UNRECOGNIZED(-1, "UNRECOGNIZED");

            /**
             * The wire value, which differs from Enum.ordinal() only for UNRECOGNIZED: its
             * ordinal() is 5 while protoOrdinal is -1.
             */
            private final int protoOrdinal;
            /**
             * Equal to the constant's own name for every member.
             */
            private final String protoName;

            private BlockNodeApi(final int protoOrdinal, String protoName) {
                this.protoOrdinal = protoOrdinal;
                this.protoName = protoName;
            }

            public int protoOrdinal() {
                return this.protoOrdinal;
            }

            public String protoName() {
                return this.protoName;
            }

            /**
             * Any value outside 0 to 4, as well as -1, maps to UNRECOGNIZED; for example, 9 gives
             * UNRECOGNIZED.
             */
            public static RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi fromProtobufOrdinal(int protoOrdinal) {
                // The explicit -1 case and the default both yield UNRECOGNIZED, so this method
                // never throws.
                return switch (protoOrdinal) {
                    case -1 -> UNRECOGNIZED;
                    case 0 -> OTHER;
                    case 1 -> STATUS;
                    case 2 -> PUBLISH;
                    case 3 -> SUBSCRIBE_STREAM;
                    case 4 -> STATE_PROOF;
                    default -> UNRECOGNIZED;
                };
            }

            /**
             * Accepts only the five listed names. "UNRECOGNIZED" and any other string throw
             * IllegalArgumentException, and a null name throws NullPointerException from the
             * String switch.
             */
            public static RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi fromString(String grpcName) {
                // Matching is case-sensitive, so "status" throws IllegalArgumentException while
                // "STATUS" gives STATUS.
                return switch (grpcName) {
                    case "OTHER" -> OTHER;
                    case "STATUS" -> STATUS;
                    case "PUBLISH" -> PUBLISH;
                    case "SUBSCRIBE_STREAM" -> SUBSCRIBE_STREAM;
                    case "STATE_PROOF" -> STATE_PROOF;
                    default -> throw new IllegalArgumentException("Unknown token kyc status " + grpcName);
                };
            }

            /**
             * Null maps to ordinal 0, which is OTHER. Any object that is not a BlockNodeApi,
             * including an Integer, maps to UNRECOGNIZED.
             */
            public static RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi fromObject(Object object) {
                // Example: Integer 1 reads as UNRECOGNIZED rather than STATUS, since no ordinal
                // lookup runs for non-enum objects.
                return object == null
                        ? fromProtobufOrdinal(0)
                        : (object instanceof RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi pbjEnum
                                        ? pbjEnum
                                        : UNRECOGNIZED);
            }

            public static List<RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi> fromObjects(List<?> objects) {
                // Stream.toList returns an unmodifiable list; a null argument list throws
                // NullPointerException.
                return objects.stream()
                        .map(RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi::fromObject)
                        .toList();
            }

            /**
             * An Integer is returned as given, with no range check.
             */
            public static int toProtoOrdinal(Object object) {
                // A null element fails both tests and reaches the exception branch, where
                // object.getClass() throws NullPointerException instead.
                if (object instanceof RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi pbjEnum) {
                    return pbjEnum.protoOrdinal();
                } else {
                    if (object instanceof Integer integer) {
                        return integer;
                    } else {
                        throw new IllegalArgumentException("Neither BlockNodeApi, nor Integer, but: "
                                + object.getClass().getName());
                    }
                }
            }

            public static List<Integer> toProtoOrdinals(List<?> objects) {
                // Returns an unmodifiable list; one unconvertible element aborts the whole
                // conversion with an exception.
                return objects.stream()
                        .map(RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi::toProtoOrdinal)
                        .toList();
            }

            /**
             * Null sorts before any non-null value.
             */
            public static int compare(Object o1, Object o2) {
                // Example: UNRECOGNIZED against STATE_PROOF gives a positive result, since
                // UNRECOGNIZED is declared last, while UNRECOGNIZED against Integer 4 gives
                // Integer.compare(-1, 4), a negative one.
                if (o1 instanceof RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi enum1
                        && o2 instanceof RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi enum2) {
                    // Two constants compare by declaration order.
                    return enum1.compareTo(enum2);
                } else if (o1 == null && o2 == null) {
                    return 0;
                } else if (o1 == null && o2 != null) {
                    return -1;
                } else if (o1 != null && o2 == null) {
                    return 1;
                } else {
                    // Once either side is an Integer, both sides compare by protoOrdinal. Example:
                    // STATUS against Integer 3 gives Integer.compare(1, 3), which is negative.
                    int ord1;
                    if (o1 instanceof RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi enum1) {
                        ord1 = enum1.protoOrdinal();
                    } else {
                        if (!(o1 instanceof Integer integer)) {
                            throw new IllegalArgumentException(
                                    "o1 is neither BlockNodeApi, nor Integer. It's: "
                                            + o1.getClass().getName());
                        }

                        ord1 = integer;
                    }

                    int ord2;
                    if (o2 instanceof RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi enum2) {
                        ord2 = enum2.protoOrdinal();
                    } else {
                        if (!(o2 instanceof Integer integer)) {
                            throw new IllegalArgumentException(
                                    "o2 is neither BlockNodeApi, nor Integer. It's: "
                                            + o2.getClass().getName());
                        }

                        ord2 = integer;
                    }

                    // Both sides are now plain proto ordinals, so Integer 2 against PUBLISH gives
                    // 0.
                    return Integer.compare(ord1, ord2);
                }
            }
        }
    }

    /**
     * Holds one free-text description. Null is stored as an empty string, so description never
     * returns null.
     */
    public static final class GeneralServiceEndpoint {
        /**
         * This codec is what the outer message's protobufSize passes to sizeOfMessage for the
         * GENERAL_SERVICE member.
         */
        public static final Codec<RegisteredServiceEndpoint.GeneralServiceEndpoint> PROTOBUF = new RegisteredServiceEndpointProtoCodec.GeneralServiceEndpointProtoCodec();
        public static final JsonCodec<RegisteredServiceEndpoint.GeneralServiceEndpoint> JSON = new RegisteredServiceEndpointJsonCodec.GeneralServiceEndpointJsonCodec();
        /**
         * Built from an empty builder, so its description is the empty string.
         */
        public static final RegisteredServiceEndpoint.GeneralServiceEndpoint DEFAULT = newBuilder()
                .build();
        private int $hashCode = -1;
        private int $protobufEncodedSize = -1;
        private final List<UnknownField> $unknownFields;
        /**
         * The constructors replace null with an empty string, so this is never null.
         */
        @NonNull
        private final String description;

        public GeneralServiceEndpoint(@NonNull String description) {
            this.$unknownFields = null;
            this.description = (description != null ? description : "");
        }

        /**
         * Same null handling for the description, plus an unmodifiable view over the unknown
         * fields.
         */
        public GeneralServiceEndpoint(@NonNull String description, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.description = (description != null ? description : "");
        }

        @NonNull
        public String description() {
            return this.description;
        }

        @NonNull
        public List<UnknownField> getUnknownFields() {
            return this.$unknownFields == null ? Collections.emptyList() : this.$unknownFields;
        }

        /**
         * Filled once from the description and unknown fields, then returned unchanged.
         */
        public int protobufSize() {
            if (this.$protobufEncodedSize == -1) {
                int _size = 0;
                // The description is always passed to the helper, even when empty.
                _size += ProtoWriterTools.sizeOfString(
                        RegisteredServiceEndpointSchema.GeneralServiceEndpointSchema.DESCRIPTION,
                        this.description,
                        true);
                if (this.$unknownFields != null) {
                    for (int i = 0; i < this.$unknownFields.size(); ++i) {
                        UnknownField uf = this.$unknownFields.get(i);
                        _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                        _size += Math.toIntExact(uf.bytes().length());
                    }
                }

                this.$protobufEncodedSize = _size;
            }

            return this.$protobufEncodedSize;
        }

        /**
         * Example: description "a" gives 31 * 1 + 97 = 128 before the mixing rounds, since
         * "a".hashCode() is 97.
         */
        public int hashCode() {
            if (this.$hashCode == -1) {
                int result = 1;
                // An empty description equals DEFAULT's and adds nothing to the hash.
                if (this.description != null && !this.description.equals(DEFAULT.description)) {
                    result = 31 * result + this.description.hashCode();
                }

                if (this.$unknownFields != null) {
                    for (int i = 0; i < this.$unknownFields.size(); ++i) {
                        result = 31 * result + this.$unknownFields.get(i).hashCode();
                    }
                }

                // Same mixing rounds as the other message types.
                long hashCode = (long) result;
                hashCode += hashCode << 30;
                hashCode ^= hashCode >>> 27;
                hashCode += hashCode << 16;
                hashCode ^= hashCode >>> 20;
                hashCode += hashCode << 5;
                hashCode ^= hashCode >>> 18;
                hashCode += hashCode << 10;
                hashCode ^= hashCode >>> 24;
                hashCode += hashCode << 30;
                this.$hashCode = (int) hashCode;
            }

            return this.$hashCode;
        }

        public boolean equals(Object that) {
            if (that != null && this.getClass() == that.getClass()) {
                // Descriptions are compared with String.equals, so case and whitespace matter; a
                // null given at construction compares equal to "".
                RegisteredServiceEndpoint.GeneralServiceEndpoint thatObj = (RegisteredServiceEndpoint.GeneralServiceEndpoint) that;
                if (this.$hashCode != -1
                        && thatObj.$hashCode != -1
                        && this.$hashCode != thatObj.$hashCode) {
                    return false;
                } else if (this.description == null && thatObj.description != null) {
                    return false;
                } else if (this.description != null && !this.description.equals(thatObj.description)) {
                    return false;
                } else if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
                    if (thatObj.$unknownFields != null && this.$unknownFields.size() == thatObj.$unknownFields.size()) {
                        return this.$unknownFields.equals(thatObj.$unknownFields);
                    } else {
                        return false;
                    }
                } else {
                    return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
                }
            } else {
                return false;
            }
        }

        /**
         * The description is printed without quotes, so an empty one shows as
         * "GeneralServiceEndpoint[description=]".
         */
        public String toString() {
            String $ufstr = null;
            if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < this.$unknownFields.size(); ++i) {
                    if (i > 0) {
                        sb.append(", ");
                    }

                    this.$unknownFields.get(i).printToString(sb);
                }

                $ufstr = sb.toString();
            }

            return "GeneralServiceEndpoint[description="
                    + this.description
                    + ($ufstr == null ? "" : ", " + $ufstr)
                    + "]";
        }

        @NonNull
        public RegisteredServiceEndpoint.GeneralServiceEndpoint.Builder copyBuilder() {
            // The new builder holds the same description and unknown-field elements.
            return new RegisteredServiceEndpoint.GeneralServiceEndpoint.Builder(
                    this.description, this.$unknownFields);
        }

        @NonNull
        public static RegisteredServiceEndpoint.GeneralServiceEndpoint.Builder newBuilder() {
            // A fresh builder holds an empty description and no unknown fields, matching DEFAULT.
            return new RegisteredServiceEndpoint.GeneralServiceEndpoint.Builder();
        }

        /**
         * Carries one mutable description until build; unknown fields come only from its
         * constructor.
         */
        public static final class Builder {
            @NonNull
            private String description = "";
            private final List<UnknownField> $unknownFields;

            public Builder() {
                this.$unknownFields = null;
            }

            /**
             * A null description becomes the empty string here as well.
             */
            public Builder(@NonNull String description) {
                this.$unknownFields = null;
                this.description = (description != null ? description : "");
            }

            /**
             * Same null handling, plus an unmodifiable view over the unknown fields.
             */
            public Builder(@NonNull String description, List<UnknownField> $unknownFields) {
                this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
                this.description = (description != null ? description : "");
            }

            @NonNull
            public RegisteredServiceEndpoint.GeneralServiceEndpoint build() {
                // Each call builds a new message from the builder's current description.
                return new RegisteredServiceEndpoint.GeneralServiceEndpoint(this.description, this.$unknownFields);
            }

            @NonNull
            public RegisteredServiceEndpoint.GeneralServiceEndpoint.Builder description(@NonNull String description) {
                // Null is replaced by the empty string, so the builder never holds null.
                this.description = description != null ? description : "";
                return this;
            }

            @NonNull
            public String description() {
                // Returns the builder's current description, never null.
                return this.description;
            }
        }
    }

    /**
     * Declares no fields. Instances differ only by unknown fields, so all instances without them
     * are equal, hash alike and encode to zero bytes.
     */
    public static final class RpcRelayEndpoint {
        /**
         * This codec is what the outer message's protobufSize passes to sizeOfMessage for the
         * RPC_RELAY member.
         */
        public static final Codec<RegisteredServiceEndpoint.RpcRelayEndpoint> PROTOBUF = new RegisteredServiceEndpointProtoCodec.RpcRelayEndpointProtoCodec();
        public static final JsonCodec<RegisteredServiceEndpoint.RpcRelayEndpoint> JSON = new RegisteredServiceEndpointJsonCodec.RpcRelayEndpointJsonCodec();
        /**
         * Built from an empty builder, so it has no unknown fields and encodes to zero bytes.
         */
        public static final RegisteredServiceEndpoint.RpcRelayEndpoint DEFAULT = newBuilder().build();
        private int $hashCode = -1;
        private int $protobufEncodedSize = -1;
        private final List<UnknownField> $unknownFields;

        /**
         * Creates an instance with no content at all.
         */
        public RpcRelayEndpoint() {
            this.$unknownFields = null;
        }

        /**
         * The only way to give this type content, since it declares no fields of its own.
         */
        public RpcRelayEndpoint(List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        }

        @NonNull
        public List<UnknownField> getUnknownFields() {
            return this.$unknownFields == null ? Collections.emptyList() : this.$unknownFields;
        }

        /**
         * Only unknown fields can add to the size.
         */
        public int protobufSize() {
            if (this.$protobufEncodedSize == -1) {
                // With no unknown fields the encoded size stays 0.
                int _size = 0;
                if (this.$unknownFields != null) {
                    for (int i = 0; i < this.$unknownFields.size(); ++i) {
                        UnknownField uf = this.$unknownFields.get(i);
                        _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                        _size += Math.toIntExact(uf.bytes().length());
                    }
                }

                this.$protobufEncodedSize = _size;
            }

            return this.$protobufEncodedSize;
        }

        /**
         * Example: with no unknown fields result stays 1, so every such instance gets the same
         * mixed hash.
         */
        public int hashCode() {
            if (this.$hashCode == -1) {
                int result = 1;
                if (this.$unknownFields != null) {
                    for (int i = 0; i < this.$unknownFields.size(); ++i) {
                        result = 31 * result + this.$unknownFields.get(i).hashCode();
                    }
                }

                long hashCode = (long) result;
                hashCode += hashCode << 30;
                hashCode ^= hashCode >>> 27;
                hashCode += hashCode << 16;
                hashCode ^= hashCode >>> 20;
                hashCode += hashCode << 5;
                hashCode ^= hashCode >>> 18;
                hashCode += hashCode << 10;
                hashCode ^= hashCode >>> 24;
                hashCode += hashCode << 30;
                this.$hashCode = (int) hashCode;
            }

            return this.$hashCode;
        }

        public boolean equals(Object that) {
            if (that != null && this.getClass() == that.getClass()) {
                // With no declared fields, the cached-hash shortcut and the unknown fields alone
                // decide equality.
                RegisteredServiceEndpoint.RpcRelayEndpoint thatObj = (RegisteredServiceEndpoint.RpcRelayEndpoint) that;
                if (this.$hashCode != -1
                        && thatObj.$hashCode != -1
                        && this.$hashCode != thatObj.$hashCode) {
                    return false;
                } else if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
                    if (thatObj.$unknownFields != null && this.$unknownFields.size() == thatObj.$unknownFields.size()) {
                        return this.$unknownFields.equals(thatObj.$unknownFields);
                    } else {
                        return false;
                    }
                } else {
                    return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
                }
            } else {
                return false;
            }
        }

        /**
         * Unknown fields are joined with ", " between the brackets, with no leading separator.
         */
        public String toString() {
            String $ufstr = null;
            if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < this.$unknownFields.size(); ++i) {
                    if (i > 0) {
                        sb.append(", ");
                    }

                    this.$unknownFields.get(i).printToString(sb);
                }

                $ufstr = sb.toString();
            }

            // Prints "RpcRelayEndpoint[]" when there are no unknown fields.
            return "RpcRelayEndpoint["
                    + ($ufstr == null ? "" : $ufstr)
                    + "]";
        }

        @NonNull
        public RegisteredServiceEndpoint.RpcRelayEndpoint.Builder copyBuilder() {
            // The new builder holds the same unknown-field elements.
            return new RegisteredServiceEndpoint.RpcRelayEndpoint.Builder(this.$unknownFields);
        }

        @NonNull
        public static RegisteredServiceEndpoint.RpcRelayEndpoint.Builder newBuilder() {
            // A fresh builder yields an instance equal to DEFAULT.
            return new RegisteredServiceEndpoint.RpcRelayEndpoint.Builder();
        }

        /**
         * Has no setters; the list passed to the constructor is the only content it can carry.
         */
        public static final class Builder {
            private final List<UnknownField> $unknownFields;

            public Builder() {
                this.$unknownFields = null;
            }

            public Builder(List<UnknownField> $unknownFields) {
                this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            }

            @NonNull
            public RegisteredServiceEndpoint.RpcRelayEndpoint build() {
                // Each call creates a new instance over the same unknown-field view.
                return new RegisteredServiceEndpoint.RpcRelayEndpoint(this.$unknownFields);
            }
        }
    }

    /**
     * Declares no fields. Instances differ only by unknown fields, so all instances without them
     * are equal, hash alike and encode to zero bytes.
     */
    public static final class MirrorNodeEndpoint {
        /**
         * This codec is what the outer message's protobufSize passes to sizeOfMessage for the
         * MIRROR_NODE member.
         */
        public static final Codec<RegisteredServiceEndpoint.MirrorNodeEndpoint> PROTOBUF = new RegisteredServiceEndpointProtoCodec.MirrorNodeEndpointProtoCodec();
        public static final JsonCodec<RegisteredServiceEndpoint.MirrorNodeEndpoint> JSON = new RegisteredServiceEndpointJsonCodec.MirrorNodeEndpointJsonCodec();
        /**
         * Built from an empty builder, so it has no unknown fields and encodes to zero bytes.
         */
        public static final RegisteredServiceEndpoint.MirrorNodeEndpoint DEFAULT = newBuilder().build();
        private int $hashCode = -1;
        private int $protobufEncodedSize = -1;
        private final List<UnknownField> $unknownFields;

        /**
         * Creates an instance with no content.
         */
        public MirrorNodeEndpoint() {
            this.$unknownFields = null;
        }

        /**
         * Unknown fields are the only content this type can hold.
         */
        public MirrorNodeEndpoint(List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        }

        @NonNull
        public List<UnknownField> getUnknownFields() {
            return this.$unknownFields == null ? Collections.emptyList() : this.$unknownFields;
        }

        /**
         * The sum counts unknown fields only, since no declared field exists.
         */
        public int protobufSize() {
            if (this.$protobufEncodedSize == -1) {
                int _size = 0;
                if (this.$unknownFields != null) {
                    for (int i = 0; i < this.$unknownFields.size(); ++i) {
                        UnknownField uf = this.$unknownFields.get(i);
                        _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                        _size += Math.toIntExact(uf.bytes().length());
                    }
                }

                this.$protobufEncodedSize = _size;
            }

            return this.$protobufEncodedSize;
        }

        /**
         * With no unknown fields, result stays 1 and every such instance hashes the same after
         * mixing.
         */
        public int hashCode() {
            if (this.$hashCode == -1) {
                int result = 1;
                if (this.$unknownFields != null) {
                    for (int i = 0; i < this.$unknownFields.size(); ++i) {
                        result = 31 * result + this.$unknownFields.get(i).hashCode();
                    }
                }

                long hashCode = (long) result;
                hashCode += hashCode << 30;
                hashCode ^= hashCode >>> 27;
                hashCode += hashCode << 16;
                hashCode ^= hashCode >>> 20;
                hashCode += hashCode << 5;
                hashCode ^= hashCode >>> 18;
                hashCode += hashCode << 10;
                hashCode ^= hashCode >>> 24;
                hashCode += hashCode << 30;
                this.$hashCode = (int) hashCode;
            }

            return this.$hashCode;
        }

        public boolean equals(Object that) {
            if (that != null && this.getClass() == that.getClass()) {
                // Equality is decided by the cached-hash shortcut and the unknown fields alone.
                RegisteredServiceEndpoint.MirrorNodeEndpoint thatObj = (RegisteredServiceEndpoint.MirrorNodeEndpoint) that;
                if (this.$hashCode != -1
                        && thatObj.$hashCode != -1
                        && this.$hashCode != thatObj.$hashCode) {
                    return false;
                } else if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
                    if (thatObj.$unknownFields != null && this.$unknownFields.size() == thatObj.$unknownFields.size()) {
                        return this.$unknownFields.equals(thatObj.$unknownFields);
                    } else {
                        return false;
                    }
                } else {
                    return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
                }
            } else {
                return false;
            }
        }

        /**
         * Unknown fields, when present, are joined with ", " inside the brackets.
         */
        public String toString() {
            String $ufstr = null;
            if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < this.$unknownFields.size(); ++i) {
                    if (i > 0) {
                        sb.append(", ");
                    }

                    this.$unknownFields.get(i).printToString(sb);
                }

                $ufstr = sb.toString();
            }

            // Prints "MirrorNodeEndpoint[]" when there are no unknown fields.
            return "MirrorNodeEndpoint["
                    + ($ufstr == null ? "" : $ufstr)
                    + "]";
        }

        @NonNull
        public RegisteredServiceEndpoint.MirrorNodeEndpoint.Builder copyBuilder() {
            // The new builder holds the same unknown-field elements.
            return new RegisteredServiceEndpoint.MirrorNodeEndpoint.Builder(this.$unknownFields);
        }

        @NonNull
        public static RegisteredServiceEndpoint.MirrorNodeEndpoint.Builder newBuilder() {
            // A fresh builder yields an instance equal to DEFAULT.
            return new RegisteredServiceEndpoint.MirrorNodeEndpoint.Builder();
        }

        /**
         * No setters exist; content comes only through the constructor.
         */
        public static final class Builder {
            private final List<UnknownField> $unknownFields;

            public Builder() {
                this.$unknownFields = null;
            }

            public Builder(List<UnknownField> $unknownFields) {
                this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            }

            @NonNull
            public RegisteredServiceEndpoint.MirrorNodeEndpoint build() {
                // Each call creates a new instance over the same unknown-field view.
                return new RegisteredServiceEndpoint.MirrorNodeEndpoint(this.$unknownFields);
            }
        }
    }

    /**
     * protoOrdinal holds each member's field number, 5 to 8. UNSET uses -1, which is no field, and
     * marks a oneof with no member set.
     */
    public static enum EndpointTypeOneOfType implements EnumWithProtoMetadata {
        /**
         * Declared first, so its ordinal() is 0 while its protoOrdinal is -1.
         */
        UNSET(-1, "UNSET"),
        /**
         * Proto names are snake case, unlike the constant names.
         */
        BLOCK_NODE(5, "block_node"),
        MIRROR_NODE(6, "mirror_node"),
        RPC_RELAY(7, "rpc_relay"),
        GENERAL_SERVICE(8, "general_service");

        private final int protoOrdinal;
        private final String protoName;

        private EndpointTypeOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        public String protoName() {
            return this.protoName;
        }

        /**
         * -1 and any number outside 5 to 8 map to UNSET; for example, 4 gives UNSET.
         */
        public static RegisteredServiceEndpoint.EndpointTypeOneOfType fromProtobufOrdinal(int protoOrdinal) {
            // Both the explicit -1 case and the default give UNSET, so this method never throws.
            return switch (protoOrdinal) {
                case -1 -> UNSET;
                case 5 -> BLOCK_NODE;
                case 6 -> MIRROR_NODE;
                case 7 -> RPC_RELAY;
                case 8 -> GENERAL_SERVICE;
                default -> UNSET;
            };
        }

        /**
         * Accepts both the snake-case proto name and the constant name. "UNSET" and any other
         * string throw IllegalArgumentException.
         */
        public static RegisteredServiceEndpoint.EndpointTypeOneOfType fromString(String grpcName) {
            // Matching is case-sensitive, so a mixed-case name such as "Block_Node" throws.
            return switch (grpcName) {
                case "block_node", "BLOCK_NODE" -> BLOCK_NODE;
                case "mirror_node", "MIRROR_NODE" -> MIRROR_NODE;
                case "rpc_relay", "RPC_RELAY" -> RPC_RELAY;
                case "general_service", "GENERAL_SERVICE" -> GENERAL_SERVICE;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + grpcName);
            };
        }

        /**
         * Null maps to ordinal 0, which is not a member and so gives UNSET. Any non-enum object
         * also gives UNSET.
         */
        public static RegisteredServiceEndpoint.EndpointTypeOneOfType fromObject(Object object) {
            // Example: Integer 5 gives UNSET, not BLOCK_NODE, since no ordinal lookup runs for
            // non-enum objects.
            return object == null
                    ? fromProtobufOrdinal(0)
                    : (object instanceof RegisteredServiceEndpoint.EndpointTypeOneOfType pbjEnum
                                    ? pbjEnum
                                    : UNSET);
        }

        /**
         * Returns an unmodifiable list; a null argument list throws NullPointerException.
         */
        public static List<RegisteredServiceEndpoint.EndpointTypeOneOfType> fromObjects(List<?> objects) {
            return objects.stream()
                    .map(RegisteredServiceEndpoint.EndpointTypeOneOfType::fromObject)
                    .toList();
        }

        /**
         * An Integer is returned as given, with no range check.
         */
        public static int toProtoOrdinal(Object object) {
            // A null argument fails both tests, and object.getClass() then throws
            // NullPointerException.
            if (object instanceof RegisteredServiceEndpoint.EndpointTypeOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (object instanceof Integer integer) {
                return integer;
            } else {
                throw new IllegalArgumentException(
                        "Neither EndpointTypeOneOfType, nor Integer, but: "
                                + object.getClass().getName());
            }
        }

        /**
         * Returns an unmodifiable list; one unconvertible element aborts the whole conversion.
         */
        public static List<Integer> toProtoOrdinals(List<?> objects) {
            return objects.stream()
                    .map(RegisteredServiceEndpoint.EndpointTypeOneOfType::toProtoOrdinal)
                    .toList();
        }

        /**
         * UNSET is declared first and has the smallest ordinal, so declaration order and
         * protoOrdinal order agree for every pair.
         */
        public static int compare(Object o1, Object o2) {
            // Example: MIRROR_NODE against RPC_RELAY is negative by declaration order, and
            // BLOCK_NODE against Integer 8 gives Integer.compare(5, 8), also negative.
            if (o1 instanceof RegisteredServiceEndpoint.EndpointTypeOneOfType enum1
                    && o2 instanceof RegisteredServiceEndpoint.EndpointTypeOneOfType enum2) {
                return enum1.compareTo(enum2);
            } else if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null && o2 != null) {
                return -1;
            } else if (o1 != null && o2 == null) {
                return 1;
            } else {
                int ord1;
                if (o1 instanceof RegisteredServiceEndpoint.EndpointTypeOneOfType enum1) {
                    ord1 = enum1.protoOrdinal();
                } else {
                    if (!(o1 instanceof Integer integer)) {
                        throw new IllegalArgumentException(
                                "o1 is neither EndpointTypeOneOfType, nor Integer. It's: "
                                        + o1.getClass().getName());
                    }

                    ord1 = integer;
                }

                int ord2;
                if (o2 instanceof RegisteredServiceEndpoint.EndpointTypeOneOfType enum2) {
                    ord2 = enum2.protoOrdinal();
                } else {
                    if (!(o2 instanceof Integer integer)) {
                        throw new IllegalArgumentException(
                                "o2 is neither EndpointTypeOneOfType, nor Integer. It's: "
                                        + o2.getClass().getName());
                    }

                    ord2 = integer;
                }

                // Both sides are plain proto ordinals here, so Integer 6 against MIRROR_NODE gives
                // 0.
                return Integer.compare(ord1, ord2);
            }
        }
    }

    /**
     * protoOrdinal holds the field number of each address member, 1 and 2. UNSET uses -1 and marks
     * that no address is set.
     */
    public static enum AddressOneOfType implements EnumWithProtoMetadata {
        /**
         * Declared first, so its ordinal() is 0 while its protoOrdinal is -1.
         */
        UNSET(-1, "UNSET"),
        /**
         * Proto names are snake case, unlike the constant names.
         */
        IP_ADDRESS(1, "ip_address"),
        DOMAIN_NAME(2, "domain_name");

        private final int protoOrdinal;
        private final String protoName;

        private AddressOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        public String protoName() {
            return this.protoName;
        }

        /**
         * -1 and any other number except 1 or 2 map to UNSET; for example, 3 gives UNSET.
         */
        public static RegisteredServiceEndpoint.AddressOneOfType fromProtobufOrdinal(int protoOrdinal) {
            // Never throws: every number not matched by a member case gives UNSET.
            return switch (protoOrdinal) {
                case -1 -> UNSET;
                case 1 -> IP_ADDRESS;
                case 2 -> DOMAIN_NAME;
                default -> UNSET;
            };
        }

        /**
         * Accepts both the snake-case proto name and the constant name. "UNSET" and any other
         * string throw IllegalArgumentException.
         */
        public static RegisteredServiceEndpoint.AddressOneOfType fromString(String grpcName) {
            // Matching is case-sensitive, so "Domain_Name" throws IllegalArgumentException.
            return switch (grpcName) {
                case "ip_address", "IP_ADDRESS" -> IP_ADDRESS;
                case "domain_name", "DOMAIN_NAME" -> DOMAIN_NAME;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + grpcName);
            };
        }

        /**
         * Null maps to ordinal 0, which is not a member and so gives UNSET. Any non-enum object
         * also gives UNSET.
         */
        public static RegisteredServiceEndpoint.AddressOneOfType fromObject(Object object) {
            // Example: Integer 1 gives UNSET, not IP_ADDRESS, since no ordinal lookup runs for
            // non-enum objects.
            return object == null
                    ? fromProtobufOrdinal(0)
                    : (object instanceof RegisteredServiceEndpoint.AddressOneOfType pbjEnum ? pbjEnum : UNSET);
        }

        /**
         * Returns an unmodifiable list; a null argument list throws NullPointerException.
         */
        public static List<RegisteredServiceEndpoint.AddressOneOfType> fromObjects(List<?> objects) {
            return objects.stream()
                    .map(RegisteredServiceEndpoint.AddressOneOfType::fromObject)
                    .toList();
        }

        /**
         * An Integer is returned as given, with no range check.
         */
        public static int toProtoOrdinal(Object object) {
            // A null argument reaches the exception branch, where object.getClass() throws
            // NullPointerException.
            if (object instanceof RegisteredServiceEndpoint.AddressOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (object instanceof Integer integer) {
                return integer;
            } else {
                throw new IllegalArgumentException(
                        "Neither AddressOneOfType, nor Integer, but: " + object.getClass().getName());
            }
        }

        /**
         * Returns an unmodifiable list; one unconvertible element aborts the whole conversion.
         */
        public static List<Integer> toProtoOrdinals(List<?> objects) {
            return objects.stream()
                    .map(RegisteredServiceEndpoint.AddressOneOfType::toProtoOrdinal)
                    .toList();
        }

        /**
         * UNSET is declared first and has the smallest ordinal, so declaration order and
         * protoOrdinal order agree for every pair.
         */
        public static int compare(Object o1, Object o2) {
            // Example: DOMAIN_NAME against Integer 1 gives Integer.compare(2, 1), positive, and
            // null against UNSET gives -1.
            if (o1 instanceof RegisteredServiceEndpoint.AddressOneOfType enum1
                    && o2 instanceof RegisteredServiceEndpoint.AddressOneOfType enum2) {
                return enum1.compareTo(enum2);
            } else if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null && o2 != null) {
                return -1;
            } else if (o1 != null && o2 == null) {
                return 1;
            } else {
                int ord1;
                if (o1 instanceof RegisteredServiceEndpoint.AddressOneOfType enum1) {
                    ord1 = enum1.protoOrdinal();
                } else {
                    if (!(o1 instanceof Integer integer)) {
                        throw new IllegalArgumentException(
                                "o1 is neither AddressOneOfType, nor Integer. It's: "
                                        + o1.getClass().getName());
                    }

                    ord1 = integer;
                }

                int ord2;
                if (o2 instanceof RegisteredServiceEndpoint.AddressOneOfType enum2) {
                    ord2 = enum2.protoOrdinal();
                } else {
                    if (!(o2 instanceof Integer integer)) {
                        throw new IllegalArgumentException(
                                "o2 is neither AddressOneOfType, nor Integer. It's: "
                                        + o2.getClass().getName());
                    }

                    ord2 = integer;
                }

                // Both sides are plain proto ordinals here, so Integer 2 against DOMAIN_NAME gives
                // 0.
                return Integer.compare(ord1, ord2);
            }
        }
    }
}
