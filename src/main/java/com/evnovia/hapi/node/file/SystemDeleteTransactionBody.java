package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.file.codec.SystemDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.SystemDeleteTransactionBodyProtoCodec;
import com.evnovia.hapi.node.file.schema.SystemDeleteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Delete a file or smart contract.
 *
 * @param id A file or contract id
 * @param expirationTime Sets the expiration date to this value (seconds since epoch)
 */
public final class SystemDeleteTransactionBody {
	/**
	 * A protobuf codec for reading and writing a SystemDeleteTransactionBody object.
	 *
	 * This is intended for internal use by the PBJ compiler and tooling, and should not be
	 * used by developers.
	 */
	public static final Codec<SystemDeleteTransactionBody> PROTOBUF = new SystemDeleteTransactionBodyProtoCodec();

	/**
	 * A protobuf JSON codec for reading and writing a SystemDeleteTransactionBody object.
	 *
	 * This is intended for internal use by the PBJ compiler and tooling, and should not be
	 * used by developers.
	 */
	public static final JsonCodec<SystemDeleteTransactionBody> JSON = new SystemDeleteTransactionBodyJsonCodec();

	/**
	 * A default instance of SystemDeleteTransactionBody with all fields set to their default values.
	 */
	public static final SystemDeleteTransactionBody DEFAULT = newBuilder().build();

	/**
	 * A file or contract id
	 */
	public enum IdOneOfType implements EnumWithProtoMetadata {
		/**
		 * An enumerated value that would represent a missing oneof field
		 */
		UNSET(-1, "UNSET"),
		/**
		 * A oneof field with the field name 'file_id' and type {@link com.evnovia.hapi.node.base.FileID}
		 */
		FILE_ID(1, "fileID"),
		/**
		 * A oneof field with the field name 'contract_id' and type {@link com.evnovia.hapi.node.base.ContractID}
		 */
		CONTRACT_ID(2, "contractID");

		/**
		 * The protobuf ordinal for this enumerated value
		 */
		private final int protoOrdinal;

		/**
		 * The protobuf name for this enumerated value
		 */
		private final String protoName;

		/**
		 * Constructor for the enum
		 */
		IdOneOfType(final int protoOrdinal, String protoName) {
			this.protoOrdinal = protoOrdinal;
			this.protoName = protoName;
		}

		/**
		 * Gets the protobuf ordinal for this enumerated value
		 * 
		 * @return the protobuf ordinal for this enumerated value
		 */
		public int protoOrdinal() {
			return protoOrdinal;
		}

		/**
		 * Gets the protobuf name for this enumerated value
		 * 
		 * @return the protobuf name for this enumerated value
		 */
		public String protoName() {
			return protoName;
		}

		/**
		 * Gets the {@link IdOneOfType} which corresponds to the given protobuf ordinal
		 * <p>{@link #UNSET} will be returned if {@code protoOrdinal} does not correspond to a valid {@code IdOneOfType} enum.
		 * 
		 * @param protoOrdinal the protobuf ordinal for the {@link IdOneOfType} to return
		 * @return the {@link IdOneOfType} which corresponds to the given protobuf ordinal,
		 * or UNSET if protoOrdinal does not correspond to a valid IdOneOfType enum
		 */
		public static IdOneOfType fromProtobufOrdinal(int protoOrdinal) {
			// Ordinal 0, -1 and any other unlisted number all return UNSET.
			return switch (protoOrdinal) {
				case 1 -> FILE_ID;
				case 2 -> CONTRACT_ID;
				default -> UNSET;
			};
		}

		/**
		 * Gets the {@link IdOneOfType} which corresponds to the given protobuf name. The name is the name that was used
		 * in the .proto file or the name returned by {@link #protoName()}
		 * 
		 * @param fieldName the name of the oneof field
		 * @return the {@link IdOneOfType} which corresponds to the given proto name.
		 */
		public static IdOneOfType fromString(String fieldName) {
			// Both the proto name and the enum constant name are accepted, matched
			// case-sensitively. A null fieldName makes the string switch throw
			// NullPointerException.
			return switch (fieldName) {
				case "fileID", "FILE_ID" -> FILE_ID;
				case "contractID", "CONTRACT_ID" -> CONTRACT_ID;
				default -> throw new IllegalArgumentException("Unknown token kyc status " + fieldName);
			};
		}

