/*
 * Holds an immutable set of eight optional HTTP/2 listener settings, each stored as a nullable
 * boxed value where null means absent, along with any unknown protobuf fields. Instances come from
 * the constructors or from Builder, whose build copies its pending values into a new object, and
 * copyBuilder goes the other way so one value can be changed and the object rebuilt. The PROTOBUF
 * and JSON codecs handle serialization, while protobufSize, hashCode and equals work directly on
 * the fields. protobufSize and hashCode compute their result once and cache it in plain int
 * fields; every setting field is final, so the cached value does not go stale.
 */
package com.evnovia.node.internal.network;

import com.evnovia.node.internal.network.codec.HelidonHttpConfigJsonCodec;
import com.evnovia.node.internal.network.codec.HelidonHttpConfigProtoCodec;
import com.evnovia.node.internal.network.schema.HelidonHttpConfigSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Configuration for the HTTP protocol supported by Helidon.
 */
public final class HelidonHttpConfig {
    /**
     * Shared codec instances for the binary protobuf and JSON forms; as static finals they are
     * created once, in declaration order, before DEFAULT.
     */
    public static final Codec<HelidonHttpConfig> PROTOBUF = new HelidonHttpConfigProtoCodec();
    public static final JsonCodec<HelidonHttpConfig> JSON = new HelidonHttpConfigJsonCodec();
    /**
     * A fresh Builder starts every value at null, so every field of DEFAULT is null and it has no
     * unknown fields. hashCode compares each field against DEFAULT, so building DEFAULT any other
     * way would change which fields feed the hash.
     */
    public static final HelidonHttpConfig DEFAULT = newBuilder().build();

    /**
     * Timeout on HTTP2 flow control.
     */
    @Nullable private final String flowControlBlockTimeout;
    /**
     * HTTP2 setting, initial window size.
     */
    @Nullable private final Integer initialWindowSize;
    /**
     * HTTP2 setting, maximum frame size.
     */
    @Nullable private final Integer maxFrameSize;
    /**
     * HTTP2 maximum header list size.
     */
    @Nullable private final Long maxHeaderListSize;
    /**
     * The name of this listener.
     */
    @Nullable private final String name;
    /**
     * Whether HTTP2 ping is enabled.
     */
    @Nullable private final Boolean ping;
    /**
     * Timeout on HTTP2 ping.
     */
    @Nullable private final String pingTimeout;
    /**
     * HTTP/2 prior knowledge.
     */
    @Nullable private final Boolean priorKnowledge;

    /**
     * Either null or a read-only view over the list given to a constructor.
     * Collections.unmodifiableList wraps the list rather than copying it, so later changes made
     * through the original list still show here. getUnknownFields, equals, hashCode, protobufSize
     * and toString all treat null and an empty list alike.
     */
    private final List<UnknownField> $unknownFields;
    /**
     * Lazily filled cache for hashCode, where -1 means not yet computed. If the mixed hash itself
     * comes out as -1, the cache never sticks and each call computes it again; the answer is the
     * same but the work is repeated.
     */
    private int $hashCode = -1;
    /**
     * Lazily filled cache for protobufSize, where -1 means not yet computed; unlike $hashCode,
     * equals never reads it.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Builds an instance with no unknown fields, which behaves the same as passing an empty list;
     * any argument may be null to mark that setting absent.
     */
    public HelidonHttpConfig(
            String flowControlBlockTimeout,
            Integer initialWindowSize,
            Integer maxFrameSize,
            Long maxHeaderListSize,
            String name,
            Boolean ping,
            String pingTimeout,
            Boolean priorKnowledge) {
        $unknownFields = null;
        this.flowControlBlockTimeout = flowControlBlockTimeout;
        this.initialWindowSize = initialWindowSize;
        this.maxFrameSize = maxFrameSize;
        this.maxHeaderListSize = maxHeaderListSize;
        this.name = name;
        this.ping = ping;
        this.pingTimeout = pingTimeout;
        this.priorKnowledge = priorKnowledge;
    }

