/*
 * Converts SubscribeStreamRequest values to and from protobuf binary form, with the two block
 * numbers read as unsigned 64-bit fields 1 and 2. parseImpl reads tags until the input ends and
 * routes anything it does not match to defaultCase, which rejects, skips or keeps it as an unknown
 * field. Both writeImpl methods put the known numbers first and then emit the kept unknown fields
 * again, one into a stream and one into a byte array at an offset. The array-size hint is static,
 * so it is shared across all parses through this class and only grows.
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

import org.selvenix.block.api.SubscribeStreamRequest;
import org.selvenix.block.api.schema.SubscribeStreamRequestSchema;

public final class SubscribeStreamRequestProtoCodec extends Codec<SubscribeStreamRequest> {

	/** initial size for unknown fields array */
	private static int initialSizeOfUnknownFieldsArray = 1;

	/**
	 * Parses a SubscribeStreamRequest object.
	 */
	@Override
	@NonNull
	protected final SubscribeStreamRequest parseImpl(
			@NonNull final ReadableSequentialData input,
			final boolean strictMode,
			final boolean parseUnknownFields,
			final int maxDepth,
			final int maxSize)
			throws ParseException {
		// Depth is checked up front; this message has no nested fields, so the budget is not used
		// further.
		if ( maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// initialize object with default values
			long startBlockNumber = 0L;
			// Both numbers default to 0 when their tags are absent.
			long endBlockNumber = 0L;

			List<UnknownField> unknownFields = null;
				// read all fields from input
				while(input.hasRemaining()){
					int tag;
					try {
						// An input that ends inside a tag stops parsing rather than raising an
						// error.
						tag = input.readVarInt(false);
					} catch (EOFException ignore) {
						break;
					}
					// The field number is the tag without its low three bits; tag 16 gives field
					// 2.
					final int field = tag >>> 3;
					FieldDefinition fieldDefinition = SubscribeStreamRequestSchema.getField(field);
					// Matching on the full tag accepts fields 1 and 2 only as varints, tags 8 and
					// 16; any other wire type for them falls to defaultCase.
					switch (tag) {
						case 8: {// 1: START_BLOCK_NUMBER
							final long value = ProtoParserTools.readUint64(input);
							startBlockNumber = value;
						};break;
						case 16: {// 2: END_BLOCK_NUMBER
							final long value = ProtoParserTools.readUint64(input);
							endBlockNumber = value;
						};break;
						default: {
							// defaultCase can allocate the list, so its return value must be kept.
							unknownFields = defaultCase(tag,field,fieldDefinition,strictMode,parseUnknownFields,unknownFields, input,maxSize);
						}
					}
				}

			// sort tracked up unknown field array
			if (unknownFields != null) {
				// Kept fields are sorted by UnknownField's natural order before the record is
				// built.
				Collections.sort(unknownFields);
				// track max unknown field array size so we can initialize arrays to the best size next time
				initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
			}

			return new SubscribeStreamRequest(startBlockNumber,endBlockNumber,unknownFields);
		} catch (Exception anyException) {
			// Parse errors are rethrown as they are; other exceptions are wrapped in a
			// ParseException.
			if(anyException instanceof ParseException pe) {
				throw pe;
			} else {
				throw new ParseException(anyException);
			}
		}
	}

	

	/**
	 * Returns the list it was given, or a new one if it had to create it. It throws for field 0,
	 * for wire types above 5, for a schema-known field with an unexpected wire type, and for any
	 * field outside the schema when strictMode is set.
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
				// The initial capacity comes from the largest unknown-field count seen by earlier
				// parses.
				if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
				unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
			} else {
				// Skipping still reads past the field, so the next tag starts at the right place.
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
	protected final void writeImpl(@NonNull final SubscribeStreamRequest data, @NonNull final WritableSequentialData out) throws IOException {
		// Field 1 precedes field 2, matching the numbering; unknown fields come last.
		ProtoWriterTools.writeLong(out, SubscribeStreamRequestSchema.START_BLOCK_NUMBER,data.startBlockNumber(), true);
		ProtoWriterTools.writeLong(out, SubscribeStreamRequestSchema.END_BLOCK_NUMBER,data.endBlockNumber(), true);
		if (!data.getUnknownFields().isEmpty()) {
			data.getUnknownFields().forEach(uf -> {
				// The wire-type ordinal serves as the wire-type number: field 5 with wire type 0
				// gives tag 40.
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
	protected final int writeImpl(@NonNull final SubscribeStreamRequest data, @NonNull final byte[] output,final int startOffset) {
		int offset = startOffset;
		// Each call returns the bytes it wrote, which moves the offset forward.
		offset += ProtoArrayWriterTools.writeInt64(output,offset,SubscribeStreamRequestSchema.START_BLOCK_NUMBER, data.startBlockNumber(), true);
		offset += ProtoArrayWriterTools.writeInt64(output,offset,SubscribeStreamRequestSchema.END_BLOCK_NUMBER, data.endBlockNumber(), true);
		for (var uf : data.getUnknownFields()) {
			final int tag = (uf.field() << 3) | uf.wireType().ordinal();
			offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
			offset += uf.bytes().writeTo(output, offset);
		}
		// The return value is a length: writing 12 bytes from offset 4 ends at 16 and returns 12.
		return offset - startOffset;
	}

	/**
	 * Returns the number of bytes needed to write the object to a byte array.
	 */
	@Override
	public int measureRecord(SubscribeStreamRequest data) {
		// The size is taken from the record rather than computed here.
		return data.protobufSize();
	}

	/**
	 * Gets the default instance of the object.
	 */
	@Override
	public SubscribeStreamRequest getDefaultInstance() {
		return SubscribeStreamRequest.DEFAULT;
	}
}
