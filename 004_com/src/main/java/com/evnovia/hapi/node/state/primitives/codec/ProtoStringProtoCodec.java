/*
 * Reads and writes ProtoString messages in protobuf binary form, field 1 being a length-delimited
 * UTF-8 string. parse gathers the last field 1 value, defaulting to the empty string, and builds a
 * ProtoString. measureRecord returns the record's cached protobufSize. fastEquals compares a
 * parsed copy through ProtoString.equals, which looks at value only.
 */
package com.evnovia.hapi.node.state.primitives.codec;

import com.evnovia.hapi.node.state.primitives.ProtoString;
import com.evnovia.hapi.node.state.primitives.schema.ProtoStringSchema;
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
 * Protobuf Codec for {@link ProtoString}.
 */
public final class ProtoStringProtoCodec implements Codec<ProtoString> {
	@Override
	@NonNull
	public ProtoString parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// Empty input therefore parses to a ProtoString equal to DEFAULT, whose value is also
			// "".
			String temp_value = "";
			while (input.hasRemaining()) {
				int tag;
				try {
					tag = input.readVarInt(false);
				} catch (EOFException audit) {
					break;
				}
				final int field = tag >>> 3;
				final FieldDefinition fieldDef = ProtoStringSchema.getField(field);
				switch (tag) {
					// field 1, length-delimited
					case 10 -> temp_value = ProtoParserTools.readString(input, 2097152L);
					default -> {
						int wireType = tag & 7;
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
								// Skipped fields are dropped, because the constructor used below
								// gets no unknown-field list.
								ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
							}
						} else {
							throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
						}
					}
				}
			}
			return new ProtoString(temp_value);
		} catch(Exception anyException) {
			// Every failure surfaces as a ParseException.
			if (anyException instanceof ParseException parseException) throw parseException; else throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull final ProtoString data, @NonNull final WritableSequentialData out) throws IOException {
		// Field 1 is written from value(), which the ProtoString constructor never leaves null.
		ProtoWriterTools.writeString(out, ProtoStringSchema.VALUE, data.value(), true);
	}

	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		long start = input.position();
		parse(input);
		long end = input.position();
		return (int)(end-start);
	}

	@Override
	public int measureRecord(final ProtoString data) {
		// protobufSize is computed on the first call and cached in the record, and it also counts
		// any unknown fields kept on it.
		return data.protobufSize();
	}

	@Override
	public boolean fastEquals(@NonNull final ProtoString item, @NonNull final ReadableSequentialData input)
				throws ParseException {
		// Unknown fields do not take part in ProtoString.equals, so two messages that differ only
		// in those fields compare equal.
		return item.equals(parse(input));
	}

	@Override
	public ProtoString getDefaultInstance() {
		return ProtoString.DEFAULT;
	}
}