    /**
     * Same as the eight-argument form, but also keeps a list of unknown fields; Builder.build
     * always creates instances through this constructor.
     */
    public HelidonHttpConfig(
            String flowControlBlockTimeout,
            Integer initialWindowSize,
            Integer maxFrameSize,
            Long maxHeaderListSize,
            String name,
            Boolean ping,
            String pingTimeout,
            Boolean priorKnowledge,
            List<UnknownField> $unknownFields) {
        // A null list stays null instead of becoming an empty one; callers read it through
        // getUnknownFields, which hides the difference.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.flowControlBlockTimeout = flowControlBlockTimeout;
        this.initialWindowSize = initialWindowSize;
        this.maxFrameSize = maxFrameSize;
        this.maxHeaderListSize = maxHeaderListSize;
        this.name = name;
        this.ping = ping;
        this.pingTimeout = pingTimeout;
        this.priorKnowledge = priorKnowledge;
    }

    /**
     * Timeout on HTTP2 flow control.
     */
    public String flowControlBlockTimeout() {
        return flowControlBlockTimeout;
    }

    /**
     * HTTP2 setting, initial window size.
     */
    public Integer initialWindowSize() {
        return initialWindowSize;
    }

    /**
     * HTTP2 setting, maximum frame size.
     */
    public Integer maxFrameSize() {
        return maxFrameSize;
    }

    /**
     * HTTP2 maximum header list size.
     */
    public Long maxHeaderListSize() {
        return maxHeaderListSize;
    }

    /**
     * The name of this listener.
     */
    public String name() {
        return name;
    }

    /**
     * Whether HTTP2 ping is enabled.
     */
    public Boolean ping() {
        return ping;
    }

    /**
     * Timeout on HTTP2 ping.
     */
    public String pingTimeout() {
        return pingTimeout;
    }

    /**
     * HTTP/2 prior knowledge.
     */
    public Boolean priorKnowledge() {
        return priorKnowledge;
    }

