/*
 * Encodes and decodes a HelidonHttpConfig record in protobuf wire form, where each of its eight
 * known fields is read as a length-delimited wrapper message holding one value at inner field 1.
 * parseImpl walks the input tag by tag. For each known field it narrows the input limit to the
 * wrapper and reads the inner value; any other tag goes to defaultCase, which rejects, keeps or
 * skips it. Both writeImpl variants emit the known fields in field-number order and then replay
 * any kept unknown fields, so kept unknown bytes survive a parse and write round trip. The static
 * initialSizeOfUnknownFieldsArray is shared by every parse and only ever grows.
 */
package com.evnovia.node.internal.network.codec;

import static com.evnovia.node.internal.network.schema.HelidonHttpConfigSchema.FLOW_CONTROL_BLOCK_TIMEOUT;
import static com.evnovia.node.internal.network.schema.HelidonHttpConfigSchema.INITIAL_WINDOW_SIZE;
import static com.evnovia.node.internal.network.schema.HelidonHttpConfigSchema.MAX_FRAME_SIZE;
import static com.evnovia.node.internal.network.schema.HelidonHttpConfigSchema.MAX_HEADER_LIST_SIZE;
import static com.evnovia.node.internal.network.schema.HelidonHttpConfigSchema.NAME;
import static com.evnovia.node.internal.network.schema.HelidonHttpConfigSchema.PING;
import static com.evnovia.node.internal.network.schema.HelidonHttpConfigSchema.PING_TIMEOUT;
import static com.evnovia.node.internal.network.schema.HelidonHttpConfigSchema.PRIOR_KNOWLEDGE;

import com.evnovia.node.internal.network.HelidonHttpConfig;
import com.evnovia.node.internal.network.schema.HelidonHttpConfigSchema;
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
 * Protocol Buffers Codec implementations for HelidonHttpConfig data model class.
 */
public final class HelidonHttpConfigProtoCodec extends Codec<HelidonHttpConfig> {
    /** default constructor */
    public HelidonHttpConfigProtoCodec() {
    }

