/*
 * Decodes and encodes a message in protobuf wire format that holds one keys submessage (field 1)
 * and a repeated list of node-party-id submessages (field 2). parse reads the input tag by tag. It
 * hands each length-delimited submessage to that type's PROTOBUF codec inside a temporarily
 * narrowed input limit, and builds the record once the input ends. write emits field 1 and then
 * field 2 through the same nested codecs. measure and fastEquals reuse parse, so each of them
 * costs a full decode.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.HintsScheme;
import com.evnovia.hapi.node.state.hints.NodePartyId;
import com.evnovia.hapi.node.state.hints.PreprocessedKeys;
import com.evnovia.hapi.node.state.hints.schema.HintsSchemeSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for {@link HintsScheme}.
 */
@SuppressWarnings("DuplicatedCode")
public final class HintsSchemeProtoCodec implements Codec<HintsScheme> {
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    @NonNull
    public HintsScheme parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested submessages are parsed with maxDepth - 1, so with maxDepth 0 this message is
        // accepted but any non-empty submessage inside it fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Fields absent from the input keep these starting values: a null keys reference and
            // an immutable empty list.
            PreprocessedKeys temp_preprocessed_keys = null;
            List<NodePartyId> temp_node_party_ids = Collections.emptyList();

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number,
                // so tag 10 is field 1 with wire type 2 (length-delimited) and tag 18 is field 2
                // with wire type 2.
                final int field = tag >>> 3;
                // The schema lookup only matters in the default branch, where it separates unknown
                // fields from known ones sent with the wrong wire type.
                final FieldDefinition f = HintsSchemeSchema.getField(field);
                switch (tag) {
                        /* message preprocessed_keys = 1; */
                    case 10 -> {
                        final PreprocessedKeys value;
                        int messageLength = input.readVarInt(false);
                        // A zero length maps straight to the default instance without calling the
                        // nested parser, so it also passes the depth check.
                        if (messageLength == 0) {
                            value = PreprocessedKeys.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "preprocessed_keys size " + messageLength + " is greater than max 2097152");
                            }
                            // Narrowing the limit makes the nested parser's hasRemaining loop stop
                            // at the submessage end. For example, length 5 at position 20 sets the
                            // limit to 25, and underflow is thrown instead if the old limit is
                            // below 25.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = PreprocessedKeys.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parser must consume exactly messageLength bytes, and
                                // any other end position is rejected.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally lets the outer loop keep
                                // reading, even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // A later occurrence of field 1 replaces the earlier value rather than
                        // merging into it.
                        temp_preprocessed_keys = value;
                    }

                        /* repeated message node_party_ids = 2; */
                    case 18 -> {
                        final NodePartyId value;
                        int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = NodePartyId.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "node_party_ids size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                } else {
                                    input.limit(startPos + messageLength);
                                }
                                value = NodePartyId.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // enforce max repeated field limit
                        if (temp_node_party_ids.size() >= 2097152) {
                            throw new ParseException("node_party_ids size %d is greater than max 2097152"
                                    .formatted(temp_node_party_ids.size()));
                        }
                        // The list must be reassigned from addToList's return value, because the
                        // starting Collections.emptyList() rejects add.
                        temp_node_party_ids = ProtoParserTools.addToList(temp_node_party_ids, value);
                    }

                    default -> {
                        // Field 0 and wire types 6 and 7 are malformed in any message.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            // This is an unknown field, so skip it, or throw if strict mode is on
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Skipped fields are bounded by the same 2097152 limit used for
                                // submessages.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A known field with the wrong wire type, such as tag 8 (field 1 as a
                            // varint), fails as a bad tag even outside strict mode.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }

            return new HintsScheme(temp_preprocessed_keys, temp_node_party_ids);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged, and every other failure, including the
            // buffer and I/O exceptions above, is wrapped so callers only see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final HintsScheme data, @NonNull final WritableSequentialData out) throws IOException {
        // The fields are written in field order, although parse accepts them in either order.
        ProtoWriterTools.writeMessage(
                out, HintsSchemeSchema.PREPROCESSED_KEYS, data.preprocessedKeys(), PreprocessedKeys.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out, HintsSchemeSchema.NODE_PARTY_IDS, data.nodePartyIds(), NodePartyId.PROTOBUF);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is how far the read position moves during a full parse, narrowed to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(HintsScheme data) {
        // The size comes from the record itself, so no input is read.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull HintsScheme item, @NonNull ReadableSequentialData input) throws ParseException {
        // Equality is decided by fully parsing the input and comparing the resulting records.
        return item.equals(parse(input));
    }

    /**
     * Returns the shared DEFAULT constant rather than building a new record.
     */
    @Override
    public HintsScheme getDefaultInstance() {
        return HintsScheme.DEFAULT;
    }
}