		/**
		 * Convert an object to the equivalent {@link IdOneOfType} enum value.
		 * <p>
		 * If the object is an instance of {@link IdOneOfType} it is returned as is, {@code null} is treated as
		 * protobuf ordinal 0, and any other object yields the {@link IdOneOfType#UNSET} enum instance.
		 *
		 * @param object the object to be converted to an {@link IdOneOfType}
		 * @return the {@link IdOneOfType} representing the given object
		 */
		public static IdOneOfType fromObject(Object object) {
			return switch (object) {
				// null maps through ordinal 0, which has no case, so the result is UNSET.
				case null -> fromProtobufOrdinal(0);
				case IdOneOfType idOneOfType -> idOneOfType;
				default -> UNSET;
			};
		}

		/**
		 * Convert a list of Objects to a list of the equivalent {@link IdOneOfType} enum values.
		 * <p>Each Object is converted with {@link #fromObject(Object)}.
		 *
		 * @param objects the list of objects to be converted to the equivalent {@link IdOneOfType} enum values
		 * @return the List of {@link IdOneOfType} enum values representing the given Objects
		 */
		public static List<IdOneOfType> fromObjects(List<?> objects) {
			// Stream.toList returns an unmodifiable list. A null list throws NullPointerException.
			return objects.stream().map(IdOneOfType::fromObject).toList();
		}

		/**
		 * Convert an object to the corresponding {@link IdOneOfType#protoOrdinal()}.
		 * <p>
		 * This method assumes that the object is either an instance of {@link IdOneOfType} or an instance of {@link Integer}, which is the protobuf ordinal
		 * of an {@link IdOneOfType} enum instance. If the object is not <i>one of</i> these, then an <b>IllegalArgumentException</b> will be thrown.
		 *
		 * @param object the object to be converted to the corresponding {@link IdOneOfType#protoOrdinal()}
		 * @return the {@link IdOneOfType#protoOrdinal()} from the given object
		 */
		public static int toProtoOrdinal(Object object) {
			if (object instanceof IdOneOfType idOneOfType) {
				return idOneOfType.protoOrdinal();
			} else if (object instanceof Integer ordinal) {
				return ordinal;
			}
			// A null object fails both instanceof tests, so getClass() throws NullPointerException
			// here instead of the IllegalArgumentException.
			throw new IllegalArgumentException("Neither IdOneOfType, nor Integer, but: " + object.getClass().getName());
		}

		/**
		 * Convert a list of Objects to a list of the equivalent {@link IdOneOfType#protoOrdinal()}.
		 * <p>This method assumes that each Object in the list is either an instance of {@link IdOneOfType} or an instance of {@link Integer}, which is the
		 * protobuf ordinal of an {@link IdOneOfType} enum instance. If <i>any</i> Object is <i>not one of</i> these, then an <b>IllegalArgumentException</b>
		 * will be thrown.
		 *
		 * @param objects the list of objects to be converted to the equivalent {@link IdOneOfType#protoOrdinal()}
		 * @return the List of {@link IdOneOfType#protoOrdinal()} representing the given objects
		 */
		public static List<Integer> toProtoOrdinals(List<?> objects) {
			return objects.stream().map(IdOneOfType::toProtoOrdinal).toList();
		}