    /**
     * Parses the data type HelidonHttpConfig from the input.
     *
     * @param input - input data to parse HelidonHttpConfig from
     * @param strictMode when parsing, if strict mode is set to true then any
     *     unknown fields encountered will cause parsing to fail with an
     *     {@link ParseException}. When set to false, unknown fields are
     *     ignored.
     * @param parseUnknownFields When parsing, if strict is set to false then
     *     unknown fields usually lead to data loss. This is especially
     *     common for fields and enum values added in a new version of
     *     protobuf schema. If this parameter is set to TRUE then unknown
     *     fields will be stored in the parsed object. This will ensure that
     *     the data is forward compatible and can be written again out with
     *     unknown fields present.
     * @param maxDepth the maximum depth of nested sub-messages we should
     *     tolerate
     * @param maxSize is the maximum size in bytes of the object being parsed
     * @return Parsed HelidonHttpConfig model object
     * @throws ParseException indicates illegal protobuf input or we reached
     *     configured limits
     */
    @Override
    @NonNull
    protected final HelidonHttpConfig parseImpl(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget fails at once, before any byte is read; this message reads no
        // sub-message through another codec, so it only checks the budget it was given.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Everything is inside one try so that any failure, including IOException from
        // defaultCase, leaves this method as a ParseException through the catch below.
        try {
            // Each local starts as null, so a field that never appears in the input reaches the
            // constructor as null rather than as a default value.
            String flowControlBlockTimeout = null;
            Integer initialWindowSize = null;
            Integer maxFrameSize = null;
            Long maxHeaderListSize = null;
            String name = null;
            Boolean ping = null;
            String pingTimeout = null;
            Boolean priorKnowledge = null;
            // Stays null until the first unknown field is kept, so messages without unknown fields
            // allocate no list.
            List<UnknownField> unknownFields = null;
            int tag;
            while (input.hasRemaining()) {
                try {
                    // Tags are read as unsigned varints; the false argument marks them as not
                    // zigzag-encoded.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes while reading a tag is treated as the normal end of the
                    // message, not as an error.
                    break;
                }
                // The low three bits are the wire type and the rest are the field number; for
                // example tag 0x22 (34) gives field 4 with wire type 2.
                final int field = tag >>> 3;
                // The schema lookup is only used in the default case, to tell an unknown field
                // number from a known one sent with the wrong wire type.
                final FieldDefinition f = HelidonHttpConfigSchema.getField(field);
                // Matching on the whole tag means a known field with an unexpected wire type, such
                // as 0x10 (field 2 as a varint), falls to the default case instead of being
                // decoded.
                switch (tag) {
                        /* field=1 flowControlBlockTimeout */
                    case 0x0a: {
                        // The wrapper length comes first; a zero length means the wrapper carried
                        // no value, so the default below is used.
                        int valueTypeMessageSize = input.readVarInt(false);
                        String value = null;
                        if (valueTypeMessageSize > 0) {
                            // The outer limit is saved so it can be restored once the wrapper is
                            // read; otherwise later outer tags would be cut off.
                            final long before = input.limit();
                            // Narrowing the limit keeps the inner read from running past the
                            // wrapper; for example position 10 and size 5 give a limit of 15.
                            input.limit(input.position() + valueTypeMessageSize);
                            final int myTag = input.readVarInt(false);
                            // These checks run only when Java assertions are enabled, and require
                            // inner tag 0x0a (field 1, wire type 2).
                            assert myTag >>> 3 == 1;
                            assert (myTag & 7) == 2;
                            // The string length is bounded by maxSize, so an oversized length
                            // prefix fails instead of allocating.
                            value = ProtoParserTools.readString(input, maxSize);
                            input.limit(before);
                        } else {
                            // An empty wrapper decodes to the empty string, not to null, so it
                            // stays distinguishable from an absent field.
                            value = "";
                        }
                        // A field that appears more than once keeps only its last value.
                        flowControlBlockTimeout = value;
                        continue;
                    }
                        /* field=2 initialWindowSize */
                    case 0x12: {
                        int valueTypeMessageSize = input.readVarInt(false);
                        Integer value = null;
                        if (valueTypeMessageSize > 0) {
                            final long before = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int myTag = input.readVarInt(false);
                            assert myTag >>> 3 == 1;
                            // Numeric wrappers expect inner wire type 0, so the inner tag must be
                            // 0x08.
                            assert (myTag & 7) == 0;
                            value = ProtoParserTools.readInt32(input);
                            input.limit(before);
                        } else {
                            // An empty numeric wrapper yields zero.
                            value = 0;
                        }
                        initialWindowSize = value;
                        continue;
                    }
                        /* field=3 maxFrameSize */
                    case 0x1a: {
                        int valueTypeMessageSize = input.readVarInt(false);
                        Integer value = null;
                        if (valueTypeMessageSize > 0) {
                            final long before = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int myTag = input.readVarInt(false);
                            assert myTag >>> 3 == 1;
                            assert (myTag & 7) == 0;
                            value = ProtoParserTools.readInt32(input);
                            input.limit(before);
                        } else {
                            value = 0;
                        }
                        maxFrameSize = value;
                        continue;
                    }
                        /* field=4 maxHeaderListSize */
                    case 0x22: {
                        int valueTypeMessageSize = input.readVarInt(false);
                        Long value = null;
                        if (valueTypeMessageSize > 0) {
                            final long before = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int myTag = input.readVarInt(false);
                            assert myTag >>> 3 == 1;
                            assert (myTag & 7) == 0;
                            // This field is read as a 64-bit value, unlike the two 32-bit size
                            // fields above.
                            value = ProtoParserTools.readInt64(input);
                            input.limit(before);
                        } else {
                            value = 0L;
                        }
                        maxHeaderListSize = value;
                        continue;
                    }
                        /* field=5 name */
                    case 0x2a: {
                        int valueTypeMessageSize = input.readVarInt(false);
                        String value = null;
                        if (valueTypeMessageSize > 0) {
                            final long before = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int myTag = input.readVarInt(false);
                            assert myTag >>> 3 == 1;
                            assert (myTag & 7) == 2;
                            value = ProtoParserTools.readString(input, maxSize);
                            input.limit(before);
                        } else {
                            value = "";
                        }
                        name = value;
                        continue;
                    }
                        /* field=6 ping */
                    case 0x32: {
                        int valueTypeMessageSize = input.readVarInt(false);
                        Boolean value = null;
                        if (valueTypeMessageSize > 0) {
                            final long before = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int myTag = input.readVarInt(false);
                            assert myTag >>> 3 == 1;
                            assert (myTag & 7) == 0;
                            // Booleans are varints too; an empty wrapper below yields false.
                            value = ProtoParserTools.readBool(input);
                            input.limit(before);
                        } else {
                            value = false;
                        }
                        ping = value;
                        continue;
                    }
                        /* field=7 pingTimeout */
                    case 0x3a: {
                        int valueTypeMessageSize = input.readVarInt(false);
                        String value = null;
                        if (valueTypeMessageSize > 0) {
                            final long before = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int myTag = input.readVarInt(false);
                            assert myTag >>> 3 == 1;
                            assert (myTag & 7) == 2;
                            value = ProtoParserTools.readString(input, maxSize);
                            input.limit(before);
                        } else {
                            value = "";
                        }
                        pingTimeout = value;
                        continue;
                    }
                        /* field=8 priorKnowledge */
                    case 0x42: {
                        int valueTypeMessageSize = input.readVarInt(false);
                        Boolean value = null;
                        if (valueTypeMessageSize > 0) {
                            final long before = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int myTag = input.readVarInt(false);
                            assert myTag >>> 3 == 1;
                            assert (myTag & 7) == 0;
                            value = ProtoParserTools.readBool(input);
                            input.limit(before);
                        } else {
                            value = false;
                        }
                        priorKnowledge = value;
                        continue;
                    }
                    default: {
                        // The returned list is reassigned because defaultCase may create it on
                        // first use.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        continue;
                    }
                }
            }
            // Sorting gives kept unknown fields a stable order regardless of the order they
            // arrived in.
            if (unknownFields != null) {
            	Collections.sort(unknownFields);
            	// The shared capacity grows to the largest unknown-field count seen so far; for
            	// example after a parse that keeps 4, later lists start with capacity 4.
            	initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // Fields are passed in field-number order, followed by the unknown-field list, which
            // may be null.
            return new HelidonHttpConfig(
                flowControlBlockTimeout,
                initialWindowSize,
                maxFrameSize,
                maxHeaderListSize,
                name,
                ping,
                pingTimeout,
                priorKnowledge,
                unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown unchanged so its message is not wrapped a
            // second time.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            // Every other exception, such as an IOException or a runtime error from a reader, is
            // wrapped as the cause.
            throw new ParseException(anyException);
        }
    }

    /**
     * Starting capacity for unknown-field lists; it is static, so one value is shared by all
     * instances of this codec.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

	/**
	 * Handles a tag that parseImpl did not match. It fails on a malformed tag, on strict mode or
	 * on a known field with a wrong wire type; otherwise it stores or skips the field's bytes and
	 * returns the current list.
	 */
	final private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize)
			throws ParseException, IOException {
		// Wire type is the low three bits of the tag, for example 2 for tag 0x22.
		final int wireType = tag & 7;
		// Field number zero is not valid in protobuf, so a tag below 8 is rejected.
		if (field == 0)
		    throw new IOException("Bad protobuf encoding. We read a field value of " + field);
		// Only wire types 0 to 5 are defined, so 6 and 7 cannot be mapped by ProtoConstants.get.
		if (wireType > 5)
		    throw new IOException("Cannot understand wire_type of " + wireType);
		// A null definition means the field number is absent from the schema; a non-null one means
		// the number is known but the tag did not match, which is handled as bad input below.
		if (f == null) {
		    if(strictMode)
		        throw new UnknownFieldException(field);
		    // Keeping the field stores its number, wire type and raw bytes, so writeImpl can emit
		    // it again unchanged.
		    if (parseUnknownFields) {
		        if (unknownFields == null)
		        	unknownFields = new ArrayList<UnknownField>(initialSizeOfUnknownFieldsArray);
		        unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
		    } else {
		        // Without keeping, the field's bytes are consumed so the next read starts at the
		        // following tag.
		        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
		    }
		} else {
		    throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
		}
		// The list is returned rather than updated in place because a newly created list would
		// otherwise be lost to the caller.
		return unknownFields;
	}

    /**
     * Writes the data type HelidonHttpConfig to the output.
     *
     * @param data - The HelidonHttpConfig to be written
     * @param out - the output stream to write to
     * @throws IOException if there was a problem writing
     */
    @Override
    protected final void writeImpl(@NonNull final HelidonHttpConfig data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, matching the tags parseImpl expects.
        ProtoWriterTools.writeOptionalString(out, FLOW_CONTROL_BLOCK_TIMEOUT, data.flowControlBlockTimeout());
        ProtoWriterTools.writeOptionalInteger(out, INITIAL_WINDOW_SIZE, data.initialWindowSize());
        ProtoWriterTools.writeOptionalInteger(out, MAX_FRAME_SIZE, data.maxFrameSize());
        ProtoWriterTools.writeOptionalLong(out, MAX_HEADER_LIST_SIZE, data.maxHeaderListSize());
        ProtoWriterTools.writeOptionalString(out, NAME, data.name());
        ProtoWriterTools.writeOptionalBoolean(out, PING, data.ping());
        ProtoWriterTools.writeOptionalString(out, PING_TIMEOUT, data.pingTimeout());
        ProtoWriterTools.writeOptionalBoolean(out, PRIOR_KNOWLEDGE, data.priorKnowledge());
        // Unknown fields are appended after all known fields, in the sorted order they were kept
        // in.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from field and wire type; for example field 9 with wire type
                // 2 gives 9 << 3 | 2 = 74, which relies on the enum ordinal equalling the wire
                // type number.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                // Written as an unsigned varint, the same form parseImpl reads tags in.
                out.writeVarInt(tag, false);
                // The stored bytes are written as kept, without re-encoding.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write to a byte array
     * <p>
     * Make sure the output array is large enough to hold the written data.
     *
     * @param data   the data object to write
     * @param output the array to write to
     * @param startOffset offset to write from
     * @return total bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final HelidonHttpConfig data, @NonNull final byte[] output, final int startOffset) {
        // Each writer returns the number of bytes it wrote, so offset always points at the next
        // free byte.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, FLOW_CONTROL_BLOCK_TIMEOUT, data.flowControlBlockTimeout());
        // The array path uses the Int32Value and Int64Value writers for the same fields that the
        // stream path writes with writeOptionalInteger and writeOptionalLong.
        offset += ProtoArrayWriterTools.writeOptionalInt32Value(output, offset, INITIAL_WINDOW_SIZE, data.initialWindowSize());
        offset += ProtoArrayWriterTools.writeOptionalInt32Value(output, offset, MAX_FRAME_SIZE, data.maxFrameSize());
        offset += ProtoArrayWriterTools.writeOptionalInt64Value(output, offset, MAX_HEADER_LIST_SIZE, data.maxHeaderListSize());
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, NAME, data.name());
        offset += ProtoArrayWriterTools.writeOptionalBoolean(output, offset, PING, data.ping());
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, PING_TIMEOUT, data.pingTimeout());
        offset += ProtoArrayWriterTools.writeOptionalBoolean(output, offset, PRIOR_KNOWLEDGE, data.priorKnowledge());
        for (var uf : data.getUnknownFields()) {
            // Same tag rule as the stream writer, so both outputs carry identical bytes for
            // unknown fields.
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns a length, not an end offset; for example a start of 100 and a final offset of
        // 160 return 60.
        return offset - startOffset;
    }

    /**
     * Measures the HelidonHttpConfig record object for the collection of fields in this object
     *
     * @param data - object to be measured
     * @return size of data in bytes when written out
     */
    @Override
    public int measureRecord(HelidonHttpConfig data) {
        // The size comes from the record's own protobufSize rather than being computed here.
        return data.protobufSize();
    }

    /**
     * Get the default instance for this object
     *
     * @return default instance for this codec
     */
    @Override
    public HelidonHttpConfig getDefaultInstance() {
        // Returns the shared DEFAULT constant on each call, not a new object.
        return HelidonHttpConfig.DEFAULT;
    }
}
