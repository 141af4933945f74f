/*
 * Encodes and decodes ProtoLong in protobuf binary form, its only field being field 1, an int64
 * varint. parse consumes the input tag by tag, so measure and fastEquals, which call it, leave the
 * input positioned after the message. write and measureRecord go from an existing record to bytes
 * or to a size.
 */
package com.evnovia.hapi.node.state.primitives.codec;

import com.evnovia.hapi.node.state.primitives.ProtoLong;
import com.evnovia.hapi.node.state.primitives.schema.ProtoLongSchema;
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
 * Protobuf Codec for {@link ProtoLong}.
 */
public final class ProtoLongProtoCodec implements Codec<ProtoLong> {
	@Override
	@NonNull
	public ProtoLong parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
		// A negative depth budget fails at once, before any bytes are read.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// Stays 0 when field 1 is absent, including for empty input.
			long temp_value = 0L;
			while (input.hasRemaining()) {
				int tag;
				try {
					tag = input.readVarInt(false);
				} catch (EOFException audit) {
					break;
				}
				final int field = tag >>> 3;
				final FieldDefinition fieldDef = ProtoLongSchema.getField(field);
				switch (tag) {
					// field 1, varint
					case 8 -> temp_value = ProtoParserTools.readInt64(input);
					default -> {
						int wireType = tag & 7;
						if (field == 0) {
							throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						}
						// Wire types 6 and 7 are outside the protobuf range of 0 to 5.
						if (wireType > 5) {
							throw new IOException("Cannot understand wire_type of " + wireType);
						}
						if (fieldDef == null) {
							if (strictMode) {
								throw new UnknownFieldException(field);
							} else {
								ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
							}
						} else {
							// A field the schema knows but whose tag is not 8 ends up here, for
							// example tag 9 (field 1, wire type 1).
							throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
						}
					}
				}
			}
			return new ProtoLong(temp_value);
		} catch(Exception anyException) {
			if (anyException instanceof ParseException parseException) throw parseException; else throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull final ProtoLong data, @NonNull final WritableSequentialData out) throws IOException {
		ProtoWriterTools.writeLong(out, ProtoLongSchema.VALUE, data.value(), true);
	}

	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		long start = input.position();
		parse(input);
		long end = input.position();
		// The difference of the two positions is narrowed to int.
		return (int)(end-start);
	}

	@Override
	public int measureRecord(final ProtoLong data) {
		return data.protobufSize();
	}

	@Override
	public boolean fastEquals(@NonNull final ProtoLong item, @NonNull final ReadableSequentialData input)
				throws ParseException {
		// Parses the input fully, then compares using ProtoLong.equals.
		return item.equals(parse(input));
	}

	@Override
	public ProtoLong getDefaultInstance() {
		return ProtoLong.DEFAULT;
	}
}
