/*
 * Converts RosterSignatures records to and from protobuf binary form. The roster hash is field 1,
 * and each NodeSignature is a repeated embedded message in field 2. parse reads tags until the
 * input runs out and hands each embedded signature to NodeSignature.PROTOBUF inside a temporarily
 * narrowed read limit. write emits the same two fields back. measure and fastEquals both run a
 * full parse, so they cost as much as decoding.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.NodeSignature;
import com.evnovia.hapi.node.state.roster.RosterSignatures;
import com.evnovia.hapi.node.state.roster.schema.RosterSignaturesSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

public final class RosterSignaturesProtoCodec implements Codec<RosterSignatures> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public RosterSignatures parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Every nested message is parsed with maxDepth - 1, so this fires once nesting exceeds the
        // caller's limit. With maxDepth 1, a NodeSignature is parsed at depth 0, and anything
        // nested inside it would get -1 and fail.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Fields absent from the input keep these defaults, so an empty input yields an empty
            // hash and an empty list.
            Bytes rosterHash = Bytes.EMPTY;
            List<NodeSignature> nodeSignatures = Collections.emptyList();

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A stream that ends where a tag would start is treated as the end of the
                    // message rather than an error.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }

                // A protobuf tag packs the field number above the low three wire-type bits; tag 18
                // is field 2 shifted left 3 with wire type 2.
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = RosterSignaturesSchema.getField(fieldNum);

                // Only exact tags match, so a known field with an unexpected wire type falls
                // through to default and is rejected there.
                switch (tag) {
                    // field 1 (roster_hash), length-delimited
                    case 10 -> rosterHash = ProtoParserTools.readBytes(input, 2097152L);
                    // field 2 (node_signatures), length-delimited
                    case 18 -> {
                        final NodeSignature value;
                        // Length prefix of the embedded message. Zero means a message with every
                        // field at its default, so no nested parse is run.
                        final int valueSize = input.readVarInt(false);
                        if (valueSize == 0) {
                            value = NodeSignature.DEFAULT;
                        } else {
                            if (valueSize > 2097152) {
                                throw new ParseException("node_signatures size " + valueSize + " is greater than max 2097152");
                            }
                            // The limit is narrowed to the end of this sub-message so the nested
                            // parser's hasRemaining loop stops there. For startPos 100 and
                            // valueSize 20 the limit becomes 120, and the finally block restores
                            // the outer limit even if parsing throws.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length reaching past the current limit means the buffer holds
                                // fewer bytes than promised; the outer catch turns this exception
                                // into a ParseException.
                                if (startPos + valueSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueSize);
                                value = NodeSignature.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly valueSize bytes; ending
                                // at 118 instead of 120 in the example above is treated as
                                // malformed.
                                if (startPos + valueSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Caps the number of collected signatures at 2097152 entries, separately
                        // from the byte cap on each entry.
                        if (nodeSignatures.size() >= 2097152) {
                            throw new ParseException("node_signatures size %d is greater than max 2097152".formatted(nodeSignatures.size()));
                        }
                        // The returned list is stored back, since the variable starts as the
                        // immutable empty list.
                        nodeSignatures = ProtoParserTools.addToList(nodeSignatures, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, and wire types 6 and 7 are
                        // undefined, so both are rejected before the schema matters.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (field == null) {
                            // Field numbers the schema does not define fail in strict mode and are
                            // otherwise skipped according to their wire type.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                ProtoParserTools.skipField(input,ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // Reached only for a known field whose tag carried a wire type other
                            // than the one matched above.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType +"]");
                        }
                    }
                }
            }

            // Build the final object
            return new RosterSignatures(
                rosterHash,
                nodeSignatures);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged. Any other failure, including the buffer
            // exceptions above, is wrapped so callers see one exception type.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final RosterSignatures data, @NonNull final WritableSequentialData out) throws IOException {
        // With skipDefault, an empty roster hash writes nothing, which parse reads back as
        // Bytes.EMPTY.
        ProtoWriterTools.writeBytes(out, RosterSignaturesSchema.ROSTER_HASH, data.rosterHash(), /*skipDefault*/ true);
        // Each signature is written as its own field-2 entry, which parse appends one at a time.
        ProtoWriterTools.writeMessageList(out, RosterSignaturesSchema.NODE_SIGNATURES, data.nodeSignatures(), NodeSignature.PROTOBUF);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns the byte count of one message read from the current position, leaving input
        // positioned after it.
        final long startPos = input.position();
        this.parse(input);
        return (int)(input.position() - startPos);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(RosterSignatures data) {
        // Delegates to the record's own size calculation without encoding.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final RosterSignatures item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes the whole message and compares with equals, so it does the full work of parse.
        return item.equals(this.parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RosterSignatures getDefaultInstance() {
        return RosterSignatures.DEFAULT;
    }
}
