/*
 * Converts SigSet messages between protobuf wire bytes and objects. parse reads tags until the
 * input runs out and parses each field-1 entry as a NodeIdSignaturePair inside a temporary input
 * limit. It passes every other tag to defaultCase, which rejects the tag, skips it, or keeps it as
 * an unknown field. The write methods emit the list and then any kept unknown fields, either to a
 * stream or into a byte array, while measure and fastEquals reuse parse. A static capacity hint is
 * shared by every parse in the process.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.NodeIdSignaturePair;
import com.evnovia.hapi.platform.state.SigSet;
import com.evnovia.hapi.platform.state.schema.SigSetSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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
 * Codec class to parse/write wire bytes for objects of type {@link SigSet}.
 */
public final class SigSetProtoCodec implements Codec<SigSet> {

    /** Largest number of unknown fields seen so far, used as the initial list capacity in later parses */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Builds a SigSet from the input's remaining bytes. maxDepth drops by one for each nested
     * message and maxSize caps both a nested message's byte length and the entry count.
     */
    @Override
    @NonNull
    public SigSet parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means the nesting is deeper than the caller allowed, so parsing stops
        // before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // SigSet field 1: nodeIdSignaturePairs
            List<NodeIdSignaturePair> nodeIdSignaturePairs = Collections.emptyList();
            // Set up for unknown fields
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading a tag ends the loop instead of failing, so
                    // input that runs out at a tag boundary yields whatever was parsed so far.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // If we were in the middle of a tag, then we are all done parsing
                    // So this is not an error
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest hold the field
                // number; for example, tag 10 gives field 1.
                int field = tag >>> 3;
                // Continue parsing the object
                FieldDefinition fieldDefinition = SigSetSchema.getField(field);
                switch (tag) {
                    // 10 is field 1 shifted left by three, ORed with wire type 2
                    // (length-delimited); any other wire type for field 1 falls to the default
                    // branch.
                    case 10: { // SigSet.nodeIdSignaturePairs (1)[WIRE_DELIMITED]
                        final int messageLength = input.readVarInt(false);
                        final NodeIdSignaturePair value;
                        // A zero-length entry is not parsed and becomes the default pair.
                        if (messageLength == 0) {
                            value = NodeIdSignaturePair.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("nodeIdSignaturePairs size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // For example, with position 100, length 20 and limit 110, the
                                // entry would pass the current end, so it is rejected before the
                                // limit is narrowed.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to the entry's end makes the nested parser
                                // see only the entry's bytes as remaining.
                                input.limit(startPos + messageLength);
                                value = NodeIdSignaturePair.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly the declared length;
                                // stopping early is treated as a malformed entry.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the input usable for
                                // the caller even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // Rejects a new entry once the list already holds maxSize entries.
                        if (nodeIdSignaturePairs.size() >= maxSize) {
                            throw new ParseException(
                                    "nodeIdSignaturePairs size %d is greater than max maxSize".formatted(
                                            nodeIdSignaturePairs.size()));
                        }
                        // The result of addToList is stored back because the list may be replaced;
                        // it starts as the shared empty list.
                        nodeIdSignaturePairs = ProtoParserTools.addToList(nodeIdSignaturePairs, value);
                        break;
                    }
                    default:
                        unknownFields = defaultCase(
                                tag,
                                field,
                                fieldDefinition,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                        break;
                }
            }
            // Freezes the list built by addToList; if no entries were read, it stays the empty
            // list.
            if (nodeIdSignaturePairs instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            // Unknown fields are sorted so their stored order does not depend on their order in
            // the input.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // Save largest known number of unknown fields for next call
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new SigSet(nodeIdSignaturePairs, unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that does not match an expected field and wire type, and returns the
     * unknown-field list, which is created on first use.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDefinition,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        int wireType = tag & 7;
        // Field number 0 never appears in valid protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Three bits allow values 0 to 7, but only 0 to 5 are accepted as wire types.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // The field number is not in the schema, so strictMode decides between failing and
        // continuing, and parseUnknownFields decides between keeping the raw bytes and skipping
        // them.
        if (fieldDefinition == null) { // we do not know this field number
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // The field is in the schema but arrived with a tag not handled above, meaning it has
            // the wrong wire type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    @Override
    public void write(@NonNull final SigSet data, @NonNull final WritableSequentialData out) throws IOException {
        // The known list is written first, followed by the unknown fields that were kept.
        ProtoWriterTools.writeMessageList(out, SigSetSchema.NODE_ID_SIGNATURE_PAIRS, data.nodeIdSignaturePairs(), NodeIdSignaturePair.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal; for
                // example, field 5 with ordinal 2 gives 42.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull final SigSet data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        // offset moves forward by each call's returned byte count, so every later write lands
        // right after the previous one.
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, SigSetSchema.NODE_ID_SIGNATURE_PAIRS, data.nodeIdSignaturePairs(), NodeIdSignaturePair.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written, not the end offset; starting at 10 and ending at 50 returns
        // 40.
        return offset - startOffset;
    }

    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        // Parsing the whole message is what moves the position, and the distance it moved is the
        // encoded length.
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(SigSet data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull SigSet item, @NonNull ReadableSequentialData input) throws ParseException {
        // This fully parses the input and then compares the result with equals, rather than
        // comparing bytes.
        return item.equals(parse(input));
    }

    @Override
    public SigSet getDefaultInstance() {
        return SigSet.DEFAULT;
    }
}
