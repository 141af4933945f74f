/*
 * Encodes and decodes EndStreamBytes records, which hold an end-stream code plus earliest and
 * latest block numbers, in protobuf wire format to a stream or a byte array. parse loops over tags
 * until the input runs out. It reads the enum and the two unsigned varints directly and sends
 * every other tag to defaultCase. defaultCase refuses, keeps or skips that tag according to strict
 * mode, the parseUnknownFields flag and the schema lookup. The writers emit fields one to three in
 * order, then replay kept unknown fields. The static capacity hint for unknown-field lists is
 * shared by every parse through this class.
 */
package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.EndStreamBytes;
import com.evnovia.hapi.block.internal.schema.EndStreamBytesSchema;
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

import org.selvenix.block.api.PublishStreamRequest;

public final class EndStreamBytesProtoCodec implements Codec<EndStreamBytes>{
    /**
     * This is used to size the list of UnknownField objects
     * being deserialized. This way we avoid resizing it every time we add an item to the list.
     * We do keep track of the maximum size it gets to and reuse that for the next parse.
     * It's useful for messages that contain a lot of UnknownFields.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    @Override
    @NonNull
    public EndStreamBytes parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Typed Object because it ends up either a Code constant or a raw Integer ordinal. It
            // starts as the constant for ordinal 0, which stands when field 1 is absent.
            Object endCode = PublishStreamRequest.EndStream.Code.fromProtobufOrdinal(0);
            long earliestBlockNumber = 0L;
            long latestBlockNumber = 0L;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int field = 0;
                int tag = 0;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // End of input reached, so we are done reading fields.
                    break;
                }
                field = tag >>> 3;
                FieldDefinition f = EndStreamBytesSchema.getField(field);
                // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type. Any other tag,
                // even field 2 in another wire type, goes to defaultCase.
                switch (tag) {
                    case 8 -> {
                        // field EndStreamBytes.end_code of type enum Code
                        int enumOrdinal = ProtoParserTools.readEnum(input);
                        // For example, an ordinal of 99 that the lookup maps to UNRECOGNIZED
                        // leaves endCode holding Integer 99 after the next step.
                        PublishStreamRequest.EndStream.Code value = PublishStreamRequest.EndStream.Code.fromProtobufOrdinal(enumOrdinal);
                        // Unrecognized enum values are kept as their raw ordinal
                        endCode = value != PublishStreamRequest.EndStream.Code.UNRECOGNIZED ? value :
                            Integer.valueOf(enumOrdinal);
                    }
                    // Read as an unsigned 64-bit varint; if this tag appears again, the later
                    // value replaces the earlier one.
                    case 16 -> earliestBlockNumber = ProtoParserTools.readUint64(input);

                    case 24 -> latestBlockNumber = ProtoParserTools.readUint64(input);

                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields,
                        input, maxSize);
                }
            }
            // Sorting and the hint update happen only when unknown fields were kept. The hint only
            // grows, up to the largest count seen.
            if (unknownFields != null) {
                // Unknown fields are meant to be in ascending field order...
                Collections.sort(unknownFields);
                // Update initialSizeOfUnknownFieldsArray
                initialSizeOfUnknownFieldsArray =
                        Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new EndStreamBytes(endCode, earliestBlockNumber, latestBlockNumber, unknownFields
                    );
        } catch (final Exception anyException) {
            // Wraps anything thrown inside, other than an existing ParseException, so callers
            // handle one exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }
    /**
     * Default logic for field case.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, final List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // Field 0 and wire types 6 and 7 fail first, then the schema lookup decides. A defined
        // field reaching this method means a wrong wire type, for example field 3 sent as tag 26
        // with wire type 2.
        final int wireType = (tag & 7);
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Created lazily with the shared hint, so messages with no kept unknown field
                // allocate nothing.
                List<UnknownField> resultList = unknownFields == null ?
                    new ArrayList<>(initialSizeOfUnknownFieldsArray) : unknownFields;
                resultList.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                return resultList;
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
    }

    @Override
    public void write(@NonNull final EndStreamBytes data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The enum is written from the record's protobuf ordinal rather than from the endCode
        // object, which can be an Integer.
        ProtoWriterTools.writeEnumProtoOrdinal(out, EndStreamBytesSchema.END_CODE, data.endCodeProtoOrdinal());
        // parse reads this field with readUint64. In protobuf varint encoding, int64 and uint64
        // give the same bytes for the same 64 bits, so the long helpers fit.
        ProtoWriterTools.writeLong(out, EndStreamBytesSchema.EARLIEST_BLOCK_NUMBER, data.earliestBlockNumber(), true);
        ProtoWriterTools.writeLong(out, EndStreamBytesSchema.LATEST_BLOCK_NUMBER, data.latestBlockNumber(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and wire-type ordinal, reversing the
                // split in parse.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull final EndStreamBytes data, @NonNull final byte[] output, final int startOffset) {
        // Each writer returns its byte count, and the sum from startOffset is returned, so a
        // caller can advance its own offset by the result.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, EndStreamBytesSchema.END_CODE, data.endCodeProtoOrdinal());
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EndStreamBytesSchema.EARLIEST_BLOCK_NUMBER, data.earliestBlockNumber(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EndStreamBytesSchema.LATEST_BLOCK_NUMBER, data.latestBlockNumber(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes the next message in the input takes up, by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by doing a full parse; the position advance is narrowed to int.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final EndStreamBytes data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final EndStreamBytes item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the input fully and compares the result with equals.
        return item.equals(parse(input));
    }

    @Override
    public EndStreamBytes getDefaultInstance() {
        return EndStreamBytes.DEFAULT;
    }
}
