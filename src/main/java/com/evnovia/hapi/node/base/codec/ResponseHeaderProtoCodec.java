/*
 * Encodes and decodes a ResponseHeader record in protobuf wire format, reading from sequential
 * data and writing either to a stream or into a byte array. parse reads tags one at a time and
 * fills four local field values. It then hands them, with any unknown fields it kept, to the
 * record constructor; tags it does not match go through defaultCase. Both write methods emit
 * fields 1 to 4 in number order, then replay each unknown field by rebuilding its tag. The static
 * capacity hint is shared by every parse call on this class.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.ResponseType;
import com.evnovia.hapi.node.base.schema.ResponseHeaderSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ResponseHeaderProtoCodec extends Codec<ResponseHeader> {
    /**
     * Initial capacity for new unknown-field lists. parse only ever raises it, to the largest
     * count collected so far, and every call on this class reads and updates the same value.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1; // track the optimal size

    /**
     * Rejects a negative maxDepth before reading anything. Fields absent from the input keep their
     * defaults: ordinal 0 of each enum, cost 0 and an empty stateProof. A field that appears twice
     * is overwritten, so the last occurrence wins.
     */
    @Override
    @NonNull
    public ResponseHeader parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // holds either the enum value or the raw ordinal of an unrecognized value
            Object temp_nodeTransactionPrecheckCode = ResponseCodeEnum.fromProtobufOrdinal(0);
            Object temp_responseType = ResponseType.fromProtobufOrdinal(0);
            long temp_cost = 0L;
            Bytes temp_stateProof = Bytes.EMPTY;
            // Stays null until defaultCase keeps an unknown field, so a message without any gets
            // no list allocated.
            List<UnknownField> $unknownFields = null; // assume there are no unknown fields
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    // Running out of data while reading a tag is taken as the end of the message
                    // rather than as an error.
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // tag 34 gives field 4 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = ResponseHeaderSchema.getField(field);
                // Switching on the whole tag accepts only exact field and wire-type pairs: 8, 16
                // and 24 are fields 1 to 3 as varints, and 34 is field 4 length-delimited.
                // Anything else goes to defaultCase, including a known field under the wrong wire
                // type.
                switch (tag) {
                        /* field=1(nodeTransactionPrecheckCode, type=ENUM) */
                    case 8 -> {
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final ResponseCodeEnum value = ResponseCodeEnum.fromProtobufOrdinal(enumOrdinal);
                        // When the ordinal maps to UNRECOGNIZED, the raw int is stored instead, so
                        // a value with no matching constant survives the parse as an Integer.
                        temp_nodeTransactionPrecheckCode = value != ResponseCodeEnum.UNRECOGNIZED ? value : enumOrdinal;
                    }
                        /* field=2(responseType, type=ENUM) */
                    case 16 -> {
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final ResponseType value = ResponseType.fromProtobufOrdinal(enumOrdinal);
                        temp_responseType = value != ResponseType.UNRECOGNIZED ? value : enumOrdinal;
                    }
                        /* field=3(cost, type=UINT64) */
                    case 24 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_cost = value;
                    }
                        /* field=4(stateProof, type=BYTES) */
                    case 34 -> {
                        // maxSize bounds how long this bytes field may claim to be.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_stateProof = value;
                    }
                    // defaultCase may create the list on first use, so its return value has to be
                    // stored back here each time.
                    default -> $unknownFields = defaultCase(
                            tag,
                            field,
                            f,
                            strictMode,
                            parseUnknownFields,
                            $unknownFields,
                            input,
                            maxSize);
                }
            }
            if ($unknownFields != null) {
                // Unknown fields are put into their natural order before reaching the record, then
                // the shared capacity hint is raised to this list's size if it is larger.
                $unknownFields.sort(null);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ResponseHeader(
                    temp_nodeTransactionPrecheckCode, temp_responseType, temp_cost, temp_stateProof, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged; anything else, such as the IOExceptions
            // from defaultCase, is wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag parse did not match. It throws for field number 0, for a wire type above
     * 5, and in strict mode for a field the schema lacks. Otherwise it keeps or skips that unknown
     * field. A field the schema does know falls through to the final Bad tag error; for example
     * tag 10 is field 1 with wire type 2, so f is found and the exception is thrown.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // Keeping stores the extracted field data in an UnknownField so the writers can replay
            // it later; skipping only moves input past the value.
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(
                        new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * Writes the known fields in field-number order, then each unknown field as a varint tag
     * followed by its stored bytes.
     */
    @Override
    public void write(@NonNull final ResponseHeader data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeEnumProtoOrdinal(
                out, ResponseHeaderSchema.NODE_TRANSACTION_PRECHECK_CODE, data.nodeTransactionPrecheckCodeProtoOrdinal());
        ProtoWriterTools.writeEnumProtoOrdinal(
                out, ResponseHeaderSchema.RESPONSE_TYPE, data.responseTypeProtoOrdinal());
        ProtoWriterTools.writeLong(out, ResponseHeaderSchema.COST, data.cost(), true);
        ProtoWriterTools.writeBytes(out, ResponseHeaderSchema.STATE_PROOF, data.stateProof(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field number and wire-type ordinal, the reverse of the
                // split in parse; field 7 with a wire type whose ordinal is 2 gives (7 << 3) | 2 =
                // 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Same layout as the stream writer, placed into output from startOffset onward. Each helper
     * returns the byte count it wrote, which advances offset, and the method returns the total.
     * output must have room for the whole encoding.
     */
    @Override
    public int write(@NonNull final ResponseHeader data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output,
                offset,
                ResponseHeaderSchema.NODE_TRANSACTION_PRECHECK_CODE,
                data.nodeTransactionPrecheckCodeProtoOrdinal());
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, ResponseHeaderSchema.RESPONSE_TYPE, data.responseTypeProtoOrdinal());
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ResponseHeaderSchema.COST, data.cost(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ResponseHeaderSchema.STATE_PROOF, data.stateProof(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Measures an encoded message by parsing it completely with the inherited single-argument
     * parse and returning how far the position moved. input is left just past the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final ResponseHeader data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final ResponseHeader item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the entire message and compares it with equals, so the cost is that of a full
        // parse.
        return item.equals(parse(input));
    }

    @Override
    public ResponseHeader getDefaultInstance() {
        return ResponseHeader.DEFAULT;
    }
}
