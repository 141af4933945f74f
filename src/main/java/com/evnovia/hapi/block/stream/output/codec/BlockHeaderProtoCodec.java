/*
 * Converts BlockHeader records to and from protobuf wire bytes. parseImpl reads one tag at a time
 * until the input runs out and dispatches on the whole tag, so both the field number and the wire
 * type must match. Nested messages are parsed by narrowing the input limit to their declared
 * length and handing off to their own codec, and any other tag goes to defaultCase, which rejects,
 * keeps or skips it. Both writeImpl overloads emit the five fields in field-number order and then
 * replay stored unknown fields. A static counter shared by every parse in this class sizes new
 * unknown-field lists.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.BlockHeader;
import com.evnovia.hapi.block.stream.output.schema.BlockHeaderSchema;
import com.evnovia.hapi.node.base.BlockHashAlgorithm;
import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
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
 * Codec for processing {@link BlockHeader} objects.
 */
public final class BlockHeaderProtoCodec extends Codec<BlockHeader> {

    /** Default, reusable, constructor */
    public BlockHeaderProtoCodec() {}
    /** Tracking how big to make the unknown field list to avoid wasting memory */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Builds a BlockHeader from the remaining input; maxDepth falls by one for each nested
     * message, and maxSize caps each nested length and each kept or skipped unknown value.
     */
    @NonNull
    @Override
    protected final BlockHeader parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Checked before anything is read: with maxDepth 0 the header itself parses, but any
        // non-empty nested message is parsed with -1 and fails here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            // Starting values for absent fields: the messages stay null, number stays 0 and
            // hashAlgorithm holds the enum for ordinal 0; hashAlgorithm is an Object because it
            // may later hold a raw Integer.
            SemanticVersion hapiProtoVersion = null;
            SemanticVersion softwareVersion = null;
            long number = 0L;
            Timestamp blockTimestamp = null;
            Object hashAlgorithm = BlockHashAlgorithm.fromProtobufOrdinal(0);

            // Set if we encounter any unknown fields, we place them here during parse and then place
            // them into the structure at the end, if we did parse any unknown fields.
            List<UnknownField> $unknownFields = null;

