package com.evnovia.hapi.node.state.primitives.codec;

import com.evnovia.hapi.node.state.primitives.ProtoLong;
import com.evnovia.hapi.node.state.primitives.schema.ProtoLongSchema;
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

/**
 * Protobuf Codec for ProtoLong model object.
 */
public final class ProtoLongProtoCodec extends Codec<ProtoLong>{
    private static int $initialSizeOfUnknownFieldsArray = 1;

	@Override
	public ProtoLong getDefaultInstance() { return ProtoLong.DEFAULT; }

	/**
	 * Parse data that is in ProtoBuf format
	 *
	 * @param input The ReadableSequentialData to parse
	 * @param strictMode if by strict mode
	 * @param parseUnknownFields if we should parse as many unknown fields as possible and save them in the models
	 * 	unknownFields member variable
	 * @param maxDepth maximum depth of nested messages
	 * @param maxSize maximum size of string/bytes fields
	 * @return Parsed data object
	 * @throws ParseException if parsing fails
	 */
	@Override
	@NonNull
	protected final ProtoLong parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
		if (maxDepth < 0) throw  new ParseException("Reached maximum allowed depth of nested messages");
		try {
			long temp_value = 0L;
			// Stays null unless an unknown field is kept, so messages with only known fields
			// allocate no list.
			List<UnknownField> $unknownFields = null;
			while(input.hasRemaining()) {
				int tag;
				try {
					// A truncated tag at the end of input ends the loop quietly; fields read so
					// far are still returned.
					tag = input.readVarInt(false);
				} catch (EOFException eof) {
					break;
				}
				final int field = tag >>> 3;
				// Only used by defaultCase: a known field number with an unexpected wire type is
				// rejected there.
				final FieldDefinition f = ProtoLongSchema.getField(field);
				switch(tag){
					// Tag 8 is field 1 shifted left by 3 with wire type 0: 1 << 3 | 0 = 8. Field 1
					// with any other wire type falls to default.
					case 8: { // field 1 (value), varint wire type
						final long value = ProtoParserTools.readInt64(input);
						// A repeated field 1 overwrites the earlier one, so the last occurrence
						// wins.
						temp_value = value;
						break;
					}
					default: $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
				}
			}
			if($unknownFields != null){
				Collections.sort($unknownFields);
				// The hint is static and shared by every parse; it only grows, to the largest
				// count of unknown fields seen.
				$initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
			}
			return new ProtoLong(temp_value, $unknownFields);
		} catch (Exception anyException) {
			// ParseException is rethrown unchanged so it is not wrapped twice; other exceptions
			// are wrapped.
			if(anyException instanceof ParseException pe) throw pe;
			throw new ParseException(anyException);
		}
	}

	/**
	 * Returns the list, possibly newly created, because the caller's variable may still be null.
	 */
	private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode,
										   final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, int maxSize) throws ParseException, IOException {
		final int wireType = tag & 7;
		// Field number 0 never appears in valid protobuf, so a zero tag field is rejected.
		if(field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
		// Protobuf defines wire types 0 to 5; 6 and 7 are rejected.
		if(wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
		if(f == null) {
			if (strictMode)
				throw new UnknownFieldException(field);
			if (parseUnknownFields) {
				if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
				$unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
			} else {
				ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
			}
		} else {
			// Reached for a known field whose tag did not match its case, i.e. a wrong wire type.
			throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
		}
		return $unknownFields;
	}


	@Override
	protected final void writeImpl(@NonNull final ProtoLong data, @NonNull final WritableSequentialData out) throws IOException {

		//  write field `value`
		ProtoWriterTools.writeLong(out, ProtoLongSchema.VALUE, data.value(),true);

		// Unknown fields go after the known field, in the order they were stored after the sort in
		// parseImpl.
		if(!data.getUnknownFields().isEmpty()){
			data.getUnknownFields().forEach(uf -> {
				// Rebuilds the tag as field << 3 | wire type; field 5 with wire type 2 gives 42.
				// The stored bytes exclude the tag.
				final int tag = (uf.field() << 3) | uf.wireType().ordinal();
				out.writeVarInt(tag, false);
				uf.bytes().writeTo(out);
			});
		}
	}

	/**
	 * Returns the number of bytes written, not the end offset; output must have room, as sized by
	 * measureRecord.
	 */
	@Override
	protected final int writeImpl(@NonNull final ProtoLong data, @NonNull final byte[] output, final int startOffset) {

		int offset = startOffset;
		offset += ProtoArrayWriterTools.writeInt64(output, offset, ProtoLongSchema.VALUE, data.value(),true);
		for(UnknownField uf : data.getUnknownFields()) {
			final int tag = (uf.field() << 3) | uf.wireType().ordinal();
			offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
			offset += uf.bytes().writeTo(output,offset);
		}
		return offset - startOffset;

	}

	/**
	 * Fast record size measurement without actually writing data to array
	 *
	 * @param data The data holding to measure the size of
	 * @return size of data in bytes
	 */
	 @Override
	 public int measureRecord(ProtoLong data) {
		// Must agree with the bytes both writeImpl methods produce, or array writes may overrun.
		return data.protobufSize();
	 }
}
