/*
 * Converts a PendingProof to and from protobuf bytes. parse reads a block number (field 1,
 * uint64), three byte strings (fields 2 to 4) and repeated MerkleSiblingHash messages (field 5).
 * It keeps the last value for each single field and appends each sibling hash to a list in input
 * order. Missing fields keep 0, empty Bytes or an empty list. write emits the five fields in
 * number order, and measure and fastEquals both call parse.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.node.internal.network.PendingProof;
import com.evnovia.node.internal.network.schema.PendingProofSchema;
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

/**
 * PBJ protobuf {@link Codec} for {@link PendingProof}.
 */
public final class PendingProofProtoCodec implements Codec<PendingProof> {

    @Override
    @NonNull
    public PendingProof parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth drops by one for each MerkleSiblingHash parsed. With 0, this message still
        // parses, but any non-empty sibling hash then fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            long temp_block = 0L;
            Bytes temp_block_hash = Bytes.EMPTY;
            Bytes temp_start_of_block_state_root_hash = Bytes.EMPTY;
            Bytes temp_previous_block_hash = Bytes.EMPTY;
            List<MerkleSiblingHash> temp_sibling_hashes_from_prev_block_root = Collections.emptyList();

            // Read all input fields
            while (input.hasRemaining()) {
                int tag;
                try {
                    // If the input ends while the tag varint is read, the loop ends and the fields
                    // read so far are returned.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The field number is the tag without its low three wire-type bits: 42 >>> 3 = 5
                // and 42 & 7 = 2.
                final int field = tag >>> 3;
                final FieldDefinition f = PendingProofSchema.getField(field);

                // Read the next field and update the correct temp_ variable
                // This switch uses pre-computed numbers from PBJ FieldDefinition (tag) to identify the
                // correct field and parser depending on the wire type.
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0 (varint). The unsigned 64-bit value is
                    // held in a Java long.
                    case 8: {
                        // ---- block Field ----
                        final long value = ProtoParserTools.readUint64(input);
                        temp_block = value;
                    } // END block Field
                    break;
                    // Tags 18, 26 and 34 are fields 2, 3 and 4, each holding length-delimited
                    // bytes capped at 2097152. A later occurrence of the same field overwrites an
                    // earlier one.
                    case 18: {
                        // ---- block_hash Field ----
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_block_hash = value;
                    } // END block_hash Field
                    break;
                    case 26: {
                        // ---- start_of_block_state_root_hash Field ----
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_start_of_block_state_root_hash = value;
                    } // END start_of_block_state_root_hash Field
                    break;
                    case 34: {
                        // ---- previous_block_hash Field ----
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_previous_block_hash = value;
                    } // END previous_block_hash Field
                    break;
                    // Tag 42 is field 5: one MerkleSiblingHash per occurrence, each preceded by
                    // its varint byte length.
                    case 42: {
                        // ---- sibling_hashes_from_prev_block_root Field ----
                        final int messageLength = input.readVarInt(false);
                        final MerkleSiblingHash value;
                        // An empty entry is still recorded, as MerkleSiblingHash.DEFAULT, so the
                        // list length equals the number of occurrences.
                        if (messageLength == 0) {
                            value = MerkleSiblingHash.DEFAULT;
                        } else {
                            // An oversized length is rejected before the limit is narrowed, so it
                            // never reaches the nested parser.
                            if (messageLength > 2097152) {
                                throw new ParseException("sibling_hashes_from_prev_block_root size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // Saving the outer limit and position lets the nested parser read only
                            // this entry's bytes. At position 100 with length 36, the limit
                            // becomes 136, and the position must be 136 afterwards.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that extends past the outer limit means the input is
                                // truncated, and the parse fails before the limit is changed.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = MerkleSiblingHash.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Any unread bytes left within the entry fail the parse.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even after a failed nested parse, so
                                // later fields are read against the full input.
                                input.limit(limitBefore);
                            }
                        }
                        // Counted before appending: when 2097152 entries are already present, one
                        // more fails.
                        if (temp_sibling_hashes_from_prev_block_root.size() >= 2097152) {
                            throw new ParseException(
                                    "sibling_hashes_from_prev_block_root size %d is greater than max 2097152"
                                            .formatted(temp_sibling_hashes_from_prev_block_root.size()));
                        }
                        temp_sibling_hashes_from_prev_block_root = ProtoParserTools.addToList(
                                temp_sibling_hashes_from_prev_block_root, value);
                    } // END sibling_hashes_from_prev_block_root Field
                    break;
                    // Other tags: field 0 or wire type 6 or 7 fail outright. Field numbers unknown
                    // to PendingProofSchema fail in strict mode or are otherwise skipped. A known
                    // field number under an unexpected wire type fails as a bad tag, such as tag
                    // 10 for block.
                    default: {
                        // This is not one of the fields we expect to find. Parse as an "unknown" field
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
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // ---- Create final object if read successfully ----
            return new PendingProof(
                    temp_block,
                    temp_block_hash,
                    temp_start_of_block_state_root_hash,
                    temp_previous_block_hash,
                    temp_sibling_hashes_from_prev_block_root);
        } catch (Exception anyException) {
            // Callers only ever see ParseException: those raised here or by nested parsers are
            // rethrown unchanged, and everything else is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final PendingProof data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in number order 1 to 5, with the sibling hashes as repeated field 5
        // entries through MerkleSiblingHash.PROTOBUF.
        ProtoWriterTools.writeLong(out, PendingProofSchema.BLOCK, data.block(), true);
        ProtoWriterTools.writeBytes(out, PendingProofSchema.BLOCK_HASH, data.blockHash(), true);
        ProtoWriterTools.writeBytes(
                out, PendingProofSchema.START_OF_BLOCK_STATE_ROOT_HASH, data.startOfBlockStateRootHash(), true);
        ProtoWriterTools.writeBytes(out, PendingProofSchema.PREVIOUS_BLOCK_HASH, data.previousBlockHash(), true);
        ProtoWriterTools.writeMessageList(
                out,
                PendingProofSchema.SIBLING_HASHES_FROM_PREV_BLOCK_ROOT,
                data.siblingHashesFromPrevBlockRoot(),
                MerkleSiblingHash.PROTOBUF);
    }

    /**
     * Measure how many bytes would be read if parsing from the provided {@link ReadableSequentialData}.
     *
     * @param input The input which has the pbj data to measure
     * @return size of data in input
     * @throws ParseException If parsing fails due to incomplete or malformed data
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing: the result is the position change cast to int, and the input is
        // left just past the parsed message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final PendingProof data) {
        // Sizes a record already in memory, whereas measure works on encoded input.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final PendingProof item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Costs a full parse and advances the input; the comparison uses PendingProof.equals.
        return item.equals(parse(input));
    }

    @Override
    public PendingProof getDefaultInstance() {
        // parse builds a new PendingProof on each call, so it never returns this shared default,
        // even for empty input.
        return PendingProof.DEFAULT;
    }
}