            // Inside a nested parse the limit has been cut to that message's end, so this loop
            // stops there instead of running into the parent's later fields.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // An EOF while reading a tag is taken as the end of the message, not an error.
                    break;
                }

                // The low three bits of a tag are the wire type and the rest is the field number;
                // tag 34 is binary 100010, so field 4 with wire type 2.
                final int field = tag >>> 3;
                // The schema lookup uses the field number alone; only defaultCase uses it, to tell
                // an unknown field from a known field that arrived with the wrong wire type, since
                // such a tag matches none of the cases below.
                final var f = BlockHeaderSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, a length-prefixed message.
                    case 10: { // hapi_proto_version
                        // Strict mode rejects a repeat of this field; otherwise the last
                        // occurrence wins.
                        if (strictMode && hapiProtoVersion != null)
                            throw new ParseException("A non-repeated hapi_proto_version encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        SemanticVersion value;
                        // An empty message becomes DEFAULT directly, so no nested parse or depth
                        // check runs.
                        if (messageLength == 0) {
                            value = SemanticVersion.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException("hapi_proto_version size " + messageLength
                                        + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length reaching past the current limit is refused; the outer
                                // catch wraps the BufferUnderflowException as a ParseException.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested parser see only this
                                // message's bytes.
                                input.limit(startPos + messageLength);
                                value = SemanticVersion.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly the declared length;
                                // stopping short throws BufferOverflowException, which is also
                                // wrapped below.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the limit in finally lets the outer loop read the
                                // fields after this message, and puts it back even when the nested
                                // parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        hapiProtoVersion = value;

                        break;
                    }
                    // Tag 18 is field 2, wire type 2, handled with the same bounded nested parse.
                    case 18: { // software_version
                        if (strictMode && softwareVersion != null)
                            throw new ParseException("A non-repeated software_version encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        SemanticVersion value;
                        if (messageLength == 0) {
                            value = SemanticVersion.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException("software_version size " + messageLength
                                        + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = SemanticVersion.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        softwareVersion = value;

                        break;
                    }
                    // Tag 24 is field 3 as a varint; there is no repeat check, so a later value
                    // overwrites an earlier one even in strict mode.
                    case 24: { // number
                        number = ProtoParserTools.readUint64(input);
                        break;
                    }
                    // Tag 34 is field 4, wire type 2, parsed as a nested Timestamp with the same
                    // limit steps.
                    case 34: { // block_timestamp
                        if (strictMode && blockTimestamp != null)
                            throw new ParseException("A non-repeated block_timestamp encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > maxSize)
                                throw new ParseException("block_timestamp size " + messageLength
                                        + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        blockTimestamp = value;

                        break;
                    }
                    // Tag 40 is field 5 as a varint enum; as with number, a repeat simply
                    // overwrites.
                    case 40: { // hash_algorithm
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final BlockHashAlgorithm value = BlockHashAlgorithm.fromProtobufOrdinal(enumOrdinal);
                        // Unrecognized ordinals are kept as raw integers
                        hashAlgorithm =
                                value == BlockHashAlgorithm.UNRECOGNIZED ? Integer.valueOf(enumOrdinal) : value;

                        break;
                    }
                    // The list is reassigned because defaultCase creates it on the first kept
                    // unknown field.
                    default:
                        $unknownFields =
                                defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input,
                                        maxSize);
                        break;
                }
            }
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // The shared size hint only grows: after a parse that kept 4 unknown fields, later
                // lists in this class start with capacity 4.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // The unknown-field list is null here when none were kept.
            return new BlockHeader(
                    hapiProtoVersion, softwareVersion, number, blockTimestamp, hashAlgorithm,
                    $unknownFields);
        } catch (final ParseException e) {
            // ParseExceptions pass through unchanged so they are not wrapped twice; IOException
            // and the buffer exceptions above are wrapped next.
            throw e;
        } catch (final Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * Checks in order: field 0 and wire types 6 or 7 are encoding errors; a field the schema lacks
     * throws in strict mode, is kept as raw bytes when parseUnknownFields is set, or is skipped; a
     * field the schema knows has the wrong wire type. Returns the list, which may be newly
     * created.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // Tag 13 gives field 1 and wire type 5; when getField returns a definition for that field,
        // the last branch throws the bad-tag IOException.
        final var wireType = tag & 7;
        if (field == 0)
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        else if (wireType > 5)
            throw new IOException("Cannot understand wire_type of " + wireType);
        else if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            else if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // Only the value bytes after the tag are kept, bounded by maxSize; the writers
                // re-create the tag from field and wire type.
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without parseUnknownFields the value is read past and dropped, so it is absent
                // when the record is written again.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        return $unknownFields;
    }

    /**
     * Writes fields 1 to 5 in number order to the stream, then every stored unknown field.
     */
    @Override
    protected final void writeImpl(@NonNull final BlockHeader data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessage(out, BlockHeaderSchema.HAPI_PROTO_VERSION, data.hapiProtoVersion(), SemanticVersion.PROTOBUF);
        ProtoWriterTools.writeMessage(out, BlockHeaderSchema.SOFTWARE_VERSION, data.softwareVersion(), SemanticVersion.PROTOBUF);
        ProtoWriterTools.writeLong(out, BlockHeaderSchema.NUMBER, data.number(), true);
        ProtoWriterTools.writeMessage(out, BlockHeaderSchema.BLOCK_TIMESTAMP, data.blockTimestamp(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeEnumProtoOrdinal(out, BlockHeaderSchema.HASH_ALGORITHM, data.hashAlgorithmProtoOrdinal());

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as the field number shifted left three OR the wire type
                // enum's ordinal; field 7 with wire type 2 gives 58, and the stored value bytes
                // follow it.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Same encoding into a byte array from startOffset; each helper returns the bytes it wrote,
     * which advance offset, so the array needs room for the whole record.
     */
    @Override
    protected final int writeImpl(
            @NonNull final BlockHeader data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockHeaderSchema.HAPI_PROTO_VERSION, data.hapiProtoVersion(), SemanticVersion.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockHeaderSchema.SOFTWARE_VERSION, data.softwareVersion(), SemanticVersion.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, BlockHeaderSchema.NUMBER, data.number(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockHeaderSchema.BLOCK_TIMESTAMP, data.blockTimestamp(), Timestamp.PROTOBUF);
        offset +=
                ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, BlockHeaderSchema.HASH_ALGORITHM, data.hashAlgorithmProtoOrdinal());

        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the byte count: starting at 10 and ending at 42 gives 32.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(BlockHeader data) {
        return data.protobufSize();
    }

    @Override
    public BlockHeader getDefaultInstance() {
        return BlockHeader.DEFAULT;
    }
}
