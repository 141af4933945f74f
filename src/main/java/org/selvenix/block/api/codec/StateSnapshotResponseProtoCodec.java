/*
 * Converts StateSnapshotResponse values to and from protobuf binary form. parseImpl reads tags in
 * a loop and fills three local fields that start at their defaults. Tags it does not match go to
 * defaultCase, which rejects, skips or keeps each one as an unknown field, and the record is built
 * once the input runs out. The two writeImpl methods emit the same layout, known fields first and
 * then kept unknown fields, one into a stream and one into a byte array. The static array-size
 * hint is shared by every parse through this class and only grows.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.StateSnapshotResponse;
import org.selvenix.block.api.schema.StateSnapshotResponseSchema;

public final class StateSnapshotResponseProtoCodec extends Codec<StateSnapshotResponse> {

	/** initial size for unknown fields array */
	private static int initialSizeOfUnknownFieldsArray = 1;

	/**
	 * Parses a StateSnapshotResponse object.
	 */
	@Override
	@NonNull
	protected final StateSnapshotResponse parseImpl(
			@NonNull final ReadableSequentialData input,
			final boolean strictMode,
			final boolean parseUnknownFields,
			final int maxDepth,
			final int maxSize)
			throws ParseException {
		// The depth budget is checked before any byte is read, so a negative value fails even for
		// empty input.
		if ( maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// initialize object with default values
			Object status = StateSnapshotResponse.Code.fromProtobufOrdinal(0);
			// Status starts at ordinal 0 above; these two start at 0 and the empty string, and
			// keep those values when their tags are absent.
			long lastBlockNumber = 0L;
			String snapshotReference = "";

			// Stays null unless an unknown field is kept, so messages without extra fields
			// allocate no list.
			List<UnknownField> unknownFields = null;
				// read all fields from input
				while(input.hasRemaining()){
					int tag;
					try {
						// A tag that cannot be completed ends the loop instead of failing, and the
						// fields read so far are kept.
						tag = input.readVarInt(false);
					} catch (EOFException ignore) {
						break;
					}
					// The unsigned shift drops the three wire-type bits; tag 26 gives field 3.
					final int field = tag >>> 3;
					FieldDefinition fieldDefinition = StateSnapshotResponseSchema.getField(field);
					// The switch matches the whole tag, so a known field lands in its case only
					// with the expected wire type: 8 is field 1 as a varint, 16 is field 2 as a
					// varint, and 26 is field 3 length-delimited, (3 << 3) | 2.
					switch (tag) {
						case 8: {// 1: STATUS
							final int enumOrdinal = ProtoParserTools.readEnum(input);
							// An ordinal this enum does not know maps to UNRECOGNIZED; the next
							// line then keeps the raw number as an Integer so it is not lost.
							org.selvenix.block.api.StateSnapshotResponse.Code value = StateSnapshotResponse.Code.fromProtobufOrdinal(enumOrdinal);
							// unrecognized values are kept as their raw ordinal
							status = value != StateSnapshotResponse.Code.UNRECOGNIZED ? value : Integer.valueOf(enumOrdinal);
						};break;
						case 16: {// 2: LAST_BLOCK_NUMBER
							final long value = ProtoParserTools.readUint64(input);
							lastBlockNumber = value;
						};break;
						case 26: {// 3: SNAPSHOT_REFERENCE
							final String value = ProtoParserTools.readString(input,maxSize);
							snapshotReference = value;
						};break;
						default: {
							// Anything not matched above lands here, including a known field with
							// the wrong wire type. The returned list replaces the local one
							// because defaultCase may have created it.
							unknownFields = defaultCase(tag,field,fieldDefinition,strictMode,parseUnknownFields,unknownFields, input,maxSize);
						}
					}
				}

			// sort tracked up unknown field array
			if (unknownFields != null) {
				// Sorting puts the kept fields in UnknownField's natural order rather than arrival
				// order.
				Collections.sort(unknownFields);
				// track max unknown field array size so we can initialize arrays to the best size next time
				initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
			}

			// status is passed on as either a Code or an Integer holding an unrecognized ordinal.
			return new StateSnapshotResponse(status,lastBlockNumber,snapshotReference,unknownFields);
		} catch (Exception anyException) {
			// A ParseException passes through unchanged; any other failure, such as an IOException
			// from defaultCase, is wrapped, so callers see one exception type.
			if(anyException instanceof ParseException pe) {
				throw pe;
			} else {
				throw new ParseException(anyException);
			}
		}
	}

	

	/**
	 * The checks run in order. Field 0 and wire types 6 and 7 are rejected outright. A field
	 * missing from the schema is refused in strict mode and otherwise kept or skipped. A field the
	 * schema knows reaches here only with a wrong wire type and is rejected: field 1 sent as tag
	 * 10 carries wire type 2.
	 */
	private List<UnknownField> defaultCase(final int tag, final int field, FieldDefinition fieldDefinition, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
		final int wireType = tag & 0x07;
		if (field == 0) {
			throw new IOException("Bad protobuf encoding. We read a field value of " + field);
		} else if (wireType > 5) {
			throw new IOException("Cannot understand wire_type of " + wireType);
		} else if (fieldDefinition == null) {
			if (strictMode) throw new UnknownFieldException(field);
			if (parseUnknownFields) {
				// The list is created lazily, sized by the largest unknown-field count seen so
				// far.
				if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
				// The raw bytes are stored with the field number and wire type, so the writers can
				// emit them again.
				unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
			} else {
				// Without parseUnknownFields the field's bytes are still consumed and dropped, so
				// the reader stays aligned on the next tag.
				ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
			}
		} else {
			throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
		}
		return unknownFields;
	}

	/**
	 * Write an object to the output stream.
	 */
	@Override
	protected final void writeImpl(@NonNull final StateSnapshotResponse data, @NonNull final WritableSequentialData out) throws IOException {
		// Known fields go out in field-number order 1, 2, 3, before any unknown field.
		ProtoWriterTools.writeEnumProtoOrdinal(out, StateSnapshotResponseSchema.STATUS, data.statusProtoOrdinal());
		ProtoWriterTools.writeLong(out, StateSnapshotResponseSchema.LAST_BLOCK_NUMBER,data.lastBlockNumber(), true);
		ProtoWriterTools.writeString(out, StateSnapshotResponseSchema.SNAPSHOT_REFERENCE,data.snapshotReference(), true);
		if (!data.getUnknownFields().isEmpty()) {
			data.getUnknownFields().forEach(uf -> {
				// The tag is rebuilt from the field number and the wire-type ordinal. Field 7 with
				// wire type 2 gives (7 << 3) | 2 = 58, and the stored bytes follow unchanged.
				final int tag = (uf.field() << 3) | uf.wireType().ordinal();
				out.writeVarInt(tag, false);
				uf.bytes().writeTo(out);
			});
		}
	}

	/**
	 * Write an object to a byte array using the codec.
	 */
	@Override
	protected final int writeImpl(@NonNull final StateSnapshotResponse data, @NonNull final byte[] output,final int startOffset) {
		int offset = startOffset;
		// Each writer returns the number of bytes it placed, and that count advances the offset
		// for the next field.
		offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, StateSnapshotResponseSchema.STATUS, data.statusProtoOrdinal());
		offset += ProtoArrayWriterTools.writeInt64(output,offset,StateSnapshotResponseSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);
		offset += ProtoArrayWriterTools.writeString(output,offset,StateSnapshotResponseSchema.SNAPSHOT_REFERENCE, data.snapshotReference(), true);
		for (var uf : data.getUnknownFields()) {
			final int tag = (uf.field() << 3) | uf.wireType().ordinal();
			offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
			offset += uf.bytes().writeTo(output, offset);
		}
		// Returns the number of bytes written, not the end offset: starting at 10 and ending at 25
		// gives 15.
		return offset - startOffset;
	}

	/**
	 * Returns the number of bytes needed to write the object to a byte array.
	 */
	@Override
	public int measureRecord(StateSnapshotResponse data) {
		// The size comes from the record itself, not from a separate count made here.
		return data.protobufSize();
	}

	/**
	 * Gets the default instance of the object.
	 */
	@Override
	public StateSnapshotResponse getDefaultInstance() {
		return StateSnapshotResponse.DEFAULT;
	}
}
