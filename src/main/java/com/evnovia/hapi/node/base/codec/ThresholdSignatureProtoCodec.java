package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.SignatureList;
import com.evnovia.hapi.node.base.ThresholdSignature;
import com.evnovia.hapi.node.base.schema.ThresholdSignatureSchema;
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

/**
 * Protobuf codec for ThresholdSignature. The only known field is sigs; every other tag goes
 * through defaultCase.
 */
public final class ThresholdSignatureProtoCodec extends Codec<ThresholdSignature> {
    /**
     * The initial size of the unknown fields array.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Reads tags until the input runs out or reaches its current limit, so the caller's limit
     * marks the end of this message. Nested messages are parsed with maxDepth - 1, and maxSize
     * caps the declared length of any nested value.
     */
    @Override
    @NonNull
    protected final ThresholdSignature parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // This check runs before any input is read, which bounds recursion to maxDepth levels
        // below the top message.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Create some local variables to hold the fields as we parse them.
                    com.evnovia.hapi.node.base.SignatureList sigs = null;
            // Keep track of any unknown fields we encounter.
            List<UnknownField> unknownFields = null;
            // Loop through the input stream until there is no data left, which
            // is the only way to end the loop normally.
            while (input.hasRemaining()) {
                // Read the first field tag-type "varint", by spec cannot exceed 5 bytes.
                final int tag;
                try {
                    // The tag is read as a plain unsigned varint, not zig-zag.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // An EOF exception is ok, it just means the stream was ended
                    // at an expected position (which was the end). So we can
                    // just exit the loop at this point.
                    break;
                }
                // Field number is the first `tag.size - 3` bits of the tag value
                final int field = tag >>> 3;
                // fieldDef is looked up before the switch because defaultCase uses it to tell an
                // unknown field number from a known number with the wrong wire type.
                final FieldDefinition fieldDef = ThresholdSignatureSchema.getField(field);
                // The switch is on the whole tag, not the field number. A known field arriving
                // with another wire type falls to the default branch and is rejected there.
                switch (tag) {
                    // 18 = field 2 << 3 | wire type 2 (length-delimited). Outside strict mode a
                    // repeated sigs replaces the earlier value rather than merging with it.
                    case 18 -> {
                            // If the field is not repeated, and strict mode is enabled, then it
                            // is an error to encounter a field that has already been set.
                            if (strictMode && sigs != null) {
                                throw new ParseException("A non-repeated sigs encountered more than once");
                            }
                                final int messageLength = input.readVarInt(false);
                                // An empty nested message maps straight to DEFAULT without calling
                                // the nested parser.
                                if (messageLength == 0) sigs = com.evnovia.hapi.node.base.SignatureList.DEFAULT;
                                else {
                                    // The declared length is checked before the limit is touched,
                                    // so an oversized length fails without narrowing the input.
                                    if (messageLength > maxSize)
                                        throw new ParseException(
                                                "sigs size " + messageLength + " is greater than max " + maxSize);
                                    // Remember the current limit
                                    final long limitBefore = input.limit();
                                    // Increase the limit to the current position plus the message length, and read
                                    // the next message.
                                    final long startPos = input.position();
                                    try {
                                        // The nested message must fit inside the current limit.
                                        // For example, with the limit at 100, the position at 90
                                        // and a length of 20, the end would be 110, so this
                                        // throws. The sum is a long, so it cannot overflow.
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        // Narrowing the limit makes the nested parser's
                                        // hasRemaining() stop at the end of sigs instead of
                                        // reading into the fields that follow.
                                        input.limit(startPos + messageLength);
                                        // Read the object itself (recursively) and fail if we didn't get
                                        // to the expected end position.
                                        sigs = com.evnovia.hapi.node.base.SignatureList.PROTOBUF.parse(input,
                                                strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                        // The nested parser must consume exactly messageLength
                                        // bytes. A shorter read means the nested data ended early
                                        // or was malformed.
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // The outer limit is restored even when nested parsing
                                        // throws, so the input is left with its original bounds.
                                        input.limit(limitBefore);
                                    }
                                }
                    }
                    default -> {
                        unknownFields = defaultCase(
                                tag,
                                field,
                                fieldDef,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                }
            }
            // Sort the unknown fields by field number, for canonicalization.
            if (unknownFields != null) {
                // Sorting by field number gives a canonical order. Both writeImpl methods emit
                // unknown fields in list order, so output is sorted whatever order the input had.
                Collections.sort(unknownFields);
                // This static value is shared by every parse with this codec and only grows. It
                // pre-sizes the list in later parses to the largest count seen so far.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // If we reach here, then we have completely read the input stream
            // and we have no mandatory values remaining to be set. We can
            // create a new instance of the object and return it.
            return new ThresholdSignature(sigs, unknownFields);
        } catch (final Exception anyException) {
            // ParseException passes through unchanged. Anything else, including the buffer
            // exceptions thrown above and the IOExceptions from defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles any tag the switch did not match. It returns the list, which may be newly created,
     * so the caller must assign the result back. The result stays null if nothing was ever stored.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDef,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Grab the wire type from the tag. Extract the last three bits.
        final int wireType = tag & 7;
        // Field number 0 is not a valid protobuf field.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are accepted; 6 and 7 are rejected here before ProtoConstants.get
        // is called.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Read a field that we do not recognize. The first thing to do is decide if we are
        // going to fail because of it, or just save it off and skip over it.
        if (fieldDef == null) {
            // Strict mode rejects unknown fields even when parseUnknownFields is set.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created lazily, so a message with no stored unknown fields keeps
                    // a null list.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The code between these comments reads unknown fields, which includes skip the section
                // so that we now know the bounds of the entry we read.
                // ----------------------------------------------------------------------
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                // ----------------------------------------------------------------------
            } else {
                // all next section does - skip unrecognized fields. The value of this skipping
                // is to update the input to point past the unknown entry so that the
                // fields that follow can continue to be read (the entry that was just skipped
                // could be any length of any supported type).
                // ----------------------------------------------------------------------
                // Skip over that field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                // ----------------------------------------------------------------------
            }
        } else {
            // Clearly this should be a field but something is wrong with it or
            // it's being parsed incorrectly. What can I do but fail?
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final ThresholdSignature data, @NonNull final WritableSequentialData out)
            throws IOException {
        // sigs is always written first, ahead of any unknown fields.
        ProtoWriterTools.writeMessage(out, ThresholdSignatureSchema.SIGS, data.sigs(), SignatureList.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, which must
                // equal its wire number as read by ProtoConstants.get. For example, field 5 with
                // wire type 2 gives 5 << 3 | 2 = 42.
                int tag = uf.field() << 3
                        | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes go right after the tag, so they must hold the field's value
                // without its tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Array form of writeImpl. Output must have room from startOffset onward; measureRecord gives
     * the size needed.
     */
    @Override
    protected final int writeImpl(
            @NonNull final ThresholdSignature data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ThresholdSignatureSchema.SIGS, data.sigs(), SignatureList.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3
                    | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(final ThresholdSignature data) {
        // This must match the byte count the writeImpl methods produce, since it is used to size
        // output.
        return data.protobufSize();
    }

    @Override
    public ThresholdSignature getDefaultInstance() {
        return ThresholdSignature.DEFAULT;
    }
}
