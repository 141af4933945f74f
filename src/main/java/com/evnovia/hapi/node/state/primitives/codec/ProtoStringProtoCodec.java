package com.evnovia.hapi.node.state.primitives.codec;

import com.evnovia.hapi.node.state.primitives.ProtoString;
import com.evnovia.hapi.node.state.primitives.schema.ProtoStringSchema;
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
 * Protobuf Codec for ProtoString model object.
 */
public final class ProtoStringProtoCodec extends Codec<ProtoString>{
    private static int $initialSizeOfUnknownFieldsArray = 1;

	@Override
	public ProtoString getDefaultInstance() { return ProtoString.DEFAULT; }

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
	protected final ProtoString parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
		if (maxDepth < 0) throw  new ParseException("Reached maximum allowed depth of nested messages");
		try {
			String temp_value = "";
			// Stays null unless an unknown field is kept, so ordinary messages allocate no list.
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
				// Only used by defaultCase to tell an unknown field from a known one with a wrong
				// wire type.
				final FieldDefinition f = ProtoStringSchema.getField(field);
				switch(tag){
					// Tag 10 is field 1 with wire type 2: 1 << 3 | 2 = 10. Other wire types for
					// field 1 fall to default.
					case 10: { // field 1 (value), length-delimited wire type
						// The string length is bounded by maxSize; a repeated field 1 overwrites,
						// so the last one wins.
						final String value = ProtoParserTools.readString(input,maxSize);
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
			return new ProtoString(temp_value, $unknownFields);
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
		// Field number 0 never appears in valid protobuf.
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
			// Reached for a known field number whose tag did not match its case, i.e. a wrong wire
			// type.
			throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
		}
		return $unknownFields;
	}


	@Override
	protected final void writeImpl(@NonNull final ProtoString data, @NonNull final WritableSequentialData out) throws IOException {

		//  write field `value`
		ProtoWriterTools.writeString(out, ProtoStringSchema.VALUE, data.value(),true);

		// Unknown fields go after the known field, in the sorted order stored by parseImpl.
		if(!data.getUnknownFields().isEmpty()){
			data.getUnknownFields().forEach(uf -> {
				// Rebuilds the tag as field << 3 | wire type; field 3 with wire type 0 gives 24.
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
	protected final int writeImpl(@NonNull final ProtoString data, @NonNull final byte[] output, final int startOffset) {

		int offset = startOffset;
		offset += ProtoArrayWriterTools.writeString(output, offset, ProtoStringSchema.VALUE, data.value(),true);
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
	 public int measureRecord(ProtoString data) {
		// Must agree with the bytes both writeImpl methods produce, or array writes may overrun.
		return data.protobufSize();
	 }
}
