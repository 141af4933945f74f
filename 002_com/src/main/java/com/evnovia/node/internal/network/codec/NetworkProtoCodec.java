/*
 * Reads and writes the Network record in protobuf wire format. parse walks the input tag by tag
 * and builds the record once the input runs out. Along the way it collects repeated node_metadata
 * and node_tss_metadata entries, the last ledger_id and tss_metadata seen, and, depending on the
 * flags, unknown fields. Each nested message is handed to its own codec with the input limit
 * narrowed to the declared length and maxDepth lowered by one. The two write methods emit the
 * known fields in ascending field-number order and then any kept unknown fields, while measure,
 * measureRecord and fastEquals build on parse or on the record's own size.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.Network;
import com.evnovia.node.internal.network.NodeMetadata;
import com.evnovia.node.internal.network.NodeTssMetadata;
import com.evnovia.node.internal.network.TssMetadata;
import com.evnovia.node.internal.network.schema.NetworkSchema;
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
 * Protobuf codec for the {@link Network} data record.
 */
public final class NetworkProtoCodec implements Codec<Network> {
    /**
     * Starting capacity for the unknown-fields list. It is static, so one value is shared by every
     * parse through this class. After each parse that kept unknown fields it is raised to the
     * largest count seen and never lowered, so later lists rarely need to grow.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Network parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            @SuppressWarnings("unused") final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Every nested parse receives maxDepth - 1, so a chain of nested messages deeper than the
        // starting maxDepth stops here with a ParseException instead of recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These are the values a field keeps if it never appears: empty lists, empty bytes and
            // a null tss_metadata. unknownFields stays null unless an unknown field is actually
            // kept.
            List<NodeMetadata> nodeMetadata = Collections.emptyList();
            Bytes ledgerId = Bytes.EMPTY;
            TssMetadata tssMetadata = null;
            List<NodeTssMetadata> nodeTssMetadata = Collections.emptyList();
            List<UnknownField> unknownFields = null;
            // Fields may arrive in any order and may repeat. The loop stops at the input's current
            // limit, so a caller that narrowed the limit decides where this message ends.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Read the tag. This throws EOFException if we are at the end of the stream
                    //noinspection UnusedAssignment
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // A tag packs field << 3 | wireType, so dropping the low three bits leaves the
                // field number; for example, tag 26 is field 3 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = NetworkSchema.getField(field);
                // The switch is on the whole tag, not the field. A known field that arrives with
                // an unexpected wire type therefore falls to the default branch, where its
                // non-null field definition leads to an IOException.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, a length-prefixed node_metadata entry.
                    case 10: {
                        // populate node_metadata
                        final NodeMetadata value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length body encodes a message with every field at its default, so
                        // the shared DEFAULT is used and nothing more is read.
                        if (messageLength == 0) {
                            value = NodeMetadata.DEFAULT;
                        } else {
                            // The declared length is checked before any limit is moved, so an
                            // oversized length fails without reading the body.
                            if (messageLength > maxSize) {
                                throw new ParseException("node_metadata size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A body that claims more bytes than remain under the current
                                // limit cannot be complete. The BufferUnderflowException is turned
                                // into a ParseException by the outer catch.
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the child parser's loop stop at the
                                // end of this entry instead of reading the sibling fields that
                                // follow.
                                input.limit(startPos + messageLength);
                                value = NodeMetadata.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1
                                        , maxSize);
                                // The child must consume exactly the declared length. If it stops
                                // short, the position falls before the narrowed limit and the
                                // entry is rejected.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally so that the outer loop sees the
                                // full input again, even when the child parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        // This caps the list at maxSize entries. With maxSize 3, a fourth
                        // node_metadata entry is refused because the list already holds 3.
                        if(nodeMetadata.size() >= maxSize) {
                            throw new ParseException("node_metadata size %d is greater than max maxSize".formatted(nodeMetadata.size()));
                        }
                        nodeMetadata = ProtoParserTools.addToList(nodeMetadata, value);
                    }
                    break;
                    // Tag 26 is field 3 with wire type 2. readBytes reads the length prefix and
                    // the content, bounded by maxSize, and a repeated ledger_id replaces the
                    // earlier value.
                    case 26: {
                        // populate ledger_id
                        final Bytes value;
                        value = ProtoParserTools.readBytes(input, maxSize);
                        ledgerId = value;
                    }
                    break;
                    // Tag 34 is field 4 with wire type 2, parsed like node_metadata but as a
                    // single message. A later occurrence overwrites the earlier one rather than
                    // being merged with it.
                    case 34: {
                        // populate tss_metadata
                        final TssMetadata value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = TssMetadata.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tss_metadata size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TssMetadata.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1
                                        , maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        tssMetadata = value;
                    }
                    break;
                    // Tag 42 is field 5 with wire type 2, a repeated node_tss_metadata entry that
                    // is parsed and capped the same way as node_metadata.
                    case 42: {
                        // populate node_tss_metadata
                        final NodeTssMetadata value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = NodeTssMetadata.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("node_tss_metadata size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = NodeTssMetadata.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1
                                        , maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        if(nodeTssMetadata.size() >= maxSize) {
                            throw new ParseException("node_tss_metadata size %d is greater than max maxSize".formatted(nodeTssMetadata.size()));
                        }
                        nodeTssMetadata = ProtoParserTools.addToList(nodeTssMetadata, value);
                    }
                    break;
                    // defaultCase either throws, skips the field or appends it to unknownFields.
                    // It returns the list, which may have just been created, so it is stored back
                    // here.
                    default: {
                        unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // Make mutable collections immutable
            if(nodeMetadata instanceof UnmodifiableArrayList nodeMetadataList) {
                // This runs after the last add, so once the list is switched to read-only the
                // record built from it cannot be changed through it.
                nodeMetadataList.makeReadOnly();
            }
            if(nodeTssMetadata instanceof UnmodifiableArrayList nodeTssMetadataList) {
                nodeTssMetadataList.makeReadOnly();
            }
            // Create record
            if (unknownFields != null) {
                // sort unknownFields so that they are in ascending field order
                Collections.sort(unknownFields);
                // find the new best guess size for the list of values, if we previously guessed too small, the is now
                // a good guess, to avoid lots of array copies.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }
            // When no unknown field was kept, unknownFields is still null at this point and is
            // passed as null.
            return new Network(
                nodeMetadata,
                ledgerId,
                tssMetadata,
                nodeTssMetadata,
                unknownFields);
        } catch (Exception anyException) {
            // Failures from the child codecs, the buffer checks and defaultCase's IOException all
            // leave as a ParseException. One that is already a ParseException is rethrown as is
            // rather than wrapped again.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that no case matched and returns the unknown-field list, which is created on
     * first use. Field 0 and wire types 6 and 7 are invalid encodings. A field the schema knows
     * but whose tag did not match has the wrong wire type and is refused. A field the schema does
     * not know throws in strict mode; otherwise it is kept as raw bytes when parseUnknownFields is
     * set, or skipped.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDefinition, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // The wire type is the low three bits of the tag; valid values run from 0 to 5.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException(
                    "Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "
                    + wireType);
        } else {
            if (fieldDefinition == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)
                    ));
                } else {
                    // The field's bytes still have to be consumed so that the next read starts on
                    // a tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                        + wireType + "]");
            }
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final Network item, @NonNull WritableSequentialData out)
            throws IOException {
        // Known fields go out in ascending field-number order, and unknown fields kept by parse
        // come after all of them.
        ProtoWriterTools.writeMessageList(
                out, NetworkSchema.NODE_METADATA, item.nodeMetadata(), NodeMetadata.PROTOBUF);
        ProtoWriterTools.writeBytes(out, NetworkSchema.LEDGER_ID, item.ledgerId(), true);
        ProtoWriterTools.writeMessage(
                out, NetworkSchema.TSS_METADATA, item.tssMetadata(), TssMetadata.PROTOBUF);
        ProtoWriterTools.writeMessageList(
                out, NetworkSchema.NODE_TSS_METADATA, item.nodeTssMetadata(), NodeTssMetadata.PROTOBUF);
        if (!item.getUnknownFields().isEmpty()) {
            item.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, which
                // relies on each ordinal matching the wire-type number that ProtoConstants.get
                // maps from in parse. For example, field 9 with wire type 2 gives 9 << 3 | 2 = 74.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final Network item, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the number of bytes it wrote, so offset moves past every field and
        // the difference is the total length. Starting at 10 and ending at 42, for instance,
        // returns 32.
        int offset = startOffset;
        offset = offset + ProtoArrayWriterTools.writeMessageList(
                output, offset, NetworkSchema.NODE_METADATA, item.nodeMetadata(), NodeMetadata.PROTOBUF);
        offset = offset + ProtoArrayWriterTools.writeBytes(
                output, offset, NetworkSchema.LEDGER_ID, item.ledgerId(), true);
        offset = offset + ProtoArrayWriterTools.writeMessage(
                output, offset, NetworkSchema.TSS_METADATA, item.tssMetadata(), TssMetadata.PROTOBUF);
        offset = offset + ProtoArrayWriterTools.writeMessageList(
                output, offset, NetworkSchema.NODE_TSS_METADATA, item.nodeTssMetadata(), NodeTssMetadata.PROTOBUF);
        for (UnknownField uf: item.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset = offset + ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset = offset + uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The encoded length is found by parsing and measuring how far the position moved. The
        // parsed record is thrown away, so this costs a full parse, and the long difference is
        // narrowed to int.
        long size = input.position();
        parse(input);
        size = input.position() - size;
        return (int) size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final Network item) {
        // The size comes from the record itself, and nothing is encoded.
        return item.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull Network item, @NonNull ReadableSequentialData input) throws ParseException {
        // This is not a byte comparison: the input is fully parsed and compared with equals. It
        // therefore advances the input and throws ParseException on bad bytes.
        return item.equals(parse(input));
    }

    @Override
    public Network getDefaultInstance() {
        return Network.DEFAULT;
    }
}
