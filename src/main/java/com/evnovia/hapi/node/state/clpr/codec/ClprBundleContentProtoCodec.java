/*
 * Reads and writes the protobuf wire form of a ClprBundleContent record: a queue metadata message,
 * a repeated list of message payloads, two byte fields and an endpoint manifest message. parseImpl
 * loops over tags and hands each nested message to that type's own PROTOBUF codec inside a
 * narrowed read limit. It collects the payloads into a list and routes any other tag through
 * defaultCase, which keeps, skips or rejects unknown fields depending on the mode. The two
 * writeImpl methods emit the same five fields in field-number order, to a stream or to a byte
 * array, and then replay any retained unknown fields. A static counter shared by every parse sizes
 * the unknown-field list.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprBundleContent;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifest;
import com.evnovia.hapi.node.state.clpr.ClprMessagePayload;
import com.evnovia.hapi.node.state.clpr.ClprQueueMetadata;
import com.evnovia.hapi.node.state.clpr.schema.ClprBundleContentSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for {@link ClprBundleContent}
 */
public final class ClprBundleContentProtoCodec extends Codec<ClprBundleContent> {
    /**
     * Starting capacity for the unknown-field list. After each parse that keeps unknown fields, it
     * is raised to the largest count seen, so later parses through this class start with room for
     * that many.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Builds a ClprBundleContent by reading tags until the input is exhausted, with every field
     * starting at its default: null messages, an empty list and empty bytes. maxDepth drops by one
     * for each nested message, so a nesting chain deeper than the starting value fails. maxSize
     * caps each nested message length, each byte field and the number of list entries.
     */
    @NonNull
    @SuppressWarnings({"rawtypes", "DuplicatedCode"})
    @Override
    protected final ClprBundleContent parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any failure inside, including the buffer exceptions raised by the length checks, leaves
        // this method as a ParseException.
        try {
            ClprQueueMetadata temp_metadata_ = null;
            List<ClprMessagePayload> temp_messages_ = Collections.emptyList();
            Bytes temp_new_trust_anchor_ = Bytes.EMPTY;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_new_trust_anchor_id_ = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            ClprEndpointManifest temp_new_endpoint_manifest_ = null;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Reaching the end of the data while reading a tag ends the message normally
                    // rather than failing.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                final int field = tag >>> 3;
                FieldDefinition f;
                f = ClprBundleContentSchema.getField(field);
                // The switch is on the whole tag, not the field number, so a known field arriving
                // with an unexpected wire type reaches the default branch and is rejected there.
                switch (tag) {
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited message.
                case (10): { // metadata
                    // Only strict mode rejects a second metadata; otherwise the last one read
                    // wins.
                    if (strictMode && temp_metadata_ != null) {
                        throw new ParseException("A non-repeated metadata encountered more than once");
                    }
                    final ClprQueueMetadata value;
                    final int messageLength = input.readVarInt(false);
                    // A zero length is an empty message on the wire, so the type's default
                    // instance is used without calling its parser.
                    if (messageLength == 0) {
                        value = ClprQueueMetadata.DEFAULT;
                    } else {
                        if (messageLength > maxSize) {
                            throw new ParseException("metadata size "+ messageLength + " is greater than max " + maxSize);
                        }
                        final long oldLimit = input.limit();
                        final long startPos = input.position();
                        try {
                            if (((startPos + messageLength) > oldLimit)) {
                                throw new BufferUnderflowException();
                            }
                            // Narrowing the limit to the end of this message keeps the nested
                            // parser from reading into the following fields. For example, startPos
                            // 100 and length 20 give limit 120, while an outer limit of 110 would
                            // already have failed the check above with an underflow.
                            input.limit(startPos + messageLength);
                            value = ClprQueueMetadata.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            // The nested parser must stop exactly at the boundary; stopping short
                            // of it means the declared length and the content disagree.
                            if ((startPos + messageLength) != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            // The limit is restored in finally so the outer loop sees the full
                            // input again even when the nested parse throws.
                            input.limit(oldLimit);
                        }
                    }
                    temp_metadata_ = value;
                    break;
                }
                // Tag 18 is field 2 with wire type 2. Each occurrence appends one payload, so
                // there is no duplicate check here.
                case (18): { // messages
                    final ClprMessagePayload value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = ClprMessagePayload.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("messages size "+ messageLength + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (((startPos + messageLength) > oldLimit)) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ClprMessagePayload.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // The entry count is checked before adding, so at most maxSize payloads
                        // are accepted.
                        if (temp_messages_.size() >= maxSize) {
                            throw new ParseException("messages size %d is greater than max maxSize".formatted(temp_messages_.size()));
                        }
                        // The local is reassigned because addToList returns the list to keep
                        // using, starting from the shared empty list.
                        temp_messages_ = ProtoParserTools.addToList(temp_messages_, value);
                    break;
                }
                // Tags 26 and 34 are fields 3 and 4, both length-delimited bytes capped at
                // maxSize. A repeated occurrence overwrites the earlier value.
                case (26): { // new_trust_anchor
                    final Bytes value;
                    value = ProtoParserTools.readBytes(input, maxSize);
                    temp_new_trust_anchor_ = value;
                    break;
                }
                case (34): { // new_trust_anchor_id
                    final com.evnovia.pbj.runtime.io.buffer.Bytes value;
                    value = ProtoParserTools.readBytes(input, maxSize);
                    temp_new_trust_anchor_id_ = value;
                    break;
                }
                // Tag 42 is field 5 with wire type 2, and it is handled the same way as metadata,
                // including the strict-mode duplicate check.
                case (42): { // new_endpoint_manifest
                    if (strictMode && temp_new_endpoint_manifest_ != null) {
                        throw new ParseException("A non-repeated new_endpoint_manifest encountered more than once");
                    }
                    final ClprEndpointManifest value;
                    final int messageLength = input.readVarInt(false);
                    if (messageLength == 0) {
                        value = ClprEndpointManifest.DEFAULT;
                    } else {
                        if (messageLength > maxSize) {
                            throw new ParseException("new_endpoint_manifest size "+ messageLength + " is greater than max " + maxSize);
                        }
                        final long oldLimit = input.limit();
                        final long startPos = input.position();
                        try {
                            if (((startPos + messageLength) > oldLimit)) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos + messageLength);
                            value = ClprEndpointManifest.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            if ((startPos + messageLength) != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(oldLimit);
                        }
                    }
                    temp_new_endpoint_manifest_ = value;
                    break;
                }
                default:
                    // defaultCase may create the unknown-field list on first use, which is why its
                    // result replaces the local.
                    $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields,
                             $unknownFields, input, maxSize);
                }
            }
            // Once parsing ends, the message list is frozen so the built record cannot be changed
            // through it.
            if (temp_messages_ instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Unknown fields are put into their natural order before being stored, and the
                // writers replay them in that order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprBundleContent(
                temp_metadata_,
                temp_messages_,
                temp_new_trust_anchor_,
                temp_new_trust_anchor_id_,
                temp_new_endpoint_manifest_,
                $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is passed through unchanged so it is not wrapped twice; every other
            // exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag that is not one of the expected field and wire-type pairs. The low three
     * bits of the tag are the wire type and the rest is the field number, so tag 58 is field 7
     * with wire type 2. Field 0 and wire types above 5 are malformed. A field number missing from
     * the schema fails in strict mode, is stored with its raw bytes when parseUnknownFields is
     * set, and is skipped otherwise. A field number the schema knows can only arrive here with the
     * wrong wire type, so it fails.
     */
    @SuppressWarnings({"InnerClassTooDeeplyNested", "ForLoopReplaceableByForEach", "DuplicatedCode", "DelegatedDuplicateCode"})
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize
    ) throws ParseException, IOException {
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
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }
        throw new IOException(
                "Bad tag [" + tag + "], field [" + field + "] " + "wireType [" + wireType + "]");
    }

