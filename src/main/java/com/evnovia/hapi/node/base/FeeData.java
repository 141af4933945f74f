package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.FeeDataJsonCodec;
import com.evnovia.hapi.node.base.codec.FeeDataProtoCodec;
import com.evnovia.hapi.node.base.schema.FeeDataSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A fee data specification, comprised of the three constituent fee component
 * data specifications.
 *
 * <p>
 * It breaks the {@link FeeComponents} into node, network, and service fees.
 */
public final class FeeData {
    /** The serialization access codec for this type. */
    public static final Codec<FeeData> PROTOBUF = new FeeDataProtoCodec();

    /** The serialization access code for this type. */
    public static final JsonCodec<FeeData> JSON = new FeeDataJsonCodec();

    /** An empty instance, with all fields unset or defaulted. */
    public static final FeeData DEFAULT = newBuilder().build();

    /**
     * A <b>node</b> specification for CPU, bandwidth, and, ram
     */
    @Nullable
    private final FeeComponents nodedata;

    /**
     * A <b>network</b> specification for CPU, bandwidth, and, ram
     */
    @Nullable
    private final FeeComponents networkdata;

    /**
     * A <b>service</b> specification for CPU, bandwidth, and, ram
     */
    @Nullable
    private final FeeComponents servicedata;

    /**
     * A <b>sub type</b> for the fee
     */
    private final Object subType;

    /**
     * Cached hashcode for this (immutable) object, computed on first call to
     * hashCode().
     */
    private int $hashCode = -1;

    /**
     * The value returned by {@link #protobufSize()} when PBJ requires
     * the size of this object.
     */
    private int $protobufEncodedSize = -1;

    /** The unknown fields encountered while parsing, or null if there are none. */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance of this class based on all
     * the fields provided.
     *
     * @param nodedata A <b>node</b> specification for CPU, bandwidth, and, ram
     * @param networkdata A <b>network</b> specification for CPU, bandwidth, and, ram
     * @param servicedata A <b>service</b> specification for CPU, bandwidth, and, ram
     * @param subType A <b>sub type</b> for the fee
     */
    public FeeData(
            @Nullable final FeeComponents nodedata,
            @Nullable final FeeComponents networkdata,
            @Nullable final FeeComponents servicedata,
            @NonNull final SubType subType) {
        // Every constructor that takes no unknown-field list leaves $unknownFields null rather
        // than empty. Readers treat null and empty alike. getUnknownFields() returns an empty
        // list, equals() counts them as equal, and neither adds anything to the hash or the size.
        this.$unknownFields = null;
        this.nodedata = nodedata;
        this.networkdata = networkdata;
        this.servicedata = servicedata;
        // subType is held as an Object, so this overload and the raw-Object overload share one
        // field. subType() and subTypeProtoOrdinal() convert the stored value each time they are
        // called.
        this.subType = subType;
    }

    /**
     * Create a new instance of this class based on all
     * the fields provided, including the raw object representing the enum value.
     *
     * @param nodedata A <b>node</b> specification for CPU, bandwidth, and, ram
     * @param networkdata A <b>network</b> specification for CPU, bandwidth, and, ram
     * @param servicedata A <b>service</b> specification for CPU, bandwidth, and, ram
     * @param subType A <b>sub type</b> for the fee
     */
    public FeeData(
            @Nullable final FeeComponents nodedata,
            @Nullable final FeeComponents networkdata,
            @Nullable final FeeComponents servicedata,
            @NonNull final Object subType) {
        this.$unknownFields = null;
        this.nodedata = nodedata;
        this.networkdata = networkdata;
        this.servicedata = servicedata;
        // The raw value is stored untouched. It is converted only when it is read through
        // subType() or subTypeProtoOrdinal(), and hashCode() converts it with
        // EnumWithProtoMetadata.protoOrdinal.
        this.subType = subType;
    }