    @edu.umd.cs.findbugs.annotations.NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null: an absent list becomes the immutable empty list from
        // Collections.emptyList.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        // The first call computes the sum and stores it, and later calls return the cached value
        // without walking the fields again.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each optional field goes through the ProtoWriterTools size helper for its type,
            // together with its schema entry and the value, which may be null.
            _size += ProtoWriterTools.sizeOfOptionalString(HelidonHttpConfigSchema.FLOW_CONTROL_BLOCK_TIMEOUT, flowControlBlockTimeout);
            _size += ProtoWriterTools.sizeOfOptionalInteger(HelidonHttpConfigSchema.INITIAL_WINDOW_SIZE, initialWindowSize);
            _size += ProtoWriterTools.sizeOfOptionalInteger(HelidonHttpConfigSchema.MAX_FRAME_SIZE, maxFrameSize);
            _size += ProtoWriterTools.sizeOfOptionalLong(HelidonHttpConfigSchema.MAX_HEADER_LIST_SIZE, maxHeaderListSize);
            _size += ProtoWriterTools.sizeOfOptionalString(HelidonHttpConfigSchema.NAME, name);
            _size += ProtoWriterTools.sizeOfOptionalBoolean(HelidonHttpConfigSchema.PING, ping);
            _size += ProtoWriterTools.sizeOfOptionalString(HelidonHttpConfigSchema.PING_TIMEOUT, pingTimeout);
            _size += ProtoWriterTools.sizeOfOptionalBoolean(HelidonHttpConfigSchema.PRIOR_KNOWLEDGE, priorKnowledge);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i ++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // An unknown field is counted as a tag varint, rebuilt as the field number
                    // shifted left three bits and ORed with the wire type's enum ordinal, followed
                    // by its stored bytes as they are. For field 9 with ordinal 2 the tag is (9 <<
                    // 3) | 2 = 74, which is below 128 and so fits in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException, rather than wrapping around, if
                    // a stored byte length is outside the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Computed only while the cache still holds the -1 sentinel; the result is then stored for
        // later calls.
        if ($hashCode == -1) {
            int result = 1;
            // A field adds to the hash only when it is non-null and differs from DEFAULT; every
            // DEFAULT field is null, so every present field counts. Absent fields are skipped
            // rather than mixed in as zero, so field positions are not recorded: a config with
            // only name "a" and one with only pingTimeout "a" both reach 31 * 1 + 97 = 128 before
            // mixing, and only equals tells them apart.
            if (flowControlBlockTimeout != null && !flowControlBlockTimeout.equals(DEFAULT.flowControlBlockTimeout)) result = 31 * result + flowControlBlockTimeout.hashCode();
            if (initialWindowSize != null && !initialWindowSize.equals(DEFAULT.initialWindowSize)) result = 31 * result + Integer.hashCode(initialWindowSize);
            if (maxFrameSize != null && !maxFrameSize.equals(DEFAULT.maxFrameSize)) result = 31 * result + Integer.hashCode(maxFrameSize);
            if (maxHeaderListSize != null && !maxHeaderListSize.equals(DEFAULT.maxHeaderListSize)) result = 31 * result + Long.hashCode(maxHeaderListSize);
            if (name != null && !name.equals(DEFAULT.name)) result = 31 * result + name.hashCode();
            // Example: with only ping set to true, result becomes 31 * 1 + Boolean.hashCode(true)
            // = 31 + 1231 = 1262.
            if (ping != null && !ping.equals(DEFAULT.ping)) result = 31 * result + Boolean.hashCode(ping);
            if (pingTimeout != null && !pingTimeout.equals(DEFAULT.pingTimeout)) result = 31 * result + pingTimeout.hashCode();
            if (priorKnowledge != null && !priorKnowledge.equals(DEFAULT.priorKnowledge)) result = 31 * result + Boolean.hashCode(priorKnowledge);
            // A null list and an empty list both leave result unchanged, which keeps hashCode
            // consistent with equals, where the two count as the same.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i ++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The sum is widened to long and mixed by alternating left-shift additions and
            // right-shift xors; the right shifts carry high bits of the long down into the low 32
            // bits, which are all that the int cast keeps.
            long hash = result;
            hash += hash << 30;
            hash ^= hash >>> 27;
            hash += hash << 16;
            hash ^= hash >>> 20;
            hash += hash << 5;
            hash ^= hash >>> 18;
            hash += hash << 10;
            hash ^= hash >>> 24;
            hash += hash << 30;
            $hashCode = (int) hash;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // The exact runtime class must match, so null or any other type gives false before any
        // field is read.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final HelidonHttpConfig thatObj = (HelidonHttpConfig) that;
        // Shortcut: if both objects have already cached their hashes and the hashes differ, they
        // cannot be equal. If either hash is still -1, the field comparisons decide.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        // Each field is compared with nulls handled: both null is a match, exactly one null is a
        // mismatch, and otherwise the boxed equals decides, so two separate Integer objects
        // holding 5 match.
        if (flowControlBlockTimeout == null && thatObj.flowControlBlockTimeout != null) return false;
        if (flowControlBlockTimeout != null && !flowControlBlockTimeout.equals(thatObj.flowControlBlockTimeout)) return false;
        if (initialWindowSize == null && thatObj.initialWindowSize != null) return false;
        if (initialWindowSize != null && !initialWindowSize.equals(thatObj.initialWindowSize)) return false;
        if (maxFrameSize == null && thatObj.maxFrameSize != null) return false;
        if (maxFrameSize != null && !maxFrameSize.equals(thatObj.maxFrameSize)) return false;
        if (maxHeaderListSize == null && thatObj.maxHeaderListSize != null) return false;
        if (maxHeaderListSize != null && !maxHeaderListSize.equals(thatObj.maxHeaderListSize)) return false;
        if (name == null && thatObj.name != null) return false;
        if (name != null && !name.equals(thatObj.name)) return false;
        if (ping == null && thatObj.ping != null) return false;
        if (ping != null && !ping.equals(thatObj.ping)) return false;
        if (pingTimeout == null && thatObj.pingTimeout != null) return false;
        if (pingTimeout != null && !pingTimeout.equals(thatObj.pingTimeout)) return false;
        if (priorKnowledge == null && thatObj.priorKnowledge != null) return false;
        if (priorKnowledge != null && !priorKnowledge.equals(thatObj.priorKnowledge)) return false;
        // Unknown fields are compared with null and empty treated as equal. The size test is a
        // cheap early exit before List.equals, which compares the elements in order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Stays null when there are no unknown fields, so nothing is appended after
        // priorKnowledge.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                // Each unknown field writes itself into the shared StringBuilder, with ", " placed
                // between entries but not before the first.
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Absent settings print as null through string concatenation; DEFAULT, for example,
        // renders all eight fields as null.
        return "HelidonHttpConfig["
                + "flowControlBlockTimeout=" + flowControlBlockTimeout
                + ", initialWindowSize=" + initialWindowSize
                + ", maxFrameSize=" + maxFrameSize
                + ", maxHeaderListSize=" + maxHeaderListSize
                + ", name=" + name
                + ", ping=" + ping
                + ", pingTimeout=" + pingTimeout
                + ", priorKnowledge=" + priorKnowledge
                + ($ufstr == null ? "" : ", " + $ufstr)
                + "]";
    }