		/**
		 * Compares two protobuf types assumed to be either {@link IdOneOfType}, or {@link Integer}. The {@code null} values are considered
		 * less than any other value.
		 *
		 * @param o1 the object to be compared.
		 * @param o2 the object to be compared.
		 * @return a negative integer, zero, or a positive integer as o1 or o2 is less than, equal to, or greater than the other, treating {@code null} as
		 *         less than any object.
		 */
		public static int compare(Object o1, Object o2) {
			// Two enum values compare by declaration order: UNSET, FILE_ID, CONTRACT_ID. That
			// order matches their proto ordinals -1, 1, 2, so both paths agree. A mix of an enum
			// and an Integer compares by proto ordinal.
			if ((o1 instanceof IdOneOfType idOneOfType1) && (o2 instanceof IdOneOfType idOneOfType2)) {
				return idOneOfType1.compareTo(idOneOfType2);
			} else {
				if ((o1 == null) && (o2 == null)) {
					return 0;
				}
				if ((o1 == null) && (o2 != null)) {
					return -1;
				} else if ((o1 != null) && (o2 == null)) {
					return 1;
				}
				final int i1;
				if (o1 instanceof IdOneOfType idOneOfType1) {
					i1 = idOneOfType1.protoOrdinal();
				} else if (o1 instanceof Integer i) {
					i1 = i;
				} else {
					throw new IllegalArgumentException(
							"o1 is neither IdOneOfType, nor Integer. It's: " + o1.getClass().getName());
				}
				final int i2;
				if (o2 instanceof IdOneOfType idOneOfType2) {
					i2 = idOneOfType2.protoOrdinal();
				} else if (o2 instanceof Integer i) {
					i2 = i;
				} else {
					throw new IllegalArgumentException(
							"o2 is neither IdOneOfType, nor Integer. It's: " + o2.getClass().getName());
				}
				return Integer.compare(i1, i2);
			}
		}
	}

	// @Oneof fields
	private final OneOf<IdOneOfType> id;

	// @Field fields
	private final @Nullable TimestampSeconds expirationTime;

	/**
	 * A value of -1 means "not computed yet". If the mixed hash happens to come out as -1 itself,
	 * it is simply recomputed on every call. That is still correct because the fields never
	 * change.
	 */
	private int $hashCode = -1;

	/**
	 * -1 marks the encoded size as not yet computed. A real size is never negative, so the cache
	 * is filled on the first call only.
	 */
	private int $protobufEncodedSize = -1;

	private final List<UnknownField> $unknownFields;

	/**
	 * Constructor of the SystemDeleteTransactionBody record.
	 *
	 * @param id This must not be {@code null} - A file or contract id
	 * @param expirationTime Sets the expiration date to this value (seconds since
	 *     epoch)
	 */
	public SystemDeleteTransactionBody(final OneOf<IdOneOfType> id, final TimestampSeconds expirationTime) {
		this.$unknownFields = null;
		// id must never be null. The "no choice made" state is the UNSET OneOf, which the builder
		// uses as its starting value.
		if (id == null) {
			throw new NullPointerException("Parameter 'id' must be supplied and can not be null");
		}
		this.id = id;
		this.expirationTime = expirationTime;
	}

	/**
	 * Constructor of the SystemDeleteTransactionBody record.
	 *
	 * @param id This must not be {@code null} - A file or contract id
	 * @param expirationTime Sets the expiration date to this value (seconds since
	 *     epoch)
	 * @param $unknownFields unknown field shadow
	 */
	public SystemDeleteTransactionBody(final OneOf<IdOneOfType> id, final TimestampSeconds expirationTime, List<UnknownField> $unknownFields) {
		// The list is wrapped so it cannot be modified through this object. A null list is kept as
		// null, and getUnknownFields turns it into an empty list.
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
		if (id == null) {
				throw new NullPointerException("Parameter 'id' must be supplied and can not be null");
			}
			this.id = id;
		this.expirationTime = expirationTime;
	}

	/**
	 * Gets the id of this {@link SystemDeleteTransactionBody}
	 * @return {@link #id() id} property
	 */
	public OneOf<IdOneOfType> id() {
		return id;
	}

	/**
	 * Gets the expiration_time of this {@link SystemDeleteTransactionBody}
	 * @return {@link #expirationTime() expiration_time} property
	 */
	public TimestampSeconds expirationTime() {
		return expirationTime;
	}

