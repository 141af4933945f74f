package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.BlockProof;
import com.evnovia.hapi.block.stream.SignedRecordFileProof;
import com.evnovia.hapi.block.stream.StateProof;
import com.evnovia.hapi.block.stream.TssSignedBlockProof;
import com.evnovia.hapi.block.stream.schema.BlockProofSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
 * PBJ generated codec for reading and writing a BlockProof protobuf message.
 */
public final class BlockProofProtoCodec extends Codec<BlockProof> {
    /**
     * Shared by every parse of this codec and only ever grows. It holds the largest unknown-field
     * count seen so far and sets the starting capacity of the next list that defaultCase creates.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    // The unset value of the proof oneOf.
    public static final OneOf<BlockProof.ProofOneOfType> PROOF_UNSET =
            new OneOf<>(BlockProof.ProofOneOfType.UNSET, null);

/**
     * Parses an instance of BlockProof from a byte stream.
     *
     * @param input         The input stream to read from
     * @param strictMode    If true, unknown fields and repeated oneOf values cause an exception
     * @param parseUnknownFields    If strictMode disabled then do we store or discard unknown fields
     * @param maxDepth      The maximum recursion depth allowed while parsing
     * @param maxSize       The maximum size (in bytes) to attempt to parse
     * @return A parsed instance of {@link BlockProof}
     * @throws ParseException       If parsing fails or contract for codec is violated
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    @NonNull
    protected final BlockProof parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means nesting went
        // deeper than the caller allowed. It is checked before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input keep these values: block 0 and no proof kind set.
            long tempBlock = 0L;
            @NonNull OneOf<BlockProof.ProofOneOfType> tempProof = PROOF_UNSET;

            List<UnknownField> $unknownFields = null;
            // Reading stops at the current limit, which for a nested call is the end of this
            // message's bytes. A clean end of stream while reading a tag also ends the message
            // instead of failing.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The lower 3 bits of the tag hold the wire type, the rest the field number.
                final int field = tag >>> 3;
                final FieldDefinition f = BlockProofSchema.getField(field);

                // Cases match the whole tag, which is the field number shifted left 3 bits and
                // or'ed with the wire type. Field 1 as varint is 8, and fields 2, 3 and 4 as
                // length delimited are 18, 26 and 34. A known field sent with another wire type
                // therefore reaches the default case, which rejects it because f is not null
                // there.
                switch (tag) {
                    // block: field 1, varint
                    case 8: {
                        tempBlock = ProtoParserTools.readUint64(input);
                        break;
                    }
                    // signed_block_proof: field 2, length delimited
                    case 18:
                        {
                            // The three proof kinds share one oneOf slot. In strict mode a second
                            // proof of any kind is an error; otherwise each later proof replaces
                            // the earlier one when tempProof is reassigned.
                            if (strictMode) {
                                if (!tempProof.equals(PROOF_UNSET)) {
                                    throw new ParseException("A non-repeated proof encountered more than once");
                                }
                            }
                            final int messageLength1 = input.readVarInt(false);
                            final TssSignedBlockProof msg1;
                            // A zero length is an empty submessage, so the default instance is
                            // used and the input limit is never touched.
                            if (messageLength1 == 0) {
                                msg1 = TssSignedBlockProof.DEFAULT;
                            } else {
                                // The declared length is checked against maxSize before any limit
                                // is changed.
                                if (messageLength1 > maxSize) {
                                    throw new ParseException("signed_block_proof size " + messageLength1
                                            + " is greater than max " + maxSize);
                                }
                                // The limit is narrowed to the end of the submessage so the nested
                                // parser cannot read into the fields that follow. The finally
                                // block restores it even when parsing throws.
                                final long oldLimit1 = input.limit();
                                final long position1 = input.position();
                                try {
                                    // The sum is done in long, so a large length cannot wrap. A
                                    // length running past the current limit fails here as
                                    // underflow.
                                    if (position1 + messageLength1 > oldLimit1) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(position1 + messageLength1);
                                    msg1 = TssSignedBlockProof.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The nested parser must consume exactly the declared bytes,
                                    // and stopping short is reported as overflow. Both buffer
                                    // exceptions become ParseException in the outer catch.
                                    if (position1 + messageLength1 != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit1);
                                }
                            }
                            tempProof = new OneOf<>(BlockProof.ProofOneOfType.SIGNED_BLOCK_PROOF, msg1);
                            break;
                        }
                    // block_state_proof: field 3, length delimited
                    case 26:
                        {
                            if (strictMode) {
                                if (!tempProof.equals(PROOF_UNSET)) {
                                    throw new ParseException("A non-repeated proof encountered more than once");
                                }
                            }
                            final int messageLength2 = input.readVarInt(false);
                            final StateProof msg2;
                            if (messageLength2 == 0) {
                                msg2 = StateProof.DEFAULT;
                            } else {
                                if (messageLength2 > maxSize) {
                                    throw new ParseException(
                                            "block_state_proof size " + messageLength2 + " is greater than max "
                                                    + maxSize);
                                }
                                final long oldLimit2 = input.limit();
                                final long position2 = input.position();
                                try {
                                    if (position2 + messageLength2 > oldLimit2) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(position2 + messageLength2);
                                    msg2 = StateProof.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (position2 + messageLength2 != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit2);
                                }
                            }
                            tempProof = new OneOf<>(BlockProof.ProofOneOfType.BLOCK_STATE_PROOF, msg2);
                            break;
                        }
                    // signed_record_file_proof: field 4, length delimited
                    case 34:
                        {
                            if (strictMode) {
                                if (!tempProof.equals(PROOF_UNSET)) {
                                    throw new ParseException("A non-repeated proof encountered more than once");
                                }
                            }
                            final int messageLength4 = input.readVarInt(false);
                            final SignedRecordFileProof msg4;
                            if (messageLength4 == 0) {
                                msg4 = SignedRecordFileProof.DEFAULT;
                            } else {
                                if (messageLength4 > maxSize) {
                                    throw new ParseException(
                                            "signed_record_file_proof size " + messageLength4 + " is greater than max "
                                                    + maxSize);
                                }
                                final long oldLimit4 = input.limit();
                                final long position4 = input.position();
                                try {
                                    if (position4 + messageLength4 > oldLimit4) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(position4 + messageLength4);
                                    msg4 = SignedRecordFileProof.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (position4 + messageLength4 != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit4);
                                }
                            }
                            tempProof = new OneOf<>(BlockProof.ProofOneOfType.SIGNED_RECORD_FILE_PROOF, msg4);
                            break;
                        }
                    default: {
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }

            // Stored unknown fields are put in UnknownField's own ordering rather than read order,
            // and the shared size hint is raised to their count.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // The unknown-field list is null when none were stored.
            return new BlockProof(tempBlock, tempProof, $unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException pe) {
                throw pe; // No wrapping needed
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles the default case in which the incoming field is either unknown (because the current schema does not
     * contain it) or is badly formatted and cannot be handled. If this is the case, then the response depends on the
     * parser's configuration.
     *
     * @param tag The full tag containing both the field number and the wire type
     * @param field The field number. Handy for the exception
     * @param f The field definition, or null if the field is unknown
     * @param strictMode If true, then we throw an exception if there is an unknown field
     * @param parseUnknownFields If true, then unknown fields will be stored in this parse. If false, then
     *     unknown fields are discarded and not stored.
     * @param $unknownFields The previous listing of unknown fields, or null
     * @param input The input stream
     * @param maxSize The maximum size (in bytes) of a field to read
     * @return The list of unknown fields, or null if none have been stored
     * @throws ParseException If the field cannot be parsed
     * @throws IOException If there is an error reading contents from the byte buffer.
     */
    @SuppressWarnings("DuplicatedCode")
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            @NonNull final ReadableSequentialData input,
            final int maxSize)
                    throws ParseException, IOException {
        // Field number 0 never occurs in valid protobuf and wire types 6 and 7 are undefined, so
        // both end parsing in every mode.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else {
            // f is null only for field numbers the schema lacks. A non-null f here means a known
            // field arrived with an unexpected wire type, which is an error even outside strict
            // mode.
            if (f == null) {
                if (strictMode) {
                    // Unknown fields are not allowed in strict mode.
                    throw new UnknownFieldException(field);
                } else if (parseUnknownFields) {
                    // Created lazily, so messages without unknown fields carry a null list.
                    // extractField and skipField both bound the field by maxSize.
                    if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(
                                    input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // This is an unknown field. We don't know what it is, so we just skip it.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
        }
        return $unknownFields;
    }

    /**
     * Writes the BlockProof to the output stream as a sequence of bytes.
     *
     * @param data The object to write
     * @param out The stream to write to.
     * @throws IOException If there is an error writing to the stream.
     */
    @Override
    protected final void writeImpl(@NonNull final BlockProof data, @NonNull final WritableSequentialData out)
            throws IOException {

        ProtoWriterTools.writeLong(out, BlockProofSchema.BLOCK, data.block(), true);
        // Only the branch matching the oneOf kind writes, so an unset proof writes nothing, and
        // each cast matches the kind it was checked against.
        if (data.proof().kind() == BlockProof.ProofOneOfType.SIGNED_BLOCK_PROOF)
            ProtoWriterTools.writeMessage(
                    out,
                    BlockProofSchema.SIGNED_BLOCK_PROOF,
                    (TssSignedBlockProof) data.proof().as(),
                    TssSignedBlockProof.PROTOBUF);
        if (data.proof().kind() == BlockProof.ProofOneOfType.BLOCK_STATE_PROOF)
            ProtoWriterTools.writeMessage(
                    out, BlockProofSchema.BLOCK_STATE_PROOF, (StateProof) data.proof().as(), StateProof.PROTOBUF);
        if (data.proof().kind() == BlockProof.ProofOneOfType.SIGNED_RECORD_FILE_PROOF)
            ProtoWriterTools.writeMessage(
                    out,
                    BlockProofSchema.SIGNED_RECORD_FILE_PROOF,
                    (SignedRecordFileProof) data.proof().as(),
                    SignedRecordFileProof.PROTOBUF);
        // Unknown fields are written back as their raw bytes behind a tag rebuilt from the field
        // number and the wire type's ordinal. For example, field 7 with wire type 2 gives tag 58.
        // This relies on ProtoConstants.get(wireType) on parse and ordinal() on write naming the
        // same wire type.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the BlockProof into a byte array.
     *
     * @param data The object to write
     * @param output The array to write to.
     * @param startOffset The offset in the array at which to start writing
     * @return The number of bytes written
     */
    @Override
    protected final int writeImpl(
            @NonNull final BlockProof data,
            @NonNull final byte[] output,
            int startOffset)
    {

        // Every writer returns the number of bytes it wrote, so offset always points at the next
        // free byte. The array must already be large enough for the size measureRecord reports.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, BlockProofSchema.BLOCK, data.block(), true);
        if (data.proof().kind() == BlockProof.ProofOneOfType.SIGNED_BLOCK_PROOF)
        {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    BlockProofSchema.SIGNED_BLOCK_PROOF,
                    (TssSignedBlockProof) data.proof().as(),
                    TssSignedBlockProof.PROTOBUF);
        }
        if (data.proof().kind() == BlockProof.ProofOneOfType.BLOCK_STATE_PROOF)
        {
            offset += ProtoArrayWriterTools.writeMessage(
                    output, offset,
                    BlockProofSchema.BLOCK_STATE_PROOF,
                    (StateProof) data.proof().as(),
                    StateProof.PROTOBUF);
        }
        if (data.proof().kind() == BlockProof.ProofOneOfType.SIGNED_RECORD_FILE_PROOF)
        {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    BlockProofSchema.SIGNED_RECORD_FILE_PROOF,
                    (SignedRecordFileProof) data.proof().as(),
                    SignedRecordFileProof.PROTOBUF);
        }
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(
                    output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return (offset-startOffset);
    }

    /**
     * Returns the size of the given data item.
     *
     * @param data the data item whose size is to be calculated
     * @return the size of the data item
     */
    @Override
    public int measureRecord(BlockProof data) {
        // The size comes from the model itself and must agree with what both writeImpl variants
        // emit.
        return data.protobufSize();
    }

    /**
     * Returns the default instance of the BlockProof.
     *
     * @return the default instance of the BlockProof
     */
    @Override
    public BlockProof getDefaultInstance() {
        return BlockProof.DEFAULT;
    }
}