    /**
     * Returns `true` if field `flowControlBlockTimeout` is present.
     */
    public boolean hasFlowControlBlockTimeout() {
        // Presence means only non-null, so a value of zero or false still counts as present here
        // and in the other has methods.
        return flowControlBlockTimeout != null;
    }

    /**
     * Timeout on HTTP2 flow control.
     */
    public String flowControlBlockTimeoutOrElse(@edu.umd.cs.findbugs.annotations.NonNull String defaultValue) {
        // The default is returned only when the field is null. Its NonNull annotation is not
        // enforced here, so a null default is simply returned.
        return hasFlowControlBlockTimeout() ? flowControlBlockTimeout : defaultValue;
    }

    /**
     * Timeout on HTTP2 flow control.
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public String flowControlBlockTimeoutOrThrow() {
        // Throws NullPointerException with a message naming the field when it is absent, where
        // flowControlBlockTimeout() would return null.
        return Objects.requireNonNull(flowControlBlockTimeout, "Field flowControlBlockTimeout is null");
    }

    /**
     * Invokes {@code ifPresent} if field {@code flowControlBlockTimeout} is present
     */
    public void ifFlowControlBlockTimeout(@edu.umd.cs.findbugs.annotations.NonNull java.util.function.Consumer<String> ifPresent) {
        if (hasFlowControlBlockTimeout()) {
            // The consumer runs at most once, and not at all when the field is null.
            ifPresent.accept(flowControlBlockTimeout);
        }
    }

    /**
     * Returns `true` if field `initialWindowSize` is present.
     */
    public boolean hasInitialWindowSize() {
        return initialWindowSize != null;
    }

    /**
     * HTTP2 setting, initial window size.
     */
    public Integer initialWindowSizeOrElse(@edu.umd.cs.findbugs.annotations.NonNull Integer defaultValue) {
        // Example: with initialWindowSize absent, initialWindowSizeOrElse(1000) returns 1000; with
        // it set to 0 the call returns 0, because only null falls back to the default.
        return hasInitialWindowSize() ? initialWindowSize : defaultValue;
    }

    /**
     * HTTP2 setting, initial window size.
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public Integer initialWindowSizeOrThrow() {
        return Objects.requireNonNull(initialWindowSize, "Field initialWindowSize is null");
    }

    /**
     * Invokes {@code ifPresent} if field {@code initialWindowSize} is present
     */
    public void ifInitialWindowSize(@edu.umd.cs.findbugs.annotations.NonNull java.util.function.Consumer<Integer> ifPresent) {
        if (hasInitialWindowSize()) {
            ifPresent.accept(initialWindowSize);
        }
    }

    /**
     * Returns `true` if field `maxFrameSize` is present.
     */
    public boolean hasMaxFrameSize() {
        return maxFrameSize != null;
    }

