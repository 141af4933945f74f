package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.GetBySolidityIDQuery;
import com.evnovia.hapi.node.contract.schema.GetBySolidityIDQuerySchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GetBySolidityIDQueryProtoCodec extends Codec<GetBySolidityIDQuery> {
    /**
     * This is static and shared by every parse. It only grows, up to the largest unknown-field
     * count seen, so later lists are presized to it.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "UnnecessaryLocalVariable"})
    protected final GetBySolidityIDQuery parseImpl(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Declare variables for all fields and set them to default or null
            QueryHeader temp_header = null;
            String temp_solidityID = "";
            // unknown fields storage if needed
            List<UnknownField> $unknownFields = null;
            // Loop to read all of the fields from the input stream
            while (input.hasRemaining()) {
                // Read the field key
                final int tag;
                try {
                    // Running out of bytes while reading a tag is treated as a normal end of
                    // message, not an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break; // we have reached the end of the stream
                }
                // Extract the field number out of the tag
                final int field = tag >>> 3;
                // Get the field definition from the schema
                final FieldDefinition f = GetBySolidityIDQuerySchema.getField(field);
                // The switch is on the full tag, so field number and wire type must both match.
                // Tag 0xA is (1 << 3) | 2, which is field 1 length-delimited. Tag 0x12 is (2 << 3)
                // | 2, which is field 2 length-delimited. A known field with another wire type
                // falls to the default case.
                switch (tag) {
                    // header
                    case 0xA /*field #1 of type message (type 2)*/: {
                        // A duplicate header is rejected only in strict mode. Otherwise the later
                        // header replaces the earlier one rather than merging with it.
                        if (strictMode && temp_header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final QueryHeader value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length header reads no further bytes and uses the default
                        // instance.
                        if (messageLength == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "header size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The outer limit is saved so the finally block can restore it even if
                            // parsing fails. Otherwise the rest of the outer message would be cut
                            // off.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A sub-message that claims more bytes than remain before the
                                // current limit is rejected before any parsing.
                                if ((startPos + messageLength) > limitBefore) {
                                    // noinspection ThrowCaughtLocally
                                    throw new BufferUnderflowException();
                                }
                                // Limit the input to the sub-message
                                input.limit(startPos + messageLength);
                                // With the limit narrowed, the nested parser stops at the end of
                                // the sub-message. It must then have consumed exactly
                                // messageLength bytes. For example, a start of 10 with length 5
                                // requires the position to be 15 afterwards.
                                value = QueryHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // iff we parsed the object, and we did not use up the whole stream, then the
                                // stream was invalid.
                                if ((startPos + messageLength) != input.position()) {
                                    // noinspection ThrowCaughtLocally
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restore the limit back, no matter what
                                input.limit(limitBefore);
                            }
                        }
                        temp_header = value;
                    }
                    ;
                    break;
                        // solidityID
                    case 0x12 /*field #2 of type string (type 2)*/: {
                        // The solidityID is limited to maxSize by readString. A repeated
                        // solidityID is never rejected, even in strict mode, and the last one
                        // wins.
                        final String value;
                        // Read a length delimited string
                        value = ProtoParserTools.readString(input, maxSize);
                        temp_solidityID = value;
                    }
                    ;
                    break;
                    default:
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // keep unknown fields sorted and remember how many there were
            if ($unknownFields != null) {
                // Sorting makes the order of retained unknown fields independent of the order they
                // arrived on the wire.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new GetBySolidityIDQuery(temp_header, temp_solidityID, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * This may allocate the unknown-field list, so the caller must keep the returned reference.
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
        // Extract the wire type out of the tag
        final int wireType = tag & 7;
        // Check the field number and that we know the wire type
        if (field == 0) {
            // Field number 0 is never valid in protobuf.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // Protobuf only defines wire types 0 through 5.
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) { // We have a field number we don't recognize!
            // Strict mode rejects unknown fields; otherwise they are either retained or skipped.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created lazily, so a message without unknown fields carries
                    // null.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input,  ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize); // skip the field
            }
        } else {
            // Reaching this branch means the field number is known but arrived with an unexpected
            // wire type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final GetBySolidityIDQuery data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, GetBySolidityIDQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeString(out, GetBySolidityIDQuerySchema.SOLIDITY_ID, data.solidityID(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the enum ordinal, so the wire-type enum order must match
                // protobuf wire-type numbers. For example, field 7 with wire type 2 gives (7 << 3)
                // | 2 = 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are the raw field payload captured at parse time and are
                // written after the tag unchanged.
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    @SuppressWarnings({"DuplicatedCode", "UnusedAssignment"})
    protected final int writeImpl(
            @NonNull final GetBySolidityIDQuery data, @NonNull final byte[] output, final int startOffset) {
        // The return value is the number of bytes written, not the final offset.
        int offset = startOffset;
        // Write all of the normal fields to the output
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, GetBySolidityIDQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(
                output, offset, GetBySolidityIDQuerySchema.SOLIDITY_ID, data.solidityID(), true);
        // write unknown fields to the output
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // compute difference
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes that will be written by a <b>PROTOBUF</b> codec. DO NOT USE THIS FOR GETTING THE
     * SIZE FOR JSON!
     *
     * @param data The data to measure the size of
     * @return The number of bytes that will be written in protobuf format
     */
    @Override
    public int measureRecord(GetBySolidityIDQuery data) {
        return data.protobufSize();
    }

    /**
     * For our class gets a default instance, one where every field is the default instance
     *
     * @return A default instance of this class
     */
    @Override
    public GetBySolidityIDQuery getDefaultInstance() {
        return GetBySolidityIDQuery.DEFAULT;
    }
}
