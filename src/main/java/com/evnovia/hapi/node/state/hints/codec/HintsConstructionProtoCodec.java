package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.hints.HintsConstruction;
import com.evnovia.hapi.node.state.hints.HintsScheme;
import com.evnovia.hapi.node.state.hints.schema.HintsConstructionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.List;

/**
 * Protobuf codec for HintsConstruction. Parsing dispatches on the full tag, keeps the last value
 * seen for each field, and leaves absent fields at their defaults. Writing emits fields in
 * field-number order, then any retained unknown fields.
 */
public final class HintsConstructionProtoCodec extends Codec<HintsConstruction> {

    //==================================================================================================================
    // Constants
    /** Initial capacity for the unknown fields list, grown to the largest count seen so far. */
    private static int initialSizeOfUnknownFieldsArray = 1;

	/**
	 * OneOf convenience unsets field.
	 */
	public static final OneOf<HintsConstruction.PreprocessingStateOneOfType> PREPROCESSING_STATE_UNSET = new OneOf<>(
			HintsConstruction.PreprocessingStateOneOfType.UNSET, null);

    /**
     * Parse data, ingesting it until EOF reached. When strict mode is true, we fail on unknowns and duplicate.
     *
     * @param input data to read
     * @param strictMode true to force strict parse, false for lenient
     * @param parseUnknownFields true to keep unknown fields in data model
     * @param maxDepth A limit on the maximum levels of nested message to process.
     * @param maxSize maximum size to read (useful when parsing fails)
     * @return the parsed HintsConstruction
     * @throws ParseException if the data is malformed or exceeds the given limits
     */
    @Override
    @NonNull
    protected final HintsConstruction parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        if (maxDepth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_construction_id = 0L;
			Bytes temp_source_roster_hash = Bytes.EMPTY;
			Bytes temp_target_roster_hash = Bytes.EMPTY;
			OneOf<HintsConstruction.PreprocessingStateOneOfType> temp_preprocessing_state = PREPROCESSING_STATE_UNSET;
			long temp_crs_id = 0L;
			int temp_num_parties = 0;
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // We found the end of the buffer while expecting a tag. This is OK.
                    // It just means we've fully consumed everything.
                    break;
                }
                // the low 3 bits of the tag hold the wire type, the rest the field number
                final int field = tag >>> 3;
                FieldDefinition f = HintsConstructionSchema.getField(field);
                // The switch matches the whole tag, not just the field number. So a known field
                // with an unexpected wire type falls to the default branch and is rejected there.
                // For example, field 2 (wire type 2) arrives as 2<<3|2 = 18.
                switch (tag) {
                    case 8 -> {
                        // uint64 constructionId
                        final long value = ProtoParserTools.readUint64(input);
                        temp_construction_id = value;
                    }
                    case 18 -> {
                        // bytes sourceRosterHash
                        final Bytes value = ProtoParserTools.readBytes(input,maxSize);
                        temp_source_roster_hash = value;
                    }
                    case 26 -> {
                        // bytes targetRosterHash
                        final Bytes value = ProtoParserTools.readBytes(input,maxSize);
                        temp_target_roster_hash = value;
                    }
                    case 34 -> {
                        // Timestamp gracePeriodEndTime
						// One-of with Timestamp grace_period_end_time
						if (strictMode && !temp_preprocessing_state.equals(PREPROCESSING_STATE_UNSET)) {
							throw new ParseException("A non-repeated preprocessing_state encountered more than once");
						}
						final Timestamp value;
						int messageLength = input.readVarInt(false);
						// for zero length value, we always set as default value.
						if (messageLength == 0L) {
							value = Timestamp.DEFAULT;
						} else {
							if (messageLength > maxSize) {
								throw new ParseException("grace_period_end_time size " + messageLength + " is greater than max " + maxSize);
							}
							// We don't need to recursively guard against self-nested messages here, because of the check
							// we're doing before decrementing the maxDepth param when calling parseStrict or parse.
							long messageLimit = input.limit();
							long messageStart = input.position();
							try {
								// The declared length must fit inside the current limit. Otherwise
								// the nested message would run past its enclosing message or
								// buffer.
								if (messageStart + messageLength > messageLimit) {
									throw new BufferUnderflowException();
								}
								// The limit is narrowed so the nested parser stops at its own end
								// and cannot consume the sibling fields that follow.
								input.limit(messageStart + messageLength);
								value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1,maxSize);
								// The nested parse must consume exactly the declared length.
								// Stopping short means the length and the content disagree.
								if (messageStart + messageLength != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								// The outer limit is restored even when the nested parse throws,
								// so a caller that catches the error still sees the original
								// bounds.
								input.limit(messageLimit);
							}
						}
						temp_preprocessing_state = new OneOf<>(HintsConstruction.PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME, value);
                    }
                    case 42 -> {
                        // Timestamp preprocessingStartTime
						// One-of with Timestamp preprocessing_start_time
						if (strictMode && !temp_preprocessing_state.equals(PREPROCESSING_STATE_UNSET)) {
							throw new ParseException("A non-repeated preprocessing_state encountered more than once");
						}
						final Timestamp value;
						int messageLength = input.readVarInt(false);
						// for zero length value, we always set as default value.
						if (messageLength == 0L) {
							value = Timestamp.DEFAULT;
						} else {
							if (messageLength > maxSize) {
								throw new ParseException("preprocessing_start_time size " + messageLength + " is greater than max " + maxSize);
							}
							// We don't need to recursively guard against self-nested messages here, because of the check
							// we're doing before decrementing the maxDepth param when calling parseStrict or parse.
							long messageLimit = input.limit();
							long messageStart = input.position();
							try {
								if (messageStart + messageLength > messageLimit) {
									throw new BufferUnderflowException();
								}
								input.limit(messageStart + messageLength);
								value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1,maxSize);
								if (messageStart + messageLength != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(messageLimit);
							}
						}
						temp_preprocessing_state = new OneOf<>(HintsConstruction.PreprocessingStateOneOfType.PREPROCESSING_START_TIME, value);
                    }
                    case 50 -> {
                        // HintsScheme hintsScheme
						// One-of with HintsScheme hints_scheme
						if (strictMode && !temp_preprocessing_state.equals(PREPROCESSING_STATE_UNSET)) {
							throw new ParseException("A non-repeated preprocessing_state encountered more than once");
						}
						final HintsScheme value;
						int messageLength = input.readVarInt(false);
						// for zero length value, we always set as default value.
						if (messageLength == 0L) {
							value = HintsScheme.DEFAULT;
						} else {
							if (messageLength > maxSize) {
								throw new ParseException("hints_scheme size " + messageLength + " is greater than max " + maxSize);
							}
							// We don't need to recursively guard against self-nested messages here, because of the check
							// we're doing before decrementing the maxDepth param when calling parseStrict or parse.
							long messageLimit = input.limit();
							long messageStart = input.position();
							try {
								if (messageStart + messageLength > messageLimit) {
									throw new BufferUnderflowException();
								}
								input.limit(messageStart + messageLength);
								value = HintsScheme.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1,maxSize);
								if (messageStart + messageLength != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(messageLimit);
							}
						}
						temp_preprocessing_state = new OneOf<>(HintsConstruction.PreprocessingStateOneOfType.HINTS_SCHEME, value);
                    }
                    case 56 -> {
                        // uint64 crsId
                        final long value = ProtoParserTools.readUint64(input);
                        temp_crs_id = value;
                    }
                    case 64 -> {
                        // uint32 numParties
                        final int value = ProtoParserTools.readUint32(input);
                        temp_num_parties = value;
                    }
                    default -> {
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // Unknown fields are kept in sorted order. The shared initial capacity only ever
            // grows, to the largest count seen in any parse so far.
            if (unknownFields != null) {
                unknownFields.sort(null);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new HintsConstruction(
                    temp_construction_id, 
					temp_source_roster_hash, 
					temp_target_roster_hash, 
					temp_preprocessing_state, 
					temp_crs_id, 
					temp_num_parties, 
					unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through unchanged. Everything else is wrapped in
            // ParseException, including the IOException from defaultCase and the buffer
            // under/overflow raised above.
            if(anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles tags not matched above. It returns the unknown-field list, which is created lazily,
     * so null means nothing was retained. Field number 0 and wire types 6 and 7 are rejected
     * outright.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else {
            // If f == null, then this is an unknown field.
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                } else if (parseUnknownFields) {
                    // The list is created only on the first retained unknown field, presized from
                    // the largest count seen so far.
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),ProtoParserTools.extractField(input, ProtoConstants.get(wireType),maxSize)));
                } else {
                    // In lenient mode without retention the value is read past and dropped, so the
                    // loop stays aligned on the next tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType),maxSize);
                }
            } else {
                // The field number is known but the wire type is not the expected one.
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
        }
        return unknownFields;
    }