	/**
	 * Get the shadow unknown fields, these are not set as part of this object, but are kept to preserve forward
	 * compatibility.
	 */
	@NonNull
	public List<UnknownField> getUnknownFields() {
		// Callers always receive a list and never null.
		return $unknownFields == null ? Collections.emptyList() : $unknownFields;
	}

	/**
	 * Returns the exact size of the encoded protobuf for this POJO. If the size has been previously calculated then
	 * it will be cached and returned.
	 */
	public int protobufSize() {
		if ($protobufEncodedSize == -1) {
			int _size = 0;
			// At most one of these two branches adds bytes, because kind holds a single value. An
			// UNSET id contributes nothing to the size.
			if (id.kind() == IdOneOfType.FILE_ID) {
				_size += ProtoWriterTools.sizeOfMessage(SystemDeleteTransactionBodySchema.FILE_ID, id.as(), com.evnovia.hapi.node.base.FileID.PROTOBUF);
			}
			if (id.kind() == IdOneOfType.CONTRACT_ID) {
				_size += ProtoWriterTools.sizeOfMessage(SystemDeleteTransactionBodySchema.CONTRACT_ID, id.as(), com.evnovia.hapi.node.base.ContractID.PROTOBUF);
			}
			_size += ProtoWriterTools.sizeOfMessage(SystemDeleteTransactionBodySchema.EXPIRATION_TIME, expirationTime, TimestampSeconds.PROTOBUF);
			if ($unknownFields != null) for (int i = 0; i < $unknownFields.size(); i++) {
				final UnknownField uf = $unknownFields.get(i);
				// Each unknown field's tag is the field number shifted left by 3, ored with the
				// wire type ordinal. For example, field 5 with ordinal 2 gives 42, which takes a
				// one-byte varint.
				_size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
				// Math.toIntExact throws ArithmeticException if a stored unknown field's byte
				// length does not fit in an int, rather than letting the size wrap.
				_size += Math.toIntExact(uf.bytes().length());
			}
			$protobufEncodedSize = _size;
		}
		return $protobufEncodedSize;

	}

	/**
	 * Returns the hash code for this object. Fields that differ from the default instance and
	 * any unknown fields are combined, then the result is mixed and cached.
	 *
	 * @return an int hash code value for this object.
	 */
	@Override
	public int hashCode() {
		if ($hashCode == -1) {
			int result = 1;
			// Fields equal to the DEFAULT instance's value add nothing, so an unset id or a null
			// expirationTime leaves result at 1. This agrees with equals, because two equal
			// objects either both match the default or both hash the same value.
			if (id != null && !id.equals(DEFAULT.id)) result = 31 * result + id.hashCode();
			if (expirationTime != null && !expirationTime.equals(DEFAULT.expirationTime)) result = 31 * result + expirationTime.hashCode();
			if ($unknownFields != null) for (int i = 0; i < $unknownFields.size(); i++) result = 31 * result + $unknownFields.get(i).hashCode();
			// Widening to long lets the left shifts carry bits past 32 before the xor-shifts fold
			// them back down. Only the low 32 bits are kept, so the result depends on all these
			// steps run in this order.
			long hashCode = result;
			hashCode += (hashCode << 30);
			hashCode ^= (hashCode >>> 27);
			hashCode += (hashCode << 16);
			hashCode ^= (hashCode >>> 20);
			hashCode += (hashCode << 5);
			hashCode ^= (hashCode >>> 18);
			hashCode += (hashCode << 10);
			hashCode ^= (hashCode >>> 24);
			hashCode += (hashCode << 30);
			$hashCode = (int) hashCode;
		}
		return $hashCode;
	}

