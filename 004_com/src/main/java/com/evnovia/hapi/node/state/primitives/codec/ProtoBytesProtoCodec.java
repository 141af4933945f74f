/*
 * Converts ProtoBytes to and from protobuf bytes, its one field being field 1, length-delimited.
 * parse walks tags until the input is exhausted, starting from Bytes.EMPTY so a message without
 * field 1 yields an empty value. write and measureRecord serialize and size an existing record.
 */
package com.evnovia.hapi.node.state.primitives.codec;

import com.evnovia.hapi.node.state.primitives.ProtoBytes;
import com.evnovia.hapi.node.state.primitives.schema.ProtoBytesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Protobuf Codec for {@link ProtoBytes}.
 */
public final class ProtoBytesProtoCodec implements Codec<ProtoBytes> {
	@Override
	@NonNull
	public ProtoBytes parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
		// Nothing nested is read, so maxDepth is only checked here and never reduced.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			Bytes temp_value = Bytes.EMPTY;
			while (input.hasRemaining()) {
				int tag;
				try {
					tag = input.readVarInt(false);
				} catch (EOFException audit) {
					break;
				}
				final int field = tag >>> 3;
				final FieldDefinition fieldDef = ProtoBytesSchema.getField(field);
				// Tag 10 is field 1 with wire type 2 (10 >>> 3 = 1, 10 & 7 = 2), and if field 1
				// appears twice the later bytes replace the earlier ones.
				switch (tag) {
					// field 1, length-delimited
					case 10 -> temp_value = ProtoParserTools.readBytes(input, 2097152L);
					default -> {
						int wireType = tag & 7;
						if (field == 0) {
							throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						}
						// Protobuf defines wire types 0 to 5 only, so 6 and 7 stop parsing before
						// ProtoConstants.get is reached.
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
							// Reached only when the schema knows the field but the tag was not 10,
							// meaning the wire type is not length-delimited.
							throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
						}
					}
				}
			}
			return new ProtoBytes(temp_value);
		} catch(Exception anyException) {
			// Checked IOExceptions and runtime errors alike come out as ParseException.
			if (anyException instanceof ParseException parseException) throw parseException; else throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull final ProtoBytes data, @NonNull final WritableSequentialData out) throws IOException {
		ProtoWriterTools.writeBytes(out, ProtoBytesSchema.VALUE, data.value(), true);
	}

	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		long start = input.position();
		// The parsed record is discarded, and only the distance the position moved is returned.
		parse(input);
		long end = input.position();
		return (int)(end-start);
	}

	@Override
	public int measureRecord(final ProtoBytes data) {
		return data.protobufSize();
	}

	@Override
	public boolean fastEquals(@NonNull final ProtoBytes item, @NonNull final ReadableSequentialData input)
				throws ParseException {
		return item.equals(parse(input));
	}

	@Override
	public ProtoBytes getDefaultInstance() {
		return ProtoBytes.DEFAULT;
	}
}