    /**
     * Write data from object to output.
     *
     * @param data input object to pull values needed
     * @param out output to write to
     * @throws IOException on problems with IO like disk full
     */
    @Override
    protected final void writeImpl(@NonNull final HintsConstruction data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields go out in ascending field-number order, which keeps the encoding deterministic
        // for identical records.
        ProtoWriterTools.writeLong(out, HintsConstructionSchema.CONSTRUCTION_ID, data.constructionId(),true);
		ProtoWriterTools.writeBytes(out, HintsConstructionSchema.SOURCE_ROSTER_HASH, data.sourceRosterHash(),true);
		ProtoWriterTools.writeBytes(out, HintsConstructionSchema.TARGET_ROSTER_HASH, data.targetRosterHash(),true);
		// At most one of these three branches runs. An UNSET preprocessing state writes nothing.
		if (data.preprocessingState().kind() == HintsConstruction.PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME) {
			ProtoWriterTools.writeMessage(out, HintsConstructionSchema.GRACE_PERIOD_END_TIME, data.preprocessingState().as(), Timestamp.PROTOBUF);
		}
		if (data.preprocessingState().kind() == HintsConstruction.PreprocessingStateOneOfType.PREPROCESSING_START_TIME) {
			ProtoWriterTools.writeMessage(out, HintsConstructionSchema.PREPROCESSING_START_TIME, data.preprocessingState().as(), Timestamp.PROTOBUF);
		}
		if (data.preprocessingState().kind() == HintsConstruction.PreprocessingStateOneOfType.HINTS_SCHEME) {
			ProtoWriterTools.writeMessage(out, HintsConstructionSchema.HINTS_SCHEME, data.preprocessingState().as(), HintsScheme.PROTOBUF);
		}
		ProtoWriterTools.writeLong(out, HintsConstructionSchema.CRS_ID, data.crsId(),true);
		ProtoWriterTools.writeInteger(out, HintsConstructionSchema.NUM_PARTIES, data.numParties(),true);
        // Write any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from field number and wire-type ordinal, mirroring the decode
                // that split it with >>> 3 and & 7. For example, field 9 with wire type 2 gives
                // 74. The stored bytes then follow the tag unchanged.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

	@Override
	protected final int writeImpl(@NonNull final HintsConstruction data, @NonNull final byte[] output, int offset) {
		// The count is relative to offset and always starts at 0. The return value is the number
		// of bytes written, not the end position.
		int count = offset - offset;
		count += ProtoArrayWriterTools.writeInt64(output, offset + count, HintsConstructionSchema.CONSTRUCTION_ID, data.constructionId(),true);
		count += ProtoArrayWriterTools.writeBytes(output, offset + count, HintsConstructionSchema.SOURCE_ROSTER_HASH, data.sourceRosterHash(),true);
		count += ProtoArrayWriterTools.writeBytes(output, offset + count, HintsConstructionSchema.TARGET_ROSTER_HASH, data.targetRosterHash(),true);
		if (data.preprocessingState().kind() == HintsConstruction.PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME) {
			count += ProtoArrayWriterTools.writeMessage(output, offset + count, HintsConstructionSchema.GRACE_PERIOD_END_TIME, data.preprocessingState().as(), Timestamp.PROTOBUF);
		}
		if (data.preprocessingState().kind() == HintsConstruction.PreprocessingStateOneOfType.PREPROCESSING_START_TIME) {
			count += ProtoArrayWriterTools.writeMessage(output, offset + count, HintsConstructionSchema.PREPROCESSING_START_TIME, data.preprocessingState().as(), Timestamp.PROTOBUF);
		}
		if (data.preprocessingState().kind() == HintsConstruction.PreprocessingStateOneOfType.HINTS_SCHEME) {
			count += ProtoArrayWriterTools.writeMessage(output, offset + count, HintsConstructionSchema.HINTS_SCHEME, data.preprocessingState().as(), HintsScheme.PROTOBUF);
		}
		count += ProtoArrayWriterTools.writeInt64(output, offset + count, HintsConstructionSchema.CRS_ID, data.crsId(),true);
		count += ProtoArrayWriterTools.writeUInt32(output, offset + count, HintsConstructionSchema.NUM_PARTIES, data.numParties(),true);
		// Write any unknown fields
		for (final UnknownField uf : data.getUnknownFields()) {
			final int tag = uf.field() << 3 | uf.wireType().ordinal();
			count += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset + count, tag);
			count += uf.bytes().writeTo(output, offset + count);
		}
		return count;
	}

    /**
     * Measure the total byte size of the data object when written as protobuf.
     *
     * @param data The data object to measure
     * @return size of the data object in bytes when written
     */
    @Override
    public int measureRecord(HintsConstruction data) {
        // Size comes from the record itself rather than from a trial write.
        return data.protobufSize();
    }

    /**
     * Get the default instance
     *
     * @return default instance
     */
    @Override
    public HintsConstruction getDefaultInstance() {
        return HintsConstruction.DEFAULT;
    }
}
