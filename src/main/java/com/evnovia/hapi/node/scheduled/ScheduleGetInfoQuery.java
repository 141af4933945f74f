package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.scheduled.codec.ScheduleGetInfoQueryJsonCodec;
import com.evnovia.hapi.node.scheduled.codec.ScheduleGetInfoQueryProtoCodec;
import com.evnovia.hapi.node.scheduled.schema.ScheduleGetInfoQuerySchema;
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
 * Both fields are optional messages, and null means unset. DEFAULT has both null.
 */
public record ScheduleGetInfoQuery(
		@Nullable QueryHeader header,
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
	public static final Codec<ScheduleGetInfoQuery> PROTOBUF = new ScheduleGetInfoQueryProtoCodec();

	/** JSON codec for parsing and writing to/from JSON */
	public static final JsonCodec<ScheduleGetInfoQuery> JSON = new ScheduleGetInfoQueryJsonCodec();

	/**
	 * Default instance.
	 * <p>
	 * This constant hold a singleton instance with all default values.
	 */
	public static final ScheduleGetInfoQuery DEFAULT = ScheduleGetInfoQuery.newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public ScheduleGetInfoQuery(QueryHeader header, ScheduleID scheduleID) {
        this(header, scheduleID, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code ScheduleGetInfoQuery}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code ScheduleGetInfoQuery} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(ScheduleGetInfoQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleGetInfoQuerySchema.SCHEDULE_ID, scheduleID, ScheduleID.PROTOBUF);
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
	 * Gets whether the field 'header' is set to a meaningful value
	 * @return true if the client code assigned a value to the field; otherwise false
	 */
	public boolean hasHeader() {
		// This only tests for null. An empty QueryHeader still counts as present.
		return header != null;
	}

	/**
	 * Gets the value of the 'header' field if it is set meaningfully, otherwise the given default
	 * value if the field has not been set.
	 * @param defaultValue if the field has not been set meaningfully by client code
	 * @return the value of the field or the given default
	 */
	public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
		// The fallback is used only when header is null, never for a set but empty header.
		return hasHeader() ? header : defaultValue;
	}

	/**
	 * Gets the value of the 'header' field if it is set meaningfully, otherwise throws an
	 * exception if the field has not been set.
	 * @return the value of the field, which is never null
	 * @throws NullPointerException if the field has not been set meaningfully by client code
	 */
	@NonNull
	public QueryHeader headerOrThrow() {
		// The exception message names the field so a missing header can be told apart from a
		// missing scheduleID.
		return Objects.requireNonNull(header, "Field header is null");
	}

	/**
	 * Consumes the value of the {@code header} field if it is set meaningfully, and performs no
	 * operation if the field is absent.
	 *
	 * @param ifPresent A consumer to apply to the value of the field if it is meaningfully set
	 */
	public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
		if (hasHeader()) {
			// The consumer is called only when header is non-null, and at most once.
			ifPresent.accept(header);
		}
	}

	/**
	 * Gets whether the field 'scheduleID' is set to a meaningful value
	 * @return true if the client code assigned a value to the field; otherwise false
	 */
	public boolean hasScheduleID() {
		// The null test is independent of header, so either field can be set without the other.
		return scheduleID != null;
	}

	/**
	 * Gets the value of the 'scheduleID' field if it is set meaningfully, otherwise the given default
	 * value if the field has not been set.
	 * @param defaultValue if the field has not been set meaningfully by client code
	 * @return the value of the field or the given default
	 */
	public ScheduleID scheduleIDOrElse(@NonNull final ScheduleID defaultValue) {
		// The fallback is used only when scheduleID is null.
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
		// The exception message names scheduleID, which separates this failure from headerOrThrow.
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
			// Nothing runs when scheduleID is null.
			ifPresent.accept(scheduleID);
		}
	}

	/**
	 * Return Builder instance initialized with values from this object.
	 * @return builder instance
	 */
	public Builder copyBuilder() {
		// Both references pass straight to the builder, so the builder and this record share the
		// same nested objects.
		return new Builder(
			header,
			scheduleID);
	}

	/**
	 * Return new Builder instance.
	 * @return builder instance
	 */
	public static Builder newBuilder() {
		// Both fields start as null, the same as DEFAULT.
		return new Builder();
	}

	/** Builder class for easy creation, suitable for use by human developers. */
	public static final class Builder {
		/**	Field header holds default value */
		private QueryHeader header = null;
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
		public Builder(final QueryHeader header, final ScheduleID scheduleID) {
			// Values are stored as given, and null leaves the field unset.
			this.header = header;
			this.scheduleID = scheduleID;
		}

		/**
		 * Create new record from current builder values.
		 * @return new record built from this builder values.
		 */
		public ScheduleGetInfoQuery build() {
			// No checks run, so either or both fields may be null in the result.
			return new ScheduleGetInfoQuery(
				header,
				scheduleID);
		}

		/**
		 * Set the value for the header field on this Builder.
		 * @param header value to set
		 * @return builder instance with value set
		 */
		public Builder header(final QueryHeader header) {
			this.header = header;
			return this;
		}
		/**
		 * Set the header field on this Builder using a QueryHeader.Builder.
		 * This method will call the QueryHeader.Builder.build() method to create the submessage object.
		 * @param header as a builder to set
		 * @return builder instance with value set
		 */
		public Builder header(final QueryHeader.Builder header) {
			// The QueryHeader.Builder is built now. Changes made to it afterwards are not picked
			// up, and a null argument throws NullPointerException.
			this.header = header.build();
			return this;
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
			// The ScheduleID.Builder is built now. Changes made to it afterwards are not picked
			// up, and a null argument throws NullPointerException.
			this.scheduleID = scheduleID.build();
			return this;
		}
	}
}