    /**
     * Create a new instance of this class based on all
     * the fields provided.
     *
     * @param nodedata A <b>node</b> specification for CPU, bandwidth, and, ram
     * @param networkdata A <b>network</b> specification for CPU, bandwidth, and, ram
     * @param servicedata A <b>service</b> specification for CPU, bandwidth, and, ram
     * @param subType A <b>sub type</b> for the fee
     * @param $unknownFields A list of the unknown fields
     */
    public FeeData(
            @Nullable final FeeComponents nodedata,
            @Nullable final FeeComponents networkdata,
            @Nullable final FeeComponents servicedata,
            @NonNull final SubType subType,
            @Nullable final List<UnknownField> $unknownFields) {
        // Create an immutable, and thus thread safe, list of unknown fields for this record.
        this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
        // The unmodifiable wrapper blocks writes through this object. It is a view of the passed
        // list, not a copy of it.
        this.nodedata = nodedata;
        this.networkdata = networkdata;
        this.servicedata = servicedata;
        this.subType = subType;
    }

    /**
     * Create a new instance of this class based on all
     * the fields provided, including the raw object representing the enum value.
     *
     * @param nodedata A <b>node</b> specification for CPU, bandwidth, and, ram
     * @param networkdata A <b>network</b> specification for CPU, bandwidth, and, ram
     * @param servicedata A <b>service</b> specification for CPU, bandwidth, and, ram
     * @param subType A <b>sub type</b> for the fee
     * @param $unknownFields A list of the unknown fields
     */
    public FeeData(
            @Nullable final FeeComponents nodedata,
            @Nullable final FeeComponents networkdata,
            @Nullable final FeeComponents servicedata,
            @NonNull final Object subType,
            @Nullable final List<UnknownField> $unknownFields) {
        // Create an immutable, and thus thread safe, list of unknown fields for this record.
        this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
        // build() always reaches this overload, because the builder holds subType as an Object.
        this.nodedata = nodedata;
        this.networkdata = networkdata;
        this.servicedata = servicedata;
        this.subType = subType;
    }

    /**
     * The {@link FeeComponents} describing the <b>node</b> specification for
     * CPU, bandwidth, and, ram.
     *
     * @return The value of the {@code nodedata} field, or {@code null} if unset
     */
    public FeeComponents nodedata() {
        return nodedata;
    }

    /**
     * The {@link FeeComponents} describing the <b>network</b> specification for
     * CPU, bandwidth, and, ram.
     *
     * @return The value of the {@code networkdata} field, or {@code null} if unset
     */
    public FeeComponents networkdata() {
        return networkdata;
    }

    /**
     * The {@link FeeComponents} describing the <b>service</b> specification for
     * CPU, bandwidth, and, ram.
     *
     * @return The value of the {@code servicedata} field, or {@code null} if unset
     */
    public FeeComponents servicedata() {
        return servicedata;
    }

    /**
     * The {@link SubType} this fee data describes.
     *
     * @return The value of the {@code subType} field
     */
    public SubType subType() {
        // SubType.fromObject runs on every call. Its result is never stored back, so the field
        // keeps the raw value it was given.
        return SubType.fromObject(subType);
    }

    /**
     * Gets the protobuf ordinal of the {@code subType} enum value.
     *
     * @return The protobuf ordinal of the sub type
     */
    public int subTypeProtoOrdinal() {
        // This is converted from the raw stored value on each call, like subType().
        return SubType.toProtoOrdinal(subType);
    }