    /**
     * HTTP2 setting, maximum frame size.
     */
    public Integer maxFrameSizeOrElse(@edu.umd.cs.findbugs.annotations.NonNull Integer defaultValue) {
        return hasMaxFrameSize() ? maxFrameSize : defaultValue;
    }

    /**
     * HTTP2 setting, maximum frame size.
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public Integer maxFrameSizeOrThrow() {
        // Follows the same null-to-exception rule as the other OrThrow methods; the message names
        // maxFrameSize so the missing field can be identified.
        return Objects.requireNonNull(maxFrameSize, "Field maxFrameSize is null");
    }

    /**
     * Invokes {@code ifPresent} if field {@code maxFrameSize} is present
     */
    public void ifMaxFrameSize(@edu.umd.cs.findbugs.annotations.NonNull java.util.function.Consumer<Integer> ifPresent) {
        if (hasMaxFrameSize()) {
            ifPresent.accept(maxFrameSize);
        }
    }

    /**
     * Returns `true` if field `maxHeaderListSize` is present.
     */
    public boolean hasMaxHeaderListSize() {
        return maxHeaderListSize != null;
    }

    /**
     * HTTP2 maximum header list size.
     */
    public Long maxHeaderListSizeOrElse(@edu.umd.cs.findbugs.annotations.NonNull Long defaultValue) {
        // When present, the stored Long object itself is returned, the same instance that
        // maxHeaderListSize() gives.
        return hasMaxHeaderListSize() ? maxHeaderListSize : defaultValue;
    }

    /**
     * HTTP2 maximum header list size.
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public Long maxHeaderListSizeOrThrow() {
        return Objects.requireNonNull(maxHeaderListSize, "Field maxHeaderListSize is null");
    }

    /**
     * Invokes {@code ifPresent} if field {@code maxHeaderListSize} is present
     */
    public void ifMaxHeaderListSize(@edu.umd.cs.findbugs.annotations.NonNull java.util.function.Consumer<Long> ifPresent) {
        if (hasMaxHeaderListSize()) {
            ifPresent.accept(maxHeaderListSize);
        }
    }

    /**
     * Returns `true` if field `name` is present.
     */
    public boolean hasName() {
        return name != null;
    }

    /**
     * The name of this listener.
     */
    public String nameOrElse(@edu.umd.cs.findbugs.annotations.NonNull String defaultValue) {
        return hasName() ? name : defaultValue;
    }

    /**
     * The name of this listener.
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public String nameOrThrow() {
        return Objects.requireNonNull(name, "Field name is null");
    }

    /**
     * Invokes {@code ifPresent} if field {@code name} is present
     */
    public void ifName(@edu.umd.cs.findbugs.annotations.NonNull java.util.function.Consumer<String> ifPresent) {
        if (hasName()) {
            ifPresent.accept(name);
        }
    }

    /**
     * Returns `true` if field `ping` is present.
     */
    public boolean hasPing() {
        return ping != null;
    }

    /**
     * Whether HTTP2 ping is enabled.
     */
    public Boolean pingOrElse(@edu.umd.cs.findbugs.annotations.NonNull Boolean defaultValue) {
        // For a Boolean, false is a present value: pingOrElse(true) returns false when ping is
        // false, and returns true for the default only when ping is null.
        return hasPing() ? ping : defaultValue;
    }

    /**
     * Whether HTTP2 ping is enabled.
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public Boolean pingOrThrow() {
        return Objects.requireNonNull(ping, "Field ping is null");
    }

    /**
     * Invokes {@code ifPresent} if field {@code ping} is present
     */
    public void ifPing(@edu.umd.cs.findbugs.annotations.NonNull java.util.function.Consumer<Boolean> ifPresent) {
        if (hasPing()) {
            ifPresent.accept(ping);
        }
    }

    /**
     * Returns `true` if field `pingTimeout` is present.
     */
    public boolean hasPingTimeout() {
        return pingTimeout != null;
    }

    /**
     * Timeout on HTTP2 ping.
     */
    public String pingTimeoutOrElse(@edu.umd.cs.findbugs.annotations.NonNull String defaultValue) {
        return hasPingTimeout() ? pingTimeout : defaultValue;
    }