    /**
     * Writes the five fields in field-number order, each through a writer helper that takes its
     * schema definition and, for nested messages, the child codec. Unknown fields follow, each
     * written as a tag rebuilt from its field number and wire-type ordinal, then its stored raw
     * bytes.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final void writeImpl(@NonNull final ClprBundleContent data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, ClprBundleContentSchema.METADATA, data.metadata(),
                ClprQueueMetadata.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, ClprBundleContentSchema.MESSAGES, data.messages(),
                ClprMessagePayload.PROTOBUF);
        ProtoWriterTools.writeBytes(out, ClprBundleContentSchema.NEW_TRUST_ANCHOR, data.newTrustAnchor(), true);
        ProtoWriterTools.writeBytes(out, ClprBundleContentSchema.NEW_TRUST_ANCHOR_ID, data.newTrustAnchorId(),
                true);
        ProtoWriterTools.writeMessage(out, ClprBundleContentSchema.NEW_ENDPOINT_MANIFEST, data.newEndpointManifest(),
                ClprEndpointManifest.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Uses the same layout as the stream writer but writes into a caller-supplied array from
     * startOffset, adding each helper's byte count to the running offset. Returns the number of
     * bytes written, so starting at 10 and ending at 42 returns 32.
     */
    @SuppressWarnings({"ALL", "DuplicatedCode", "DataFlowIssue"})
    @Override
    protected final int writeImpl(@NonNull final ClprBundleContent data, @NonNull final byte[] output,
             int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ClprBundleContentSchema.METADATA, data.metadata(),
                ClprQueueMetadata.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, ClprBundleContentSchema.MESSAGES,
                data.messages(), ClprMessagePayload.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprBundleContentSchema.NEW_TRUST_ANCHOR,
                data.newTrustAnchor(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprBundleContentSchema.NEW_TRUST_ANCHOR_ID,
                data.newTrustAnchorId(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ClprBundleContentSchema.NEW_ENDPOINT_MANIFEST,
                data.newEndpointManifest(), ClprEndpointManifest.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * The size comes from the record's own protobufSize rather than from a trial encoding.
     */
    @Override
    public int measureRecord(ClprBundleContent data) {
        return data.protobufSize();
    }

    @Override
    public ClprBundleContent getDefaultInstance() {
        return ClprBundleContent.DEFAULT;
    }
}
