package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.FeeDataJsonCodec;
import com.evnovia.hapi.node.base.codec.FeeDataProtoCodec;
import com.evnovia.hapi.node.base.schema.FeeDataSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * The fees for a transaction, split into node, network and service components,
 * together with the subType identifying which prices apply.
 */
public final class FeeData {
    /**
     * Protobuf codec for reading and writing in protobuf binary format
     */
    public static final Codec<FeeData> PROTOBUF = new FeeDataProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<FeeData> JSON = new FeeDataJsonCodec();

    /**
     * Default instance for the purpose of object initialization
     */
    public static final FeeData DEFAULT = newBuilder().build();

    /**
     * <p>
     * The fees charged by the node.
     */
    @Nullable
    private final FeeComponents nodedata;

    /**
     * <p>
     * The fees charged by the network.
     */
    @Nullable
    private final FeeComponents networkdata;

    /**
     * <p>
     * The fees charged for providing the service.
     */
    @Nullable
    private final FeeComponents servicedata;

    /**
     * <p>
     * The subType identifying the prices to use for this transaction.
     */
    private final SubType subType;

    /**
     * Cache for hashCode(); -1 means not computed yet. If the real hash happens to be -1, it is
     * just recomputed on every call and still gives the same answer.
     */
    private int $hashCode = -1;

    /**
     * Cache for protobufSize(); -1 means not computed yet. Caching works only because every field
     * is final and set once in the constructor.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Create a FeeData object.
     *
     * @param nodedata <p>
     * The fees charged by the node.
     * @param networkdata <p>
     * The fees charged by the network.
     * @param servicedata <p>
     * The fees charged for providing the service.
     * @param subType <p>
     * The subType identifying the prices to use for this transaction.
     */
    public FeeData(
        final FeeComponents nodedata,
        final FeeComponents networkdata,
        final FeeComponents servicedata,
        final SubType subType) {
        // Values are stored as given, without checks. A null message field means "not set", which
        // is what the has*, OrElse, OrThrow and if* accessors test for.
        this.nodedata = nodedata;
        this.networkdata = networkdata;
        this.servicedata = servicedata;
        this.subType = subType;
    }

    /**
     * <p>
     * The fees charged by the node.
     */
    public FeeComponents nodedata() { return nodedata; }

    /**
     * <p>
     * The fees charged by the network.
     */
    public FeeComponents networkdata() { return networkdata; }

    /**
     * <p>
     * The fees charged for providing the service.
     */
    public FeeComponents servicedata() { return servicedata; }

    /**
     * <p>
     * The subType identifying the prices to use for this transaction.
     */
    public SubType subType() { return subType; }

