package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.scheduled.codec.ScheduleDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.scheduled.codec.ScheduleDeleteTransactionBodyProtoCodec;
import com.evnovia.hapi.node.scheduled.schema.ScheduleDeleteTransactionBodySchema;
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

/**
 * A single optional field. A null scheduleID means unset, and DEFAULT holds null.
 */
public record ScheduleDeleteTransactionBody(
		@Nullable ScheduleID scheduleID,
		@Nullable List<UnknownField> $unknownFields
) {
	/**
	 * Protobuf codec for parsing and writing
	 * <p>
	 * This public static final field holds a singleton instance of the {@link Codec} or {@link JsonCodec} for this
	 * object, which can be used to parse and write this object.
	 * </p><p>
	 * The codec provides methods to read from various data formats (like Protobuf, byte arrays, or byte buffers),
	 * parse the data into instances of this record class, and write these records back into the supported formats. This
	 * facilitates serialization and deserialization processes in applications that use this data model.
	 * </p>
	 */
	public static final Codec<ScheduleDeleteTransactionBody> PROTOBUF = new ScheduleDeleteTransactionBodyProtoCodec();

	/** JSON codec for parsing and writing to/from JSON */
	public static final JsonCodec<ScheduleDeleteTransactionBody> JSON = new ScheduleDeleteTransactionBodyJsonCodec();

	/**
	 * Default instance.
	 * <p>
	 * This constant hold a singleton instance with all default values.
	 */
	public static final ScheduleDeleteTransactionBody DEFAULT = ScheduleDeleteTransactionBody.newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public ScheduleDeleteTransactionBody(ScheduleID scheduleID) {
        this(scheduleID, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code ScheduleDeleteTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code ScheduleDeleteTransactionBody} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(ScheduleDeleteTransactionBodySchema.SCHEDULE_ID, scheduleID, ScheduleID.PROTOBUF);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

	/**
	 * Gets whether the field 'scheduleID' is set to a meaningful value
	 * @return true if the client code assigned a value to the field; otherwise false
	 */
	public boolean hasScheduleID() {
		// This only tests for null, so any non-null ScheduleID, even an empty one, counts as set.
		return scheduleID != null;
	}

	/**
	 * Gets the value of the 'scheduleID' field if it is set meaningfully, otherwise the given default
	 * value if the field has not been set.
	 * @param defaultValue if the field has not been set meaningfully by client code
	 * @return the value of the field or the given default
	 */
	public ScheduleID scheduleIDOrElse(@NonNull final ScheduleID defaultValue) {
		// The default is returned only when scheduleID is null.
		return hasScheduleID() ? scheduleID : defaultValue;
	}

	/**
	 * Gets the value of the 'scheduleID' field if it is set meaningfully, otherwise throws an
	 * exception if the field has not been set.
	 * @return the value of the field, which is never null
	 * @throws NullPointerException if the field has not been set meaningfully by client code
	 */
	@NonNull
	public ScheduleID scheduleIDOrThrow() {
		// The exception message names the field so a missing scheduleID is reported clearly.
		return Objects.requireNonNull(scheduleID, "Field scheduleID is null");
	}

	/**
	 * Consumes the value of the {@code scheduleID} field if it is set meaningfully, and performs no
	 * operation if the field is absent.
	 *
	 * @param ifPresent A consumer to apply to the value of the field if it is meaningfully set
	 */
	public void ifScheduleID(@NonNull final Consumer<ScheduleID> ifPresent) {
		if (hasScheduleID()) {
			// The consumer is skipped entirely when scheduleID is null.
			ifPresent.accept(scheduleID);
		}
	}

	/**
	 * Return Builder instance initialized with values from this object.
	 * @return builder instance
	 */
	public Builder copyBuilder() {
		// The existing ScheduleID reference is reused by the new builder, not rebuilt.
		return new Builder(
			scheduleID);
	}

	/**
	 * Return new Builder instance.
	 * @return builder instance
	 */
	public static Builder newBuilder() {
		// The builder starts with scheduleID null, matching DEFAULT.
		return new Builder();
	}

	/** Builder class for easy creation, suitable for use by human developers. */
	public static final class Builder {
		/**	Field scheduleID holds default value */
		private ScheduleID scheduleID = null;

		/**
		 * Default constructor.
		 * Will create a Builder will fields set to default values.
		 */
		public Builder() {
		}

		/**
		 * Create Builder and set initial values from the given field values.
		 */
		public Builder(final ScheduleID scheduleID) {
			// The value is stored as given, null included.
			this.scheduleID = scheduleID;
		}

		/**
		 * Create new record from current builder values.
		 * @return new record built from this builder values.
		 */
		public ScheduleDeleteTransactionBody build() {
			// No validation runs, so building with a null scheduleID gives an instance equal in
			// content to DEFAULT.
			return new ScheduleDeleteTransactionBody(
				scheduleID);
		}

		/**
		 * Set the value for the scheduleID field on this Builder.
		 * @param scheduleID value to set
		 * @return builder instance with value set
		 */
		public Builder scheduleID(final ScheduleID scheduleID) {
			this.scheduleID = scheduleID;
			return this;
		}
		/**
		 * Set the scheduleID field on this Builder using a ScheduleID.Builder.
		 * This method will call the ScheduleID.Builder.build() method to create the submessage object.
		 * @param scheduleID as a builder to set
		 * @return builder instance with value set
		 */
		public Builder scheduleID(final ScheduleID.Builder scheduleID) {
			// The nested builder is built immediately. Later changes to it have no effect, and a
			// null builder throws NullPointerException.
			this.scheduleID = scheduleID.build();
			return this;
		}
	}
}