    /**
     * Gets a <b>read-only</b> list of the unknown fields encountered when parsing this
     * object from protobuf binary format. This list is provided only for advanced use
     * cases. See the documentation on {@link UnknownField} for more details on the
     * handling of unknown fields.
     *
     * @return a non-null list
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // A null field is mapped to the shared empty list here, so callers never need a null
        // check. From outside, no unknown fields and an empty list look the same.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes required to serialize this object to protobuf
     * binary format. The result is cached on the first call to this method, so the
     * serialization method must not <bold>EVER</bold> be used if any fields of this
     * object are mutable.
     *
     * @return The number of bytes required for protobuf binary serialization
     */
    public int protobufSize() {
        // -1 marks a size that has not been computed yet. Once a value is stored, later calls
        // return it without reading the fields again.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each term covers one field's tag and its encoding. The order of the additions does
            // not change the total.
            _size += ProtoWriterTools.sizeOfMessage(FeeDataSchema.NODEDATA, nodedata, FeeComponents.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(FeeDataSchema.NETWORKDATA, networkdata, FeeComponents.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(FeeDataSchema.SERVICEDATA, servicedata, FeeComponents.PROTOBUF);
            _size += ProtoWriterTools.sizeOfEnum(FeeDataSchema.SUB_TYPE, subType);
            // Unknown fields are kept for re-encoding. Each one adds a tag varint plus the bytes
            // stored for it.
            if ($unknownFields != null) { // preserve unknown fields
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left by 3, with the wire type ordinal in
                    // the low bits. For example, field 5 with ordinal 2 gives 42, which fits in
                    // one varint byte. Field 16 with ordinal 0 gives 128, which needs two varint
                    // bytes because each byte carries 7 bits.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of silently wrapping if a
                    // stored length is outside the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // The size is stored only after the whole sum is done. If anything above throws, the
            // cache stays at -1 and the next call tries again.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Return the hash code for this object.
     *
     * @return the integer hash code
     */
    @Override
    public int hashCode() {
        // -1 means the hash has not been computed yet. If the mixed result is itself -1, it cannot
        // be told apart from "not computed", so it is recomputed on every call and gives the same
        // value each time.
        if ($hashCode == -1) {
            int result;
            long tmp;
            result = 1;
            // A field whose value equals DEFAULT's value is skipped, so an unset field and a field
            // set to its default hash the same. DEFAULT's three component fields are null, so any
            // non-null component contributes. Each contributing term folds in as result = 31 *
            // result + h. For example, with a node hash a and a sub-type ordinal b and nothing
            // else, result = 31 * (31 * 1 + a) + b = 961 + 31a + b, in int arithmetic.
            if (nodedata != null && !nodedata.equals(DEFAULT.nodedata)) result = 31 * result + nodedata.hashCode();
            if (networkdata != null && !networkdata.equals(DEFAULT.networkdata))
                result = 31 * result + networkdata.hashCode();
            if (servicedata != null && !servicedata.equals(DEFAULT.servicedata))
                result = 31 * result + servicedata.hashCode();
            // DEFAULT.subType is SubType.fromProtobufOrdinal(0), so the ordinal-0 sub type adds
            // nothing. Any other value adds its proto ordinal, not the stored object's own hash.
            if (subType != null && !subType.equals(DEFAULT.subType))
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(subType));
            // Unknown fields fold in by position, so the same fields in a different order hash
            // differently. A null list and an empty list both add nothing.
            if ($unknownFields != null) { // include unknown fields in hash code
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The int result is widened to long with sign extension, then mixed with alternating
            // shift-add and shift-xor steps. This lets a small change in result move many output
            // bits.
            tmp = result;
            tmp += tmp << 30;
            tmp ^= tmp >>> 27;
            tmp += tmp << 16;
            tmp ^= tmp >>> 20;
            tmp += tmp << 5;
            tmp ^= tmp >>> 18;
            tmp += tmp << 10;
            tmp ^= tmp >>> 24;
            tmp += tmp << 30;
            // The cast keeps only the low 32 bits of tmp. High bits produced by the left shifts
            // are dropped.
            $hashCode = (int) tmp;
        }
        return $hashCode;
    }

    /**
     * Performs an equality check on this object with the given object.
     * <p>
     * If {@code that} is {@code null} or is not of type
     * {@link FeeData}, then this method returns {@code false}.
     * <p>
     * If this object hash code and the {@code that} object hash code
     * are both not {@code -1}, and they are not equal, then this method
     * returns {@code false}.
     * <p>
     * Otherwise, if this and the {@code that} object do not have the
     * same values for every field, then this method returns {@code false}.
     * <p>
     * Otherwise, this and the {@code that} object are considered equal,
     * in which case, this method returns {@code true}.
     *
     * @param that The other object to compare with.
     * @return if this and the provided object are equal
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final FeeData thatObj = (FeeData) that;

        // Cached hashes are compared only when both sides already have one. Different hashes prove
        // the objects are unequal. Equal hashes prove nothing, so the field checks below still
        // run.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }

        // This is a null-safe comparison. Two nulls count as equal. Otherwise FeeComponents.equals
        // decides.
        if (nodedata == null && thatObj.nodedata != null) return false;
        if (nodedata != null && !nodedata.equals(thatObj.nodedata)) return false;

        if (networkdata == null && thatObj.networkdata != null) return false;
        if (networkdata != null && !networkdata.equals(thatObj.networkdata)) return false;

        if (servicedata == null && thatObj.servicedata != null) return false;
        if (servicedata != null && !servicedata.equals(thatObj.servicedata)) return false;

        if (subType == null && thatObj.subType != null) return false;
        // The raw stored objects are compared with their own equals. A SubType and a raw value
        // match only if that equals says so, even when hashCode() maps both to the same proto
        // ordinal.
        if (subType != null && !subType.equals(thatObj.subType)) return false;

        // A null unknown-field list and an empty one are equal, which matches hashCode(), where
        // both add nothing.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
        } else {
            // The size check is a cheap exit before the element-wise List.equals, which is
            // order-sensitive.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
        }

        return true;
    }

    /**
     * A string representation of this object.
     * <p>
     * This method creates and populates a new {@link String} object
     * based on the contents of this object, with a centralized
     * indent level. The resulting string is then returned. This is
     * primarily used by debuggers, though may be used by any
     * downstream code that wishes to include a textual
     * representation of this object in their own .toString() values.
     *
     * @return a string representation of this object
     */
    @Override
    public String toString() {
        // Unknown fields are printed only when there are some, so an instance without them shows
        // exactly the four named fields.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // subType prints the raw stored object, not the converted result of subType().
        return "FeeData[" + "nodedata=" + nodedata + ", " + "networkdata=" + networkdata + ", " + "servicedata="
                + servicedata + ", " + "subType=" + subType + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    /**
     * Return <code>true</code> if the <code>nodedata</code> field has a value.
     * <p>
     * A field that is set with its default value is considered to have a value.
     * A field that is not set is considered to have no value. This provides the
     * ability to detect the presence or absence of a field and remove ambiguity
     * between a field being set to the same value that it defaults to and a field
     * that is never set. Default is based on type and specification.
     *
     * @return <code>true</code> if <code>nodedata</code> has a value.
     */
    public boolean hasNodedata() {
        // Presence means non-null. A component equal to its default value still counts as set.
        return nodedata != null;
    }

    /**
     * Return the <code>FeeComponents</code> value that is set for the field
     * <code>nodedata</code>, or the provided default value if that field has
     * no value.
     *
     * @param defaultValue A default value to return if no value is set for
     *                     <code>nodedata</code>.
     * @return A <code>FeeComponents</code> value for this object.
     */
    public FeeComponents nodedataOrElse(@NonNull final FeeComponents defaultValue) {
        return hasNodedata() ? nodedata : defaultValue;
    }

    /**
     * Return the <code>FeeComponents</code> value that is set for the field
     * <code>nodedata</code>, or <code>throw</code> if that field has no value.
     *
     * @return A <code>FeeComponents</code> value for this object.
     */
    @NonNull
    public FeeComponents nodedataOrThrow() {
        // Throws NullPointerException with the field name in the message when the field is unset.
        return Objects.requireNonNull(nodedata, "Field nodedata is null");
    }

    /**
     * Conditionally perform an action if the field <code>nodedata</code> is
     * set. If it is set, then the action defined by <code>ifPresent</code> is
     * executed with the set value. If no value is set, then nothing is done.
     *
     * @param ifPresent An action to execute with the <code>FeeComponents</code>
     *                  value for the <code>nodedata</code> field. This is only
     *                  executed if that field is set.
     */
    public void ifNodedata(@NonNull final Consumer<FeeComponents> ifPresent) {
        if (hasNodedata()) {
            ifPresent.accept(nodedata);
        }
    }

    /**
     * Return <code>true</code> if the <code>networkdata</code> field has a value.
     * <p>
     * A field that is set with its default value is considered to have a value.
     * A field that is not set is considered to have no value. This provides the
     * ability to detect the presence or absence of a field and remove ambiguity
     * between a field being set to the same value that it defaults to and a field
     * that is never set. Default is based on type and specification.
     *
     * @return <code>true</code> if <code>networkdata</code> has a value.
     */
    public boolean hasNetworkdata() {
        return networkdata != null;
    }

    /**
     * Return the <code>FeeComponents</code> value that is set for the field
     * <code>networkdata</code>, or the provided default value if that field has
     * no value.
     *
     * @param defaultValue A default value to return if no value is set for
     *                     <code>networkdata</code>.
     * @return A <code>FeeComponents</code> value for this object.
     */
    public FeeComponents networkdataOrElse(@NonNull final FeeComponents defaultValue) {
        return hasNetworkdata() ? networkdata : defaultValue;
    }

    /**
     * Return the <code>FeeComponents</code> value that is set for the field
     * <code>networkdata</code>, or <code>throw</code> if that field has no value.
     *
     * @return A <code>FeeComponents</code> value for this object.
     */
    @NonNull
    public FeeComponents networkdataOrThrow() {
        return Objects.requireNonNull(networkdata, "Field networkdata is null");
    }

    /**
     * Conditionally perform an action if the field <code>networkdata</code> is
     * set. If it is set, then the action defined by <code>ifPresent</code> is
     * executed with the set value. If no value is set, then nothing is done.
     *
     * @param ifPresent An action to execute with the <code>FeeComponents</code>
     *                  value for the <code>networkdata</code> field. This is only
     *                  executed if that field is set.
     */
    public void ifNetworkdata(@NonNull final Consumer<FeeComponents> ifPresent) {
        if (hasNetworkdata()) {
            ifPresent.accept(networkdata);
        }
    }

    /**
     * Return <code>true</code> if the <code>servicedata</code> field has a value.
     * <p>
     * A field that is set with its default value is considered to have a value.
     * A field that is not set is considered to have no value. This provides the
     * ability to detect the presence or absence of a field and remove ambiguity
     * between a field being set to the same value that it defaults to and a field
     * that is never set. Default is based on type and specification.
     *
     * @return <code>true</code> if <code>servicedata</code> has a value.
     */
    public boolean hasServicedata() {
        return servicedata != null;
    }

    /**
     * Return the <code>FeeComponents</code> value that is set for the field
     * <code>servicedata</code>, or the provided default value if that field has
     * no value.
     *
     * @param defaultValue A default value to return if no value is set for
     *                     <code>servicedata</code>.
     * @return A <code>FeeComponents</code> value for this object.
     */
    public FeeComponents servicedataOrElse(@NonNull final FeeComponents defaultValue) {
        return hasServicedata() ? servicedata : defaultValue;
    }

    /**
     * Return the <code>FeeComponents</code> value that is set for the field
     * <code>servicedata</code>, or <code>throw</code> if that field has no value.
     *
     * @return A <code>FeeComponents</code> value for this object.
     */
    @NonNull
    public FeeComponents servicedataOrThrow() {
        return Objects.requireNonNull(servicedata, "Field servicedata is null");
    }

    /**
     * Conditionally perform an action if the field <code>servicedata</code> is
     * set. If it is set, then the action defined by <code>ifPresent</code> is
     * executed with the set value. If no value is set, then nothing is done.
     *
     * @param ifPresent An action to execute with the <code>FeeComponents</code>
     *                  value for the <code>servicedata</code> field. This is only
     *                  executed if that field is set.
     */
    public void ifServicedata(@NonNull final Consumer<FeeComponents> ifPresent) {
        if (hasServicedata()) {
            ifPresent.accept(servicedata);
        }
    }

    /**
     * Create a new {@link Builder} initialized with the values and unknown fields (if any) of this object.
     * Changes to the Builder will not be reflected in this object.
     * @return a new Builder instance, cannot be null.
     */
    public Builder copyBuilder() {
        // The raw subType object and the unknown fields are passed across, so the builder
        // reproduces both. The nested FeeComponents instances are shared, not rebuilt.
        return new Builder(nodedata, networkdata, servicedata, subType, $unknownFields);
    }

    /**
     * Create a new builder instance.
     * @return a new Builder instance, cannot be null.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A custom builder class for building new instances of <code>FeeData</code>.
     */
    public static final class Builder {

        /**
         * A <b>node</b> specification for CPU, bandwidth, and, ram
         */
        @Nullable
        private FeeComponents nodedata = null;

        /**
         * A <b>network</b> specification for CPU, bandwidth, and, ram
         */
        @Nullable
        private FeeComponents networkdata = null;

        /**
         * A <b>service</b> specification for CPU, bandwidth, and, ram
         */
        @Nullable
        private FeeComponents servicedata = null;

        /**
         * A <b>sub type</b> for the fee
         */
        private Object subType = SubType.fromProtobufOrdinal(0);

        /** The unknown fields carried over from the source object, or null if there are none. */
        private final List<UnknownField> $unknownFields;

        /**
         * Builder constructor.
         */
        public Builder() {
            // A fresh builder holds null components, the ordinal-0 sub type and no unknown fields.
            // That is the state DEFAULT is built from.
            $unknownFields = null;
        }

        /**
         * Create a new instance of this class based on all
         * the fields provided.
         *
         * @param nodedata A <b>node</b> specification for CPU, bandwidth, and, ram
         * @param networkdata A <b>network</b> specification for CPU, bandwidth, and, ram
         * @param servicedata A <b>service</b> specification for CPU, bandwidth, and, ram
         * @param subType A <b>sub type</b> for the fee
         */
        public Builder(
                @Nullable final FeeComponents nodedata,
                @Nullable final FeeComponents networkdata,
                @Nullable final FeeComponents servicedata,
                @NonNull SubType subType) {
            this.$unknownFields = null;
            this.nodedata = nodedata;
            this.networkdata = networkdata;
            this.servicedata = servicedata;
            this.subType = subType;
        }

        /**
         * Create a new instance of this class based on all
         * the fields provided, including the raw object representing the enum value.
         *
         * @param nodedata A <b>node</b> specification for CPU, bandwidth, and, ram
         * @param networkdata A <b>network</b> specification for CPU, bandwidth, and, ram
         * @param servicedata A <b>service</b> specification for CPU, bandwidth, and, ram
         * @param subType A <b>sub type</b> for the fee
         */
        public Builder(
                @Nullable final FeeComponents nodedata,
                @Nullable final FeeComponents networkdata,
                @Nullable final FeeComponents servicedata,
                @NonNull Object subType) {
            this.$unknownFields = null;
            this.nodedata = nodedata;
            this.networkdata = networkdata;
            this.servicedata = servicedata;
            this.subType = subType;
        }

        /**
         * Create a new instance of this class based on all
         * the fields provided.
         *
         * @param nodedata A <b>node</b> specification for CPU, bandwidth, and, ram
         * @param networkdata A <b>network</b> specification for CPU, bandwidth, and, ram
         * @param servicedata A <b>service</b> specification for CPU, bandwidth, and, ram
         * @param subType A <b>sub type</b> for the fee
         * @param $unknownFields A list of the unknown fields
         */
        public Builder(
                @Nullable final FeeComponents nodedata,
                @Nullable final FeeComponents networkdata,
                @Nullable final FeeComponents servicedata,
                @NonNull SubType subType,
                @Nullable final List<UnknownField> $unknownFields) {
            // Create an immutable, and thus thread safe, list of unknown fields for this record.
            this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
            this.nodedata = nodedata;
            this.networkdata = networkdata;
            this.servicedata = servicedata;
            this.subType = subType;
        }

        /**
         * Create a new instance of this class based on all
         * the fields provided, including the raw object representing the enum value.
         *
         * @param nodedata A <b>node</b> specification for CPU, bandwidth, and, ram
         * @param networkdata A <b>network</b> specification for CPU, bandwidth, and, ram
         * @param servicedata A <b>service</b> specification for CPU, bandwidth, and, ram
         * @param subType A <b>sub type</b> for the fee
         * @param $unknownFields A list of the unknown fields
         */
        public Builder(
                @Nullable final FeeComponents nodedata,
                @Nullable final FeeComponents networkdata,
                @Nullable final FeeComponents servicedata,
                @NonNull Object subType,
                @Nullable final List<UnknownField> $unknownFields) {
            // Create an immutable, and thus thread safe, list of unknown fields for this record.
            this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
            this.nodedata = nodedata;
            this.networkdata = networkdata;
            this.servicedata = servicedata;
            this.subType = subType;
        }

        /**
         * Create a new instance, based on all the set fields
         * in this builder.
         * @return A new, immutable, instance of this class.
         */
        public FeeData build() {
            // subType is declared as Object here, so at compile time this call binds to the Object
            // overload of the constructor, whatever the stored value's runtime type.
            return new FeeData(nodedata, networkdata, servicedata, subType, $unknownFields);
        }

        /**
         * Updates the <b>node</b> specification for CPU, bandwidth, and, ram to be set
         * to the provided value.
         *
         * <p>
         * A field that is not set will be interpreted as having its <b>default</b> value.
         * A field that has its default value explicitly <b>IS</b> set.
         *
         * @param value The value to set.
         * @return A reference to this object.
         */
        public Builder nodedata(@Nullable final FeeComponents value) {
            this.nodedata = value;
            return this;
        }

        /**
         * Updates the <b>node</b> specification for CPU, bandwidth, and, ram to be set
         * to the provided builder.
         *
         * <p>
         * A field that is not set will be interpreted as having its <b>default</b> value.
         * A field that has its default value explicitly <b>IS</b> set.
         *
         * @param builder the builder supplying the value to create. Cannot be null.
         * @return This builder.
         */
        public Builder nodedata(FeeComponents.Builder builder) {
            // The nested builder is built at once, so later changes to it are not seen here. A
            // null builder throws NullPointerException.
            this.nodedata = builder.build();
            return this;
        }

        /**
         * Updates the <b>network</b> specification for CPU, bandwidth, and, ram to be set
         * to the provided value.
         *
         * <p>
         * A field that is not set will be interpreted as having its <b>default</b> value.
         * A field that has its default value explicitly <b>IS</b> set.
         *
         * @param value The value to set.
         * @return A reference to this object.
         */
        public Builder networkdata(@Nullable final FeeComponents value) {
            this.networkdata = value;
            return this;
        }

        /**
         * Updates the <b>network</b> specification for CPU, bandwidth, and, ram to be set
         * to the provided builder.
         *
         * <p>
         * A field that is not set will be interpreted as having its <b>default</b> value.
         * A field that has its default value explicitly <b>IS</b> set.
         *
         * @param builder the builder supplying the value to create. Cannot be null.
         * @return This builder.
         */
        public Builder networkdata(FeeComponents.Builder builder) {
            this.networkdata = builder.build();
            return this;
        }

        /**
         * Updates the <b>service</b> specification for CPU, bandwidth, and, ram to be set
         * to the provided value.
         *
         * <p>
         * A field that is not set will be interpreted as having its <b>default</b> value.
         * A field that has its default value explicitly <b>IS</b> set.
         *
         * @param value The value to set.
         * @return A reference to this object.
         */
        public Builder servicedata(@Nullable final FeeComponents value) {
            this.servicedata = value;
            return this;
        }

        /**
         * Updates the <b>service</b> specification for CPU, bandwidth, and, ram to be set
         * to the provided builder.
         *
         * <p>
         * A field that is not set will be interpreted as having its <b>default</b> value.
         * A field that has its default value explicitly <b>IS</b> set.
         *
         * @param builder the builder supplying the value to create. Cannot be null.
         * @return This builder.
         */
        public Builder servicedata(FeeComponents.Builder builder) {
            this.servicedata = builder.build();
            return this;
        }

        /**
         * Updates the <b>sub type</b> for the fee to be set
         * to the provided value.
         *
         * <p>
         * A field that is not set will be interpreted as having its <b>default</b> value.
         * A field that has its default value explicitly <b>IS</b> set.
         *
         * @param value The value to set.
         * @return A reference to this object.
         */
        public Builder subType(@NonNull final SubType value) {
            // After construction, only SubType values can be set. A raw object enters only through
            // the Object constructors or copyBuilder().
            this.subType = value;
            return this;
        }

        /**
         * The {@link FeeComponents} describing the <b>node</b> specification for
         * CPU, bandwidth, and, ram.
         *
         * @return The value of the {@code nodedata} field, or {@code null} if unset
         */
        public FeeComponents nodedata() {
            return nodedata;
        }

        /**
         * The {@link FeeComponents} describing the <b>network</b> specification for
         * CPU, bandwidth, and, ram.
         *
         * @return The value of the {@code networkdata} field, or {@code null} if unset
         */
        public FeeComponents networkdata() {
            return networkdata;
        }

        /**
         * The {@link FeeComponents} describing the <b>service</b> specification for
         * CPU, bandwidth, and, ram.
         *
         * @return The value of the {@code servicedata} field, or {@code null} if unset
         */
        public FeeComponents servicedata() {
            return servicedata;
        }

        /**
         * The {@link SubType} this fee data describes.
         *
         * @return The value of the {@code subType} field
         */
        public SubType subType() {
            return SubType.fromObject(subType);
        }

        /**
         * Gets the protobuf ordinal of the {@code subType} enum value.
         *
         * @return The protobuf ordinal of the sub type
         */
        public int subTypeProtoOrdinal() {
            return SubType.toProtoOrdinal(subType);
        }
    }
}