    /**
     * Timeout on HTTP2 ping.
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public String pingTimeoutOrThrow() {
        return Objects.requireNonNull(pingTimeout, "Field pingTimeout is null");
    }

    /**
     * Invokes {@code ifPresent} if field {@code pingTimeout} is present
     */
    public void ifPingTimeout(@edu.umd.cs.findbugs.annotations.NonNull java.util.function.Consumer<String> ifPresent) {
        // Nothing is passed for an absent value, so the consumer never receives null from this
        // method.
        if (hasPingTimeout()) {
            ifPresent.accept(pingTimeout);
        }
    }

    /**
     * Returns `true` if field `priorKnowledge` is present.
     */
    public boolean hasPriorKnowledge() {
        return priorKnowledge != null;
    }

    /**
     * HTTP/2 prior knowledge.
     */
    public Boolean priorKnowledgeOrElse(@edu.umd.cs.findbugs.annotations.NonNull Boolean defaultValue) {
        return hasPriorKnowledge() ? priorKnowledge : defaultValue;
    }

    /**
     * HTTP/2 prior knowledge.
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public Boolean priorKnowledgeOrThrow() {
        return Objects.requireNonNull(priorKnowledge, "Field priorKnowledge is null");
    }

    /**
     * Invokes {@code ifPresent} if field {@code priorKnowledge} is present
     */
    public void ifPriorKnowledge(@edu.umd.cs.findbugs.annotations.NonNull java.util.function.Consumer<Boolean> ifPresent) {
        if (hasPriorKnowledge()) {
            ifPresent.accept(priorKnowledge);
        }
    }

    /**
     * The returned Builder is preloaded with all eight values and the unknown-field list, so
     * calling build on it without changes gives an object equal to this one.
     */
    public Builder copyBuilder() {
        return new Builder(
            flowControlBlockTimeout,
            initialWindowSize,
            maxFrameSize,
            maxHeaderListSize,
            name,
            ping,
            pingTimeout,
            priorKnowledge,
            $unknownFields);
    }

    public static Builder newBuilder() {
        // Each call gives a fresh Builder with every value null, which is how DEFAULT is made.
        return new Builder();
    }

    /**
     * Mutable counterpart of HelidonHttpConfig: setters change the pending values in place and
     * return this for chaining, and build copies them into a new immutable object. One builder can
     * therefore produce several instances, each holding the values current at its build call.
     */
    public static final class Builder {
        @Nullable private String flowControlBlockTimeout = null;
        @Nullable private Integer initialWindowSize = null;
        @Nullable private Integer maxFrameSize = null;
        @Nullable private Long maxHeaderListSize = null;
        @Nullable private String name = null;
        @Nullable private Boolean ping = null;
        @Nullable private String pingTimeout = null;
        @Nullable private Boolean priorKnowledge = null;

        /**
         * Only the nine-argument constructor sets this and no setter touches it, so a builder from
         * newBuilder or the eight-argument constructor builds objects with no unknown fields.
         */
        private List<UnknownField> $unknownFields = null;

        public Builder() {
        }

        /**
         * Sets all eight values at once and leaves the unknown-field list null.
         */
        public Builder(
                String flowControlBlockTimeout,
                Integer initialWindowSize,
                Integer maxFrameSize,
                Long maxHeaderListSize,
                String name,
                Boolean ping,
                String pingTimeout,
                Boolean priorKnowledge) {
            this.flowControlBlockTimeout = flowControlBlockTimeout;
            this.initialWindowSize = initialWindowSize;
            this.maxFrameSize = maxFrameSize;
            this.maxHeaderListSize = maxHeaderListSize;
            this.name = name;
            this.ping = ping;
            this.pingTimeout = pingTimeout;
            this.priorKnowledge = priorKnowledge;
        }

