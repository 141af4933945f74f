/*
 * Turns ProtoInteger records into protobuf bytes and back, with field 1 carrying an int32 as a
 * varint. parse loops over tags and keeps the last field 1 value, starting at 0. For any other tag
 * it checks the field number and wire type, then rejects the tag or, outside strict mode, skips
 * it.
 */
package com.evnovia.hapi.node.state.primitives.codec;

import com.evnovia.hapi.node.state.primitives.ProtoInteger;
import com.evnovia.hapi.node.state.primitives.schema.ProtoIntegerSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Protobuf Codec for {@link ProtoInteger}.
 */
public final class ProtoIntegerProtoCodec implements Codec<ProtoInteger> {
	@Override
	@NonNull
	public ProtoInteger parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			int temp_value = 0;
			while (input.hasRemaining()) {
				int tag;
				// hasRemaining can be true on a stream that then hits its end, and that EOF is
				// treated as the end of the message.
				try {
					tag = input.readVarInt(false);
				} catch (EOFException audit) {
					break;
				}
				final int field = tag >>> 3;
				final FieldDefinition fieldDef = ProtoIntegerSchema.getField(field);
				switch (tag) {
					// field 1, varint
					case 8 -> temp_value = ProtoParserTools.readInt32(input);
					default -> {
						int wireType = tag & 7;
						// For example, tag 5 gives field 5 >>> 3 = 0, which is not a valid field
						// number, so parsing fails.
						if (field == 0) {
							throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						}
						if (wireType > 5) {
							throw new IOException("Cannot understand wire_type of " + wireType);
						}
						if (fieldDef == null) {
							if (strictMode) {
								throw new UnknownFieldException(field);
							} else {
								// In lenient mode an unknown field such as tag 16 (field 2,
								// varint) is skipped, provided the schema has no field 2.
								ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
							}
						} else {
							throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
						}
					}
				}
			}
			return new ProtoInteger(temp_value);
		} catch(Exception anyException) {
			// An existing ParseException is kept as it is, and anything else is wrapped.
			if (anyException instanceof ParseException parseException) throw parseException; else throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull final ProtoInteger data, @NonNull final WritableSequentialData out) throws IOException {
		ProtoWriterTools.writeInteger(out, ProtoIntegerSchema.VALUE, data.value(), true);
	}

	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		long start = input.position();
		parse(input);
		long end = input.position();
		return (int)(end-start);
	}

	@Override
	public int measureRecord(final ProtoInteger data) {
		return data.protobufSize();
	}

	@Override
	public boolean fastEquals(@NonNull final ProtoInteger item, @NonNull final ReadableSequentialData input)
				throws ParseException {
		// Equality here costs a full decode of the input.
		return item.equals(parse(input));
	}

	@Override
	public ProtoInteger getDefaultInstance() {
		return ProtoInteger.DEFAULT;
	}
}
