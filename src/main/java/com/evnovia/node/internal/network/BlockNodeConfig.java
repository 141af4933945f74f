/*
 * Holds an immutable set of ten settings: an address string, two int values, two optional long
 * limits, an optional Integer, four optional nested configs, and any unknown protobuf fields kept
 * for round-tripping. Instances come from the constructors or the nested Builder, and copyBuilder
 * turns an instance back into a builder so a few fields can be changed and a new instance built.
 * protobufSize and hashCode are computed on first use and cached in mutable fields, with -1
 * meaning "not yet computed". equals uses those cached hashes as a fast reject before comparing
 * fields. The static PROTOBUF and JSON codecs do the serialization, and protobufSize sizes each
 * field through the schema's field definitions.
 */
package com.evnovia.node.internal.network;

import com.evnovia.node.internal.network.codec.BlockNodeConfigJsonCodec;
import com.evnovia.node.internal.network.codec.BlockNodeConfigProtoCodec;
import com.evnovia.node.internal.network.schema.BlockNodeConfigSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public final class BlockNodeConfig {
    public static final Codec<BlockNodeConfig> PROTOBUF = new BlockNodeConfigProtoCodec();
    public static final JsonCodec<BlockNodeConfig> JSON = new BlockNodeConfigJsonCodec();
    /**
     * Built from an untouched builder, so address is "", the two ints are 0, every nullable field
     * is null and there are no unknown fields; hashCode compares against this instance to skip
     * fields still at their default. Static initializers run in textual order, so the codecs exist
     * before this line runs.
     */
    public static final BlockNodeConfig DEFAULT = newBuilder().build();

    /**
     * Never null after construction, because both constructors and the builder setter replace a
     * null argument with "".
     */
    @NonNull
    private final String address;
    private final int streamingPort;
    private final int priority;
    /**
     * Boxed types let absence (null) be told apart from zero; the has*, *OrElse, *OrThrow and if*
     * methods below all test this null.
     */
    @Nullable
    private final Long messageSizeSoftLimitBytes;
    @Nullable
    private final Long messageSizeHardLimitBytes;
    @Nullable
    private final HelidonHttpConfig clientHttpConfig;
    @Nullable
    private final HelidonGrpcConfig clientGrpcConfig;
    @Nullable
    private final Integer servicePort;
    @Nullable
    private final BlockNodeTlsConfig streamingTls;
    @Nullable
    private final BlockNodeTlsConfig serviceTls;
    /**
     * -1 marks "not computed". If the mixed hash itself comes out as -1, it is not treated as
     * cached and is recomputed on every call, with the same result.
     */
    private int cachedHashCode = -1;
    /**
     * Same sentinel as the hash cache; a real encoded size is never negative, so -1 cannot clash
     * with a computed value.
     */
    private int cachedProtobufSize = -1;
    /**
     * Null means none were stored; getUnknownFields, hashCode and equals all treat null the same
     * as an empty list.
     */
    private final List<UnknownField> unknownFields;

    /**
     * Builds an instance that carries no unknown fields.
     */
    public BlockNodeConfig(
            String address,
            int streamingPort,
            int priority,
            Long messageSizeSoftLimitBytes,
            Long messageSizeHardLimitBytes,
            HelidonHttpConfig clientHttpConfig,
            HelidonGrpcConfig clientGrpcConfig,
            Integer servicePort,
            BlockNodeTlsConfig streamingTls,
            BlockNodeTlsConfig serviceTls) {
        this.unknownFields = null;
        this.address = address != null ? address : "";
        this.streamingPort = streamingPort;
        this.priority = priority;
        this.messageSizeSoftLimitBytes = messageSizeSoftLimitBytes;
        this.messageSizeHardLimitBytes = messageSizeHardLimitBytes;
        this.clientHttpConfig = clientHttpConfig;
        this.clientGrpcConfig = clientGrpcConfig;
        this.servicePort = servicePort;
        this.streamingTls = streamingTls;
        this.serviceTls = serviceTls;
    }

    /**
     * Same as the constructor above, but also keeps unknown fields; Builder.build() always comes
     * through here.
     */
    public BlockNodeConfig(
            String address,
            int streamingPort,
            int priority,
            Long messageSizeSoftLimitBytes,
            Long messageSizeHardLimitBytes,
            HelidonHttpConfig clientHttpConfig,
            HelidonGrpcConfig clientGrpcConfig,
            Integer servicePort,
            BlockNodeTlsConfig streamingTls,
            BlockNodeTlsConfig serviceTls,
            List<UnknownField> unknownFields) {
        // unmodifiableList gives a read-only view, not a copy. Changes the caller later makes to
        // the list passed in would show through and leave the cached hash and size out of date.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.address = address != null ? address : "";
        this.streamingPort = streamingPort;
        this.priority = priority;
        this.messageSizeSoftLimitBytes = messageSizeSoftLimitBytes;
        this.messageSizeHardLimitBytes = messageSizeHardLimitBytes;
        this.clientHttpConfig = clientHttpConfig;
        this.clientGrpcConfig = clientGrpcConfig;
        this.servicePort = servicePort;
        this.streamingTls = streamingTls;
        this.serviceTls = serviceTls;
    }

    public String address() {
        return address;
    }

    public int streamingPort() {
        return streamingPort;
    }

    public int priority() {
        return priority;
    }

    public Long messageSizeSoftLimitBytes() {
        return messageSizeSoftLimitBytes;
    }

    public Long messageSizeHardLimitBytes() {
        return messageSizeHardLimitBytes;
    }

    public HelidonHttpConfig clientHttpConfig() {
        return clientHttpConfig;
    }

    public HelidonGrpcConfig clientGrpcConfig() {
        return clientGrpcConfig;
    }

    public Integer servicePort() {
        return servicePort;
    }

    public BlockNodeTlsConfig streamingTls() {
        return streamingTls;
    }

    public BlockNodeTlsConfig serviceTls() {
        return serviceTls;
    }

    /**
     * Never returns null: with nothing stored it returns the shared empty list, and the list
     * cannot be modified in either case.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return unknownFields == null ? Collections.EMPTY_LIST : unknownFields;
    }

    /**
     * Sums each field's encoded size once, then caches the total; the fields are final, so the
     * cached value stays valid as long as the unknown-field list is not changed behind it.
     */
    public int protobufSize() {
        if (cachedProtobufSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfString(
                    BlockNodeConfigSchema.ADDRESS, address, true);
            _size += ProtoWriterTools.sizeOfInteger(
                    BlockNodeConfigSchema.STREAMING_PORT, streamingPort, true);
            _size += ProtoWriterTools.sizeOfInteger(
                    BlockNodeConfigSchema.PRIORITY, priority, true);
            // Optional fields go through the sizeOfOptional* variants, which take the boxed value
            // and may receive null.
            _size +=
                    ProtoWriterTools.sizeOfOptionalLong(BlockNodeConfigSchema.MESSAGE_SIZE_SOFT_LIMIT_BYTES,
                            messageSizeSoftLimitBytes);
            _size +=
                    ProtoWriterTools.sizeOfOptionalLong(BlockNodeConfigSchema.MESSAGE_SIZE_HARD_LIMIT_BYTES,
                            messageSizeHardLimitBytes);
            // Nested messages are sized through each nested type's own PROTOBUF codec, paired with
            // the schema entry for the field.
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockNodeConfigSchema.CLIENT_HTTP_CONFIG, clientHttpConfig, HelidonHttpConfig.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockNodeConfigSchema.CLIENT_GRPC_CONFIG, clientGrpcConfig, HelidonGrpcConfig.PROTOBUF);
            _size += ProtoWriterTools.sizeOfOptionalInteger(BlockNodeConfigSchema.SERVICE_PORT, servicePort);
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockNodeConfigSchema.STREAMING_TLS, streamingTls, BlockNodeTlsConfig.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockNodeConfigSchema.SERVICE_TLS, serviceTls, BlockNodeTlsConfig.PROTOBUF);
            // Unknown fields are written back as a tag followed by their stored bytes, so each
            // adds the varint length of its tag plus its byte count.
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    final var uf = unknownFields.get(i);
                    // The tag is the field number shifted left three bits, ORed with the wire
                    // type's ordinal. For example, field 3 with ordinal 2 gives 26, which fits in
                    // one varint byte, while field 20 with ordinal 0 gives 160, which needs two
                    // bytes because each varint byte carries seven bits.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping around if a stored
                    // length exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            cachedProtobufSize = _size;
        }
        return cachedProtobufSize;
    }

    @Override
    public int hashCode() {
        if (cachedHashCode == -1) {
            int result = 1;
            // A field adds to the hash only when it is non-null and differs from DEFAULT's value,
            // so fields left at their defaults leave it unchanged. Equal objects have identical
            // fields and so still hash alike. Example: with every field at its default except
            // streamingPort 8080, result becomes 31*1 + 8080 = 8111 before mixing, while an
            // all-default instance keeps result 1.
            if (address != null && !address.equals(BlockNodeConfig.DEFAULT.address)) {
                result = 31 * result + address.hashCode();
            }
            if (streamingPort != BlockNodeConfig.DEFAULT.streamingPort) {
                result = 31 * result + Integer.hashCode(streamingPort);
            }
            if (priority != BlockNodeConfig.DEFAULT.priority) {
                result = 31 * result + Integer.hashCode(priority);
            }
            if (messageSizeSoftLimitBytes != null
                    && !messageSizeSoftLimitBytes.equals(BlockNodeConfig.DEFAULT.messageSizeSoftLimitBytes)) {
                result = 31 * result + Long.hashCode(messageSizeSoftLimitBytes);
            }
            if (messageSizeHardLimitBytes != null
                    && !messageSizeHardLimitBytes.equals(BlockNodeConfig.DEFAULT.messageSizeHardLimitBytes)) {
                result = 31 * result + Long.hashCode(messageSizeHardLimitBytes);
            }
            if (clientHttpConfig != null && !clientHttpConfig.equals(BlockNodeConfig.DEFAULT.clientHttpConfig)) {
                result = 31 * result + clientHttpConfig.hashCode();
            }
            if (clientGrpcConfig != null && !clientGrpcConfig.equals(BlockNodeConfig.DEFAULT.clientGrpcConfig)) {
                result = 31 * result + clientGrpcConfig.hashCode();
            }
            if (servicePort != null && !servicePort.equals(BlockNodeConfig.DEFAULT.servicePort)) {
                result = 31 * result + Integer.hashCode(servicePort);
            }
            if (streamingTls != null && !streamingTls.equals(BlockNodeConfig.DEFAULT.streamingTls)) {
                result = 31 * result + streamingTls.hashCode();
            }
            if (serviceTls != null && !serviceTls.equals(BlockNodeConfig.DEFAULT.serviceTls)) {
                result = 31 * result + serviceTls.hashCode();
            }
            // Unknown fields are folded in list order, which matches the order-sensitive
            // List.equals used in equals.
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }
            // Spread the bits of the combined result
            long hashCode = (long) result;
            // Alternating shift-add and xor-shift steps on a 64-bit copy move high bits into low
            // bits; the final cast to int keeps only the low 32 bits.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            cachedHashCode = (int) hashCode;
        }
        return cachedHashCode;
    }

    @Override
    public boolean equals(Object that) {
        // Requires the exact same class rather than using instanceof.
        if (that == null || this.getClass() != that.getClass()) return false;
        final BlockNodeConfig thatObj = (BlockNodeConfig) that;
        // A fast reject that applies only when both sides have already cached a hash: different
        // hashes prove the objects differ, because equal objects always hash alike. If either hash
        // is unset, the method falls through to the field checks and never computes a hash itself.
        if (this.cachedHashCode != -1
                && thatObj.cachedHashCode != -1
                && this.cachedHashCode != thatObj.cachedHashCode) {
            return false;
        }
        // Each nullable field is checked in two steps: this null while the other is non-null
        // fails; otherwise this value's equals decides. Both null passes.
        if (this.address == null && thatObj.address != null) {
            return false;
        }
        if (this.address != null && !this.address.equals(thatObj.address)) {
            return false;
        }
        if (this.streamingPort != thatObj.streamingPort) {
            return false;
        }
        if (this.priority != thatObj.priority) {
            return false;
        }
        if (this.messageSizeSoftLimitBytes == null && thatObj.messageSizeSoftLimitBytes != null) {
            return false;
        }
        if (this.messageSizeSoftLimitBytes != null
                && !this.messageSizeSoftLimitBytes.equals(thatObj.messageSizeSoftLimitBytes)) {
            return false;
        }
        if (this.messageSizeHardLimitBytes == null && thatObj.messageSizeHardLimitBytes != null) {
            return false;
        }
        if (this.messageSizeHardLimitBytes != null
                && !this.messageSizeHardLimitBytes.equals(thatObj.messageSizeHardLimitBytes)) {
            return false;
        }
        if (this.clientHttpConfig == null && thatObj.clientHttpConfig != null) {
            return false;
        }
        if (this.clientHttpConfig != null && !this.clientHttpConfig.equals(thatObj.clientHttpConfig)) {
            return false;
        }
        if (this.clientGrpcConfig == null && thatObj.clientGrpcConfig != null) {
            return false;
        }
        if (this.clientGrpcConfig != null && !this.clientGrpcConfig.equals(thatObj.clientGrpcConfig)) {
            return false;
        }
        if (this.servicePort == null && thatObj.servicePort != null) {
            return false;
        }
        if (this.servicePort != null && !this.servicePort.equals(thatObj.servicePort)) {
            return false;
        }
        if (this.streamingTls == null && thatObj.streamingTls != null) {
            return false;
        }
        if (this.streamingTls != null && !this.streamingTls.equals(thatObj.streamingTls)) {
            return false;
        }
        if (this.serviceTls == null && thatObj.serviceTls != null) {
            return false;
        }
        if (this.serviceTls != null && !this.serviceTls.equals(thatObj.serviceTls)) {
            return false;
        }
        // A null list and an empty list count as equal, matching hashCode, which adds nothing for
        // either.
        if (this.unknownFields == null || this.unknownFields.isEmpty()) {
            return thatObj.unknownFields == null || thatObj.unknownFields.isEmpty();
        } else {
            // The size comparison rejects cheaply before the element-by-element List.equals.
            if (thatObj.unknownFields == null || this.unknownFields.size() != thatObj.unknownFields.size()) {
                return false;
            }
            return this.unknownFields.equals(thatObj.unknownFields);
        }
    }

    @Override
    public String toString() {
        // Unknown fields are rendered only when present, each through printToString into one
        // builder and separated by commas, then appended after serviceTls inside the brackets.
        String unknownFieldsString = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        // Nested values use their own toString, and absent optional fields print as "null".
        return "BlockNodeConfig[" + "address=" + address
                + ", " + "streamingPort=" + streamingPort
                + ", " + "priority=" + priority
                + ", " + "messageSizeSoftLimitBytes=" + messageSizeSoftLimitBytes
                + ", " + "messageSizeHardLimitBytes=" + messageSizeHardLimitBytes
                + ", " + "clientHttpConfig=" + clientHttpConfig
                + ", " + "clientGrpcConfig=" + clientGrpcConfig
                + ", " + "servicePort=" + servicePort
                + ", " + "streamingTls=" + streamingTls
                + ", " + "serviceTls=" + serviceTls
                + (unknownFieldsString == null ? "" : ", " + unknownFieldsString)
                + "]";
    }

    /**
     * Presence test; the group of four methods starting here (has, OrElse, OrThrow, if) repeats
     * for each of the six nullable fields below.
     */
    public boolean hasMessageSizeSoftLimitBytes() {
        return messageSizeSoftLimitBytes != null;
    }

    /**
     * Returns defaultValue only when the field is null. The argument itself is not checked, so
     * passing null returns null.
     */
    public Long messageSizeSoftLimitBytesOrElse(@NonNull Long defaultValue) {
        return hasMessageSizeSoftLimitBytes() ? messageSizeSoftLimitBytes : defaultValue;
    }

    /**
     * requireNonNull throws NullPointerException, with the field's name in the message, when the
     * field is absent.
     */
    @NonNull
    public Long messageSizeSoftLimitBytesOrThrow() {
        return Objects.requireNonNull(
                messageSizeSoftLimitBytes,
                "Field messageSizeSoftLimitBytes is null");
    }

    /**
     * The consumer runs only when the field is present, so it never receives null.
     */
    public void ifMessageSizeSoftLimitBytes(@NonNull Consumer<Long> ifPresent) {
        if (hasMessageSizeSoftLimitBytes()) {
            ifPresent.accept(messageSizeSoftLimitBytes);
        }
    }

    public boolean hasMessageSizeHardLimitBytes() {
        return messageSizeHardLimitBytes != null;
    }

    public Long messageSizeHardLimitBytesOrElse(@NonNull Long defaultValue) {
        return hasMessageSizeHardLimitBytes() ? messageSizeHardLimitBytes : defaultValue;
    }

    @NonNull
    public Long messageSizeHardLimitBytesOrThrow() {
        return Objects.requireNonNull(
                messageSizeHardLimitBytes,
                "Field messageSizeHardLimitBytes is null");
    }

    public void ifMessageSizeHardLimitBytes(@NonNull Consumer<Long> ifPresent) {
        if (hasMessageSizeHardLimitBytes()) {
            ifPresent.accept(messageSizeHardLimitBytes);
        }
    }

    /**
     * Same pattern for the nested HTTP config; clientHttpConfigOrElse returns the given default
     * object itself, not a copy.
     */
    public boolean hasClientHttpConfig() {
        return clientHttpConfig != null;
    }

    public HelidonHttpConfig clientHttpConfigOrElse(@NonNull HelidonHttpConfig defaultValue) {
        return hasClientHttpConfig() ? clientHttpConfig : defaultValue;
    }

    @NonNull
    public HelidonHttpConfig clientHttpConfigOrThrow() {
        return Objects.requireNonNull(
                clientHttpConfig,
                "Field clientHttpConfig is null");
    }

    public void ifClientHttpConfig(@NonNull Consumer<HelidonHttpConfig> ifPresent) {
        if (hasClientHttpConfig()) {
            ifPresent.accept(clientHttpConfig);
        }
    }

    public boolean hasClientGrpcConfig() {
        return clientGrpcConfig != null;
    }

    public HelidonGrpcConfig clientGrpcConfigOrElse(@NonNull HelidonGrpcConfig defaultValue) {
        return hasClientGrpcConfig() ? clientGrpcConfig : defaultValue;
    }

    @NonNull
    public HelidonGrpcConfig clientGrpcConfigOrThrow() {
        return Objects.requireNonNull(
                clientGrpcConfig,
                "Field clientGrpcConfig is null");
    }

    public void ifClientGrpcConfig(@NonNull Consumer<HelidonGrpcConfig> ifPresent) {
        if (hasClientGrpcConfig()) {
            ifPresent.accept(clientGrpcConfig);
        }
    }

    /**
     * servicePort is a boxed Integer, so servicePortOrElse and servicePortOrThrow return boxed
     * values.
     */
    public boolean hasServicePort() {
        return servicePort != null;
    }

    public Integer servicePortOrElse(@NonNull Integer defaultValue) {
        return hasServicePort() ? servicePort : defaultValue;
    }

    @NonNull
    public Integer servicePortOrThrow() {
        return Objects.requireNonNull(
                servicePort,
                "Field servicePort is null");
    }

    public void ifServicePort(@NonNull Consumer<Integer> ifPresent) {
        if (hasServicePort()) {
            ifPresent.accept(servicePort);
        }
    }

    /**
     * Same pattern for the two TLS settings, which are separate fields and are never tied to each
     * other.
     */
    public boolean hasStreamingTls() {
        return streamingTls != null;
    }

    public BlockNodeTlsConfig streamingTlsOrElse(@NonNull BlockNodeTlsConfig defaultValue) {
        return hasStreamingTls() ? streamingTls : defaultValue;
    }

    @NonNull
    public BlockNodeTlsConfig streamingTlsOrThrow() {
        return Objects.requireNonNull(
                streamingTls,
                "Field streamingTls is null");
    }

    public void ifStreamingTls(@NonNull Consumer<BlockNodeTlsConfig> ifPresent) {
        if (hasStreamingTls()) {
            ifPresent.accept(streamingTls);
        }
    }

    public boolean hasServiceTls() {
        return serviceTls != null;
    }

    public BlockNodeTlsConfig serviceTlsOrElse(@NonNull BlockNodeTlsConfig defaultValue) {
        return hasServiceTls() ? serviceTls : defaultValue;
    }

    @NonNull
    public BlockNodeTlsConfig serviceTlsOrThrow() {
        return Objects.requireNonNull(
                serviceTls,
                "Field serviceTls is null");
    }

    public void ifServiceTls(@NonNull Consumer<BlockNodeTlsConfig> ifPresent) {
        if (hasServiceTls()) {
            ifPresent.accept(serviceTls);
        }
    }

    /**
     * Passes every current value, including unknown fields, to the eleven-argument Builder
     * constructor, so building an unchanged copy gives an instance equal to this one. The caches
     * are not carried over, and the new instance computes its own.
     */
    public Builder copyBuilder() {
        return new Builder(
                address,
                streamingPort,
                priority,
                messageSizeSoftLimitBytes,
                messageSizeHardLimitBytes,
                clientHttpConfig,
                clientGrpcConfig,
                servicePort,
                streamingTls,
                serviceTls,
                unknownFields);
    }

    /**
     * Starts from the field defaults; building it without changes gives an instance equal to
     * DEFAULT.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A mutable staging area whose setters return this for chaining. build() can be called more
     * than once, and each call creates a new instance from the values staged at that moment.
     */
    public static final class Builder {
        /**
         * These defaults are what DEFAULT is made of.
         */
        @NonNull
        private String address = "";
        private int streamingPort = 0;
        private int priority = 0;
        @Nullable
        private Long messageSizeSoftLimitBytes = null;
        @Nullable
        private Long messageSizeHardLimitBytes = null;
        @Nullable
        private HelidonHttpConfig clientHttpConfig = null;
        @Nullable
        private HelidonGrpcConfig clientGrpcConfig = null;
        @Nullable
        private Integer servicePort = null;
        @Nullable
        private BlockNodeTlsConfig streamingTls = null;
        @Nullable
        private BlockNodeTlsConfig serviceTls = null;
        /**
         * Final, with no setter, so unknown fields reach a builder only through the
         * eleven-argument constructor used by copyBuilder; builders from newBuilder() always build
         * with none.
         */
        private final List<UnknownField> unknownFields;

        public Builder() {
            this.unknownFields = null;
        }
        /**
         * Stages the given values with no unknown fields; a null address becomes "" as in the
         * instance constructors.
         */
        public Builder(
                String address,
                int streamingPort,
                int priority,
                Long messageSizeSoftLimitBytes,
                Long messageSizeHardLimitBytes,
                HelidonHttpConfig clientHttpConfig,
                HelidonGrpcConfig clientGrpcConfig,
                Integer servicePort,
                BlockNodeTlsConfig streamingTls,
                BlockNodeTlsConfig serviceTls) {
            this.unknownFields = null;
            this.address = address != null ? address : "";
            this.streamingPort = streamingPort;
            this.priority = priority;
            this.messageSizeSoftLimitBytes = messageSizeSoftLimitBytes;
            this.messageSizeHardLimitBytes = messageSizeHardLimitBytes;
            this.clientHttpConfig = clientHttpConfig;
            this.clientGrpcConfig = clientGrpcConfig;
            this.servicePort = servicePort;
            this.streamingTls = streamingTls;
            this.serviceTls = serviceTls;
        }

        public Builder(
                String address,
                int streamingPort,
                int priority,
                Long messageSizeSoftLimitBytes,
                Long messageSizeHardLimitBytes,
                HelidonHttpConfig clientHttpConfig,
                HelidonGrpcConfig clientGrpcConfig,
                Integer servicePort,
                BlockNodeTlsConfig streamingTls,
                BlockNodeTlsConfig serviceTls,
                List<UnknownField> unknownFields) {
            // Wrapped as a read-only view, as the instance constructor does, not copied.
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.address = address != null ? address : "";
            this.streamingPort = streamingPort;
            this.priority = priority;
            this.messageSizeSoftLimitBytes = messageSizeSoftLimitBytes;
            this.messageSizeHardLimitBytes = messageSizeHardLimitBytes;
            this.clientHttpConfig = clientHttpConfig;
            this.clientGrpcConfig = clientGrpcConfig;
            this.servicePort = servicePort;
            this.streamingTls = streamingTls;
            this.serviceTls = serviceTls;
        }

        /**
         * Hands the staged values, unknown fields included, to the eleven-argument constructor.
         * The builder stays usable afterward, and later setter calls do not change instances
         * already built.
         */
        public BlockNodeConfig build() {
            return new BlockNodeConfig(
                    address,
                    streamingPort,
                    priority,
                    messageSizeSoftLimitBytes,
                    messageSizeHardLimitBytes,
                    clientHttpConfig,
                    clientGrpcConfig,
                    servicePort,
                    streamingTls,
                    serviceTls,
                    unknownFields);
        }

        /**
         * Despite the annotation, null is still replaced with "", so the address stays non-null.
         */
        public Builder address(@NonNull String address) {
            this.address = address != null ? address : "";
            return this;
        }

        public Builder streamingPort(int streamingPort) {
            this.streamingPort = streamingPort;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Passing null clears the value, so the built instance's hasMessageSizeSoftLimitBytes
         * returns false.
         */
        public Builder messageSizeSoftLimitBytes(@Nullable Long messageSizeSoftLimitBytes) {
            this.messageSizeSoftLimitBytes = messageSizeSoftLimitBytes;
            return this;
        }

        public Builder messageSizeHardLimitBytes(@Nullable Long messageSizeHardLimitBytes) {
            this.messageSizeHardLimitBytes = messageSizeHardLimitBytes;
            return this;
        }

        public Builder clientHttpConfig(@Nullable HelidonHttpConfig clientHttpConfig) {
            this.clientHttpConfig = clientHttpConfig;
            return this;
        }

        /**
         * Calls build() on the given builder at once and stores the result. Passing a null builder
         * throws NullPointerException, unlike the overload above, which accepts null.
         */
        public Builder clientHttpConfig(HelidonHttpConfig.Builder builder) {
            this.clientHttpConfig = builder.build();
            return this;
        }

        public Builder clientGrpcConfig(@Nullable HelidonGrpcConfig clientGrpcConfig) {
            this.clientGrpcConfig = clientGrpcConfig;
            return this;
        }

        /**
         * Same as the HTTP overload: the nested builder is built now, and its result is stored.
         */
        public Builder clientGrpcConfig(HelidonGrpcConfig.Builder builder) {
            this.clientGrpcConfig = builder.build();
            return this;
        }

        public Builder servicePort(@Nullable Integer servicePort) {
            this.servicePort = servicePort;
            return this;
        }

        public Builder streamingTls(@Nullable BlockNodeTlsConfig streamingTls) {
            this.streamingTls = streamingTls;
            return this;
        }

        /**
         * The nested TLS builder is built at this call, and its result is stored.
         */
        public Builder streamingTls(BlockNodeTlsConfig.Builder builder) {
            this.streamingTls = builder.build();
            return this;
        }

        public Builder serviceTls(@Nullable BlockNodeTlsConfig serviceTls) {
            this.serviceTls = serviceTls;
            return this;
        }

        public Builder serviceTls(BlockNodeTlsConfig.Builder builder) {
            this.serviceTls = builder.build();
            return this;
        }

        /**
         * These read back the values staged so far, before build() is called.
         */
        public String address() {
            return address;
        }

        public int streamingPort() {
            return streamingPort;
        }

        public int priority() {
            return priority;
        }

        public Long messageSizeSoftLimitBytes() {
            return messageSizeSoftLimitBytes;
        }

        public Long messageSizeHardLimitBytes() {
            return messageSizeHardLimitBytes;
        }

        public HelidonHttpConfig clientHttpConfig() {
            return clientHttpConfig;
        }

        public HelidonGrpcConfig clientGrpcConfig() {
            return clientGrpcConfig;
        }

        public Integer servicePort() {
            return servicePort;
        }

        public BlockNodeTlsConfig streamingTls() {
            return streamingTls;
        }

        public BlockNodeTlsConfig serviceTls() {
            return serviceTls;
        }
    }
}