    /**
     * Getter for the field <b>$protobufEncodedSize</b>.&nbsp;The value is generated once
     *
     * @return serialized size in number of bytes this object, as serialized by {@link #PROTOBUF}
     */
    public int protobufSize() {
        // Computed on the first call and reused after that. The sum covers the three nested
        // messages, then the subType enum, in field order.
        if (($protobufEncodedSize) == -1) {
            int _size = 0;
            // Handle message field: nodedata
            _size += ProtoWriterTools.sizeOfMessage(FeeDataSchema.NODEDATA, nodedata, FeeComponents.PROTOBUF);
            // Handle message field: networkdata
            _size += ProtoWriterTools.sizeOfMessage(FeeDataSchema.NETWORKDATA, networkdata, FeeComponents.PROTOBUF);
            // Handle message field: servicedata
            _size += ProtoWriterTools.sizeOfMessage(FeeDataSchema.SERVICEDATA, servicedata, FeeComponents.PROTOBUF);
            // Handle enum field: subType
            _size += ProtoWriterTools.sizeOfEnum(FeeDataSchema.SUB_TYPE, subType);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    @SuppressWarnings("NonFinalFieldReferenceInEquals")
    public int hashCode() {
        // A field that is null, or equal to the DEFAULT instance's value, adds nothing, so an
        // object with every field at its default hashes from result 1. Equal objects skip the same
        // fields, which keeps hashCode consistent with equals.
        if (($hashCode) == -1) {
            int result = 1;
            if ((nodedata != null) && (!nodedata.equals(DEFAULT.nodedata))) {
                result = 31 * result + (nodedata.hashCode());
            }
            if ((networkdata != null) && (!networkdata.equals(DEFAULT.networkdata))) {
                result = 31 * result + (networkdata.hashCode());
            }
            if ((servicedata != null) && (!servicedata.equals(DEFAULT.servicedata))) {
                result = 31 * result + (servicedata.hashCode());
            }
            if ((subType != null) && (!subType.equals(DEFAULT.subType))) {
                // The proto ordinal is hashed instead of the enum's own hashCode. That one is
                // identity based and can differ between JVM runs, so the ordinal keeps the hash
                // stable across processes.
                result = 31 * result + (Integer.hashCode(subType.protoOrdinal()));
            }
            // The 31-based result is mixed in a long so that high and low bits spread, and only
            // the low 32 bits survive the cast. For result 1 the first step gives 1 + (1 << 30) =
            // 1073741825.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(final Object that) {
        // The class is final, so comparing classes is the same as an instanceof test.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final FeeData thatObj = (FeeData) that;
        // Two nulls count as equal, and null against a set value is unequal. Otherwise the nested
        // equals decides.
        if ((nodedata == null) && (thatObj.nodedata != null)) {
            return false; // They are different
        } else if ((nodedata != null) && (!nodedata.equals(thatObj.nodedata))) {
            return false;
        }
        if ((networkdata == null) && (thatObj.networkdata != null)) {
            return false; // They are different
        } else if ((networkdata != null) && (!networkdata.equals(thatObj.networkdata))) {
            return false;
        }
        if ((servicedata == null) && (thatObj.servicedata != null)) {
            return false; // They are different
        } else if ((servicedata != null) && (!servicedata.equals(thatObj.servicedata))) {
            return false;
        }
        if ((subType == null) && (thatObj.subType != null)) {
            return false; // They are different
        } else if ((subType != null) && (!subType.equals(thatObj.subType))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Unset message fields print as "null".
        return "FeeData[" + "nodedata=" + nodedata + ", " + "networkdata=" + networkdata + ", " + "servicedata=" + servicedata + ", " + "subType=" + subType + ']';
    }

    /**
     * <p>
     * The fees charged by the node.
     *
     * @return boolean true if field has a value
     */
    @SuppressWarnings("unchecked")
    public boolean hasNodedata() { return nodedata != null; }

    /**
     * Return the <i>nodedata</i> field, or a default value if not set
     *
     * @param defaultValue the value to return if the field is null
     * @return valued of <i>nodedata</i> or <i>defaultValue</i>
     */
    @Nullable
    public FeeComponents nodedataOrElse(@NonNull final FeeComponents defaultValue) {
        // A set field always wins; the fallback is returned only when the field is null.
        return hasNodedata() ? nodedata : defaultValue;
    }

    /**
     * Return the <i>nodedata</i> field, throwing if not set
     *
     * @return valued of <i>nodedata</i> or throws
     * @throws NullPointerException if not set
     */
    @NonNull
    public FeeComponents nodedataOrThrow() {
        // Throws NullPointerException with a message naming the field when it is unset.
        return Objects.requireNonNull(nodedata, "Field nodedata is null");
    }

    /**
     * Perform an action if the <i>nodedata</i> field is set.
     *
     * @param ifPresent the action to perform
     */
    public void ifNodedata(@NonNull final Consumer<FeeComponents> ifPresent) {
        if (hasNodedata()) {
            // The consumer runs at most once, and never when the field is null.
            ifPresent.accept(nodedata);
        }
    }

    /**
     * <p>
     * The fees charged by the network.
     *
     * @return boolean true if field has a value
     */
    @SuppressWarnings("unchecked")
    public boolean hasNetworkdata() { return networkdata != null; }

    /**
     * Return the <i>networkdata</i> field, or a default value if not set
     *
     * @param defaultValue the value to return if the field is null
     * @return valued of <i>networkdata</i> or <i>defaultValue</i>
     */
    @Nullable
    public FeeComponents networkdataOrElse(@NonNull final FeeComponents defaultValue) {
        return hasNetworkdata() ? networkdata : defaultValue;
    }

    /**
     * Return the <i>networkdata</i> field, throwing if not set
     *
     * @return valued of <i>networkdata</i> or throws
     * @throws NullPointerException if not set
     */
    @NonNull
    public FeeComponents networkdataOrThrow() {
        return Objects.requireNonNull(networkdata, "Field networkdata is null");
    }

    /**
     * Perform an action if the <i>networkdata</i> field is set.
     *
     * @param ifPresent the action to perform
     */
    public void ifNetworkdata(@NonNull final Consumer<FeeComponents> ifPresent) {
        if (hasNetworkdata()) {
            ifPresent.accept(networkdata);
        }
    }

    /**
     * <p>
     * The fees charged for providing the service.
     *
     * @return boolean true if field has a value
     */
    @SuppressWarnings("unchecked")
    public boolean hasServicedata() { return servicedata != null; }

    /**
     * Return the <i>servicedata</i> field, or a default value if not set
     *
     * @param defaultValue the value to return if the field is null
     * @return valued of <i>servicedata</i> or <i>defaultValue</i>
     */
    @Nullable
    public FeeComponents servicedataOrElse(@NonNull final FeeComponents defaultValue) {
        return hasServicedata() ? servicedata : defaultValue;
    }

    /**
     * Return the <i>servicedata</i> field, throwing if not set
     *
     * @return valued of <i>servicedata</i> or throws
     * @throws NullPointerException if not set
     */
    @NonNull
    public FeeComponents servicedataOrThrow() {
        return Objects.requireNonNull(servicedata, "Field servicedata is null");
    }

    /**
     * Perform an action if the <i>servicedata</i> field is set.
     *
     * @param ifPresent the action to perform
     */
    public void ifServicedata(@NonNull final Consumer<FeeComponents> ifPresent) {
        if (hasServicedata()) {
            ifPresent.accept(servicedata);
        }
    }

    /**
     * Return a builder initialized with all properties of this object
     */
    @NonNull
    public Builder copyBuilder() {
        // The new builder receives the same FeeComponents references, so building from it
        // unchanged yields an object equal to this one.
        return new Builder(nodedata, networkdata, servicedata, subType );
    }

    /**
     * Return a new builder for building instances of this class
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for instances of the type {@link FeeData}.
     */
    public static final class Builder {
        /**
         * Constructor for builder initialized to default values
         */
        public Builder() {}

        /**
         * Constructor for builder with values for all fields
         */
        public Builder(
            final FeeComponents nodedata,
            final FeeComponents networkdata,
            final FeeComponents servicedata,
            final SubType subType) {
            // The no-argument constructor starts subType at fromProtobufOrdinal(0), but this one
            // takes every value exactly as passed, including null.
            this.nodedata = nodedata;
            this.networkdata = networkdata;
            this.servicedata = servicedata;
            this.subType = subType;
        }

        /**
         * Build an instance of the type {@link FeeData}.
         */
        public FeeData build() {
            // Each call makes a new FeeData, so one builder can produce several instances. Later
            // setter calls do not affect instances already built.
            return new FeeData(nodedata, networkdata, servicedata, subType);
        }

        /**
         * <p>
         * The fees charged by the node.
         */
        @Nullable
        private FeeComponents nodedata = null;

        /**
         * <p>
         * The fees charged by the network.
         */
        @Nullable
        private FeeComponents networkdata = null;

        /**
         * <p>
         * The fees charged for providing the service.
         */
        @Nullable
        private FeeComponents servicedata = null;

        /**
         * <p>
         * The subType identifying the prices to use for this transaction.
         */
        private SubType subType = SubType.fromProtobufOrdinal(0);

        /**
         * <p>
         * The fees charged by the node.
         *
         * @param nodedata the value to set
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder nodedata(@Nullable final FeeComponents nodedata) {
            // Passing null clears the field back to "not set".
            this.nodedata = (nodedata);
            return this;
        }

        /**
         * <p>
         * The fees charged by the node.
         *
         * @param builder of type FeeComponents.Builder to build value for nodedata
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder nodedata(@NonNull final FeeComponents.Builder builder) {
            // The nested builder is built right away, so changing it afterwards does not alter
            // this field.
            this.nodedata = builder.build();
            return this;
        }

        /**
         * <p>
         * The fees charged by the network.
         *
         * @param networkdata the value to set
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder networkdata(@Nullable final FeeComponents networkdata) {
            this.networkdata = (networkdata);
            return this;
        }

        /**
         * <p>
         * The fees charged by the network.
         *
         * @param builder of type FeeComponents.Builder to build value for networkdata
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder networkdata(@NonNull final FeeComponents.Builder builder) {
            this.networkdata = builder.build();
            return this;
        }

        /**
         * <p>
         * The fees charged for providing the service.
         *
         * @param servicedata the value to set
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder servicedata(@Nullable final FeeComponents servicedata) {
            this.servicedata = (servicedata);
            return this;
        }

        /**
         * <p>
         * The fees charged for providing the service.
         *
         * @param builder of type FeeComponents.Builder to build value for servicedata
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder servicedata(@NonNull final FeeComponents.Builder builder) {
            this.servicedata = builder.build();
            return this;
        }

        /**
         * <p>
         * The subType identifying the prices to use for this transaction.
         *
         * @param subType the value to set
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder subType(@NonNull final SubType subType) {
            this.subType = (subType);
            return this;
        }
    }
}