        public Builder(
                String flowControlBlockTimeout,
                Integer initialWindowSize,
                Integer maxFrameSize,
                Long maxHeaderListSize,
                String name,
                Boolean ping,
                String pingTimeout,
                Boolean priorKnowledge,
                List<UnknownField> $unknownFields) {
            // The incoming list, which may already be a read-only view from copyBuilder, is
            // wrapped again, so the list that build passes on cannot be changed through the
            // builder.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.flowControlBlockTimeout = flowControlBlockTimeout;
            this.initialWindowSize = initialWindowSize;
            this.maxFrameSize = maxFrameSize;
            this.maxHeaderListSize = maxHeaderListSize;
            this.name = name;
            this.ping = ping;
            this.pingTimeout = pingTimeout;
            this.priorKnowledge = priorKnowledge;
        }

        public HelidonHttpConfig build() {
            // build passes on the unknown fields held by the builder, so a config built from
            // copyBuilder keeps them.
            return new HelidonHttpConfig(
                flowControlBlockTimeout,
                initialWindowSize,
                maxFrameSize,
                maxHeaderListSize,
                name,
                ping,
                pingTimeout,
                priorKnowledge,
                $unknownFields);
        }

        /**
         * Timeout on HTTP2 flow control.
         */
        public Builder flowControlBlockTimeout(@edu.umd.cs.findbugs.annotations.Nullable String flowControlBlockTimeout) {
            // Passing null clears the value, so the built object reports this field as absent.
            this.flowControlBlockTimeout = flowControlBlockTimeout;
            return this;
        }

        /**
         * HTTP2 setting, initial window size.
         */
        public Builder initialWindowSize(@edu.umd.cs.findbugs.annotations.Nullable Integer initialWindowSize) {
            this.initialWindowSize = initialWindowSize;
            return this;
        }

        /**
         * HTTP2 setting, maximum frame size.
         */
        public Builder maxFrameSize(@edu.umd.cs.findbugs.annotations.Nullable Integer maxFrameSize) {
            this.maxFrameSize = maxFrameSize;
            return this;
        }

        /**
         * HTTP2 maximum header list size.
         */
        public Builder maxHeaderListSize(@edu.umd.cs.findbugs.annotations.Nullable Long maxHeaderListSize) {
            this.maxHeaderListSize = maxHeaderListSize;
            return this;
        }

        /**
         * The name of this listener.
         */
        public Builder name(@edu.umd.cs.findbugs.annotations.Nullable String name) {
            this.name = name;
            return this;
        }

        /**
         * Whether HTTP2 ping is enabled.
         */
        public Builder ping(@edu.umd.cs.findbugs.annotations.Nullable Boolean ping) {
            this.ping = ping;
            return this;
        }

        /**
         * Timeout on HTTP2 ping.
         */
        public Builder pingTimeout(@edu.umd.cs.findbugs.annotations.Nullable String pingTimeout) {
            this.pingTimeout = pingTimeout;
            return this;
        }

        /**
         * HTTP/2 prior knowledge.
         */
        public Builder priorKnowledge(@edu.umd.cs.findbugs.annotations.Nullable Boolean priorKnowledge) {
            this.priorKnowledge = priorKnowledge;
            return this;
        }

        /**
         * Timeout on HTTP2 flow control.
         */
        public String flowControlBlockTimeout() {
            // Reads the pending value, which can still change before build; null means it has not
            // been set.
            return flowControlBlockTimeout;
        }

        /**
         * HTTP2 setting, initial window size.
         */
        public Integer initialWindowSize() {
            return initialWindowSize;
        }

        /**
         * HTTP2 setting, maximum frame size.
         */
        public Integer maxFrameSize() {
            return maxFrameSize;
        }

        /**
         * HTTP2 maximum header list size.
         */
        public Long maxHeaderListSize() {
            return maxHeaderListSize;
        }

        /**
         * The name of this listener.
         */
        public String name() {
            return name;
        }

        /**
         * Whether HTTP2 ping is enabled.
         */
        public Boolean ping() {
            return ping;
        }

        /**
         * Timeout on HTTP2 ping.
         */
        public String pingTimeout() {
            return pingTimeout;
        }

        /**
         * HTTP/2 prior knowledge.
         */
        public Boolean priorKnowledge() {
            return priorKnowledge;
        }
    }
}
