package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.AggregatedNodeSignatures;
import com.evnovia.hapi.node.state.history.schema.AggregatedNodeSignaturesSchema;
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
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec class for parsing and writing protobuf wire format for AggregatedNodeSignatures
 */
@SuppressWarnings({"rawtypes", "ForLoopReplaceableByForEach", "DuplicatedCode", "unchecked"})
public final class AggregatedNodeSignaturesProtoCodec extends Codec<AggregatedNodeSignatures> {
    /**
     * The initial size of the unknown fields array. After each parse it is raised to the largest number of
     * unknown fields seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse from wire implementation.
     *
     * @param input The ReadableSequentialData to parse from
     * @param strictMode if {@code true} the parser will throw exception if any unknown field is found.
     * @param parseUnknownFields if {@code true} the parser will parse unknown fields
     * @param maxDepth maximum depth considered valid for the data being parsed. This protects
     *                 against malicious data that would contain many nested messages.
     * @param maxSize maximum size in bytes of the object being parsed. This protects
     *                memory and CPU against attacks that would exhaust memory or slow down
     *                parsing by attempting to parse very large inputs.
     * @return The parsed value
     * @throws ParseException If parsing fails
     */
    @Override
    @NonNull
    protected final AggregatedNodeSignatures parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means the nesting limit was passed on the way down.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            @SuppressWarnings("DuplicatedCode")
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_aggregated_signature = Bytes.EMPTY;
            List<Long> temp_signing_node_ids = Collections.emptyList();
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_verification_key =
                    Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;
            int tag;
            if (input.hasRemaining()) {
                do {
                    try {
                        // An EOFException while reading a tag means the input ended cleanly
                        // between fields.
                        tag = input.readVarInt(false);
                    } catch (final EOFException ex) {
                        break;
                    }
                    // The low three bits of a tag are the wire type and the rest is the field
                    // number. Here 10 is field 1 length-delimited, 16 is field 2 varint, 18 is
                    // field 2 packed and 26 is field 3 length-delimited.
                    final int field_number = tag >>> 3;
                    // Looked up before the switch so defaultCase can tell an unknown field number
                    // from a known field sent with the wrong wire type.
                    final FieldDefinition f = AggregatedNodeSignaturesSchema.getField(field_number);
                    //noinspection EnhancedSwitchMigration
                    switch (tag) {
                        case 10 -> {
                            // field aggregated_signature of type bytes
                            final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(
                                    input, maxSize);
                            // If a bytes field appears more than once, the last value wins.
                            temp_aggregated_signature = value;
                        }
                        // Unpacked form, one element per tag. Both forms append to the same list,
                        // so an input that mixes packed and unpacked runs keeps all of its
                        // elements.
                        case 16 -> {
                            // field signing_node_ids of type uint64
                            final long value = ProtoParserTools.readUint64(input);
                            // Caps the element count at maxSize before each element is added.
                            if (temp_signing_node_ids.size() >= maxSize)
                                throw new ParseException("signing_node_ids size %d is greater than max maxSize"
                                        .formatted(temp_signing_node_ids.size()));
                            temp_signing_node_ids =
                                    ProtoParserTools.addToList(temp_signing_node_ids, value);
                        }
                        // Packed form: one length-prefixed block of varints.
                        case 18 -> temp_signing_node_ids =
                                case18(
                                        input,
                                        maxSize,
                                        temp_signing_node_ids);
                        case 26 -> {
                            // field verification_key of type bytes
                            final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(
                                    input, maxSize);
                            temp_verification_key = value;
                        }
                        default -> $unknownFields =
                                defaultCase(
                                        tag,
                                        field_number,
                                        f,
                                        strictMode,
                                        parseUnknownFields,
                                        $unknownFields,
                                        input,
                                        maxSize);
                    }
                } while (input.hasRemaining());
            }