	/**
	 * Returns true if and only if this object is 'deeply equal to' to the argument.
	 * The following algorithm is used for determining deep equality:
	 * <pre>
	 * {@code
	 * Objects.equals(this.fieldName, that.fieldName)
	 * }
	 * </pre>
	 *
	 * @param that the reference object with which to compare
	 * @return {@code true} if this object is the same as the that
	 *     argument; {@code false} otherwise.
	 * @see #hashCode()
	 */
	@Override
	public boolean equals(final Object that) {
		// The class is final, so comparing getClass() is the same as an instanceof test. null is
		// rejected.
		if (that == null || this.getClass() != that.getClass()) {
			return false;
		}
		final SystemDeleteTransactionBody thatObj = (SystemDeleteTransactionBody) that;
		// This is a shortcut that returns false only when both hashes are already cached and
		// differ. An uncached side never short-circuits, so the full field comparison below still
		// decides.
		if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
			return false;
		}
		// The id checks are null-safe, although the constructors never allow a null id.
		if (this.id == null && thatObj.id != null) return false;
		if (this.id != null && !this.id.equals(thatObj.id)) return false;
		if (this.expirationTime == null && thatObj.expirationTime != null) return false;
		if (this.expirationTime != null
			&& !this.expirationTime.equals(thatObj.expirationTime)) {
			return false;
		}
		// A null unknown-field list and an empty one count as equal. hashCode matches this, since
		// an empty list adds nothing to the result.
		if ($unknownFields != null && !$unknownFields.isEmpty()) {
			// Comparing sizes first skips the element-wise comparison when the lengths differ.
			if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
			if (!this.$unknownFields.equals(thatObj.$unknownFields)) return false;
		} else {
			if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
		}
		return true;
	}

	/**
	 * Converts this instance of the SystemDeleteTransactionBody Model object into
	 * a String representation.  The exact format of the returned String is subject to change
	 * and is not defined.
	 *
	 * @return A String representation of this object.
	 */
	@Override
	public String toString() {
		String $ufstr = null;
		// Unknown fields appear in the string only when there is at least one. Each is printed in
		// list order, separated by commas.
		if ($unknownFields != null && !$unknownFields.isEmpty()) {
			final StringBuilder sb = new StringBuilder();
			for (int i = 0; i < $unknownFields.size(); i++) {
				if (i > 0) {
					sb.append(", ");
				}
				$unknownFields.get(i).printToString(sb);
			}
			$ufstr = sb.toString();
		}
		return "SystemDeleteTransactionBody[id=" + id + ", expirationTime=" + expirationTime + ($ufstr == null ? "" : ", " + $ufstr) + "]";
	}

	/**
	 * Gets whether the expiration_time field is set
	 * @return true if the field is set, false otherwise
	 */
	public boolean hasExpirationTime() {
		// The field counts as set whenever it is non-null, including an all-default
		// TimestampSeconds.
		return expirationTime != null;
	}

	/**
	 * Gets the value of the expiration_time field if set, or returns the provided default
	 * @param defaultValue the value to return if the field is not set
	 * @return the value of the field if set, or the default
	 */
	public TimestampSeconds expirationTimeOrElse(@NonNull final TimestampSeconds defaultValue) {
		return hasExpirationTime() ? expirationTime : defaultValue;
	}

	/**
	 * Gets the value of the expiration_time field if set, or else throws a <strong>NullPointerException</strong>
	 * @return the value of the field if set
	 * @throws NullPointerException if the field is not set
	 * @see #hasExpirationTime()
	 * @see #expirationTimeOrElse(TimestampSeconds)
	 */
	@NonNull
	public TimestampSeconds expirationTimeOrThrow() {
		// This throws NullPointerException with the given message when the field is null.
		return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
	}

	/**
	 * Calls the given {@link Consumer consumer} with the value of the expiration_time field if it is set
	 * <p>If the field is not set, the consumer will not be called
	 * @param ifPresent the consumer accepting the value if set
	 */
	public void ifExpirationTime(@NonNull final Consumer<TimestampSeconds> ifPresent) {
		if (hasExpirationTime()) {
			ifPresent.accept(expirationTime);
		}
	}

	/**
	 * Gets the file_id of this {@link SystemDeleteTransactionBody}
	 * @return {@link #fileID() file_id} property or {@code null}
	 */
	@Nullable
	public com.evnovia.hapi.node.base.FileID fileID() {
		// The cast relies on kind and value having been set together. A OneOf passed straight to
		// the constructor with a mismatched value type would throw ClassCastException here.
		return id.kind() == IdOneOfType.FILE_ID ? (com.evnovia.hapi.node.base.FileID) id.value() : null;
	}

	/**
	 * Indicates whether the oneof field {@code file_id} is set.
	 * @return {@code true} if oneof field {@code file_id} is set.
	 */
	public boolean hasFileID() {
		return id.kind() == IdOneOfType.FILE_ID;
	}

	/**
	 * Gets the value of the file_id field if set, or returns the provided default
	 * @param defaultValue the value to return if the field is not set
	 * @return the value of the field if set, or the default
	 */
	public com.evnovia.hapi.node.base.FileID fileIDOrElse(@NonNull final com.evnovia.hapi.node.base.FileID defaultValue) {
		// The builder accepts a null FileID with kind FILE_ID. In that case hasFileID is true, so
		// this returns null rather than defaultValue, while fileIDOrThrow throws.
		return hasFileID() ? fileID() : defaultValue;
	}

	/**
	 * Gets the value of the file_id field if set, or else throws a <strong>NullPointerException</strong>
	 * @return the value of the field if set
	 * @throws NullPointerException if the field is not set
	 * @see #hasFileID()
	 * @see #fileIDOrElse(FileID)
	 */
	@NonNull
	public com.evnovia.hapi.node.base.FileID fileIDOrThrow() {
		// This also throws when the kind is FILE_ID but the stored value is null.
		return Objects.requireNonNull(fileID(), "Field fileID is null");
	}

	/**
	 * Gets the contract_id of this {@link SystemDeleteTransactionBody}
	 * @return {@link #contractID() contract_id} property or {@code null}
	 */
	@Nullable
	public com.evnovia.hapi.node.base.ContractID contractID() {
		return id.kind() == IdOneOfType.CONTRACT_ID ? (com.evnovia.hapi.node.base.ContractID) id.value() : null;
	}

	/**
	 * Indicates whether the oneof field {@code contract_id} is set.
	 * @return {@code true} if oneof field {@code contract_id} is set.
	 */
	public boolean hasContractID() {
		return id.kind() == IdOneOfType.CONTRACT_ID;
	}

	/**
	 * Gets the value of the contract_id field if set, or returns the provided default
	 * @param defaultValue the value to return if the field is not set
	 * @return the value of the field if set, or the default
	 */
	public com.evnovia.hapi.node.base.ContractID contractIDOrElse(@NonNull final com.evnovia.hapi.node.base.ContractID defaultValue) {
		// As with fileIDOrElse, a CONTRACT_ID kind holding a null value returns null here, not
		// defaultValue.
		return hasContractID() ? contractID() : defaultValue;
	}

	/**
	 * Gets the value of the contract_id field if set, or else throws a <strong>NullPointerException</strong>
	 * @return the value of the field if set
	 * @throws NullPointerException if the field is not set
	 * @see #hasContractID()
	 * @see #contractIDOrElse(ContractID)
	 */
	@NonNull
	public com.evnovia.hapi.node.base.ContractID contractIDOrThrow() {
		// This also throws when the kind is CONTRACT_ID but the stored value is null.
		return Objects.requireNonNull(contractID(), "Field contractID is null");
	}

	/**
	 * Return a builder for building a new instance starting from the values in this instance, of the builder overwrites will replace
	 * the values in this instance.
	 */
	public Builder copyBuilder() {
		return new Builder(id, expirationTime, $unknownFields);
	}

	/**
	 * Creates a new builder for building a SystemDeleteTransactionBody
	 * @return a new SystemDeleteTransactionBody builder
	 */
	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * A builder for {@link SystemDeleteTransactionBody}
	 */
	public static final class Builder {
		/**
		 * Starting from ID_UNSET instead of null lets build() on a fresh builder pass the
		 * constructor's null check. This is how DEFAULT is built.
		 */
		private OneOf<IdOneOfType> id = SystemDeleteTransactionBodyProtoCodec.ID_UNSET;
		private @Nullable TimestampSeconds expirationTime = null;
		private final List<UnknownField> $unknownFields;

		/**
		 * Create a new builder.
		 */
		public Builder() {
			$unknownFields = null;
		}

		/**
		 * Pre-populate all fields of the SystemDeleteTransactionBody builder.
		 * @param id A file or contract id
		 * @param expirationTime Sets the expiration date to this value (seconds since
		 *     epoch)
		 */
		public Builder(OneOf<IdOneOfType> id, TimestampSeconds expirationTime) {
			$unknownFields = null;
			this.id = id;
			this.expirationTime = expirationTime;
		}

		/**
		 * Create a new builder from an existing SystemDeleteTransactionBody.
		 * @param id The value to set for the 'id' field
		 * @param expirationTime The value to set for the 'expirationTime' field
		 * @param $unknownFields unknown field shadow
		 */
		public Builder(OneOf<IdOneOfType> id, TimestampSeconds expirationTime, List<UnknownField> $unknownFields) {
			this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
			this.id = id;
			this.expirationTime = expirationTime;
		}

		/**
		 * Build a SystemDeleteTransactionBody object from this builder.
		 * @return a SystemDeleteTransactionBody built from this builder
		 */
		public SystemDeleteTransactionBody build() {
			return new SystemDeleteTransactionBody(id, expirationTime, $unknownFields);
		}

		/**
		 * Clears the oneof field id.
		 */
		public void clearId() {
			// The builder resets to ID_UNSET rather than null, for the same reason as the initial
			// value.
			this.id = SystemDeleteTransactionBodyProtoCodec.ID_UNSET;
		}

		/**
		 * Sets the file_id field.
		 * @param value The field's new value
		 * @return this builder
		 */
		public Builder fileID(@Nullable com.evnovia.hapi.node.base.FileID value) {
			// Passing null still sets the kind to FILE_ID. So hasFileID reports true even though
			// fileID() returns null.
			this.id = new OneOf<>(IdOneOfType.FILE_ID, value);
			return this;
		}

		/**
		 * Sets the file_id field to the oneof type.
		 * @param value The field's new value
		 * @return this builder
		 */
		public Builder fileID(com.evnovia.hapi.node.base.FileID.Builder value) {
			// A null builder argument throws NullPointerException when build() is called on it.
			this.id = new OneOf<>(IdOneOfType.FILE_ID, value.build());
			return this;
		}

		/**
		 * Sets the contract_id field.
		 * @param value The field's new value
		 * @return this builder
		 */
		public Builder contractID(@Nullable com.evnovia.hapi.node.base.ContractID value) {
			// Passing null still sets the kind to CONTRACT_ID, with a null contractID() value.
			this.id = new OneOf<>(IdOneOfType.CONTRACT_ID, value);
			return this;
		}

		/**
		 * Sets the contract_id field to the oneof type.
		 * @param value The field's new value
		 * @return this builder
		 */
		public Builder contractID(com.evnovia.hapi.node.base.ContractID.Builder value) {
			this.id = new OneOf<>(IdOneOfType.CONTRACT_ID, value.build());
			return this;
		}
		/**
		 * Sets the new value for the 'expirationTime' field.
		 * @param value new value for the field
		 * @return a builder
		 */
		public Builder expirationTime(@Nullable TimestampSeconds value) {
			this.expirationTime = value;
			return this;
		}

		/**
		 * Sets the new value for the 'expirationTime' field.
		 * @param value new value for the field
		 * @return a builder
		 */
		public Builder expirationTime(TimestampSeconds.Builder value) {
			// A null builder argument throws NullPointerException here. To clear the field, use
			// the TimestampSeconds overload with null.
			this.expirationTime = value.build();
			return this;
		}

		/**
		 * Gets the oneof field value for id
		 * @return the oneof field value for id
		 */
		public OneOf<IdOneOfType> id() {
			return id;
		}

		/**
		 * Gets the value for field expirationTime
		 * @return the field value for field expirationTime, or {@code null} if not set
		 */
		public TimestampSeconds expirationTime() {
			return expirationTime;
		}

	}
}