            // End of all fields, now make any post processing steps and build the object
            //noinspection unchecked,EqualsBetweenInconvertibleTypes
            if (temp_signing_node_ids instanceof UnmodifiableArrayList unmodifiableList) unmodifiableList
                    .makeReadOnly();
            // Stays null when no unknown field was kept.
            if ($unknownFields != null) {
                // Sorted by UnknownField's natural ordering; writeImpl writes them back in this
                // order.
                Collections.sort($unknownFields);
                // This only ever grows and only sets the starting capacity of later unknown-field
                // lists.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // build the object from all the parsed fields
            return new AggregatedNodeSignatures(
                    temp_aggregated_signature, temp_signing_node_ids, temp_verification_key, $unknownFields);

        } catch (final Exception ex) {
            // An existing ParseException is rethrown as is so its message is not wrapped a second
            // time.
            if (ex instanceof ParseException pe) throw pe;
            throw new ParseException(ex);
        }
    }

    // Handles any tag no case matched. It returns the unknown-field list, which may be newly
    // created, so the caller must keep the returned value.
    private List<UnknownField> defaultCase(
            int tag,
            int field_number,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // we do not know this field, lets just skip or store in unknown fields
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field_number == 0)
            throw new IOException("Bad protobuf encoding. We read a field value of " + field_number);
        // Only wire types 0 to 5 exist; 6 and 7 cannot be mapped by ProtoConstants.get.
        if (wireType > 5)
            throw new IOException("Cannot understand wire_type of " + wireType);
        // A non-null f with no matching case means a known field number arrived with an unexpected
        // wire type.
        if (f == null) {
            // nothing is known about this field, so it is either skipped, stored as an unknown field,
            // or rejected in strict mode.
            if (strictMode) {
                throw new UnknownFieldException(field_number);
            }
            if (parseUnknownFields) {
                // Created lazily so messages without unknown fields never allocate a list.
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // The raw field content is kept so writeImpl can write it back unchanged.
                $unknownFields.add(new UnknownField(
                        field_number,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // When unknown fields are not kept, the content is still consumed so the next tag
                // can be read.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field arrived with a wire type that does not match its definition.
            throw new IOException("Bad tag [" + tag + "], field [" + field_number + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Write the content to the WritableSequentialData in protobuf format.
     *
     * @param data granular data to be written
     * @param out output stream to write to
     * @throws IOException propagated from writing methods
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final void writeImpl(@NonNull final AggregatedNodeSignatures data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, and unknown fields come after all known ones.
        ProtoWriterTools.writeBytes(
                out, AggregatedNodeSignaturesSchema.AGGREGATED_SIGNATURE, data.aggregatedSignature(), true);
        ProtoWriterTools.writeLongList(
                out, AggregatedNodeSignaturesSchema.SIGNING_NODE_IDS, data.signingNodeIds());
        ProtoWriterTools.writeBytes(out, AggregatedNodeSignaturesSchema.VERIFICATION_KEY, data.verificationKey(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type ordinal. This relies on
                // the ordinal matching the wire-type number used by ProtoConstants.get when
                // parsing; field 5 with wire type 0 gives tag 40.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are the field content taken by extractField and go straight
                // after the tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the content to the byte array in protobuf format.
     *
     * @param data granular data to be written
     * @param output byte array to write to
     * @param startOffset offset in the array at which to start writing
     * @return number of bytes written
     */
    @Override
    protected final int writeImpl(
            @NonNull final AggregatedNodeSignatures data, @NonNull final byte[] output, final int startOffset) {
        // Offsets are absolute positions in output; each writer returns the number of bytes it
        // wrote.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, AggregatedNodeSignaturesSchema.AGGREGATED_SIGNATURE, data.aggregatedSignature(), true);
        offset += ProtoArrayWriterTools.writeInt64List(
                output, offset, AggregatedNodeSignaturesSchema.SIGNING_NODE_IDS, data.signingNodeIds());
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, AggregatedNodeSignaturesSchema.VERIFICATION_KEY, data.verificationKey(), true);
        //noinspection ForLoopReplaceableByForEach
        final List<UnknownField> unknownFields = data.getUnknownFields();
        if (!unknownFields.isEmpty()) {
            for (int i = 0; i < unknownFields.size(); i++) {
                UnknownField uf = unknownFields.get(i);
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
        }
        // Returns the byte count, not the final offset.
        return offset - startOffset;
    }

    /**
     * Get the number of bytes this record will need when written as protobuf.
     *
     * @param data The data object to measure
     * @return number of bytes that will be needed to write this object into protobuf bytes
     */
    @Override
    public int measureRecord(AggregatedNodeSignatures data) {
        // The size comes from the record itself rather than from a trial encoding.
        return data.protobufSize();
    }

    /**
     * Gets the default instance of this object for this codec.
     * @return default instance
     */
    @Override
    public AggregatedNodeSignatures getDefaultInstance() {
        return AggregatedNodeSignatures.DEFAULT;
    }

    //==================================================================================================================
    // Private methods to handle more complex repeated field scenarios

    List<Long> case18(ReadableSequentialData input, int maxSize, List<Long> temp_signing_node_ids) throws ParseException, IOException {
        // field signing_node_ids of type packed-formatted uint64
        long length = input.readVarInt(false);
        // length is the byte length of the packed block, checked against maxSize before anything
        // is read.
        if (length > maxSize)
            throw new ParseException(
                    "signing_node_ids size " + length + " is greater than max " + maxSize);
        // Rejects a block that runs past the input before the limit is changed.
        if (input.remaining() < length) throw new BufferUnderflowException();
        long beforeLimit = input.limit();
        long beforePosition = input.position();
        // A temporary limit at the end of the block makes hasRemaining() stop there. A zero-length
        // block adds nothing.
        input.limit(input.position() + length);
        while (input.hasRemaining())
            temp_signing_node_ids = ProtoParserTools.addToList(
                    temp_signing_node_ids, ProtoParserTools.readUint64(input));
        // The limit is restored before the outer loop reads the next tag.
        input.limit(beforeLimit);
        // Ensures exactly length bytes were consumed by the packed varints.
        if (input.position() != beforePosition + length)
            throw new BufferUnderflowException();
        return temp_signing_node_ids;
    }
}
